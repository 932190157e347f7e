package com.alriza.vpn.utils

/**
 * HTTP status codes the app reacts to; compared with ErrorManager.code.
 */
enum class NetworkError(val code: Int) {
    UN_AUTHORIZED(401)
}
