/*
 * Room database with a single table for TrackUiEntity at schema version 1, with no exported
 * schema. Room generates the DAO getter's body.
 */
package com.ralrolio.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.TrackUiDao
import unnamed.TrackUiEntity

/**
 * Room数据库定义类
 */
@Database(entities = [TrackUiEntity::class], version = 1, exportSchema = false)
abstract class TrackUIDatabase : RoomDatabase() {

    abstract fun getTaskDao(): TrackUiDao

    @get:JvmName("taskDaoLazy")
    private val taskDao by lazy { getTaskDao() }

}
