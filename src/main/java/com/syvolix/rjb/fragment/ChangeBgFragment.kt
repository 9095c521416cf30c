/*
 * Shows the selectable backgrounds in a four-column grid for EditRijiActivity and reports choices
 * back to it. Each item is an Int from TextDataProvider.getBackgrounds. A tap passes that value to
 * onBgSelected, and the close button calls hideBgLayer.
 */
package com.syvolix.rjb.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.syvolix.rjb.R
import com.syvolix.rjb.activty.EditRijiActivity
import com.syvolix.rjb.adapter.BackgroundAdapter
import com.syvolix.rjb.common.BaseListFragment
import com.syvolix.rjb.decoration.GridSpacingItemDecoration
import com.syvolix.rjb.util.TextDataProvider
import kotlinx.android.synthetic.main.fragment_change_bg.*

/**
 * 描述：更换背景
 */
class ChangeBgFragment (private val rijiActivity: EditRijiActivity) : BaseListFragment() {
    // Created in initContentViews; reading it before then throws because it is lateinit.
    private lateinit var adapter: BackgroundAdapter

    override fun initContentViews() {
        super.initContentViews()
        adapter = BackgroundAdapter()

        //背景列表
        list.layoutManager = GridLayoutManager(activity, 4)
        // The spacing decoration uses the same 4 columns as the layout manager, with 14dp
        // converted to pixels for both gaps.
        list.addItemDecoration(GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 14)))
        list.adapter = adapter
        // Items are cast to Int, so the background list must hold only Int values.
        adapter.setOnItemClickListener { _, _, position ->
            rijiActivity.onBgSelected(adapter.getItem(position) as Int)
        }

        btn_close.setOnClickListener { rijiActivity.hideBgLayer() }
        adapter.setList(TextDataProvider.getBackgrounds())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_change_bg
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
