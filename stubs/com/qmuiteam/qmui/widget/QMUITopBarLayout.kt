// Stand-in for QMUI's QMUITopBarLayout: a top bar with a back button, a title and buttons at its end.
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
        title.textSize = 18f
        title.gravity = Gravity.CENTER
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Adds the back button at the start. */
    fun n(): QMUIAlphaImageButton {
        val button = QMUIAlphaImageButton(context)
        button.setImageResource(R.mipmap.ic_back)
        addView(button, 0)
        return button
    }

    fun t(text: String): TextView {
        title.text = text
        return title
    }

    /** Adds an image button with this id at the end. */
    fun p(iconResId: Int, id: Int): QMUIAlphaImageButton {
        val button = QMUIAlphaImageButton(context)
        button.setImageResource(iconResId)
        return end(button, id)
    }

    /** Adds a text button with this id at the end. */
    fun r(text: String, id: Int): Button {
        val button = Button(context)
        button.text = text
        return end(button, id)
    }

    private fun <T : View> end(view: T, id: Int): T {
        view.id = id
        addView(view)
        return view
    }
}
