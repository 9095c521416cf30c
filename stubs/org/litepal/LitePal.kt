// Stand-in for LitePal: each model class a table on android's SQLite, its fields the columns.
package org.litepal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private lateinit var helper: SQLiteOpenHelper

    @JvmStatic
    fun initialize(context: Context) {
        helper = object : SQLiteOpenHelper(context, "litepal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    /** conditions[0] is the where clause, the rest its ? arguments. */
    @JvmStatic
    fun where(vararg conditions: String) = FluentQuery(conditions, null)

    @JvmStatic
    fun order(column: String) = FluentQuery(emptyArray(), column)

    /** The database, with the class's table made when it is missing. */
    internal fun database(cls: Class<*>): SQLiteDatabase {
        val columns = columns(cls).joinToString { it.name + if (it.type == String::class.java) " TEXT" else " INTEGER" }
        return helper.writableDatabase.apply { execSQL("CREATE TABLE IF NOT EXISTS ${table(cls)} ($columns)") }
    }

    internal fun table(cls: Class<*>) = cls.simpleName.lowercase()

    internal fun columns(cls: Class<*>): List<Field> =
            cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }
}

class FluentQuery internal constructor(private val conditions: Array<out String>, private val order: String?) {
    fun <T> find(cls: Class<T>): MutableList<T> {
        val fields = LitePal.columns(cls)
        val names = fields.map { it.name }.toTypedArray()
        val args = conditions.drop(1).toTypedArray()
        val rows = ArrayList<T>()
        LitePal.database(cls).query(LitePal.table(cls), names, conditions.firstOrNull(), args, null, null, order).use {
            while (it.moveToNext()) {
                val row = cls.newInstance()
                fields.forEachIndexed { i, field ->
                    field.set(row, when (field.type) {
                        String::class.java -> it.getString(i)
                        java.lang.Long.TYPE -> it.getLong(i)
                        else -> it.getInt(i)
                    })
                }
                rows.add(row)
            }
        }
        return rows
    }
}
