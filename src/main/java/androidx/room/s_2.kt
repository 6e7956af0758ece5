/*
 * Abstract type that adds no members to SupportSQLiteDatabase.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase

abstract class s_2 : SqliteDatabase
