/*
 * Base64 without line breaks, so the result fits in one JSON string.
 */
package com.syvolix.rjb.util.ocr

import android.util.Base64

object OcrDecoder {
    fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
