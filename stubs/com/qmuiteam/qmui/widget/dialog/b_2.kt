// Stand-in for QMUI's message dialog builder: a message and buttons on an AlertDialog.
package com.qmuiteam.qmui.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE

class b_2 private constructor(context: Context) {
    private val dialog = AlertDialog.Builder(context).create()
    private var buttons = 0

    fun t(message: CharSequence) = apply { dialog.setMessage(message) }

    fun A(message: CharSequence) = t(message)

    fun c(text: CharSequence, listener: c_2.b_2) = apply {
        val index = buttons++
        // buttons 0, 1, 2 are the positive (-1), negative (-2) and neutral (-3) ones
        dialog.setButton(BUTTON_POSITIVE - index, text) { _, _ -> listener.a(this, index) }
    }

    fun u() = dialog.show()

    fun dismiss() = dialog.dismiss()

    companion object {
        @JvmStatic
        fun a(context: Context) = b_2(context)
    }
}
