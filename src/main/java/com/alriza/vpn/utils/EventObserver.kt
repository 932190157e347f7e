/*
 * Delivers each Event's content at most once: onChanged marks the event handled before calling the
 * listener, so later observers or redeliveries of the same instance get nothing.
 */
package com.alriza.vpn.utils

import androidx.lifecycle.Observer

class EventObserver<T>(var content: EventUnhandledContent<T>?) : Observer<Event<T>> {

    interface EventUnhandledContent<T> {
        fun onEventUnhandledContent(t: T)
    }

    override fun onChanged(t: Event<T>?) {
        val unhandledContent: T? = t?.let {
            if (t.hasBeenHandled) {
                null
            } else {
                // Marked even when content is null, so an event still counts as consumed without a
                // listener.
                t.hasBeenHandled = true
                t.content
            }
        }
        if (unhandledContent != null) {
            content?.onEventUnhandledContent(unhandledContent)
        }
    }
}
