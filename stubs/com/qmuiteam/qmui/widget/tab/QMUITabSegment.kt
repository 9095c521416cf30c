// Stand-in for QMUI's QMUITabSegment: a row of tabs bound to a ViewPager.
package com.qmuiteam.qmui.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class QMUITabSegment(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<a>()
    private var pager: ViewPager? = null

    fun tabBuilder() = b()

    fun q(tab: a) = tabs.add(tab)

    fun B() {
        removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val view = TextView(context)
            view.text = tab.text
            view.gravity = Gravity.CENTER
            view.setOnClickListener { pager?.setCurrentItem(index, false) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        select(0)
    }

    fun N(pager: ViewPager, animate: Boolean) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) = tabs.forEachIndexed { index, tab ->
        val state = if (index == position) 1 else 0
        with(getChildAt(index) as TextView) {
            setTextColor(tab.colors[state])
            typeface = tab.typefaces[state]
            setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.textSizes[state].toFloat())
            setCompoundDrawablesWithIntrinsicBounds(null, tab.icons[state], null, null)
        }
    }
}
