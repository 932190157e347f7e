/*
 * Holds a mutable numeric error code and its message text.
 */
package com.alriza.vpn.data.remote.controller

class ErrorManager(var code: Int, var error: String)
