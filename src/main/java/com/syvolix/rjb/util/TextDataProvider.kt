package com.syvolix.rjb.util

import com.syvolix.rjb.R

object TextDataProvider {
    private val sentences = arrayOf(
            "记录今天，是为了更好地遇见明天。",
            "生活中的小事，也值得被认真写下。",
            "每一天都是一页新的日记。",
            "写下此刻的心情，留给未来的自己。")

    fun getSentence(): String {
        return sentences.random()
    }

    /**
     * The row backgrounds that a diary can take.
     */
    fun getBackgrounds(): List<Int> {
        return listOf(R.mipmap.bg_1, R.mipmap.bg_2, R.mipmap.bg_3, R.mipmap.bg_4, R.mipmap.bg_5, R.mipmap.bg_6)
    }
}
