package com.syvolix.rjb.base

import android.view.ViewGroup

/**
 * The screen base under its other names: getLayoutResId, initViews and showBanner.
 */
abstract class BaseActivity : com.syvolix.rjb.ad.BaseActivity() {
    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    override fun getLayoutId(): Int {
        return getLayoutResId()
    }

    override fun initView() {
        initViews()
    }

    fun showBanner(container: ViewGroup) {
        showBannerAd(container)
    }
}
