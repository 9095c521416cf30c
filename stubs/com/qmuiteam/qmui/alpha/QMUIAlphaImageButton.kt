// Stand-in for QMUI's QMUIAlphaImageButton: an image button.
package com.qmuiteam.qmui.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

class QMUIAlphaImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs)
