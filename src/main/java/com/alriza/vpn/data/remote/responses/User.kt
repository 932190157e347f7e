/*
 * Holder for user fields. first_name, last_name and is_premium are var, so they can change after
 * construction, which also changes equals and hashCode results.
 */
package com.alriza.vpn.data.remote.responses

data class User(
    val email: String,
    var first_name: String?,
    var last_name: String?,
    val is_boosted: String,
    val id: String,
    val is_guest: Boolean,
    var is_premium: Boolean
)
