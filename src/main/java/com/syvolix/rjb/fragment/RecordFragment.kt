/*
 * Diary list page: rows come from LitePal with the highest sysId first, and tapping a row opens
 * EditRijiActivity with that entry's sysId.
 */
package com.syvolix.rjb.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolix.rjb.R
import com.syvolix.rjb.activty.EditRijiActivity
import com.syvolix.rjb.adapter.RecordAdapter
import com.syvolix.rjb.base.BaseListFragment
import com.syvolix.rjb.entity.DiaryEntity
import kotlinx.android.synthetic.main.fragment_record.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class RecordFragment : BaseListFragment() {
    private val adapter = RecordAdapter()

    override fun initContentViews() {
        list_record.layoutManager = LinearLayoutManager(activity)
        list_record.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity<EditRijiActivity>("sysId" to adapter.getItem(position).sysId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes edits saved on another screen show when this page
        // returns; the whole list is replaced each time.
        adapter.setList(LitePal.order("sysId desc").find(DiaryEntity::class.java))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_record
}
