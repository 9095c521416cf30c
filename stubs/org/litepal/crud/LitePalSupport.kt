// Stand-in for LitePal's model base: saves and updates the object's fields as a row.
package org.litepal.crud

import android.content.ContentValues
import org.litepal.LitePal

open class LitePalSupport {
    fun save(): Boolean = LitePal.database(javaClass).insert(javaClass.simpleName, null, values()) != -1L

    fun updateAll(vararg conditions: String): Int = LitePal.database(javaClass)
            .update(javaClass.simpleName, values(), conditions.firstOrNull(), conditions.drop(1).toTypedArray())

    private fun values(): ContentValues {
        val values = ContentValues()
        LitePal.columns(javaClass).forEach { values.put(it.name, it.get(this)?.toString()) }
        return values
    }
}
