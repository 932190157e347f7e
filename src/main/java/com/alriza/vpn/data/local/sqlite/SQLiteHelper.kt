/*
 * Keeps string key-value pairs in a plain SQLite table inside I2VPN.DB, outside Room. onCreate
 * makes the table on the first open, getData reads a value by key, and insert writes one, calling
 * getData first to pick INSERT or UPDATE. Each query and statement is passed through
 * SQLiteInstrumentation.
 */
package com.alriza.vpn.data.local.sqlite

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class SQLiteHelper(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    val LOCAL_SETTINGS_TABLE_NAME: String = "LOCAL_SETTINGS_TABLE"
    val TAG: String = "SQLiteHelper"


    override fun onCreate(db: SQLiteDatabase?) {

        // Neither column has a key or unique constraint, so one row per key holds only because
        // insert checks getData first.
        val CREATE_LOCAL_SETTINGS_TABLE: String = ("CREATE TABLE IF NOT EXISTS " + LOCAL_SETTINGS_TABLE_NAME + " (" +
                KEY + " TEXT," +
                VALUE + " TEXT" +
                ")")
        db!!.execSQL(CREATE_LOCAL_SETTINGS_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    fun getData(key: String?): String? {
        val db = this.readableDatabase
        var data: String? = null
        // LIKE treats the key as a pattern: % and _ are wildcards and ASCII case is ignored, so
        // Token finds token.
        val query: String =
            "SELECT * FROM " + LOCAL_SETTINGS_TABLE_NAME + " WHERE " + KEY + " LIKE ?"
        val args = arrayOf(key.toString())
        val cursor: Cursor = if (db !is SQLiteDatabase) {
            db.rawQuery(query, args)
        } else {
            SQLiteInstrumentation.rawQuery(db, query, args)
        }
        // Only the first match is read; column 1 is _VALUE because onCreate lists _KEY first. No
        // match leaves null.
        if (cursor.moveToNext()) {
            data = cursor.getString(1)
        }
        cursor.close()
        return data
    }

    fun insert(key: String?, value: String?) {
        val db = this.writableDatabase
        val data = getData(key)
        var query: String
        if (data == null) {
            query =
                "INSERT INTO " + LOCAL_SETTINGS_TABLE_NAME + "(" + KEY + "," + VALUE + ") VALUES(?,?)"
            val args = arrayOf<Any?>(key.toString(), value.toString())
            if (db !is SQLiteDatabase) {
                db.execSQL(query, args)
            } else {
                SQLiteInstrumentation.execSQL(db, query, args)
            }
        } else {
            query =
                "UPDATE " + LOCAL_SETTINGS_TABLE_NAME + " SET " + VALUE + "=? where " + KEY + " LIKE ?"
            val args = arrayOf<Any?>(value.toString(), key.toString())
            if (db !is SQLiteDatabase) {
                db.execSQL(query, args)
            } else {
                SQLiteInstrumentation.execSQL(db, query, args)
            }
        }

    }

    companion object {
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "I2VPN.DB"
        private const val VALUE = "_VALUE"
        private const val KEY = "_KEY"
    }
}
