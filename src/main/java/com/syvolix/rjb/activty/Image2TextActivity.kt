/*
 * Shows the text passed in the content extra in an editable field. The user can share or copy
 * whatever the field holds at the moment of the tap. The top bar gets a back button, a title and a
 * share button. The copy button puts the text on the clipboard and shows a short tip beside it.
 */
package com.syvolix.rjb.activty

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.syvolix.rjb.R
import com.syvolix.rjb.ViewIds
import com.syvolix.rjb.base.BaseTopBarActivity
import com.syvolix.rjb.util.FileReader

class Image2TextActivity : BaseTopBarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_image_text
    }

    override fun initView() {

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("文字识别")

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(R.mipmap.iv_share,
                R.id.qmui_dialog_edit_right_icon).
        setOnClickListener {
            val shareTitle = getString(R.string.app_name)
            // The field is read when tapped, so any edits the user made are shared.
            val content: String = findViewById<EditText>(ViewIds.etContent).text.toString()
            FileReader.share(activity, shareTitle, content)
        }

        // A missing extra gives null, which leaves the field empty.
        val content = intent.getStringExtra("content")
        findViewById<EditText>(ViewIds.etContent).setText(content)

        findViewById<QMUIAlphaImageButton>(ViewIds.btnCopy).setOnClickListener {
            val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Setting text replaces the clipboard contents with a plain-text clip of the current
            // field.
            cmb.text = findViewById<EditText>(ViewIds.etContent).text.toString()
            showPopupTip(findViewById(ViewIds.btnCopy), "复制成功")
        }
    }
}
