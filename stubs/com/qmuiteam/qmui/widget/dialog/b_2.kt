// Stand-in for QMUI's message dialog builder: a message and buttons on an AlertDialog.
package com.qmuiteam.qmui.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class b_2 private constructor(private val context: Context) {
    private var message: CharSequence = ""
    private val actions = ArrayList<Pair<CharSequence, c_2.b_2>>()
    private var dialog: AlertDialog? = null

    fun t(message: CharSequence) = apply { this.message = message }

    fun A(message: CharSequence) = t(message)

    /** Adds a button; a tap calls listener.a(this, the button's index). */
    fun c(text: CharSequence, listener: c_2.b_2) = apply { actions.add(text to listener) }

    fun u(): AlertDialog {
        val shown = AlertDialog.Builder(context).setMessage(message).create()
        val buttons = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
        actions.forEachIndexed { index, (text, listener) ->
            shown.setButton(buttons[index], text) { _, _ -> listener.a(this, index) }
        }
        dialog = shown
        shown.show()
        return shown
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun a(context: Context): b_2 = b_2(context)
    }
}
