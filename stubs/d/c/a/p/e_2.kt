// Stand-in for QMUI's display helper: sp and dp to pixels.
package d.c.a.p

import android.content.Context

object e_2 {
    @JvmStatic
    fun l(context: Context?, sp: Int): Int = (sp * context!!.resources.displayMetrics.scaledDensity).toInt()

    @JvmStatic
    fun a(context: Context?, dp: Int): Int = (dp * context!!.resources.displayMetrics.density).toInt()
}
