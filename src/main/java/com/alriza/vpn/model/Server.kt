/*
 * Room server row; body-declared id is skipped by equals and copy, generated when 0.
 */
package com.alriza.vpn.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Server(
    var countryId: Int,
    var isPremium: Boolean,
    var maxConnectionsCount: Int,
    var connectionsCount: Int,
    var ip: String,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
