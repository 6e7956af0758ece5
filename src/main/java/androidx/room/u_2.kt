package androidx.room

import sqlite.SqliteStatement

/**
 * Adds no members of its own beyond SqliteStatement.
 */
class u_2 : SqliteStatement
