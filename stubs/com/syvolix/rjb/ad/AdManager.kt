// Stand-in for the ad network's SDK: it takes the calls and loads no ad.
package com.syvolix.rjb.ad

import android.content.Context
import android.view.ViewGroup

class AdManager private constructor() {
    fun init(context: Context) {}

    fun setDebug(debug: Boolean) {}

    fun showBanner(container: ViewGroup) = container.removeAllViews()

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
