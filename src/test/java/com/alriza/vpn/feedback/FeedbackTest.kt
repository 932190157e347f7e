/*
 * Tests the feedback form reached from the drawer. send() fills both fields, clears old errors,
 * taps the form's button, then waits until a field error appears or a dialog is showing. Outcomes
 * are read from the fields' errors, from the latest AlertDialog or ThankFeedbackDialog, and from
 * the feedback entries recorded by the BackendServer that Host.backend() returns. Stopping that
 * server, or replacing it with a fresh one, makes the request fail. The form then answers with a
 * connection alert offering retry, or an alert whose OK restarts the app.
 */
package com.alriza.vpn.feedback

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.alriza.vpn.Host
import com.alriza.vpn.R
import com.alriza.vpn.presentation.dialogs.ThankFeedbackDialog
import com.alriza.vpn.presentation.feedback.FeedBackFragment
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun validFeedbackReachesTheBackendThenThanksAndGoesBack() {
        val main = Host.launch()
        send(openFeedback(main), "me@example.com", "It drops after a minute")

        val thanks = ShadowDialog.getLatestDialog() as ThankFeedbackDialog
        // Host.backend() gives back the server the app posted to, and last() is the entry this
        // send created.
        val got = Host.backend().feedback().last()
        assertEquals("me@example.com" to "It drops after a minute", got.email() to got.content())
        thanks.binding.thankFeedbackOkBtn.performClick()
        Host.pump(300)
        assertEquals(R.id.connectFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun fieldErrorsComeInTheViewModelsOrder() {
        val form = openFeedback(Host.launch())
        val required = form.getString(R.string.this_field_is_required)
        val invalid = form.getString(R.string.email_invalid)
        val cases = listOf(
            Triple("", "", required to null),                          // email first
            Triple("not-an-email", "", null to required),              // then the text
            Triple("not-an-email", "It drops", invalid to null),       // then the email's form
        )
        for ((email, text, errors) in cases) {
            send(form, email, text)
            assertEquals("$email/$text", errors, form.binding.emailEditText.error?.toString() to form.binding.problemEditText.error?.toString())
        }
        // None of the cases reached the server, so no dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun serverErrorAndNoConnectionOfferRetry() {
        val form = openFeedback(Host.launch())
        val message = form.getString(R.string.please_check_your_connection)
        send(form, "me@example.com", "   ") // the server rejects a blank text (422)
        assertEquals(message, shownAlert().findViewById<android.widget.TextView>(android.R.id.message)!!.text)
        // The alert is closed so the next send waits for a newly shown dialog; while this one
        // still showed, the wait would end at once.
        shownAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // With the server stopped the request cannot connect. The same message appears, now with a
        // retry button.
        Host.stopBackend()
        send(form, "me@example.com", "It drops")
        assertEquals(message, shownAlert().findViewById<android.widget.TextView>(android.R.id.message)!!.text)
        assertEquals(form.getString(R.string.retry), shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).text)
    }

    @Test
    fun unauthorizedRestartsTheAppOnOk() {
        val main = Host.launch()
        val form = openFeedback(main)
        Host.stopBackend()
        Host.backend() // a fresh server knows no token: 401
        send(form, "me@example.com", "It drops")
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.pump(100)
        // OK on the unauthorized alert finishes MainActivity and starts SplashActivity.
        assertTrue(main.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun openFeedback(main: MainActivity) = Host.pick(main, R.id.nav_feedback) as FeedBackFragment

    /** Types into both fields and taps Send; waits for a field error or, when the form goes to the server, a dialog. */
    private fun send(form: FeedBackFragment, email: String, text: String) {
        form.binding.emailEditText.setText(email)
        form.binding.problemEditText.setText(text)
        form.binding.emailEditText.error = null
        form.binding.problemEditText.error = null
        (form.binding.problemEditText.parent as ViewGroup).children.first { it is Button }.performClick()
        // Each wait is bounded at 5000 ms, so a form that never reacts lets the following
        // assertions fail instead of hanging.
        Host.pump(5000) {
            form.binding.emailEditText.error != null || form.binding.problemEditText.error != null ||
                ShadowDialog.getLatestDialog()?.isShowing == true
        }
    }

    private fun shownAlert(): AlertDialog = (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }
}
