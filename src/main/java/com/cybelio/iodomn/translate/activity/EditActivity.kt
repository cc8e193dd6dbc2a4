/*
 * Shows an ID photo preview from a file path, lets the user crop it, and saves it at the model's
 * pixel size as JPG or PNG. start passes the path, Type and IdPhotoModel as extras, and init reads
 * them, fills the dimension labels, sizes the frame and loads the preview. A crop sends the image
 * to UCrop, and a URI arriving in onUriReceived replaces mPath and reloads the preview. Saving
 * first calls showAd; onAdClosed then runs the permission check and format menu, and saveBitmap
 * writes the scaled bitmap on a background thread.
 */
package com.cybelio.iodomn.translate.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.fanyiqi.yn.cn.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.util.permission.PermissionsHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.cybelio.iodomn.translate.App
import com.cybelio.iodomn.translate.util.FileUtils
import com.cybelio.iodomn.translate.ad.AdActivity
import com.cybelio.iodomn.translate.entity.IdPhotoModel

import kotlinx.android.synthetic.main.activity_edit.*
import org.jetbrains.anko.startActivity

import java.io.File
import kotlin.concurrent.thread

class EditActivity : AdActivity() {
    companion object {
        fun start(
                context: Context?,
                path: String,
                Type: Int,
                model: IdPhotoModel
        ) {
            // The extra keys must match the ones init reads; a null context starts nothing.
            context?.startActivity<EditActivity>(
                    "path" to path,
                    "Type" to Type,
                    "IdPhotoModel" to model
            )
        }
    }

    /**
     * Holds the current source image, set by init and replaced by onUriReceived; loadPreview and
     * the crop both read it, so it must be assigned before either runs.
     */
    private lateinit var mPath: String

    private lateinit var mIdPhotoModel: IdPhotoModel
    private val themeColor = Color.parseColor("#5065FF")
    /**
     * Multiplier for the preview frame when the enlarged pixel size fits the current layout size.
     */
    private val scale = 1.5
    /**
     * Filled behind the decoded image and also used as the crop screen's background and logo
     * color.
     */
    private var overlayColor = Color.WHITE

    override fun getLayoutId(): Int {
        return R.layout.activity_edit
    }

    override fun onUriReceived(uri: Uri?) {
        super.onUriReceived(uri)
        // A null or empty path keeps the current image and skips reloading.
        if (uri == null || uri.path.isNullOrEmpty()) {
            return
        }
        mPath = uri.path!!
        loadPreview()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        topbar.post {
            showSaveDialog()
        }
    }

    private fun loadPreview() {
        showLoading("")
        thread {
            // Decoding happens on a worker thread, bounded by 250 by 350 dp; views are only
            // touched inside runOnUiThread below.
            val bitmap = FileUtils.decodeBitmap(mPath, QMUIDisplayHelper.dpToPx(250), QMUIDisplayHelper.dpToPx(350))
            val newBitmap = FileUtils.drawBackground(overlayColor, bitmap)
            runOnUiThread {
                hideLoading()
                image_view.setImageBitmap(newBitmap)
                magic_image_view.setZOrderOnTop(false)
                magic_image_view.setImageBitmap(newBitmap)
                magic_image_view.e()
            }
        }
    }


