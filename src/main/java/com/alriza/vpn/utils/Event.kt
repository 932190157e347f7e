/*
 * Wraps one value with a handled flag that EventObserver sets on first delivery.
 */
package com.alriza.vpn.utils

open class Event<out T> {

    var hasBeenHandled = false

    constructor(content: T) {
        this.content = content
    }

    val content: T

}
