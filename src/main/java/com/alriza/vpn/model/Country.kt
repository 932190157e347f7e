/*
 * Room country table whose id primary key is supplied, not generated.
 */
package com.alriza.vpn.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Country(
    @PrimaryKey var id: Int,
    var name: String,
    var isPremium: Boolean,
    var imageName: String,
    var signalStrength: Int,
)
