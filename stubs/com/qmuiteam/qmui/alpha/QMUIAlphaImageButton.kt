// Stand-in for QMUI's QMUIAlphaImageButton: an image button that fades while pressed.
package com.qmuiteam.qmui.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

class QMUIAlphaImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ImageButton(context, attrs) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.5f else 1f
    }
}
