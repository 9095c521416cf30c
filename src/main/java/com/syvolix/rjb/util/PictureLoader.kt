/*
 * Walks the public DCIM and Pictures folders recursively and keeps files ending in jpg, jpeg or
 * png in any letter case. It reports them newest first by modification time, synchronously, on the
 * calling thread.
 */
package com.syvolix.rjb.util

import android.app.Activity
import android.os.Environment
import com.syvolix.rjb.entity.PictureModel

object PictureLoader {
    interface Callback {
        fun onLoaded(pictures: ArrayList<PictureModel>)
    }

    fun load(activity: Activity, callback: Callback) {
        val files = listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES).flatMap { folder ->
            Environment.getExternalStoragePublicDirectory(folder).walk()
                    .filter { it.isFile && it.extension.lowercase() in listOf("jpg", "jpeg", "png") }.toList()
        }
        callback.onLoaded(files.sortedByDescending { it.lastModified() }.mapTo(ArrayList()) { PictureModel(it.path) })
    }
}
