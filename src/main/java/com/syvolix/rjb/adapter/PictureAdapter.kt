/*
 * Picture grid that decodes each file at one-eighth size per side and marks at most one selected
 * row with a coloured background.
 */
package com.syvolix.rjb.adapter

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvolix.rjb.R
import com.syvolix.rjb.entity.PictureModel

class PictureAdapter(pictures: List<PictureModel>) : BaseQuickAdapter<PictureModel>(R.layout.item_image, pictures) {
    /**
     * -1 means nothing is selected, since no row has that position.
     */
    private var selectedPosition = -1

    fun selectPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int = selectedPosition

    override fun convert(holder: RecyclerView.ViewHolder, item: PictureModel) {
        val imageView = holder.itemView as ImageView
        imageView.setImageBitmap(BitmapFactory.decodeFile(item.path, BitmapFactory.Options().apply { inSampleSize = 8 }))
        imageView.setBackgroundColor(if (holder.layoutPosition == selectedPosition) Color.parseColor("#E8946A") else Color.TRANSPARENT)
    }
}
