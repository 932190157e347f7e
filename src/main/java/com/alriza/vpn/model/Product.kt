/*
 * PRODUCTS row; id lives outside the constructor, so equals and copy ignore it, and Room generates
 * it when left 0.
 */
package com.alriza.vpn.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PRODUCTS")
data class Product(
    var productId: String,
    var productName: String,
    var period: String,
    var price: String,
    var price_text: String,
    var color: String,
    var percent: String?,
    var sort: Int,
) {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
