/*
 * Creates a new diary entry or edits an existing one stored with LitePal. initView reads a sysId
 * extra; a positive id with a matching row loads that entry and fills in the date, text and
 * background preview. Without such a row, saving inserts a new one. The date label also opens a
 * picker, and its text is what gets saved. A background is chosen through ChangeBgFragment in an
 * overlay frame, and the chosen resource id is held in bgResId until saveDiary writes it.
 */
package com.syvolix.rjb.activty

import android.app.DatePickerDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.syvolix.rjb.R
import com.syvolix.rjb.ViewIds
import com.syvolix.rjb.ad.BaseActivity
import com.syvolix.rjb.entity.DiaryEntity
import com.syvolix.rjb.fragment.ChangeBgFragment
import com.syvolix.rjb.util.DateUtil
import com.syvolix.rjb.view.EditTextMultiLine
import org.litepal.LitePal
import java.util.Calendar

class EditRijiActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_riji
    }

    /**
     * Zero means no background was chosen on this screen, so saving leaves an existing entry's
     * background unchanged.
     */
    private var bgResId = 0
    /**
     * Non-null only when initView found the row for the passed sysId; this decides between update
     * and insert.
     */
    private var diary: DiaryEntity? = null
    private var bgFragment: ChangeBgFragment? = null
    /**
     * Stays true until the user confirms the explanatory dialog once; after that, taps open the
     * picker directly.
     */
    private var showTip = true

    private fun saveDiary() {
        val inputText = findViewById<EditTextMultiLine>(ViewIds.etRiji)
        val text = inputText.text.toString()
        // Whitespace-only text is rejected: a toast is shown and nothing is saved or closed.
        if (text.trim().isEmpty()) {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show()
            return
        }
        if (diary != null) {
            diary!!.content = inputText.text.toString()
            if (bgResId != 0) {
                diary!!.bgResId = bgResId
            }
            diary!!.dateStr = findViewById<TextView>(ViewIds.tvDate).text.toString()
            // Updates every row whose sysId matches this entry's id, rather than saving the loaded
            // object itself.
            diary!!.updateAll("sysId=" + diary!!.sysId)
        } else {
            val newDiary = DiaryEntity()
            // The current time in milliseconds becomes the key later used by the sysId lookup in
            // initView and by updateAll.
            newDiary.sysId = System.currentTimeMillis()
            newDiary.dateStr = findViewById<TextView>(ViewIds.tvDate).text.toString()
            newDiary.content = inputText.text.toString()
            if (bgResId != 0) {
                newDiary.bgResId = bgResId
            }
            newDiary.save()
        }
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun chooseBackground() {
        if (showTip) {
            val builder = QMUIDialog.MessageDialogBuilder(activity)
            builder.setMessage("此背景是更换首页展示列表行的背景，不是更换当前页面的背景")
            builder.addAction("确认", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog?, index: Int) {
                    // The picker is posted to the overlay frame, so it appears after the dialog
                    // click has been handled.
                    findViewById<FrameLayout>(ViewIds.frameBgLayout).post { showBgFragment() }
                    showTip = false
                    dialog!!.dismiss()
                }
            })
            builder.show()
            return
        }
        showBgFragment()
    }

    private fun showBgFragment() {
        // A single fragment instance is reused: it is shown if already added, otherwise added into
        // the overlay frame. The frame is made visible 100 ms later, since commit runs
        // asynchronously.
        if (bgFragment == null) {
            bgFragment = ChangeBgFragment(this)
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (bgFragment!!.isAdded) {
            transaction.show(bgFragment!!)
        } else {
            transaction.add(R.id.frameBgLayout, bgFragment!!)
        }
        transaction.commit()
        findViewById<FrameLayout>(ViewIds.frameBgLayout).postDelayed({
            findViewById<FrameLayout>(ViewIds.frameBgLayout).visibility = View.VISIBLE
        }, 100L)
    }

    private fun showDatePicker() {
        // The picker opens on today's date, not on the date currently in the label.
        val calendar = Calendar.getInstance()
        DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val dateStr = "" + year + "/" + (month + 1) + "/" + dayOfMonth
                    findViewById<TextView>(ViewIds.tvDate).text = dateStr
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]).show()
    }

    override fun initView() {
        findViewById<QMUIAlphaImageButton>(ViewIds.btnBack).setOnClickListener { finish() }
        findViewById<TextView>(ViewIds.tvDate).text = DateUtil.getCurrentDate()
        findViewById<QMUIAlphaImageButton>(ViewIds.btnBg).setOnClickListener { chooseBackground() }
        findViewById<TextView>(ViewIds.tvSave).setOnClickListener { saveDiary() }
        // 选择时间
        findViewById<TextView>(ViewIds.tvDate).setOnClickListener { showDatePicker() }


        // A missing extra yields 0, which is treated as a new entry.
        val sysId = intent.getLongExtra("sysId", 0L)
        if (sysId > 0L) {
            val value = LitePal.where("sysId=$sysId").find(DiaryEntity::class.java)
            if (value.size > 0) {
                diary = value[0]
                findViewById<TextView>(ViewIds.tvDate).text = value[0].dateStr
                findViewById<EditTextMultiLine>(ViewIds.etRiji).setText(value[0].content)
                // Only a positive stored background replaces the button image.
                if (value[0].bgResId > 0) {
                    findViewById<QMUIAlphaImageButton>(ViewIds.btnBg).setImageResource(value[0].bgResId)
                }
            }
        }
        showBannerAd(findViewById(ViewIds.adContainer))
    }

    /**
     * Records the chosen resource id, previews it on the button, then hides the overlay.
     */
    fun onBgSelected(resId: Int) {
        bgResId = resId
        findViewById<QMUIAlphaImageButton>(ViewIds.btnBg).setImageResource(resId)
        hideBgLayer()
    }

    /**
     * Hides only the overlay frame; the fragment stays added, so showBgFragment can simply show it
     * again.
     */
    fun hideBgLayer() {
        findViewById<FrameLayout>(ViewIds.frameBgLayout).visibility = View.GONE
    }

}
