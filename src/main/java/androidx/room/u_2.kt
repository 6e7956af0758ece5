/*
 * Abstract type that adds no members to SupportSQLiteStatement.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement as SqliteStatement

abstract class u_2 : SqliteStatement
