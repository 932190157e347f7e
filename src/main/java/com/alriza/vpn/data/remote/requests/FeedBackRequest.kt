/*
 * Carries an email and content pair, and both fields can be reassigned after construction.
 */
package com.alriza.vpn.data.remote.requests

data class FeedBackRequest(
    var email: String,
    var content: String
)
