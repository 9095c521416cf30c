/*
 * About screen with a back button, a fixed title, and one text line holding the app name, a space
 * and the installed versionName from PackageManager.
 */
package com.syvolix.rjb.activty

import com.syvolix.rjb.R
import com.syvolix.rjb.base.BaseTopBarActivity
import kotlinx.android.synthetic.main.activity_text.*

class AboutActivity : BaseTopBarActivity() {
    override fun getLayoutId(): Int = R.layout.activity_text

    override fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle("关于我们")
        tvText.text = getString(R.string.app_name) + " " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
