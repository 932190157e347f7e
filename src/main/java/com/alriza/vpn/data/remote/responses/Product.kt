/*
 * Describes one product; all eight fields are read-only, and price is a Double.
 */
package com.alriza.vpn.data.remote.responses

data class Product(
    val product_id: String,
    val name: String,
    val period: Int,
    val price: Double,
    val price_text: String,
    val percent: String,
    val sort: Int,
    val color: String
)
