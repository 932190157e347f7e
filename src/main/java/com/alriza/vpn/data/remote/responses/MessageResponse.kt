/*
 * Pairs a message string with a premium flag; both are read-only.
 */
package com.alriza.vpn.data.remote.responses

data class MessageResponse(
    val message: String,
    val is_premium: Boolean
)
