/*
 * Builds a screen that loads the page named by the "URL" fragment argument into a WebView with
 * JavaScript and DOM storage turned on, with a close button that acts like the back key. Dagger
 * injects the fragment on attach, and each view creation writes "0" under the MENU_BUTTON_PRESSED
 * key through SQLiteHelper.
 */
package com.alriza.vpn.presentation.termsandprivacy

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.alriza.vpn.R
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.databinding.FragmentTermsPrivacyBinding
import dagger.android.support.AndroidSupportInjection

@Instrumented
class TermsPrivacyFragment : Fragment(), TraceFieldInterface {

    override fun _nr_setTrace(trace: Trace?) {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, so it is done before onCreateView builds the view.
        AndroidSupportInjection.inject(this)

    }

    lateinit var binding: FragmentTermsPrivacyBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // A NoSuchFieldError from the tracing agent is swallowed, so the view is still built
            // without a trace.
            TraceMachine.enterMethod(null, "TermsPrivacyFragment#onCreateView", null)
        } catch (e: NoSuchFieldError){
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_privacy, container, false)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // A bare WebViewClient keeps link navigation inside this WebView rather than handing it to
        // another app.
        binding.webView.webViewClient = object : WebViewClient() {

        }
        // With no arguments, or no "URL" string in them, the WebView stays blank.
        if (arguments != null) {
            requireArguments().getString("URL")?.let { binding.webView.loadUrl(it) }
        }
        binding.closeBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        SQLiteHelper(requireContext()).insert("MENU_BUTTON_PRESSED", "0")
        val root: View = binding.root
        TraceMachine.exitMethod()
        return root
    }
}
