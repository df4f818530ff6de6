/*
 * Holds the app-wide Room database, built by init from the application context under the file name
 * hyxs-room.
 */
package com.lorrovex.hyxs.databean.db

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBManage {

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    /**
     * Reading db before init runs throws UninitializedPropertyAccessException; only init can
     * assign it.
     */
    lateinit var db: AppDatabase
        private set

    fun init(application: Application) {
        db = Room.databaseBuilder(application.applicationContext, AppDatabase::class.java, "hyxs-room")
                .build()
    }
}
