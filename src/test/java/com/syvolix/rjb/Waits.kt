package com.syvolix.rjb

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until done() holds, for the work that the app does on other threads. */
fun waitFor(done: () -> Boolean) {
    repeat(300) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

fun tip() = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView as TextView?)?.text?.toString()
