package com.alriza.vpn.presentation.connect

/**
 * A runnable that handles logging messages and updating the state of the ConnectFragment.
 *
 * This runnable stores the provided message as the fragment's log message and, if a current
 * country is set in the fragment, passes the message on to the fragment's state handling.
 *
 * @param message The log message to be processed. Can be null if no message is provided.
 * @param fragment The ConnectFragment instance where the state and log messages are managed.
 *
 * @property message The log message that will be processed by the runnable.
 * @property fragment The ConnectFragment where the state and log messages are managed.
 *
 */
class ConnectFragmentLogRunnable(
    private val message: String?,
    private val fragment: ConnectFragment,
) : Runnable {
    override fun run() {
        // A null message leaves the previous logMessage unchanged.
        message?.let {
            fragment.logMessage = it
        }
        // Without a current country only logMessage is updated; otherwise handleState gets the
        // message, even when it is null.
        if (fragment.currentCountry != null) {
            fragment.handleState(message)
        }
    }
}
