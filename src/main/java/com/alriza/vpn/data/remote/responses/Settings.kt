/*
 * Immutable settings holder. Every field except the Long session_timeout is a String, so readers
 * must convert any numeric or boolean meaning themselves.
 */
package com.alriza.vpn.data.remote.responses

data class Settings(
    val privacy_policy_url: String,
    val terms_of_use_url: String,
    val load_ad_before_connect: String,
    val client_configurations: String,
    val client_certificate: String,
    val minimum_version_android: String,
    val session_timeout: Long
)
