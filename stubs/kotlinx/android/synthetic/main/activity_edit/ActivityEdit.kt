// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_edit.
package kotlinx.android.synthetic.main.activity_edit

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fanyiqi.yn.cn.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.core.widget.MagicImageView

/**
 * Each read looks the view up afresh and throws if it is missing; the extensions cache views and
 * give null instead.
 */
val Activity.topbar: QMUITopBarLayout get() = requireViewById<QMUITopBarLayout>(R.id.topbar)
val Activity.image_view: ImageView get() = requireViewById<ImageView>(R.id.image_view)
val Activity.magic_image_view: MagicImageView get() = requireViewById<MagicImageView>(R.id.magic_image_view)
val Activity.fl_edit: FrameLayout get() = requireViewById<FrameLayout>(R.id.fl_edit)
val Activity.qib_back: QMUIAlphaImageButton get() = requireViewById<QMUIAlphaImageButton>(R.id.qib_back)
val Activity.qib_save: QMUIAlphaImageButton get() = requireViewById<QMUIAlphaImageButton>(R.id.qib_save)
val Activity.qib_gesture: QMUIAlphaImageButton get() = requireViewById<QMUIAlphaImageButton>(R.id.qib_gesture)
val Activity.tv_top: TextView get() = requireViewById<TextView>(R.id.tv_top)
val Activity.tv_left: TextView get() = requireViewById<TextView>(R.id.tv_left)
val Activity.tv_bottom: TextView get() = requireViewById<TextView>(R.id.tv_bottom)
val Activity.tv_right: TextView get() = requireViewById<TextView>(R.id.tv_right)
