package com.example.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Search box: a search icon on the left and, while there is text, a clear icon on the right.
 * The keyboard's search key or the search icon calls onSearchClick; the clear icon empties the
 * box and calls onCloseClick.
 */
public class SearchEditText extends EditText {
    private OnClickListener mListener;
    private Drawable mSearchIcon;
    private Drawable mClearIcon;

    public interface OnClickListener {
        void onSearchClick(View v);

        void onCloseClick();
    }

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int size = (int) (getTextSize() * 1.3f);
        mSearchIcon = icon(context, android.R.drawable.ic_menu_search, size);
        mClearIcon = icon(context, android.R.drawable.ic_menu_close_clear_cancel, size);
        updateIcons();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcons();
            }
        });
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    private static Drawable icon(Context context, int res, int size) {
        Drawable d = context.getResources().getDrawable(res);
        if (d != null) {
            d.setBounds(0, 0, size, size);
        }
        return d;
    }

    private void updateIcons() {
        setCompoundDrawables(mSearchIcon, null, length() > 0 ? mClearIcon : null, null);
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (mListener != null) {
            mListener.onSearchClick(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] d = getCompoundDrawables();
            float x = event.getX();
            if (d[2] != null && x >= getWidth() - getPaddingRight() - d[2].getBounds().width() - getCompoundDrawablePadding()) {
                setText("");
                if (mListener != null) {
                    mListener.onCloseClick();
                }
                return true;
            }
            if (d[0] != null && x <= getPaddingLeft() + d[0].getBounds().width() + getCompoundDrawablePadding()) {
                search();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
