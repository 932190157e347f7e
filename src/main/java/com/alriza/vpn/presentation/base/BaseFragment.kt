/*
 * Base fragment whose viewModelFactory, userManager and adManager are injected in onAttach, so
 * none of them may be read before that. Its helpers run code only while the fragment is attached
 * and swallow that code's exceptions. onCreateView inflates a shared base layout inside a
 * TraceMachine span.
 */
package com.alriza.vpn.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.alriza.vpn.R
import com.alriza.vpn.model.UserManager
import com.alriza.vpn.utils.AdManager
import com.alriza.vpn.utils.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

@Instrumented
open class BaseFragment : Fragment(), TraceFieldInterface {

    override fun _nr_setTrace(trace: Trace?) {}

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var userManager: UserManager
    lateinit var adManager: AdManager

    private val viewModel by lazy {
        // Keyed to the host activity's store, so fragments of one activity share one
        // BaseViewModel.
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(BaseViewModel::class.java)
    }

    fun safeCallMethod(method: () -> Unit) {
        // Catches Exception only, so Errors still propagate, and a caught failure is dropped
        // without logging.
        try {
            method.invoke()
        } catch (ex: Exception) {
            // failures are deliberately ignored
        }
    }

    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        // When detached or without a context, operation never runs; otherwise it gets the Context
        // as its receiver.
        if (isAdded && context != null) {
            safeCallMethod {
                requireContext().operation()
            }
        }
    }

    fun showProgressBar(progressBar: ProgressBar, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        if (!visible) progressBar.visibility = View.GONE else progressBar.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection fills the lateinit fields and runs after super.onAttach.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceMachine.enterMethod(null, "BaseFragment#onCreateView", null)
        // attachToRoot is false because the fragment manager adds the returned view to container.
        return inflater.inflate(R.layout.fragment_base, container, false).also {
            TraceMachine.exitMethod()
        }
    }
}
