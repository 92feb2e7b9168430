/*
 * Wraps an inflated search layout in a FrameLayout with a text field, a search button, a clear
 * icon and a back icon. Styled attributes set the field's hint and input type once, at
 * construction. A text watcher keeps the latest text in a captured local and shows the clear icon
 * only while that text is non-empty. The IME search action and the search button both hand that
 * text to the one listener set through setSearchListener. The clear icon empties the field and
 * reports an empty string.
 */
package cn.selsalia.driverclient.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.CustomSearchViewBinding

/**
 * 搜索框自定义View
 */
class CustomSearchView@JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child; it is
     * public so callers can reach the child views directly.
     */
    val binding: CustomSearchViewBinding = CustomSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setSearchListener is called; every trigger uses a safe call, so events before
     * then are dropped.
     */
    private var mSearchListener : ((String) -> Unit)? = null
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView)
        // 0: 提示语, 1: 输入框类型
        val hint = array.getString(0)
        // Falls back to the plain text class when the attribute is absent.
        val inputType = array.getInt(1, EditorInfo.TYPE_CLASS_TEXT)
        array.recycle()
        binding.etSearView.hint = hint
        binding.etSearView.inputType = inputType
        // Shared by the watcher and all three click paths; it starts empty, so searching before
        // typing passes "".
        var searchText = ""
        binding.etSearView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchText = s.toString()
                // For example, typing "a" shows the icon, and deleting back to "" hides it again.
                binding.ivSearchClose.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
            }

        })
        binding.etSearView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchListener?.invoke(searchText)
            }
            // Returns true for every action id, so all editor actions are consumed, not only
            // search.
            true
        }
        binding.tvSearchViewSearch.setOnClickListener {
            mSearchListener?.invoke(searchText)
        }
        binding.ivSearchClose.setOnClickListener {
            // setText fires afterTextChanged first, which resets searchText and hides the clear
            // icon before the listener receives "".
            binding.etSearView.setText("")
            mSearchListener?.invoke("")
        }
    }

    /**
     * Search hint 提示语
     */
    fun getSearchHint() : CharSequence {
        // The hint is null when no attribute was given, so an empty string is returned instead.
        return binding.etSearView.hint ?: ""
    }
    fun setSearchHint(hint : CharSequence) {
        binding.etSearView.hint = hint
    }

    /**
     * 设置搜索监听
     * @param l Function1<String, Unit>
     */
    fun setSearchListener(l: (String) -> Unit) {
        // Replaces any earlier listener; only one is held.
        mSearchListener = l
    }
    /**
     * 设置返回监听
     * @param l OnClickListener
     */
    fun setSearchBackListener(l: OnClickListener) {
        binding.ivSearchViewBack.setOnClickListener(l)
    }
}
