// Stand-in for QMUI's display helper: sp and dp to pixels.
package d.c.a.p

import android.content.Context
import android.util.TypedValue

object e_2 {
    @JvmStatic
    fun l(context: Context?, sp: Int): Int = px(context!!, TypedValue.COMPLEX_UNIT_SP, sp)

    @JvmStatic
    fun a(context: Context?, dp: Int): Int = px(context!!, TypedValue.COMPLEX_UNIT_DIP, dp)

    private fun px(context: Context, unit: Int, value: Int): Int =
            TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics).toInt()
}
