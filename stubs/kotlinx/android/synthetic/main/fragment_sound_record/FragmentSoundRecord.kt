// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_sound_record.
package kotlinx.android.synthetic.main.fragment_sound_record

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fanyiqi.yn.cn.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Activity receivers only, uncached and throwing when absent; the extensions also cover fragments.
 */
val Activity.topBar: QMUITopBarLayout get() = requireViewById<QMUITopBarLayout>(R.id.topBar)
val Activity.qib_record: QMUIAlphaImageButton get() = requireViewById<QMUIAlphaImageButton>(R.id.qib_record)
val Activity.qib_copy: View get() = requireViewById<View>(R.id.qib_copy)
val Activity.qib_clear: View get() = requireViewById<View>(R.id.qib_clear)
val Activity.ed_to_text: TextView get() = requireViewById<TextView>(R.id.ed_to_text)
val Activity.tv_sound_record_duration: TextView get() = requireViewById<TextView>(R.id.tv_sound_record_duration)
