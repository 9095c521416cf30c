package com.syvolix.rjb.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /** Today as the date picker writes it: year/month/day without leading zeros. */
    fun getCurrentDate(): String = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date())
}
