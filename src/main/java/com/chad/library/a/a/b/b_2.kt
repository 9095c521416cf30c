package com.chad.library.a.a.b

import android.animation.Animator
import android.view.View

interface b_2 {
    fun a(view: View): Array<Animator>
}
