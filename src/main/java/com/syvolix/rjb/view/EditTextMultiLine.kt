package com.syvolix.rjb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** A text field of many lines; its layout sets textMultiLine. */
class EditTextMultiLine(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
