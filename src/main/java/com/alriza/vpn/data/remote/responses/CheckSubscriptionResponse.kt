/*
 * Holds an email and a new password as two read-only strings.
 */
package com.alriza.vpn.data.remote.responses

data class CheckSubscriptionResponse(
    val email: String,
    val new_password: String
)
