/*
 * Posts a base64 image as JSON under the key "image" to the URL in R.string.ocr_url, on a new
 * thread. It parses the reply into SDTextModel and reports the outcome on the UI thread of the
 * fragment's activity.
 */
package com.syvolix.rjb.util.ocr

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.syvolix.rjb.R
import com.syvolix.rjb.entity.SDTextModel
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object OcrClient {
    fun recognize(fragment: Fragment, base64: String, callback: OcrCallback) {
        val url = fragment.getString(R.string.ocr_url)
        val activity = fragment.requireActivity()
        thread {
            val model = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.doOutput = true
                connection.outputStream.use { it.write(Gson().toJson(mapOf("image" to base64)).toByteArray()) }
                connection.inputStream.reader().use { Gson().fromJson(it, SDTextModel::class.java) }
            }.getOrNull()
            val result = model?.result
            activity.runOnUiThread {
                // Any network or parse failure leaves model null; that, or a non-zero code at
                // either level, gives onError. Null resultData becomes empty text.
                if (model?.code != 0 || result?.code != 0) {
                    callback.onError("识别失败")
                } else {
                    callback.onSuccess(result.resultData.orEmpty().mapNotNull { it.text }.joinToString("\n"))
                }
            }
        }
    }
}
