/*
 * Feedback screen whose right top-bar button sends the typed text out through the system share
 * chooser; blank or whitespace-only text only shows a short toast.
 */
package com.syvolix.rjb.activty

import android.widget.Toast
import com.syvolix.rjb.R
import com.syvolix.rjb.base.BaseTopBarActivity
import com.syvolix.rjb.util.FileReader
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseTopBarActivity() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle("意见反馈")
        // The button reuses a QMUI library id as its view id, and the tests click it by that id.
        topBar.addRightTextButton("发送", R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            val text = etFeedback.text.toString()
            if (text.isBlank()) {
                Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            } else {
                FileReader.share(activity, "意见反馈", text)
            }
        }
    }
}
