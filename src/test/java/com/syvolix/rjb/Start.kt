/*
 * Robolectric run that starts the activity named by the launcher intent, prints its tab titles and
 * writes a PNG of the whole window.
 */
package com.syvolix.rjb

import android.app.Activity
import android.graphics.*
import android.os.Looper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start example (not a test): the launcher screen, its tabs, target/main-screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launcher.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, launcher).setup().get()
        // Runs queued main-thread work so that layout is finished before the draw.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<QMUITabSegment>(R.id.tabSegment)
        println("Tabs: " + (0 until tabs.tabCount).map { tabs.getTab(it).text })
        val screen = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; in native graphics mode the draw
        // produces real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its folder must already exist.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
