/*
 * Holds a type, product id and token together as one immutable value.
 */
package com.alriza.vpn.data.remote.requests

data class AppDataRequest(
    val type: String,
    val product_id: String,
    val token: String
)
