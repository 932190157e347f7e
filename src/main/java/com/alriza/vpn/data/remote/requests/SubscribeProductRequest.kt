/*
 * Groups four purchase fields, the purchase time among them, as immutable strings.
 */
package com.alriza.vpn.data.remote.requests

data class SubscribeProductRequest(
    val purchaseTime: String,
    val purchaseToken: String,
    val productId: String,
    val orderId: String
)
