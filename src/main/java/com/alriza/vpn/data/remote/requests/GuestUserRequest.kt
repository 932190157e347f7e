/*
 * Has the same three fields as AppDataRequest but stays a separate immutable type.
 */
package com.alriza.vpn.data.remote.requests

data class GuestUserRequest(
    val type: String,
    val product_id: String,
    val token: String
)
