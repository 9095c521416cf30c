/*
 * Builds the fade-in effect for an item view: a single linear animator lasting 300 ms. It raises
 * the view's alpha from the given start value, 0 by default, up to fully opaque.
 */
package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * @param alpha 透明度变化值
 */
class AlphaInAnimation @JvmOverloads constructor(private val alpha: Float = 0f) :
        BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", alpha, 1f)
        alphaAnimator.duration = 300
        alphaAnimator.interpolator = LinearInterpolator()

        return arrayOf(alphaAnimator)
    }
}
