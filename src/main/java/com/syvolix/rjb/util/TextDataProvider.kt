/*
 * Fixed data: a random line from three short sentences, and six background drawable ids.
 */
package com.syvolix.rjb.util

import com.syvolix.rjb.R

object TextDataProvider {
    private val sentences = arrayOf("记录今天，遇见明天。", "小事也值得写下。", "每天都是新的一页。")

    fun getSentence(): String = sentences.random()

    fun getBackgrounds(): List<Int> =
            listOf(R.mipmap.bg_1, R.mipmap.bg_2, R.mipmap.bg_3, R.mipmap.bg_4, R.mipmap.bg_5, R.mipmap.bg_6)
}
