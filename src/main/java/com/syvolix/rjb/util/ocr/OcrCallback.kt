/*
 * Receives an OCR outcome: either the recognised text or an error message.
 */
package com.syvolix.rjb.util.ocr

interface OcrCallback {
    fun onSuccess(result: String)

    fun onError(msg: String)
}
