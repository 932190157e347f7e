/*
 * Declares one no-argument callback, onAnimationEnd, for implementers to receive.
 */
package com.alriza.vpn.utils.listeners

interface AnimationListener {
    fun onAnimationEnd()
}
