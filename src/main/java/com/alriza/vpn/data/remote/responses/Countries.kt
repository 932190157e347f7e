/*
 * Holds one country entry; only name can be reassigned after construction.
 */
package com.alriza.vpn.data.remote.responses

data class Countries(
    val id: Int,
    var name: String,
    val img: String,
    val is_premium: Boolean
)
