package com.syvolix.rjb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * A multi-line text field: its text wraps and grows down from the top.
 */
class EditTextMultiLine(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
