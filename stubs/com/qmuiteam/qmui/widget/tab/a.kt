// Stand-in for QMUI's tab a and its builder b; each pair of values is normal, then selected.
package com.qmuiteam.qmui.widget.tab

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

open class a internal constructor() {
    internal var text: CharSequence = ""
    internal var typefaces = arrayOf<Typeface?>(null, null)
    internal var textSizes = intArrayOf(0, 0)
    internal var icons = arrayOf<Drawable?>(null, null)
    internal var colors = intArrayOf(0, 0)
}

class b internal constructor() : a() {
    fun k(normal: Typeface?, selected: Typeface?) = apply { typefaces = arrayOf(normal, selected) }

    fun j(normal: Int, selected: Int) = apply { textSizes = intArrayOf(normal, selected) }

    fun f(icon: Drawable?) = apply { icons[0] = icon }

    fun g(icon: Drawable?) = apply { icons[1] = icon }

    fun i(text: CharSequence) = apply { this.text = text }

    fun b(normal: Int, selected: Int) = apply { colors = intArrayOf(normal, selected) }

    fun h(scale: Float) = this

    fun c(flag: Boolean) = this

    fun l(flag: Boolean) = this

    fun a(context: Context): a = this
}
