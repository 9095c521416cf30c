/*
 * Contract for an entrance animation: the animators to run on one view.
 */
package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.view.View

interface BaseAnimation {
    fun animators(view: View): Array<Animator>
}
