package com.alriza.vpn.model

/**
 * err holds a premium user's subscription expiry in milliseconds, as text.
 */
class Subscription {
    var err: String = ""
}
