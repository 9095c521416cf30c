/*
 * Sets up the app's main screen. On startup it creates the storage directory on a background
 * thread and builds three bottom tabs. It then binds those tabs to a non-swipeable pager of three
 * list fragments and shows a banner ad unless ads are switched off. initView fixes the order: tabs
 * are added before the pager is bound. Binding passes false so the tabs built here are kept,
 * rather than rebuilt from adapter titles.
 */
package com.syvolix.rjb

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.syvolix.rjb.ad.AdConfig
import com.syvolix.rjb.ad.AdManager
import com.syvolix.rjb.ad.BaseActivity
import com.syvolix.rjb.adapter.FragmentAdapter
import com.syvolix.rjb.base.BaseListFragment
import com.syvolix.rjb.fragment.HomeFragment
import com.syvolix.rjb.fragment.MineFragment
import com.syvolix.rjb.fragment.RecordFragment
import java.io.File

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Every tab gets the same bold 13sp text and the same fixed normal and selected colours. Icon
     * tinting is switched off, so the two supplied drawables appear unchanged for the normal and
     * selected states.
     */
    private fun createTab(title: String, normalResId: Int, selectResId: Int): QMUITab {
        val builder = findViewById<QMUITabSegment>(ViewIds.tabSegment).tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder.setSelectedIconScale(1.0f)
        builder.setTextSize(QMUIDisplayHelper.sp2px(activity, 13), QMUIDisplayHelper.sp2px(activity, 13))
        builder.setDynamicChangeIconColor(false)
        val normalIcon = ContextCompat.getDrawable(this, normalResId)
        builder.setNormalDrawable(normalIcon)
        val selectIcon = ContextCompat.getDrawable(this, selectResId)
        builder.setSelectedDrawable(selectIcon)
        builder.setText(title)
        builder.setColor(Color.parseColor("#AAAAAA"), Color.parseColor("#F6C8AD"))

        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        return builder.build(activity)
    }

    private fun makeAppDir() {
        // A plain thread keeps the disk check off the UI thread during initView. mkdirs also
        // creates any missing parent folders, and its result is ignored.
        Thread {
            val directory = File(App.getContext().getDirPath())
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }.start()
    }

    private fun initViewPager() {
        // The fragment order here must match the tab order in initTabs, because the tab segment
        // pairs tabs with pages by position.
        val fragmentList = ArrayList<BaseListFragment>()
        fragmentList.add(HomeFragment())
        fragmentList.add(RecordFragment())
        fragmentList.add(MineFragment())

        val viewPager = findViewById<QMUIViewPager>(ViewIds.viewPager)
        val adapter = FragmentAdapter(supportFragmentManager, fragmentList)
        viewPager.setAdapter(adapter)
        findViewById<QMUITabSegment>(ViewIds.tabSegment).setupWithViewPager(viewPager, false)
    }


    private fun initTabs() {
        // With swiping off, pages change only through the tabs.
        findViewById<QMUIViewPager>(ViewIds.viewPager).setSwipeable(false)
        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(createTab("日记", R.mipmap.tab1_normal, R.mipmap.tab1_select))
        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(createTab("记录", R.mipmap.tab2_normal, R.mipmap.tab2_select))
        findViewById<QMUITabSegment>(ViewIds.tabSegment).addTab(createTab("我的", R.mipmap.tabme_normal, R.mipmap.tabme_select))
        // Refreshes the segment once, after all three tabs are added.
        findViewById<QMUITabSegment>(ViewIds.tabSegment).notifyDataChanged()
    }

    private fun showAd() {
        // Returns early when ads are globally closed. Otherwise the ad manager is initialised with
        // this activity before the banner goes into the ad container.
        if (AdConfig.adClosed) {
            return
        }
        val adManager = AdManager.getInstance()
        adManager.init(this)
        adManager.setDebug(false)
        showBannerAd(findViewById(ViewIds.adContainer))
    }

    override fun initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        makeAppDir()
        initTabs()
        initViewPager()
        showAd()
    }

}
