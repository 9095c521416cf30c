package com.syvolix.rjb.util

import android.content.Context
import android.content.Intent
import java.io.File

object FileReader {
    /**
     * The file's bytes, or null when it cannot be read.
     */
    fun readBytes(path: String): ByteArray? {
        return try {
            File(path).readBytes()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Hands the text to the system share sheet.
     */
    fun share(context: Context, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, title))
    }
}
