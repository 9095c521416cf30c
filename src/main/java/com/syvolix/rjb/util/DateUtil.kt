/*
 * Today's date as year/month/day without zero padding, such as 2025/1/5.
 */
package com.syvolix.rjb.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    fun getCurrentDate(): String = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date())
}
