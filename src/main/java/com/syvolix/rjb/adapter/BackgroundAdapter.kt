package com.syvolix.rjb.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.a
import com.syvolix.rjb.R

/** 描述：背景图片列表 */
class BackgroundAdapter : a<Int>(R.layout.item_image) {
    override fun convert(holder: RecyclerView.ViewHolder, item: Int) = (holder.itemView as ImageView).setImageResource(item)
}
