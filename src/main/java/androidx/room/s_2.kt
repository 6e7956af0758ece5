package androidx.room

import sqlite.SqliteDatabase

/**
 * Adds no members of its own beyond SqliteDatabase.
 */
class s_2 : SqliteDatabase
