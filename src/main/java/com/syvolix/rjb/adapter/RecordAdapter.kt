package com.syvolix.rjb.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.a
import com.syvolix.rjb.R
import com.syvolix.rjb.entity.DiaryEntity

/** 描述：日记记录列表 */
class RecordAdapter : a<DiaryEntity>(R.layout.item_record) {
    override fun convert(holder: RecyclerView.ViewHolder, item: DiaryEntity) {
        holder.itemView.findViewById<TextView>(R.id.tvItemDate).text = item.dateStr
        holder.itemView.findViewById<TextView>(R.id.tvItemContent).text = item.content
        holder.itemView.setBackgroundResource(if (item.bgResId > 0) item.bgResId else 0)
    }
}
