/*
 * Generic RecyclerView adapter that keeps its own copy of the item list and builds every row from
 * one layout id. Each row's holder and item go to a subclass's convert. A single optional click
 * listener receives the adapter, the tapped view and the row's position. setList swaps the whole
 * list and redraws all rows.
 */
package com.chad.library.adapter.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.getItemView

/**
 * @param layoutResId 每一行的布局
 */
abstract class BaseQuickAdapter<T>(private val layoutResId: Int, data: List<T> = emptyList()) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList(data)
    private var listener: ((adapter: BaseQuickAdapter<T>, view: View, position: Int) -> Unit)? = null

    protected abstract fun convert(holder: RecyclerView.ViewHolder, item: T)

    fun setOnItemClickListener(listener: (adapter: BaseQuickAdapter<T>, view: View, position: Int) -> Unit) {
        this.listener = listener
    }

    fun setList(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = object : RecyclerView.ViewHolder(parent.getItemView(layoutResId)) {}
        // The position is read when the row is tapped, not when the holder is created, because one
        // holder is reused for many rows.
        holder.itemView.setOnClickListener { listener?.invoke(this, it, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = convert(holder, data[position])
}
