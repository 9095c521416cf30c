package com.syvolix.rjb.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.a
import com.syvolix.rjb.R
import com.syvolix.rjb.entity.DiaryEntity

/**
 * 描述：日记记录列表，每一行显示日期、内容和所选的背景
 */
class RecordAdapter : a<DiaryEntity>(R.layout.item_record) {
    override fun convert(holder: RecyclerView.ViewHolder, item: DiaryEntity) {
        holder.itemView.findViewById<TextView>(R.id.tvItemDate).text = item.dateStr
        holder.itemView.findViewById<TextView>(R.id.tvItemContent).text = item.content
        if (item.bgResId > 0) {
            holder.itemView.setBackgroundResource(item.bgResId)
        } else {
            holder.itemView.background = null
        }
    }
}
