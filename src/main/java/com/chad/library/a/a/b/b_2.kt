package com.chad.library.a.a.b

import android.animation.Animator
import android.view.View

/**
 * An item animation: the animators to play on a view.
 */
interface b_2 {
    fun a(view: View): Array<Animator>
}
