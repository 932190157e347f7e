/*
 * Data-binding model pairing a connection status with a country name.
 */
package com.alriza.vpn.model

import androidx.databinding.BaseObservable

data class ConnectModel(val status: String, val countryName: String) :
    BaseObservable() {}
