/*
 * Holds an access token with its expiry and type, plus a reassignable user.
 */
package com.alriza.vpn.data.remote.responses

data class LoginResponse(
    val access_token: String,
    val expires_at: String,
    val token_type: String,
    var user: User
)
