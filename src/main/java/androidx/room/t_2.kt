/*
 * Abstract type that adds no members to SupportSQLiteOpenHelper.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteOpenHelper as SqliteOpenHelper

abstract class t_2 : SqliteOpenHelper
