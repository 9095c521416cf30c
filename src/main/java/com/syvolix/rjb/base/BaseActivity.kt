/*
 * Adapts ad.BaseActivity to the names getLayoutResId, initViews and showBanner by forwarding each
 * one to the base method.
 */
package com.syvolix.rjb.base

import android.view.ViewGroup

abstract class BaseActivity : com.syvolix.rjb.ad.BaseActivity() {
    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    override fun getLayoutId(): Int = getLayoutResId()

    override fun initView() = initViews()

    fun showBanner(container: ViewGroup) = showBannerAd(container)
}
