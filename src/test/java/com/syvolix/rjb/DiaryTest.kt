package com.syvolix.rjb

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.rjb.activty.EditRijiActivity
import com.syvolix.rjb.entity.DiaryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun diaries() = LitePal.order("sysId").find(DiaryEntity::class.java)

    private fun editor(intent: Intent? = null) = Robolectric.buildActivity(EditRijiActivity::class.java, intent).setup().get()

    private fun EditRijiActivity.save(text: String) {
        findViewById<EditText>(R.id.etRiji).setText(text)
        findViewById<View>(R.id.tvSave).performClick()
    }

    @Test
    fun writeFromHomeSavesWithTheDateAndBlankTextSavesNothing() {
        main.findViewById<View>(R.id.iv_create_diary).performClick()
        val edit = editor(shadowOf(main).nextStartedActivity)
        val date = edit.findViewById<TextView>(R.id.tvDate)
        assertEquals(SimpleDateFormat("yyyy/M/d").format(Date()), date.text.toString())
        edit.save(" \n ")
        assertTrue(diaries().isEmpty())
        assertFalse(edit.isFinishing)
        date.performClick()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, 0, 5)
        picker.getButton(BUTTON_POSITIVE).performClick()
        idle()
        edit.save("今天晴")
        assertEquals(listOf("2025/1/5" to "今天晴"), diaries().map { it.dateStr to it.content })
        assertTrue(edit.isFinishing)
    }

    @Test
    fun pickedBackgroundShowsOnTheButtonAndIsStored() {
        val edit = editor()
        val layer = edit.findViewById<View>(R.id.frameBgLayout)
        edit.findViewById<View>(R.id.btnBg).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        idle(200)
        assertEquals(View.VISIBLE, layer.visibility)
        edit.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(View.GONE, layer.visibility)
        edit.findViewById<View>(R.id.btnBg).performClick()
        idle(200)
        edit.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(View.GONE, layer.visibility)
        assertEquals(R.mipmap.bg_3, shadowOf(edit.findViewById<android.widget.ImageView>(R.id.btnBg).drawable).createdFromResId)
        edit.save("有背景")
        assertEquals(R.mipmap.bg_3, diaries().single().bgResId)
    }

    @Test
    fun recordsListTheDiariesAndAnEditUpdatesItsRow() {
        DiaryEntity("2026/1/2", "旧的", R.mipmap.bg_2, 5L).save()
        val tabs = main.findViewById<ViewGroup>(R.id.tabSegment)
        tabs.getChildAt(1).performClick()
        idle(100)
        val list = main.findViewById<RecyclerView>(R.id.list_record)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2026/1/2 旧的", row.findViewById<TextView>(R.id.tvItemDate).text.toString() + " " + row.findViewById<TextView>(R.id.tvItemContent).text)
        assertEquals(R.mipmap.bg_2, shadowOf(row.background).createdFromResId)
        row.performClick()
        val edit = editor(shadowOf(main).nextStartedActivity)
        assertEquals("旧的", edit.findViewById<TextView>(R.id.etRiji).text.toString())
        edit.save("新的")
        assertEquals(listOf("新的" to R.mipmap.bg_2), diaries().map { it.content to it.bgResId })
        tabs.getChildAt(0).performClick()
        tabs.getChildAt(1).performClick()
        idle(100)
        assertEquals("新的", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvItemContent).text.toString())
    }
}
