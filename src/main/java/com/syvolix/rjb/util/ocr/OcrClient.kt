package com.syvolix.rjb.util.ocr

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.syvolix.rjb.R
import com.syvolix.rjb.entity.SDTextModel
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** 描述：文字识别，服务地址见 R.string.ocr_url */
object OcrClient {
    /**
     * Posts {"image": base64} off the UI thread, then answers on it: the recognised lines, or a
     * short message when the service fails.
     */
    fun recognize(fragment: Fragment, base64: String, callback: OcrCallback) {
        val url = fragment.getString(R.string.ocr_url)
        val activity = fragment.requireActivity()
        thread {
            val model = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(Gson().toJson(mapOf("image" to base64)).toByteArray()) }
                connection.inputStream.reader().use { Gson().fromJson(it, SDTextModel::class.java) }
            }.getOrNull()
            val result = model?.result
            activity.runOnUiThread {
                when {
                    model == null -> callback.onError("无法连接识别服务")
                    model.code != 0 || result?.code != 0 -> callback.onError("识别失败")
                    else -> callback.onSuccess(result.resultData.orEmpty().mapNotNull { it.text }.joinToString("\n"))
                }
            }
        }
    }
}
