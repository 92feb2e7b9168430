package cn.selsalia.driverclient.view.newdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择弹窗: year, month, day, hour and minute wheels between a start and an end time
 * ("yyyy-MM-dd HH:mm"). The handler gets the choice in that same form.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final String title;
    private final ResultHandler handler;
    private final Calendar startTime;
    private final Calendar endTime;

    private boolean showDay = true;
    private boolean showSpecificTime = true;
    private boolean canLoop = true;
    private boolean dayCanLoop = true;
    private boolean monthCanLoop = true;
    private boolean autoScrollLastDay = false;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public CustomDatePicker(Context context, String title, ResultHandler handler, String startTime, String endTime) {
        this.context = context;
        this.title = title;
        this.handler = handler;
        this.startTime = parse(startTime);
        this.endTime = parse(endTime);
    }

    public void showDay(boolean show) {
        showDay = show;
    }

    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
    }

    /**
     * Whether the year, hour and minute wheels wrap around; the month and day wheels have their own
     * setting.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean getCanLoop() {
        return canLoop;
    }

    public void setDayCanLoop(boolean dayCanLoop) {
        this.dayCanLoop = dayCanLoop;
    }

    public boolean getDayCanLoop() {
        return dayCanLoop;
    }

    public void setMonthCanLoop(boolean monthCanLoop) {
        this.monthCanLoop = monthCanLoop;
    }

    public boolean getMonthCanLoop() {
        return monthCanLoop;
    }

    /**
     * When on, changing the year or month selects that month's last day (for expiry dates).
     */
    public void setAutoScrollLastDay(boolean autoScrollLastDay) {
        this.autoScrollLastDay = autoScrollLastDay;
    }

    /**
     * Opens the picker on [time] ("yyyy-MM-dd HH:mm", or just "yyyy-MM-dd"), kept within the range.
     */
    public void show(String time) {
        Calendar selected = parse(time.length() == 10 ? time + " 00:00" : time);
        if (selected.before(startTime)) selected = (Calendar) startTime.clone();
        if (selected.after(endTime)) selected = (Calendar) endTime.clone();

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = addWheel(wheels, true);
        monthPicker = addWheel(wheels, true);
        dayPicker = addWheel(wheels, showDay);
        hourPicker = addWheel(wheels, showSpecificTime);
        minutePicker = addWheel(wheels, showSpecificTime);

        setRange(yearPicker, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), selected.get(Calendar.YEAR), canLoop);
        updateMonths(selected.get(Calendar.MONTH) + 1);
        updateDays(selected.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23, selected.get(Calendar.HOUR_OF_DAY), canLoop);
        setRange(minutePicker, 0, 59, selected.get(Calendar.MINUTE), canLoop);
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths(monthPicker.getValue());
            updateDays(autoScrollLastDay ? Integer.MAX_VALUE : dayPicker.getValue());
        });
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                updateDays(autoScrollLastDay ? Integer.MAX_VALUE : dayPicker.getValue()));

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> handler.handle(String.format(Locale.CHINA,
                        "%04d-%02d-%02d %02d:%02d", yearPicker.getValue(), monthPicker.getValue(),
                        dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue())))
                .show();
    }

    private NumberPicker addWheel(LinearLayout parent, boolean visible) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * The months of the selected year that lie within the range.
     */
    private void updateMonths(int month) {
        int year = yearPicker.getValue();
        int min = year == startTime.get(Calendar.YEAR) ? startTime.get(Calendar.MONTH) + 1 : 1;
        int max = year == endTime.get(Calendar.YEAR) ? endTime.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, min, max, month, monthCanLoop);
    }

    /**
     * The days of the selected month that lie within the range; [day] beyond them selects the last.
     */
    private void updateDays(int day) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startTime.get(Calendar.YEAR) && month == startTime.get(Calendar.MONTH) + 1) {
            min = startTime.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endTime.get(Calendar.YEAR) && month == endTime.get(Calendar.MONTH) + 1) {
            max = endTime.get(Calendar.DAY_OF_MONTH);
        }
        setRange(dayPicker, min, max, day, dayCanLoop);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value, boolean wrap) {
        // Lower the minimum first, so a maximum below the old minimum is accepted.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(wrap);
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a " + FORMAT + " time: " + time, e);
        }
        return calendar;
    }
}
