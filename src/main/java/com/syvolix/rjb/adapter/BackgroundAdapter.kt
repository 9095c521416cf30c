package com.syvolix.rjb.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.a
import com.syvolix.rjb.R

/**
 * 描述：背景图片列表，每一项是背景图片的资源 id
 */
class BackgroundAdapter : a<Int>(R.layout.item_background) {
    override fun convert(holder: RecyclerView.ViewHolder, item: Int) {
        (holder.itemView as ImageView).setImageResource(item)
    }
}
