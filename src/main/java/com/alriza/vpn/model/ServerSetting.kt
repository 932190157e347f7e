/*
 * Room row in _SERVER_SETTINGS holding one text value; id defaults to 0.
 */
package com.alriza.vpn.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "_SERVER_SETTINGS")
data class ServerSetting(
    @PrimaryKey var id: Int = 0,
    var severSettingsVal: String,
)
