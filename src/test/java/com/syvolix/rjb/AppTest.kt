package com.syvolix.rjb

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.syvolix.rjb.activty.AboutActivity
import com.syvolix.rjb.activty.FeedbackActivity
import com.syvolix.rjb.activty.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun startShowsThreeTabsAndTheMineTabOpensItsPages() {
        val tabs = main.findViewById<ViewGroup>(R.id.tabSegment)
        assertEquals(listOf("日记", "记录", "我的"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        tabs.getChildAt(2).performClick()
        idle()
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val opened = listOf(R.id.btn_feedback, R.id.btn_about, R.id.btn_privacy, R.id.btn_agreement).map {
            main.findViewById<View>(it).performClick()
            shadowOf(main).nextStartedActivity.run { component!!.shortClassName + getIntExtra("type", -1) }
        }
        assertEquals(listOf(".activty.FeedbackActivity-1", ".activty.AboutActivity-1", ".activty.PrivacyActivity1",
                ".activty.PrivacyActivity0"), opened)
        waitFor { File(App.getContext().getDirPath()).isDirectory }
    }

    @Test
    fun homeShowsToday() {
        val now = Date()
        val home = main.window.decorView
        assertEquals(SimpleDateFormat("yyyy").format(now), text(home, R.id.tvYear))
        assertEquals(SimpleDateFormat("d").format(now), text(home, R.id.tvDay))
        assertEquals("—— " + SimpleDateFormat("MMMM", Locale.CHINA).format(now) + " ——", text(home, R.id.tvMonth))
        assertEquals(SimpleDateFormat("EEEE", Locale.CHINA).format(now).replace('日', '天'), text(home, R.id.tvXingqi))
    }

    @Test
    fun feedbackIsHandedOnAndEmptyFeedbackRefused() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val send = page.findViewById<View>(R.id.qmui_dialog_edit_right_icon)
        send.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        page.findViewById<EditText>(R.id.etFeedback).setText("好用")
        send.performClick()
        assertEquals("好用", shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutAndPrivacyPagesShowTheirTexts() {
        fun page(cls: Class<out android.app.Activity>, type: Int) =
                text(Robolectric.buildActivity(cls, Intent(app, cls).putExtra("type", type)).setup().get().window.decorView, R.id.tvText)
        assertEquals(app.getString(R.string.privacy_policy), page(PrivacyActivity::class.java, 1))
        assertEquals(app.getString(R.string.user_agreement), page(PrivacyActivity::class.java, 0))
        assertEquals("日记本 1.0", page(AboutActivity::class.java, 0))
    }

    @Test
    fun alphaInAnimatesFromTheGivenAlphaToOpaque() {
        val view = View(app)
        val animator = com.chad.library.a.a.b.a(0.3f).a(view).single() as ValueAnimator
        assertEquals(300L, animator.duration)
        animator.setCurrentFraction(0f)
        assertEquals(0.3f, view.alpha)
        animator.setCurrentFraction(1f)
        assertEquals(1f, view.alpha)
    }
}
