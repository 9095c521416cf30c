package com.syvolix.rjb.entity

import org.litepal.crud.LitePalSupport

/**
 * 描述：日记
 */
class DiaryEntity(var dateStr: String = "",
                  var content: String = "",
                  var bgResId: Int = 0,
                  var sysId:Long=0)
    : LitePalSupport()
