/*
 * Bundles login credentials with device and app details, and mac is the only field here that may
 * be null.
 */
package com.alriza.vpn.data.remote.requests

data class LoginRequest(
    val email: String,
    val password: String,
    val remember_me: Boolean,
    val mac: String?,
    val os_name: String,
    val os_version: String,
    val type: String,
    val app_version: String,
    val model: String
)
