/*
 * Base activity that wraps onCreate in a TraceMachine trace, reports each start and stop to
 * ApplicationStateMonitor, and shows two-button dialogs that forward clicks to a
 * DialogActionsListener. viewModelFactory must be assigned before viewModel is first read, because
 * the lazy delegate builds its provider from it.
 */
package com.alriza.vpn.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.alriza.vpn.R
import com.alriza.vpn.utils.ViewModelFactory
import com.alriza.vpn.utils.listeners.DialogActionsListener

@Instrumented
open class BaseActivity : AppCompatActivity(), TraceFieldInterface {

    override fun _nr_setTrace(trace: Trace?) {}

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this activity's ViewModelStore, so every read returns the same BaseViewModel
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        ).get(BaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the framework's setup falls inside the span that
        // exitMethod closes.
        TraceMachine.startTracing("BaseActivity")
        TraceMachine.enterMethod(null, "BaseActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        TraceMachine.exitMethod()
    }

    fun showDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        listener: DialogActionsListener
    ) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme).apply {
            setTitle(title)
            // Not cancelable, so back presses and outside taps do nothing and the user must pick a
            // button.
            setCancelable(false)
            setMessage(message)
            setPositiveButton(positiveButtonText) { _, _ ->
                listener.onPositiveButtonClicked()
            }
            // The negative path cancels the dialog itself before notifying the listener.
            setNegativeButton(negativeButtonText) { dialog, _ ->
                dialog.cancel()
                listener.onNegativeButtonClicked()
            }
            // Skipped while the activity is finishing, so no dialog is attached to a closing
            // window.
            if (!isFinishing) {
                show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
