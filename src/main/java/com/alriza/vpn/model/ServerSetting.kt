package com.alriza.vpn.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ServerSetting")
data class ServerSetting(
    @PrimaryKey var id: Int = 0,
    var severSettingsVal: String,
)
