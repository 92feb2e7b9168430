/*
 * Shows an inflated empty-state layout whose text view displays the string passed to the
 * constructor, which defaults to empty.
 */
package cn.selsalia.driverclient.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cn.selsalia.driverclient.databinding.EmptyViewBinding
import android.widget.FrameLayout

class EmptyView @JvmOverloads constructor(context: Context, emptyText: String = "",attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr) {

    init {
        val binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvEmptyText.text = emptyText
    }
}
