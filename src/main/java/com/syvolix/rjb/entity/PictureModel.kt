/*
 * Parcelable wrapper for one picture's file path, passed in intent extras.
 */
package com.syvolix.rjb.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PictureModel(val path: String) : Parcelable
