/*
 * Home screen that shows today's date, a sentence from TextDataProvider and two entry buttons.
 * Both buttons store the clicked view in pendingView and call triggerPendingClick.
 * handlePendingClick then either opens EditRijiActivity or launches PickerPicturesActivity for a
 * result. The returned picture path is read on a worker thread and encoded, and the result is sent
 * to OcrClient. Recognized text opens Image2TextActivity under the "content" extra.
 */
package com.syvolix.rjb.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.syvolix.rjb.R
import com.syvolix.rjb.activty.EditRijiActivity
import com.syvolix.rjb.activty.Image2TextActivity
import com.syvolix.rjb.activty.PickerPicturesActivity
import com.syvolix.rjb.base.BaseContentFragment
import com.syvolix.rjb.entity.PictureModel
import com.syvolix.rjb.util.FileReader
import com.syvolix.rjb.util.TextDataProvider
import com.syvolix.rjb.util.ocr.OcrCallback
import com.syvolix.rjb.util.ocr.OcrClient
import com.syvolix.rjb.util.ocr.OcrDecoder
import java.util.Calendar
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.startActivity

/**
 * 描述：日记首页
 */
class HomeFragment : BaseContentFragment() {

    /**
     * Set by a button click and cleared at the end of handlePendingClick, so later calls fall
     * through to the else branch until another button sets it.
     */
    private var pendingView: View? = null

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment starts. Only a RESULT_OK result with data whose "picture" extra is non-null leads
     * to text extraction.
     */
    private val pickPictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> {

            //取出选择的图片
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val pictureModel =
                    it.data!!.getParcelableExtra<PictureModel>("picture")
                if (pictureModel != null) {
                    extractTextFromFile(pictureModel.path)
                }
            }
        })

    override fun initContentViews() {
        super.initContentViews()

        //提示语
        tvJuzi.text = TextDataProvider.getSentence()

        //设置日期
        showCurrentDate()

        //手写
        iv_create_diary.setOnClickListener {
            pendingView = it
            triggerPendingClick()
        }

        //通过相册识别日记内容
        iv_handwrite.setOnClickListener {
            pendingView = it
            triggerPendingClick()
        }
    }

    override fun handlePendingClick() {
        // Compares against the synthetic view references; any other view, including null, does
        // nothing.
        when (pendingView) {
            iv_create_diary -> {
                requireActivity().startActivity<EditRijiActivity>()
            }
            iv_handwrite -> {
                pickPictureLauncher.launch(Intent(requireContext(), PickerPicturesActivity::class.java))
            }
            else -> {}
        }
        pendingView = null
    }

    /**
     * 从文件中识别文字
     */
    private fun extractTextFromFile(path: String) {
        showLoading("正在提取...")
        // File reading and encoding happen off the main thread; each UI call below is posted back
        // with runOnUiThread.
        thread {
            val file = FileReader.readBytes(path)
            // A null byte result ends the thread after hiding the loader and showing "文件错误"
            // anchored to tvYear.
            if (file == null) {
                requireActivity().runOnUiThread {
                    hideLoading()
                    showErrorTip(tvYear, "文件错误")
                }
                return@thread
            }

            val base64Content: String = OcrDecoder.encode(file)

            // The recognition request itself starts from the UI thread and gets this fragment and
            // the encoded string.
            requireActivity().runOnUiThread {

                //识别图片中的文字
                OcrClient.recognize(this, base64Content, object : OcrCallback {

                    //识别不到，或者出错了
                    override fun onError(msg: String) {
                        hideLoading()
                        showErrorTip(tvYear, msg)
                    }

                    //识别出来的内容
                    override fun onSuccess(result: String) {
                        hideLoading()
                        // An empty string counts as no text found, so a notice is shown instead of
                        // opening the result screen.
                        if(result.isEmpty()){
                            showNoticeTip(tvYear, "未识别到内容")
                            return
                        }
                        requireActivity().startActivity<Image2TextActivity>("content" to result)
                    }

                })
            }
        }
    }

    /**
     * 设置首页显示的日期
     */
    private fun showCurrentDate() {
        val calendar: Calendar = Calendar.getInstance()

        tvYear.text = calendar.get(Calendar.YEAR).toString()
        tvDay.text = calendar.get(Calendar.DAY_OF_MONTH).toString()

        val month = arrayOf("一","二","三","四","五","六","七","八","九","十","十一","十二")
        // Calendar.MONTH is zero-based, so March gives 2, which indexes "三".
        tvMonth.text = "—— " + month[calendar.get(Calendar.MONTH)] + "月 ——"

        val week = arrayOf("天","一","二","三","四","五","六")
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 maps Sunday to index 0
        // "天" and Saturday to index 6 "六".
        tvXingqi.text = ("星期" + week[calendar.get(Calendar.DAY_OF_WEEK) - 1])
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
