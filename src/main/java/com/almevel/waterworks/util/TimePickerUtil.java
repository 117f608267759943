/*
 * A single shared helper that builds bottom date/time picker dialogs on a custom layout with its
 * own confirm and cancel buttons. The three builders differ in which wheels they show and what
 * range they allow: year-month-day-hour-minute from now onward, all fields with no range, or
 * year-month-day. When the user confirms, the picker's select listener formats the chosen date and
 * passes it to the Context, which is cast to CallBack. The ranged variants first check the choice
 * against the other bound, and on a bad pair they show a toast instead. The latest picker and the
 * chosen dates are held in instance fields that destroy() resets.
 */
package com.almevel.waterworks.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.almevel.waterworks.R;
import com.almevel.waterworks.widget.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerUtil {

    private TimePickerUtil() {
    }

    /**
     * The instance is created once, when the holder class is first initialized on the first call
     * here.
     */
    public static final TimePickerUtil getInstance() {
        return TimePickerUtilHolder.INSTANCE;
    }

    /**
     * Every select listener casts the passed Context to this, so a Context that does not implement
     * it fails with ClassCastException when the user confirms.
     */
    public interface CallBack {
        void getDate(String date);
    }

    private static class TimePickerUtilHolder {
        private static final TimePickerUtil INSTANCE = new TimePickerUtil();
    }

    /**
     * Points at the most recently built picker. Confirming a picker sets it to null.
     */
    public TimePickerView pvCustomTime;
    /**
     * start/end belong to the minute-precision picker and startdate/enddate to the date-only one;
     * the singleton keeps them across calls.
     */
    public Date start, end, startdate, enddate;

    /**
     * 年月日时分选择器，选择的时间不能早于当前时间
     *
     * @param mContext 需实现 CallBack
     * @param mType    已选的开始时间
     * @param mEnd     已选的结束时间
     * @param isstart  true 选择开始时间，false 选择结束时间
     */
    public TimePickerView initTimePicker(Context mContext, String mType, String mEnd, Boolean isstart) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The current time is used as both the initial wheel position and the lower bound, so
        // earlier minutes cannot be selected.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH),
                selectedDate.get(Calendar.HOUR_OF_DAY),
                selectedDate.get(Calendar.MINUTE));

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December; the time of day is left as the
        // current time.
        endDate.set(2100, 11, 31);

        // The one-element array lets the button lambdas reach the picker that build() has not yet
        // returned, since a lambda can only capture effectively final locals.
        final TimePickerView[] picker = new TimePickerView[1];
        // Runs when returnData() is called. For example, with isstart true, mEnd parsing to 09:00
        // and 10:00 chosen, start > end, so start is cleared, the toast says the start cannot be
        // later than the end, and no callback fires. Choosing exactly 09:00 gives the "cannot
        // equal" toast instead.
        pvCustomTime = picker[0] = new TimePickerView.Builder(mContext, (date, v) -> {
            String getDate = DateUtils.getDatetimeToString(date);
            if (isstart) {
                start = date;
                // The other bound is parsed again from the string passed at build time on every
                // confirm, not taken from an earlier pick.
                if (StringUtil.isNotEmpty(mEnd))
                    end = DateUtils.DateMinToLong(mEnd);
                else
                    end = null;
                // When no end string was given, end is null, so the choice is passed on without
                // any check.
                if (null != start && null != end)
                    if (start.getTime() > end.getTime()) {
                        start = null;
                        ToastUtils.showShort(mContext, "开始时间不能晚于结束时间", 1);
                    } else if (start.getTime() == end.getTime()) {
                        start = null;
                        ToastUtils.showShort(mContext, "开始时间不能与结束时间相同", 1);
                    } else
                        ((CallBack) mContext).getDate(getDate);
                else
                    ((CallBack) mContext).getDate(getDate);
            } else {
                // This mirrors the start branch with the roles swapped: the chosen date is the
                // end, and the start comes from mType.
                end = date;
                if (StringUtil.isNotEmpty(mType))
                    start = DateUtils.DateMinToLong(mType);
                else
                    start = null;
                if (null != start && null != end)
                    if (start.getTime() > end.getTime()) {
                        end = null;
                        ToastUtils.showShort(mContext, "开始时间不能晚于结束时间", 1);
                    } else if (start.getTime() == end.getTime()) {
                        end = null;
                        ToastUtils.showShort(mContext, "开始时间不能与结束时间相同", 1);
                    } else
                        ((CallBack) mContext).getDate(getDate);
                else
                    ((CallBack) mContext).getDate(getDate);
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        // returnData() fires the select listener above before the dialog is
                        // dismissed.
                        if (ObjUtil.isNotEmpty(picker[0])) {
                            picker[0].returnData();
                            picker[0].dismiss();
                            // The buttons act on this picker itself, so it still works when shown
                            // again after the shared field has been cleared.
                            pvCustomTime = null;
                        }
                    });
                    // Cancel only dismisses this picker, so the same picker can be shown again.
                    ivCancel.setOnClickListener(v12 -> picker[0].dismiss());
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.color_d7d7d7))
                .build();
        // The picker is only built here; the caller still has to show it.
        return pvCustomTime;
    }

    /**
     * 年月日时分秒选择器
     *
     * @param mContext 需实现 CallBack
     */
    public TimePickerView initCustomTimePicker(Context mContext) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        final TimePickerView[] picker = new TimePickerView[1];
        // This variant does no validation, so every confirm reaches the callback with the
        // formatter used by the date-only picker.
        pvCustomTime = picker[0] = new TimePickerView.Builder(mContext, (date, v) -> {
            String getDate = DateUtils.getDateToString(date);
            ((CallBack) mContext).getDate(getDate);
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        if (ObjUtil.isNotEmpty(picker[0])) {
                            picker[0].returnData();
                            picker[0].dismiss();
                            pvCustomTime = null;
                        }
                    });
                    ivCancel.setOnClickListener(v12 -> picker[0].dismiss());
                })
                .setType(TimePickerView.Type.ALL)
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.color_d7d7d7))
                .build();
        return pvCustomTime;
    }

    /**
     * 年月日选择器
     *
     * @param mContext 需实现 CallBack
     * @param mType    已选的开始日期
     * @param mEnd     已选的结束日期
     * @param isstart  true 选择开始日期，false 选择结束日期
     */
    public TimePickerView initCustomTimePicker(Context mContext, String mType, String mEnd, boolean isstart) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // This is the fixed lower bound of the scrollable range. The initial position is today.
        startDate.set(2014, 1, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        final TimePickerView[] picker = new TimePickerView[1];
        // Unlike the minute picker, equal start and end dates are accepted here, and only a start
        // after the end is rejected. It uses DateToLong and the startdate/enddate fields.
        pvCustomTime = picker[0] = new TimePickerView.Builder(mContext, (date, v) -> {
            String getDate = DateUtils.getDateToString(date);
            if (isstart) {
                startdate = date;
                if (StringUtil.isNotEmpty(mEnd))
                    enddate = DateUtils.DateToLong(mEnd);
                else
                    enddate = null;
                // Without an end date string, enddate is null and any start date is accepted.
                if (null != startdate && null != enddate)
                    if (startdate.getTime() > enddate.getTime()) {
                        startdate = null;
                        ToastUtils.showShort(mContext, "开始时间不能晚于结束时间", 1);
                    } else
                        ((CallBack) mContext).getDate(getDate);
                else
                    ((CallBack) mContext).getDate(getDate);
            } else {
                // The end-date branch, where the start comes from mType.
                enddate = date;
                if (StringUtil.isNotEmpty(mType))
                    startdate = DateUtils.DateToLong(mType);
                else
                    startdate = null;
                if (null != startdate && null != enddate)
                    if (startdate.getTime() > enddate.getTime()) {
                        enddate = null;
                        ToastUtils.showShort(mContext, "开始时间不能晚于结束时间", 1);
                    } else
                        ((CallBack) mContext).getDate(getDate);
                else
                    ((CallBack) mContext).getDate(getDate);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        if (ObjUtil.isNotEmpty(picker[0])) {
                            picker[0].returnData();
                            picker[0].dismiss();
                            pvCustomTime = null;
                        }
                    });
                    ivCancel.setOnClickListener(v12 -> picker[0].dismiss());
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.color_d7d7d7))
                .build();
        return pvCustomTime;
    }

    /**
     * The date fields are reset only while pvCustomTime is non-null. After a confirm has already
     * cleared it, start, end, startdate and enddate keep their last values.
     */
    public void destroy() {
        if (ObjUtil.isNotEmpty(pvCustomTime)) {
            pvCustomTime = null;
            start = null;
            end = null;
            startdate = null;
            enddate = null;
        }
    }

}
