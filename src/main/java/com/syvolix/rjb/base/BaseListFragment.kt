/*
 * Fragment base that inflates getLayoutResId() without attaching it and calls initContentViews()
 * once the view exists. Its loading and tip helpers forward to the hosting activity, which must be
 * an ad.BaseActivity.
 */
package com.syvolix.rjb.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvolix.rjb.ad.BaseActivity

abstract class BaseListFragment : Fragment() {
    abstract fun getLayoutResId(): Int

    open fun initContentViews() {}

    open fun handlePendingClick() {}

    fun triggerPendingClick() = handlePendingClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initContentViews()

    /**
     * The cast throws if the host is another activity type, and requireActivity throws while the
     * fragment is detached.
     */
    private val host get() = requireActivity() as BaseActivity

    fun showLoading(text: String) = host.showLoading(text)

    fun hideLoading() = host.hideLoading()

    fun showErrorTip(anchor: View, text: String) = host.showPopupTip(anchor, text)

    fun showNoticeTip(anchor: View, text: String) = host.showPopupTip(anchor, text)
}
