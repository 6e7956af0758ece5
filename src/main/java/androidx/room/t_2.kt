package androidx.room

import sqlite.SqliteOpenHelper

/**
 * Adds no members of its own beyond SqliteOpenHelper.
 */
class t_2 : SqliteOpenHelper
