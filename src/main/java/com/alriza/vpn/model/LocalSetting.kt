/*
 * Room row in _LOCAL_SETTINGS; id defaults to 0, never generated.
 */
package com.alriza.vpn.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "_LOCAL_SETTINGS")
data class LocalSetting(
    @PrimaryKey var id: Int = 0,
    var settingsVal: String,
)
