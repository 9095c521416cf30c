// Stand-in for QMUI's QMUIViewPager: a ViewPager whose swiping can be turned off.
package com.qmuiteam.qmui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class QMUIViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var swipeable = true

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = swipeable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = swipeable && super.onTouchEvent(ev)
}
