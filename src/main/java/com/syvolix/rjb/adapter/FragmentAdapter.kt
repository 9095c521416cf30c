/*
 * Pager adapter over a fixed list of fragments; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
 * the visible page reach the resumed state.
 */
package com.syvolix.rjb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
