package cn.selsalia.driverclient.view.newdatepicker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.dp2px
import java.util.Calendar

/**
 * 日期时间选择器: year, month and day wheels (hour and minute while [showSpecificTime] allows)
 * between [startDate] and [endDate] ("yyyy-MM-dd HH:mm"). 确定 hands the choice to [callback] as
 * "yyyy-MM-dd HH:mm".
 */
class CustomDatePicker(
    context: Context,
    title: String,
    private val callback: (String) -> Unit,
    startDate: String,
    endDate: String
) {
    private val mYear = wheel(context, startDate.take(4).toInt(), endDate.take(4).toInt())
    private val mMonth = wheel(context, 1, 12)
    private val mDay = wheel(context, 1, 31)
    private val mHour = wheel(context, 0, 23)
    private val mMinute = wheel(context, 0, 59)
    private var mAutoScrollLastDay = false
    private val mDialog = Dialog(context)

    init {
        mYear.setOnValueChangedListener { _, _, _ -> updateDays() }
        mMonth.setOnValueChangedListener { _, _, _ -> updateDays() }
        val wheels = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            listOf(mYear, mMonth, mDay, mHour, mMinute).forEach { addView(it) }
        }
        val buttons = LinearLayout(context).apply {
            addView(button(context, "取消") { mDialog.dismiss() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(button(context, "确定") {
                mDialog.dismiss()
                val picked = "%04d-%02d-%02d %02d:%02d".format(mYear.value, mMonth.value, mDay.value, mHour.value, mMinute.value)
                callback(minOf(maxOf(picked, startDate), endDate))
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        mDialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.white)
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, dp2px(12f), 0, 0)
            })
            addView(wheels)
            addView(buttons)
        })
        mDialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.anim_push_bottom)
        }
    }

    /**
     * Opens on [time] ("yyyy-MM-dd", "yyyy-MM-dd HH:mm", or the year and month alone).
     */
    fun show(time: String) {
        val (date, clock) = (time.trim().split(" ") + "").let { it[0] to it[1] }
        val d = date.split("-").map { it.toInt() }
        val t = clock.split(":").filter { it.isNotEmpty() }.map { it.toInt() }
        mYear.value = d[0]
        mMonth.value = d.getOrElse(1) { 1 }
        updateDays()
        mDay.value = d.getOrElse(2) { 1 }
        if (mAutoScrollLastDay) mDay.value = mDay.maxValue
        mHour.value = t.getOrElse(0) { 0 }
        mMinute.value = t.getOrElse(1) { 0 }
        mDialog.show()
    }

    /** 是否显示时和分 */
    fun showSpecificTime(show: Boolean) {
        mHour.isVisible(show)
        mMinute.isVisible(show)
    }

    /** 是否显示日 */
    fun showDay(show: Boolean) {
        mDay.isVisible(show)
    }

    /** 年(及时分)是否循环滚动 */
    fun setCanLoop(canLoop: Boolean) {
        listOf(mYear, mHour, mMinute).forEach { it.wrapSelectorWheel = canLoop }
    }

    fun setMonthCanLoop(canLoop: Boolean) {
        mMonth.wrapSelectorWheel = canLoop
    }

    fun setDayCanLoop(canLoop: Boolean) {
        mDay.wrapSelectorWheel = canLoop
    }

    /** 到期日: the day wheel goes to the last day of the chosen month */
    fun setAutoScrollLastDay(autoScroll: Boolean) {
        mAutoScrollLastDay = autoScroll
    }

    private fun updateDays() {
        val calendar = Calendar.getInstance().apply { set(mYear.value, mMonth.value - 1, 1) }
        mDay.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (mAutoScrollLastDay) mDay.value = mDay.maxValue
    }

    private fun NumberPicker.isVisible(show: Boolean) {
        visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun wheel(context: Context, min: Int, max: Int) = NumberPicker(context).apply {
        minValue = min
        maxValue = max
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    private fun button(context: Context, text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, dp2px(12f), 0, dp2px(12f))
        setOnClickListener { onClick() }
    }
}
