/*
 * Gives the current User, preferring the in-memory user field when its id is non-empty, otherwise
 * parsing the stored USER JSON with Gson.
 */
package com.alriza.vpn.model

import com.google.gson.Gson
import com.alriza.vpn.AlriZa
import com.alriza.vpn.data.local.sqlite.SQLiteHelper

class UserManager {
    var user: User = User()

    val gson: Gson = Gson()

    val currentUser: User get() {
        val sqLiteHelper = SQLiteHelper(AlriZa.applicationContext())

        if (!user.id.isEmpty()) {
            return user
        }
        val userJson = sqLiteHelper.getData("USER")
        var user: User? = gson.fromJson(userJson, User::class.java)
        // An unparsable or absent entry yields a fresh default User.
        if (user == null) user = User()
        return user
    }
}
