/*
 * Builds a labeled form row from an inflated layout: a name label with an optional star, an edit
 * field, a right arrow and a bottom divider. Styled attributes read in init set visibility, text,
 * hint, focusability, input type and background once. Later changes go through the name, content
 * and editable accessors. Edits go to one after-text-changed callback, and taps on the field or
 * arrow go to one select callback, so the row can serve as a text input or as a picker.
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
import cn.selsalia.driverclient.databinding.ItemInformationBinding
import cn.selsalia.driverclient.utils.setVisible

/**
 * @description item 信息(文本、填写)
 */
class ItemInformationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ItemInformationBinding =
        ItemInformationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Always true here, so editable always covers both the field and the arrow.
     */
    private var isInputable = true
    /**
     * Null until setEditAfterTextChanged is called; edits made before then are not reported.
     */
    private var mAfterTextChanged: ((String) -> Unit)? = null

    init {
        isInputable = true
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.ItemInformationView)
        // getString returns null for an absent attribute, leaving the label empty.
        val name = array.getString(7)
        val content = array.getString(2)
        //name 前的 ***
        val mNameStar = array.getBoolean(6, true)
        //content 提示语
        val contentHint = array.getString(4)
        //右边箭头
        val isRightArrow =
            array.getBoolean(3, false)
        //是否输入框
        val mIsInput = array.getBoolean(5, true)
        //输入框类型
        val inputType = array.getInt(
            1,
            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
        )
        //背景颜色
        val bgResId =
            array.getResourceId(0, R.color.white)
        // 底部的分割线
        val isBottomLine = array.getBoolean(8, true)

        // Every value is read before recycling, since the array must not be used afterwards.
        array.recycle()
        setVisible(binding.bottomLineItemInfo, isBottomLine)
        binding.root.setBackgroundResource(bgResId)
        binding.tvStar.visibility = if (mNameStar) View.VISIBLE else View.GONE
        binding.ivItemInfoRightArrow.visibility = if (isRightArrow) View.VISIBLE else View.GONE
        binding.tvItemInfoName.text = name
        binding.editItemInfo.hint = contentHint
        // With focus off the field cannot be typed into, but taps still reach the listener set by
        // setSelectListener.
        binding.editItemInfo.isFocusable = mIsInput
        binding.editItemInfo.inputType = inputType
        // Set before the watcher is attached, so the initial content never reaches
        // mAfterTextChanged.
        if (!content.isNullOrEmpty()) {
            binding.editItemInfo.setText(content)
        }
        binding.editItemInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAfterTextChanged?.invoke(s.toString())
            }

        })


    }

    /**
     * name 文本
     */
    fun getName(): String {
        return binding.tvItemInfoName.text.toString()
    }

    fun setName(name: String) {
        binding.tvItemInfoName.text = name
    }

    /**
     * 内容
     */
    var content: String
        get() = binding.editItemInfo.text.toString()
        set(value) = binding.editItemInfo.setText(value)

    /**
     * 是否可编辑
     */
    var editable: Boolean
        get() = if (isInputable) binding.editItemInfo.isFocusable && binding.ivItemInfoRightArrow.isEnabled else
            binding.ivItemInfoRightArrow.isEnabled
        set(editable) {
            // For example, editable = false makes the field unfocusable and disables the arrow,
            // and the getter then returns false; it returns true only when both are on.
            if (isInputable)
                binding.editItemInfo.isFocusable = editable
            // The arrow's enabled state is what the getter reads, so it is updated even when the
            // field is not.
            binding.ivItemInfoRightArrow.isEnabled = editable
        }

    /**
     * 设置 item click事件
     * @param l Function1<View, Unit>
     */
    fun setSelectListener(l: (View) -> Unit) {
        // Both views share one listener, which receives whichever view was tapped; a disabled
        // arrow delivers no clicks, while the field's listener still fires.
        binding.ivItemInfoRightArrow.setOnClickListener { l.invoke(it) }
        binding.editItemInfo.setOnClickListener { l.invoke(it) }
    }

    /**
     * 文本改变监听
     * @param l Function1<String, Unit>
     */
    fun setEditAfterTextChanged(l: (String) -> Unit) {
        // Replaces any previous callback.
        mAfterTextChanged = l
    }

    /**
     * 清空当前edit
     */
    fun clearContent() {
        // Goes through the content setter, so the watcher fires and the callback receives "".
        content = ""
    }
}
