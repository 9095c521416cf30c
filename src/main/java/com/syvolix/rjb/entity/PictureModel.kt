package com.syvolix.rjb.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** 描述：手机中的一张图片 */
@Parcelize
class PictureModel(val path: String) : Parcelable
