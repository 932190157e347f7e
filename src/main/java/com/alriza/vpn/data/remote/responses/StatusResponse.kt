/*
 * Immutable holder of four String fields, compared and copied by value as a data class.
 */
package com.alriza.vpn.data.remote.responses

data class StatusResponse(
    val message: String,
    val ip: String,
    val country_image: String,
    val country_name: String
)
