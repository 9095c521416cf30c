package com.syvolix.rjb.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * Today in the date picker's form, year/month/day without leading zeros.
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date())
    }
}
