/*
 * Groups country, server and product lists with settings, protocol and expiry fields; only
 * is_premium can be reassigned.
 */
package com.alriza.vpn.data.remote.responses

data class ApplicationDataResponse(
    val countries: ArrayList<Countries>,
    val servers: ArrayList<Servers>,
    val products: ArrayList<Product>,
    val settings: Settings,
    var is_premium: Boolean,
    val protocol: String,
    val expires_date_ms: Long,
    val product_id: String
)
