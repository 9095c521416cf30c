/*
 * Shows drawable resource ids in a list; the row layout's root must be an ImageView, or the cast
 * throws.
 */
package com.syvolix.rjb.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvolix.rjb.R

class BackgroundAdapter : BaseQuickAdapter<Int>(R.layout.item_image) {
    override fun convert(holder: RecyclerView.ViewHolder, item: Int) = (holder.itemView as ImageView).setImageResource(item)
}
