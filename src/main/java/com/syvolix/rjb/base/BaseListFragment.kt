package com.syvolix.rjb.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvolix.rjb.ad.BaseActivity

/**
 * The base of every page: it inflates getLayoutResId(), then initContentViews() runs. Loading and
 * tips go through the hosting BaseActivity.
 */
abstract class BaseListFragment : Fragment() {
    abstract fun getLayoutResId(): Int

    open fun initContentViews() {}

    /** Runs the action of the tap that triggerPendingClick passes on. */
    open fun handlePendingClick() {}

    fun triggerPendingClick() = handlePendingClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initContentViews()

    private val host get() = requireActivity() as BaseActivity

    fun showLoading(text: String) = host.showLoading(text)

    fun hideLoading() = host.hideLoading()

    fun showErrorTip(anchor: View, text: String) = host.showPopupTip(anchor, text, Color.rgb(200, 60, 60))

    fun showNoticeTip(anchor: View, text: String) = host.showPopupTip(anchor, text)
}