    fun editBtnClick(v: View) {
        when (v) {
            qib_gesture -> {
                //裁剪
                val sourceUri = Uri.fromFile(File(mPath))
                // The crop result goes to a new file in the crop folder, so the source at mPath is
                // not used as the output.
                val destUri =
                        Uri.fromFile(File(App.getContext().cropPath, FileUtils.createFileName()))
                UCrop.of(sourceUri, destUri).apply {
                    val options = UCrop.Options().apply {
                        setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL)
                        setFreeStyleCropEnabled(true)
                        setHideBottomControls(true)
                        setCompressionFormat(Bitmap.CompressFormat.PNG)
                        val toolbarColor = ContextCompat.getColor(this@EditActivity, R.color.colorPrimary)
                        setRootViewBackgroundColor(overlayColor)
                        setLogoColor(overlayColor)
                        setToolbarColor(toolbarColor)
                        setStatusBarColor(toolbarColor)
                        setActiveControlsWidgetColor(toolbarColor)
                        setToolbarWidgetColor(Color.WHITE)

                    }
                    withOptions(options)
                }.start(this)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {

        qib_back.setOnClickListener {
            finish()
        }
        qib_save.setOnClickListener {
            showAd()
        }

        val stringExtra = intent.getStringExtra("path")
        val parcelableExtra = intent.getParcelableExtra<IdPhotoModel>("IdPhotoModel")

        // Finishing before the lateinit fields are assigned means no later code in init reads them
        // uninitialized.
        if (stringExtra.isNullOrEmpty() || parcelableExtra == null) {
            finish()
            return
        }
        mPath = stringExtra
        mIdPhotoModel = parcelableExtra
        // Top and left labels show pixel width and height; bottom and right show print size in
        // millimetres.
        tv_top.text = mIdPhotoModel.electronicWidth.toString() + "px"
        tv_left.text = mIdPhotoModel.electronicHeight.toString() + "px"

        tv_bottom.text = mIdPhotoModel.printingWidth.toString() + "mm"
        tv_right.text = mIdPhotoModel.printingHeight.toString() + "mm"
        loadPreview()
        fl_edit.post {
            // Enlarge the preview by scale when it fits, otherwise use the raw pixel size
            val r = fl_edit.layoutParams.apply {

                // For a 295 by 413 px model the scaled size is 442.5 by 619.5; with a 600 by 800
                // frame both fit and toInt gives 442 by 619, otherwise the frame falls back to 295
                // by 413.
                if (mIdPhotoModel.electronicWidth * scale > width ||
                        mIdPhotoModel.electronicHeight * scale > height) {
                    width = mIdPhotoModel.electronicWidth
                    height = mIdPhotoModel.electronicHeight
                } else {
                    width = (mIdPhotoModel.electronicWidth * scale).toInt()
                    height = (mIdPhotoModel.electronicHeight * scale).toInt()
                }
            }
            fl_edit.layoutParams = r
        }
        qib_gesture.setOnClickListener {
            editBtnClick(it)
        }
        intent.getIntExtra("Type", -1)

    }

    private fun showSaveDialog() {
        PermissionsHelper.cameraAndWriteACTION_MANAGE(this, "保存图片", object : PermissionsHelper.PermissionsCallback {
            override fun onSuccess() {

                QMUIDialog.MenuDialogBuilder(mActivity).setTitle("保存格式").apply {
                    addItems(arrayOf("JPG", "PNG")) { dialog, which ->
                        dialog.dismiss()
                        // Index 0 is the JPG entry, so any other choice saves PNG.
                        saveBitmap(which == 0)
                    }
                }.show()

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE")

    }

    private fun saveBitmap(b: Boolean) {

        // Expects image_view to hold the BitmapDrawable set by loadPreview.
        var saveBitmap = (image_view.drawable as BitmapDrawable).bitmap
        val m = Matrix().apply {
            // Scales the shown bitmap to the model's pixel size, e.g. a 590 by 826 preview with a
            // 295 by 413 model gives factors of 0.5 on both axes.
            postScale(mIdPhotoModel.electronicWidth.toFloat() / saveBitmap.width, mIdPhotoModel.electronicHeight.toFloat() / saveBitmap.height)
        }

        saveBitmap = Bitmap.createBitmap(saveBitmap, 0, 0, saveBitmap.width, saveBitmap.height, m, true)

        showLoading("保存中...")
        // The file write runs off the main thread, and the toast and finish follow only after it
        // returns.
        thread {
            if (b)
                FileUtils.saveJpg(this, saveBitmap, App.getContext().savePath)
            else
                FileUtils.savePng(this, saveBitmap, App.getContext().savePath)
            runOnUiThread {
                hideLoading()
                val toast = Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT)
                toast.show()
                finish()
            }
        }

    }
}
