/*
 * Lists diary entries in Android's two-line item layout: the date on the first line, the content
 * on the second, and the entry's stored background resource behind the row.
 */
package com.syvolix.rjb.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvolix.rjb.entity.DiaryEntity

class RecordAdapter : BaseQuickAdapter<DiaryEntity>(android.R.layout.simple_list_item_2) {
    override fun convert(holder: RecyclerView.ViewHolder, item: DiaryEntity) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.dateStr
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.content
        holder.itemView.setBackgroundResource(item.bgResId)
    }
}
