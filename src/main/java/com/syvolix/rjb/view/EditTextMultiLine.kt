/*
 * EditText subclass that adds no behaviour, so it can be named in layouts.
 */
package com.syvolix.rjb.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class EditTextMultiLine(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
