/*
 * One text page that shows the privacy policy when the int extra "type" is 1 or absent, and the
 * user agreement for any other value; start() passes that extra and does nothing for a null
 * context.
 */
package com.syvolix.rjb.activty

import android.content.Context
import com.syvolix.rjb.R
import com.syvolix.rjb.base.BaseTopBarActivity
import kotlinx.android.synthetic.main.activity_text.*
import org.jetbrains.anko.startActivity

class PrivacyActivity : BaseTopBarActivity() {
    override fun getLayoutId(): Int = R.layout.activity_text

    override fun initView() {
        val privacy = intent.getIntExtra("type", 1) == 1
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle(if (privacy) "隐私政策" else "用户协议")
        tvText.setText(if (privacy) R.string.privacy_policy else R.string.user_agreement)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int) = context?.startActivity<PrivacyActivity>("type" to type)
    }
}
