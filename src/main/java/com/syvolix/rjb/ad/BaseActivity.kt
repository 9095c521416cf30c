/*
 * Base activity that sets the content view from getLayoutId() before calling initView(), so
 * subclasses can look up views there. It also offers a banner, one progress dialog at a time and a
 * short popup tip.
 */
package com.syvolix.rjb.ad

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {
    val activity: BaseActivity get() = this
    private var loading: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    fun showBannerAd(container: ViewGroup) {
        if (!AdConfig.adClosed) AdManager.getInstance().showBanner(container)
    }

    fun showLoading(text: String) {
        // Dismissing first keeps at most one dialog, and a reference to one still showing is never
        // lost.
        hideLoading()
        loading = ProgressDialog.show(this, null, text)
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    fun showPopupTip(anchor: View, text: String) {
        val tipView = TextView(this)
        tipView.text = text
        tipView.setTextColor(Color.WHITE)
        tipView.setBackgroundColor(Color.DKGRAY)
        val tip = PopupWindow(tipView, WRAP_CONTENT, WRAP_CONTENT)
        tip.showAsDropDown(anchor)
        // The tip closes itself after 2 seconds.
        anchor.postDelayed({ tip.dismiss() }, 2000L)
    }
}
