/*
 * readBytes returns null rather than throwing when the file can't be read; share sends plain text
 * through the system chooser.
 */
package com.syvolix.rjb.util

import android.content.Context
import android.content.Intent
import java.io.File

object FileReader {
    fun readBytes(path: String): ByteArray? = runCatching { File(path).readBytes() }.getOrNull()

    fun share(context: Context, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, title))
    }
}
