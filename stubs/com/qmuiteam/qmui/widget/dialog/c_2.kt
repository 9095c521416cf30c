// Stand-in for QMUI's dialog action; b_2 is its tap listener.
package com.qmuiteam.qmui.widget.dialog

class c_2 {
    interface b_2 {
        fun a(dialog: com.qmuiteam.qmui.widget.dialog.b_2?, index: Int)
    }
}
