// Stand-in for QMUI's tab and its builder b; each pair of values is normal, then selected.
package com.qmuiteam.qmui.widget.tab

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class a internal constructor() {
    internal var text: CharSequence = ""
    internal var typefaces = arrayOf<Typeface?>(null, null)
    internal var textSizes = intArrayOf(0, 0)
    internal var icons = arrayOf<Drawable?>(null, null)
    internal var colors = intArrayOf(0, 0)
}

class b internal constructor() {
    private val tab = a()

    fun k(normal: Typeface?, selected: Typeface?) = apply { tab.typefaces = arrayOf(normal, selected) }

    fun j(normal: Int, selected: Int) = apply { tab.textSizes = intArrayOf(normal, selected) }

    fun f(icon: Drawable?) = apply { tab.icons[0] = icon }

    fun g(icon: Drawable?) = apply { tab.icons[1] = icon }

    fun i(text: CharSequence) = apply { tab.text = text }

    fun b(normal: Int, selected: Int) = apply { tab.colors = intArrayOf(normal, selected) }

    /** Scale and look flags: taken, not drawn. */
    fun h(scale: Float) = this

    fun c(flag: Boolean) = this

    fun l(flag: Boolean) = this

    fun a(context: Context): a = tab
}
