package com.syvolix.rjb

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.syvolix.rjb.activty.Image2TextActivity
import com.syvolix.rjb.activty.PickerPicturesActivity
import com.syvolix.rjb.entity.PictureModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PictureTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun picture(folder: String, name: String, time: Long) = File(Environment.getExternalStoragePublicDirectory(folder), name)
            .apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)); setLastModified(time) }

    @Test
    fun pickerListsThePicturesNewestFirstAndReturnsTheTappedOne() {
        shadowOf(app).grantPermissions(MANAGE_EXTERNAL_STORAGE)
        val old = picture(Environment.DIRECTORY_DCIM, "a.jpg", 1000000L)
        picture(Environment.DIRECTORY_PICTURES, "b.PNG", 2000000L)
        picture(Environment.DIRECTORY_PICTURES, "c.txt", 3000000L)
        val picker = Robolectric.buildActivity(PickerPicturesActivity::class.java).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_pictures_picker)
        waitFor { grid.adapter != null }
        idle(100)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.findViewById<View>(R.id.qmui_dialog_edit_right_icon).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(old.path, shadowOf(picker).resultIntent.getParcelableExtra<PictureModel>("picture")!!.path)
    }

    @Test
    fun deniedPermissionShowsTheNoticeAndNothingIsReturned() {
        val picker = Robolectric.buildActivity(PickerPicturesActivity::class.java).setup().get()
        val request = shadowOf(picker).lastRequestedPermission
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        assertEquals("未授予相应权限，功能无法使用！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        picker.findViewById<View>(R.id.qmui_dialog_edit_right_icon).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    @Test
    fun recognisedTextOpensTheTextPageAndOtherwiseATipShows() {
        val answers = ArrayDeque(listOf("""{"code":0,"result":{"code":0,"resultData":[{"text":"第一行"},{"text":"第二行"}]}}""",
                """{"code":0,"result":{"code":0,"resultData":[]}}""", """{"code":0,"result":{"code":1}}"""))
        var posted = ""
        val url = URL(app.getString(R.string.ocr_url))
        val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        server.createContext(url.path) {
            posted = it.requestBody.reader().readText()
            val body = answers.removeFirst().toByteArray()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        try {
            val image = File(app.cacheDir, "p.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            fun recognise(path: String) {
                main.findViewById<View>(R.id.iv_handwrite).performClick()
                val pick = shadowOf(main).nextStartedActivityForResult.intent
                shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("picture", PictureModel(path)))
                shadowOf(main).clearNextStartedActivities()
            }
            recognise(image.path)
            waitFor { shadowOf(main).peekNextStartedActivity() != null }
            val textPage = shadowOf(main).nextStartedActivity
            assertEquals(Image2TextActivity::class.java.name, textPage.component!!.className)
            assertEquals("第一行\n第二行", textPage.getStringExtra("content"))
            assertTrue(posted.contains(Base64.encodeToString(byteArrayOf(7, 8, 9), Base64.NO_WRAP)))
            recognise(image.path)
            waitFor { tip() == "未识别到内容" }
            recognise(image.path)
            waitFor { tip() == "识别失败" }
            recognise(File(app.cacheDir, "none.png").path)
            waitFor { tip() == "文件错误" }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun copyPutsTheEditedTextOnTheClipboardAndShareHandsItOn() {
        val intent = Intent(app, Image2TextActivity::class.java).putExtra("content", "识别")
        val page = Robolectric.buildActivity(Image2TextActivity::class.java, intent).setup().get()
        val field = page.findViewById<EditText>(R.id.etContent)
        assertEquals("识别", field.text.toString())
        field.setText("改过的")
        page.findViewById<View>(R.id.btnCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("改过的", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", tip())
        page.findViewById<View>(R.id.qmui_dialog_edit_right_icon).performClick()
        val shared = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("改过的", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
