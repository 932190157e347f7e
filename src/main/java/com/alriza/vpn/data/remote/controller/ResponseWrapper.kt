/*
 * Pairs a response's numeric code and message with its typed payload.
 */
package com.alriza.vpn.data.remote.controller

data class ResponseWrapper<T>(val code: Int, val message: String, val data: T)
