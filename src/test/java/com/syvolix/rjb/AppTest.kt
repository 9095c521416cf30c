/*
 * Robolectric tests that drive the screens through their views: they click, type and read text,
 * then check LitePal rows, started intents, popup tips, toasts and shared text. Started activities
 * never launch by themselves; a test takes the recorded intent with next() and starts the named
 * screen itself. Background work is awaited with waitFor, which runs due main-looper tasks between
 * checks. The OCR test runs a local HTTP server at R.string.ocr_url that gives canned replies in
 * order.
 */
package com.syvolix.rjb

import android.animation.ValueAnimator
import android.app.*
import android.content.*
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.*
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.sun.net.httpserver.HttpServer
import com.syvolix.rjb.activty.*
import com.syvolix.rjb.entity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.net.*
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main by lazy { start(MainActivity::class.java) }

    // setup() takes the activity through create, start, resume and visible, so its views are on
    // screen.
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)) = Robolectric.buildActivity(cls, intent).setup().get()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // Makes up to 300 checks 10 ms apart, about 3 s in all, running due main-thread work before
    // each one.
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    // Removes and returns the next intent this activity started, or null if there is none.
    private fun Activity.next() = shadowOf(this).nextStartedActivity
    // A chooser wraps the real intent in EXTRA_INTENT, so the shared text is read from inside it.
    private fun Activity.shared() = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    // Text of the latest popup; showPopupTip makes its content a TextView.
    private fun tip() = (shadowOf(app).latestPopupWindow?.contentView as TextView?)?.text?.toString()
    private fun diaries() = LitePal.order("sysId").find(DiaryEntity::class.java)
    private fun tabs() = main.findViewById<QMUITabSegment>(R.id.tabSegment)
    // Taps the tab at index by sending a down/up pair to a child of the segment's first child,
    // then lets 400 ms pass so the switch completes.
    private fun tab(index: Int) = (tabs().getChildAt(0) as ViewGroup).getChildAt(index).let { tab ->
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        idle(400)
    }
    // Finds the single view in the latest dialog whose text equals text exactly.
    private fun dialogView(text: String) = ArrayList<View>().also {
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.single { (it as TextView).text.toString() == text }
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun startShowsThreeTabsAndTheMineTabOpensItsPages() {
        assertEquals(listOf("日记", "记录", "我的"), (0..2).map { tabs().getTab(it).text })
        tab(2)
        // Each button must start an activity; the test starts the class the intent names with that
        // same intent, so extras such as type take effect.
        val pages = listOf(R.id.btn_feedback, R.id.btn_about, R.id.btn_privacy, R.id.btn_agreement).map {
            main.click(it)
            val intent = main.next()
            start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        }
        assertTrue(pages[0] is FeedbackActivity)
        // The about page shows the name and version; the two text pages must differ, which checks
        // the type extra.
        assertEquals(listOf("日记本 1.0", app.getString(R.string.privacy_policy), app.getString(R.string.user_agreement)),
                pages.drop(1).map { it.text(R.id.tvText) })
        // waitFor allows the app folder from getDirPath to be created in the background.
        waitFor { File(App.getContext().getDirPath()).isDirectory }
    }

    @Test
    fun homeShowsToday() {
        val now = Date()
        fun date(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA).format(now)
        // Formats with the Chinese locale, and the weekday must show 天 where the pattern gives 日.
        assertEquals(listOf(date("yyyy"), date("d"), "—— ${date("MMMM")} ——", date("EEEE").replace('日', '天')),
                listOf(R.id.tvYear, R.id.tvDay, R.id.tvMonth, R.id.tvXingqi).map { main.text(it) })
    }

    @Test
    fun writeSavesTheTextWithItsDateAndBlankTextSavesNothing() {
        main.click(R.id.iv_create_diary)
        val edit = start(EditRijiActivity::class.java, main.next())
        assertEquals(SimpleDateFormat("yyyy/M/d").format(Date()), edit.text(R.id.tvDate))
        edit.type(R.id.etRiji, " \n ")
        edit.click(R.id.tvSave)
        // Whitespace-only text saves nothing and keeps the screen open.
        assertTrue(diaries().isEmpty() && !edit.isFinishing)
        edit.click(R.id.tvDate)
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based in DatePickerDialog, so this date is saved as 2025/1/5.
        picker.updateDate(2025, 0, 5)
        picker.getButton(BUTTON_POSITIVE).performClick()
        idle()
        edit.type(R.id.etRiji, "sunny")
        edit.click(R.id.tvSave)
        assertEquals(listOf("2025/1/5" to "sunny"), diaries().map { it.dateStr to it.content })
        assertTrue(edit.isFinishing)
    }

    @Test
    fun pickedBackgroundShowsOnTheButtonAndIsStored() {
        val edit = start(EditRijiActivity::class.java)
        val layer = edit.findViewById<View>(R.id.frameBgLayout)
        edit.click(R.id.btnBg)
        // The first tap on the background button asks for confirmation before the panel shows.
        dialogView("确认").performClick()
        idle(200)
        assertTrue(layer.isShown)
        edit.click(R.id.btn_close)
        assertFalse(layer.isShown)
        edit.click(R.id.btnBg)
        idle(200)
        // Row 2 must carry bg_3, the third background.
        edit.findViewById<RecyclerView>(R.id.list).row(2).performClick()
        assertEquals(R.mipmap.bg_3, shadowOf(edit.findViewById<ImageView>(R.id.btnBg).drawable).createdFromResId)
        edit.type(R.id.etRiji, "bg")
        edit.click(R.id.tvSave)
        assertEquals(R.mipmap.bg_3, diaries().single().bgResId)
    }

    @Test
    fun recordsListTheDiariesAndAnEditUpdatesItsRow() {
        DiaryEntity("2026/1/2", "old", R.mipmap.bg_2, 5L).save()
        tab(1)
        val list = main.findViewById<RecyclerView>(R.id.list_record)
        assertEquals("2026/1/2", list.row(0).findViewById<TextView>(android.R.id.text1).text)
        assertEquals(R.mipmap.bg_2, shadowOf(list.row(0).background).createdFromResId)
        list.row(0).performClick()
        // The row's click intent opens the edit screen on the saved entry.
        val edit = start(EditRijiActivity::class.java, main.next())
        assertEquals("old", edit.text(R.id.etRiji))
        edit.type(R.id.etRiji, "new")
        edit.click(R.id.tvSave)
        assertEquals(listOf("new" to R.mipmap.bg_2), diaries().map { it.content to it.bgResId })
        // Leaving tab 1 and returning resumes the records page, and its reload shows the new text.
        tab(0)
        tab(1)
        assertEquals("new", list.row(0).findViewById<TextView>(android.R.id.text2).text)
    }

    @Test
    fun pickerAsksForStorageListsThePicturesNewestFirstAndReturnsTheTappedOne() {
        val denied = start(PickerPicturesActivity::class.java)
        val request = shadowOf(denied).lastRequestedPermission
        // Answers the storage request with a denial; -1 is PERMISSION_DENIED.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertTrue(dialogView("未授予相应权限，功能无法使用！").isShown)
        // Confirming the denial dialog closes the picker with RESULT_CANCELED.
        denied.click(R.id.qmui_dialog_edit_right_icon)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).resultCode)
        shadowOf(app).grantPermissions(request.requestedPermissions[0])
        // The files get modification times of 0, 9000 and 18000 ms; delete() first removes any
        // file an earlier test left behind.
        val files = listOf("DCIM/a.jpg", "Pictures/b.PNG", "Pictures/c.txt").mapIndexed { i, name ->
            Environment.getExternalStoragePublicDirectory(name).apply { delete(); writeText(name); setLastModified(i * 9000L) }
        }
        val picker = start(PickerPicturesActivity::class.java)
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_pictures_picker)
        waitFor { grid.adapter != null }
        idle(100)
        // c.txt is left out and the uppercase PNG counts, so there are 2 rows; newest first puts
        // a.jpg at row 1.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.row(1).performClick()
        picker.click(R.id.qmui_dialog_edit_right_icon)
        assertEquals(files[0].path, shadowOf(picker).resultIntent.getParcelableExtra<PictureModel>("picture")!!.path)
    }

    @Test
    fun recognisedTextOpensTheTextPageAndOtherwiseATipShows() {
        // Replies in order: two text items, a success without resultData, and a non-zero inner
        // code.
        val answers = ArrayDeque(listOf("""{"code":0,"result":{"code":0,"resultData":[{"text":"a"},{"text":"b"}]}}""",
                """{"code":0,"result":{"code":0}}""", """{"code":0,"result":{"code":1}}"""))
        var posted = ""
        val url = URL(app.getString(R.string.ocr_url))
        val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        server.createContext(url.path) {
            posted = it.requestBody.reader().readText()
            val body = answers.removeFirst().toByteArray()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { o -> o.write(body) }
        }
        server.start()
        try {
            val image = File(app.cacheDir, "p.png").apply { writeText("png") }.path
            // Taps the handwriting button and hands back the picker result directly, as if the
            // picture at path had been chosen.
            fun recognise(path: String) {
                main.click(R.id.iv_handwrite)
                val pick = shadowOf(main).nextStartedActivityForResult.intent
                shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("picture", PictureModel(path)))
                shadowOf(main).clearNextStartedActivities()
            }
            recognise(image)
            waitFor { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals("a\nb", main.next().getStringExtra("content"))
            // The body holds the file's bytes, base64-encoded under the key image.
            assertEquals("{\"image\":\"cG5n\"}", posted)
            recognise(image)
            // Empty resultData gives empty text, which is shown as a tip instead of opening a new
            // page.
            waitFor { tip() == "未识别到内容" }
            recognise(image)
            waitFor { tip() == "识别失败" }
            recognise(image + "x")
            waitFor { tip() == "文件错误" }
            // The latest dialog must not still be showing once the failures are handled.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun copyPutsTheEditedTextOnTheClipboardAndShareHandsItOn() {
        val page = start(Image2TextActivity::class.java, Intent(app, Image2TextActivity::class.java).putExtra("content", "text"))
        assertEquals("text", page.text(R.id.etContent))
        page.type(R.id.etContent, "edited")
        page.click(R.id.btnCopy)
        // Copy takes the edited text, not the original extra.
        assertEquals("edited", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", tip())
        page.click(R.id.qmui_dialog_edit_right_icon)
        assertEquals("edited", page.shared())
    }

    @Test
    fun feedbackIsHandedOnAndEmptyFeedbackRefused() {
        val page = start(FeedbackActivity::class.java)
        page.click(R.id.qmui_dialog_edit_right_icon)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Blank feedback only shows a toast and starts nothing.
        assertNull(page.next())
        page.type(R.id.etFeedback, "好用")
        page.click(R.id.qmui_dialog_edit_right_icon)
        assertEquals("好用", page.shared())
    }

    @Test
    fun alphaInAnimatesFromTheGivenAlphaToOpaque() {
        val view = View(app)
        val animator = com.chad.library.adapter.base.animation.AlphaInAnimation(0.3f).animators(view).single() as ValueAnimator
        // Setting the fraction applies the value to the view at once, with no clock running.
        animator.setCurrentFraction(0f)
        assertEquals(listOf(300L, 0.3f), listOf(animator.duration, view.alpha))
        animator.setCurrentFraction(1f)
        assertEquals(1f, view.alpha)
    }
}
