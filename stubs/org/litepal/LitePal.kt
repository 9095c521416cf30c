// Stand-in for LitePal: each model class a table on android's SQLite, its fields the columns.
package org.litepal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private lateinit var db: SQLiteDatabase
    private val tables = HashSet<Class<*>>()

    @JvmStatic
    fun initialize(context: Context) {
        // Opens a fixed litepal.db file, whereas real LitePal reads the database name from its
        // litepal.xml configuration.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
        tables.clear()
    }

    /** conditions[0] is the where clause, the rest its ? arguments. */
    @JvmStatic
    fun where(vararg conditions: String) = FluentQuery(conditions, null)

    @JvmStatic
    fun order(column: String) = FluentQuery(emptyArray(), column)

    internal fun database(cls: Class<*>): SQLiteDatabase {
        if (tables.add(cls)) {
            // Columns are only the model's own non-static fields; real LitePal also adds an
            // auto-increment id column.
            val columns = columns(cls).joinToString { it.name + if (it.type == String::class.java) " TEXT" else " INTEGER" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${cls.simpleName} ($columns)")
        }
        return db
    }

    internal fun columns(cls: Class<*>): List<Field> =
            cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }
}

class FluentQuery internal constructor(private val conditions: Array<out String>, private val order: String?) {
    fun <T> find(cls: Class<T>): MutableList<T> {
        val fields = LitePal.columns(cls)
        val args = conditions.drop(1).toTypedArray()
        val cursor = LitePal.database(cls).query(cls.simpleName, null, conditions.firstOrNull(), args, null, null, order)
        return cursor.use {
            generateSequence { if (it.moveToNext()) cls.newInstance() else null }.onEach { row ->
                fields.forEach { field ->
                    val i = it.getColumnIndex(field.name)
                    field.set(row, if (field.type == String::class.java) it.getString(i) else if (field.type == Long::class.java) it.getLong(i) else it.getInt(i))
                }
            }.toMutableList()
        }
    }
}
