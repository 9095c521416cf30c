package com.syvolix.rjb.adapter

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.a
import com.syvolix.rjb.R
import com.syvolix.rjb.entity.PictureModel

/** 描述：图片选择列表，选中的图片带有边框 */
class PictureAdapter(pictures: List<PictureModel>) : a<PictureModel>(R.layout.item_image, pictures) {
    private var selectedPosition = -1

    fun selectPosition(position: Int) {
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun getSelectedPosition(): Int = selectedPosition

    override fun convert(holder: RecyclerView.ViewHolder, item: PictureModel) {
        val imageView = holder.itemView as ImageView
        imageView.setImageBitmap(BitmapFactory.decodeFile(item.path, BitmapFactory.Options().apply { inSampleSize = 8 }))
        val selected = selectedPosition >= 0 && getItem(selectedPosition) === item
        imageView.setBackgroundColor(if (selected) Color.parseColor("#E8946A") else Color.TRANSPARENT)
    }
}
