package com.alriza.vpn.data.remote.responses

/**
 * Credentials of a newly generated guest account.
 */
data class GuestUserResponse(
    val email: String?,
    val password: String?
)
