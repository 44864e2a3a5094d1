// Stand-in for the Android-PickerView library (not served by any registry): an options picker dialog with up
// to three linked NumberPicker columns (changing a column resets the columns after it) and cancel/confirm
// buttons; confirm reports the chosen indexes to OnOptionsSelectListener. An item's text is its
// getPickerViewText() when its class has that method, otherwise its toString().
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int textSize = 18, dividerColor = 0xFFd5d5d5, bgColor = Color.WHITE, titleBgColor = 0xFFf5f5f5;
        private int titleColor = Color.BLACK, cancelColor = 0xFF057dff, submitColor = 0xFF057dff;
        private int textColorCenter = 0xFF2a2a2a, backgroundId = 0x66000000;
        private int o1, o2, o3;
        private boolean centerLabel;
        private String[] labels = {"", "", ""};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String t) { title = t; return this; }
        public Builder setContentTextSize(int sp) { textSize = sp; return this; }
        public Builder setDividerColor(int c) { dividerColor = c; return this; }
        public Builder setSelectOptions(int a, int b, int c) { o1 = a; o2 = b; o3 = c; return this; }
        public Builder setBgColor(int c) { bgColor = c; return this; }
        public Builder setTitleBgColor(int c) { titleBgColor = c; return this; }
        public Builder setTitleColor(int c) { titleColor = c; return this; }
        public Builder setCancelColor(int c) { cancelColor = c; return this; }
        public Builder setSubmitColor(int c) { submitColor = c; return this; }
        public Builder setTextColorCenter(int c) { textColorCenter = c; return this; }
        public Builder isCenterLabel(boolean b) { centerLabel = b; return this; }
        public Builder setLabels(String a, String b, String c) { labels = new String[]{a, b, c}; return this; }
        /** Colour of the dimmed area around the picker panel. */
        public Builder setBackgroundId(int c) { backgroundId = c; return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder b;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;

    OptionsPickerView(Builder builder) {
        b = builder;
    }

    /** Sets the linked lists: items2.get(i) belongs to items1.get(i), items3.get(i).get(j) to items2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1 == null ? Collections.<T>emptyList() : options1;
        items2 = options2;
        items3 = options3;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        int count = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) pickers[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        fill(0, items1, b.o1);
        refresh(1, b.o2, b.o3);
        dialog.show();
    }

    private Dialog createDialog() {
        final Context ctx = b.context;
        final Dialog d = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(b.backgroundId);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(b.bgColor);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(ctx, "取消", b.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        TextView title = new TextView(ctx);
        title.setText(b.title);
        title.setTextColor(b.titleColor);
        title.setGravity(Gravity.CENTER);
        final Button submit = button(ctx, "确定", b.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (b.listener != null) {
                    b.listener.onOptionsSelect(value(0), value(1), value(2), submit);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        View divider = new View(ctx);
        divider.setBackgroundColor(b.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout columns = new LinearLayout(ctx);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            final int col = i;
            NumberPicker p = new NumberPicker(ctx);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(b.textColorCenter);
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize,
                        ctx.getResources().getDisplayMetrics()));
            }
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (col < 2) refresh(col + 1, 0, 0);
                }
            });
            pickers[i] = p;
            columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = b.labels[i];
            if (label != null && label.length() > 0) {
                TextView l = new TextView(ctx);
                l.setText(label);
                l.setTextColor(b.textColorCenter);
                columns.addView(l);
            }
        }
        panel.addView(columns);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(panel, lp);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        return d;
    }

    private static Button button(Context ctx, String text, int color) {
        Button bt = new Button(ctx);
        bt.setText(text);
        bt.setTextColor(color);
        bt.setBackgroundColor(Color.TRANSPARENT);
        return bt;
    }

    /** Refills the columns from col (1 or 2) on from the selection of the columns before them. */
    private void refresh(int col, int select2, int select3) {
        if (col == 1 && items2 != null) {
            fill(1, at(items2, value(0)), select2);
        }
        if (items3 != null) {
            fill(2, at(at(items3, value(0)), value(1)), select3);
        }
    }

    private static <E> List<E> at(List<List<E>> list, int i) {
        return list == null || i >= list.size() || list.get(i) == null ? Collections.<E>emptyList() : list.get(i);
    }

    private void fill(int col, List<?> items, int select) {
        NumberPicker p = pickers[col];
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) texts[i] = text(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setValue(Math.max(0, Math.min(select, texts.length - 1)));
    }

    private int value(int col) {
        return pickers[col] == null || pickers[col].getVisibility() != View.VISIBLE ? 0 : pickers[col].getValue();
    }

    private static String text(Object item) {
        if (item == null) return "";
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            Object t = m.invoke(item);
            return t == null ? "" : t.toString();
        } catch (Exception e) { // no such method: fall back to toString()
            return item.toString();
        }
    }
}
