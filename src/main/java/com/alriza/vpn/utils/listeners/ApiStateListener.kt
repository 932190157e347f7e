/*
 * Declares one no-argument success callback, with no failure counterpart here.
 */
package com.alriza.vpn.utils.listeners

interface ApiStateListener{
    fun onSuccess()
}
