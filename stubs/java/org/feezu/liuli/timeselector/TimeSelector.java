// Stand-in for the TimeSelector library (not served by any registry): a DatePickerDialog limited to the range
// [start, end] (both "yyyy-MM-dd HH:mm", trailing seconds ignored); the chosen day goes to
// ResultHandler.handle as "yyyy-MM-dd HH:mm" with the time 00:00 (e.g. "2017-03-05 00:00").
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {
    public static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean loop = true;
    private MODE mode = MODE.YMD;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
        if (selected.after(end)) selected.setTime(end.getTime());
        if (selected.before(start)) selected.setTime(start.getTime());
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("expected " + FORMAT + ": " + s);
        }
    }

    /** Whether the wheels wrap around; a date dialog has no wrapping wheels, so this is only kept. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selected.clear();
                selected.set(year, month, day, 0, 0, 0);
                handler.handle(new SimpleDateFormat(FORMAT, Locale.US).format(selected.getTime()));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
