/*
 * Works like the first listener: it dismisses the clicked QMUI dialog, and the denied-permission
 * path uses it.
 */
package com.syvolix.rjb.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * 描述：权限弹窗消失
 */
internal object PermissionDialogDismissSecond : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog!!.dismiss()
    }
}
