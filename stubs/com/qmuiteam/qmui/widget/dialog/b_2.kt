// Stand-in for QMUI's message dialog builder: a message and buttons on an AlertDialog.
package com.qmuiteam.qmui.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE

class b_2 private constructor(context: Context) {
    private val dialog = AlertDialog.Builder(context).create()
    private var buttons = 0

    fun t(message: CharSequence) = apply { dialog.setMessage(message) }

    fun A(message: CharSequence) = t(message)

    /** Adds a button; a tap calls listener.a(this, the button's index). */
    fun c(text: CharSequence, listener: c_2.b_2) = apply {
        val index = buttons++
        dialog.setButton(intArrayOf(BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL)[index], text) { _, _ -> listener.a(this, index) }
    }

    fun u() = dialog.show()

    fun dismiss() = dialog.dismiss()

    companion object {
        @JvmStatic
        fun a(context: Context) = b_2(context)
    }
}
