package com.alriza.vpn.model

/**
 * Holds no fields. User prints empty text in place of subscription details.
 */
class Subscription
