// Stand-in for QMUI's QMUITopBarLayout: a back button, a title and buttons at the end.
package com.qmuiteam.qmui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.syvolix.rjb.R

class QMUITopBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        title.gravity = Gravity.CENTER
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun n() = QMUIAlphaImageButton(context).apply { setImageResource(R.mipmap.ic_back); addView(this, 0) }

    fun t(text: String) = title.apply { this.text = text }

    fun p(iconResId: Int, id: Int) = end(QMUIAlphaImageButton(context).apply { setImageResource(iconResId) }, id)

    fun r(text: String, id: Int) = end(Button(context).apply { this.text = text }, id)

    private fun <T : View> end(view: T, id: Int): T {
        view.id = id
        addView(view)
        return view
    }
}
