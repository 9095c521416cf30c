/*
 * Compile-time constants copying resource ids from R.id, so they can be referenced under one
 * object; each equals its matching R.id field.
 */
package com.syvolix.rjb

object ViewIds {
    const val tabSegment = R.id.tabSegment
    const val viewPager = R.id.viewPager
    const val adContainer = R.id.adContainer
    const val etRiji = R.id.etRiji
    const val tvDate = R.id.tvDate
    const val frameBgLayout = R.id.frameBgLayout
    const val btnBack = R.id.btnBack
    const val btnBg = R.id.btnBg
    const val tvSave = R.id.tvSave
    const val topBar = R.id.topBar
    const val etContent = R.id.etContent
    const val btnCopy = R.id.btnCopy
}
