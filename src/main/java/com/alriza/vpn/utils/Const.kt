/*
 * Exposes a reassignable base URL, starting as the first BuildConfig.URL_ARRAY entry.
 */
package com.alriza.vpn.utils

import com.alriza.vpn.BuildConfig

class Const {
    companion object {
        @JvmField
        var BASE_URL = BuildConfig.URL_ARRAY.get(0)
    }
}
