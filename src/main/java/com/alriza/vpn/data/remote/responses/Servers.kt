/*
 * Holds one server with its country id, premium flag, connection counts and IP.
 */
package com.alriza.vpn.data.remote.responses

data class Servers(
    val id: Int,
    val country_id: Int,
    val is_premium: Boolean,
    val max_connections_count: Int,
    val internal_server_connections: Int,
    val ip: String
)
