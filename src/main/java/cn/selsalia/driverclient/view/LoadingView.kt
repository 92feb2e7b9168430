/*
 * Inflates the shared progress-dialog layout as this FrameLayout's child, so a loading indicator
 * can sit inline; it holds no state and has no methods.
 */
package cn.selsalia.driverclient.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.selsalia.driverclient.databinding.CommonProgressDialogBinding

class LoadingView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0): FrameLayout(context,attrs,defStyleAttr) {

    init {
        CommonProgressDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
