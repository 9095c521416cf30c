package com.syvolix.rjb.activty

import com.qmuiteam.qmui.widget.dialog.b_2
import com.qmuiteam.qmui.widget.dialog.c_2

/**
 * 描述：权限弹窗消失
 */
internal object PermissionDialogDismissFirst : c_2.b_2 {
    /**
     * Dismisses regardless of index. A null dialog would throw.
     */
    override fun a(dialog: b_2?, index: Int) {
        dialog!!.dismiss()
    }
}
