/*
 * Lets the user pick one local picture and returns it to the caller. initViews sets up the top bar
 * and a three-column grid, then asks for storage permission. Only a full grant leads to
 * loadPictures, which runs PictureLoader on a worker thread and builds the adapter back on the UI
 * thread. The 完成 button calls confirmSelection, which puts the chosen PictureModel under the
 * "picture" extra before finishing.
 */
package com.syvolix.rjb.activty

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.syvolix.rjb.R
import com.syvolix.rjb.adapter.PictureAdapter
import com.syvolix.rjb.base.BaseActivity
import com.syvolix.rjb.entity.PictureModel
import com.syvolix.rjb.util.PictureLoader
import kotlinx.android.synthetic.main.activity_picker_pictures.*

/**
 * 描述：手机本地图片选择
 */
class PickerPicturesActivity : BaseActivity() {

    // Stays null until pictures finish loading; confirmSelection checks it to tell whether there
    // is anything to pick from.
    private var pictureAdapter: PictureAdapter? = null

    override fun initViews() {
        topbar.setTitle("选择图片")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.addRightTextButton("完成", R.id.qmui_dialog_edit_right_icon).setOnClickListener {
            confirmSelection()
        }

        // Three-column grid; change animations are turned off below so a selection change does not
        // play the default change animation.
        recycler_pictures_picker.layoutManager = GridLayoutManager(this, 3)
        (recycler_pictures_picker.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Pictures are loaded only from the permission callback, so the grid stays empty until
        // access is granted.
        requestStoragePermission()
        showBanner(banner_container)
    }

    /**
     * 请求手机存储读写权限
     */
    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, isAll: Boolean) {
                    // isAll is false when only some requested permissions were granted; then
                    // nothing loads and a notice dialog is shown instead.
                    if (isAll) {
                        loadPictures()
                    } else {
                        QMUIDialog.MessageDialogBuilder(this@PickerPicturesActivity).apply {
                            setMessage("未授予相应权限，功能无法使用！")
                            addAction("确定", PermissionDialogDismissFirst)
                            show()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, isNever: Boolean) {
                    QMUIDialog.MessageDialogBuilder(this@PickerPicturesActivity).apply {
                        setMessage("未授予相应权限，功能无法使用！")
                        addAction("确定", PermissionDialogDismissSecond)
                        show()
                    }
                }
            })


    }

    /**
     * 加载图片
     */
    private fun loadPictures() {
        showLoading("")
        // Loading runs on a plain thread and results come back through the callback, so all view
        // work is moved back with runOnUiThread.
        Thread {
            PictureLoader.load(this@PickerPicturesActivity, object : PictureLoader.Callback {
                override fun onLoaded(pictures: ArrayList<PictureModel>) {
                    runOnUiThread {
                        hideLoading()
                        try {
                            pictureAdapter = PictureAdapter(pictures)
                            // Clicking an item only marks its position as selected; the pick is
                            // returned only when 完成 is pressed.
                            pictureAdapter?.setOnItemClickListener { _, _, position ->
                                pictureAdapter?.selectPosition(position)
                            }
                            recycler_pictures_picker.adapter = pictureAdapter
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }.start()
    }

    /**
     * 完成图片选择
     */
    private fun confirmSelection() {
        // With no adapter or no selection (position below 0), no result is set, so the caller
        // receives RESULT_CANCELED; finish runs in every case.
        if (pictureAdapter != null) {
            if (pictureAdapter!!.getSelectedPosition() >= 0) {
                val pictureModel = pictureAdapter!!.getItem(pictureAdapter!!.getSelectedPosition())
                val resultIntent = Intent()
                resultIntent.putExtra("picture", pictureModel)
                setResult(RESULT_OK, resultIntent)
            }
        }
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_picker_pictures
    }
}
