/*
 * Builds several fixed-layout modal dialogs for one host activity: a scan prompt, a two-button
 * confirm, a settings prompt, a photo-source picker, a plain hint, a string list and a name-entry
 * box. Each show method inflates its own layout into a new Dialog and overwrites mDialog and
 * mPwView, so only the most recently shown dialog can be dismissed through this object. Button
 * clicks from every layout go to the single onOneClickListener, which maps the view id to
 * onSureClick or onCancle on one shared OnSureClickListener and then dismisses. Register listeners
 * before the user can click, because the handlers read them at click time. A nested TextWatcher
 * strips characters outside letters, digits, underscore and a CJK range from an EditText.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.maomaoshare.R;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;

import java.util.List;
import java.util.regex.Pattern;

public class PwDialog {
    /**
     * Host activity used as the Dialog context and the inflater source for every show method.
     */
    private  Activity mActivity;
    /**
     * Replaced by each show method, and the click handlers dismiss whatever this holds at that
     * moment, so showing a second dialog leaves the first one out of reach from here.
     */
    public Dialog mDialog;
    public View mPwView;
    //扫码界面
    private Button mBtnScan;
    private TextView mTextHint;

    private EditText mEditText;
    private Button mSure;
    private Button mCancle;
    /**
     * Hint kept by setEditHint; it reaches mEditText only if that field already exists when
     * setEditHint is called.
     */
    private String mEditHint;

    //确定关闭
    private Button mBtnCancle;
    private ImageView mClose;
    //pw_photo_layout.xml
    private TextView mTextOne;
    private TextView mTextTwo;
    private TextView mTextCancle;

    //item_pw_d_list.xml
    private ListView mListView;
    /**
     * Created anew by each mDialogList call and bound to the row layout, with one text view per
     * string.
     */
    private CommonAdapter<String> mCommonAdapter = null;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by all the button dialogs, so what it means depends on which layout is showing; for
     * example, in the photo dialog the first option calls onSureClick and the second calls
     * onCancle.
     */
    private OnSureClickListener mOnSureClick;

    /**
     * The callback is read by onOneClickListener at click time; it may stay null, and then the
     * buttons only dismiss.
     */
    public void setOnSureListener(OnSureClickListener onItemClickListener){
        this.mOnSureClick = onItemClickListener;
    }
    /**
     * Only mDialogList item clicks use this; with no listener set, tapping a row neither reports
     * nor closes the dialog.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener = onItemClickListener;
    }
    public PwDialog(Activity context) {
        this.mActivity = context;
    }
    /**
     * Single-button prompt showing hint. The dialog is not cancelable, so its button, which
     * reports onSureClick and dismisses, is the only way to close it.
     */
    public void mShowScan(String hint) {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_scan_layout, null);
        mTextHint = (TextView)mPwView.findViewById(R.id.m_pw_scan_title);
        mTextHint.setText(hint);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        mBtnScan = (Button)mPwView.findViewById(R.id.m_pw_scan_sure);
        mBtnScan.setOnClickListener(onOneClickListener);
    }

    /**
     * sCancle labels the button that reports onCancle and sSure the one that reports onSureClick;
     * both dismiss afterwards, and back or outside touches are ignored.
     */
    public void mShowQuit(String hint,String sCancle, String sSure) {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_quit_layout, null);
        mTextHint = (TextView)mPwView.findViewById(R.id.m_pw_scan_quit_hint);
        mCancle = (Button) mPwView.findViewById(R.id.m_pw_scan_quit_cancle);
        mSure = (Button)mPwView.findViewById(R.id.m_pw_scan_quit_sure);
        mTextHint.setText(hint);
        mCancle.setText(sCancle);
        mSure.setText(sSure);

        mCancle.setOnClickListener(onOneClickListener);
        mSure.setOnClickListener(onOneClickListener);

        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
    }

    //设置pw_setpass_layout
    public void mShowSetting(String sHint, String sSure) {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_setpass_layout, null);
        mTextHint = (TextView)mPwView.findViewById(R.id.m_pw_setpass_hint);
        mClose = (ImageView) mPwView.findViewById(R.id.m_pw_setpass_close);
        mSure = (Button)mPwView.findViewById(R.id.m_pw_setpass_sure);
        mTextHint.setText(sHint);
        mSure.setText(sSure);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        mClose.setOnClickListener(onOneClickListener);
        mSure.setOnClickListener(onOneClickListener);
    }


    //添加照片的对话框
    public void mShowPhoto() {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_photo_layout, null);
        mTextOne = (TextView)mPwView.findViewById(R.id.m_pw_photo_one);
        mTextTwo = (TextView)mPwView.findViewById(R.id.m_pw_photo_two);
        mTextCancle = (TextView)mPwView.findViewById(R.id.m_pw_photo_cancle);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        mTextOne.setOnClickListener(onOneClickListener);
        mTextTwo.setOnClickListener(onOneClickListener);
        mTextCancle.setOnClickListener(onOneClickListener);
    }

    //提示对话框
    public void mHint(String sHint) {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_hint, null);
        mSure = (Button)mPwView.findViewById(R.id.m_hint_sure);
        mTextHint = (TextView)mPwView.findViewById(R.id.m_hint_text);
        mTextHint.setText(sHint);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        mSure.setOnClickListener(onOneClickListener);
    }

    //ListView显示
    public void mDialogList(List<String> lists) {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.item_pw_d_list, null);
        mListView = (ListView)mPwView.findViewById(R.id.m_item_pw_d_list_listview);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.TOP);    //从上面出现
        // Each row inflates R.layout.popup and puts its string into tv_copy_txt.
        mCommonAdapter = new CommonAdapter<String>(mActivity,lists,R.layout.popup) {
            @Override
            public void convert(ViewHolder holder, String string) {
                holder.setText(R.id.tv_copy_txt,string);
            }
        };
        mListView.setAdapter(mCommonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismisses before calling back. If the listener opens another dialog from this
                // object, mDialog already points at the new one, and dismissing after the callback
                // would close that new dialog instead. i is the row position in lists.
                if (mOnItemClickListener!=null){
                    mDialog.dismiss();
                    mOnItemClickListener.onClick(i);
                }
            }
        });
    }

    //mSaveVideo
    public void mSaveVideo() {
        mDialog = new Dialog(mActivity,R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_video_name_layout, null);
        mEditText = (EditText) mPwView.findViewById(R.id.m_pw_video_name_edit_text);
        mSure = (Button)mPwView.findViewById(R.id.m_pw_video_name_sure);
        mCancle = (Button)mPwView.findViewById(R.id.m_pw_video_name_cancle);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        mSure.setOnClickListener(onOneClickListener);
        mCancle.setOnClickListener(onOneClickListener);
    }

    /**
     * Requires mSaveVideo to have run first, since mEditText is assigned only there; returns the
     * raw text, which may be empty.
     */
    public String getmEdit(){
        return mEditText.getText().toString();
    }

    /**
     * 设置提示
     */
    public void setEditHint(String hint) {
        // A null or empty hint is ignored, so any earlier hint stays in place.
        if (TextUtils.isEmpty(hint))
            return;
        this.mEditHint = hint;
        if (mEditText != null)
            mEditText.setHint(mEditHint);
    }

    /**
     * 获取输入中的信息
     *
     * @return 输入信息
     */
    public String getEditMessage() {
        // Prefers the typed text, then falls back to the hint, else null. For example, an empty
        // field with hint "clip" returns "clip". It also returns null before mSaveVideo has run.
        if (mEditText == null)
            return null;
        if (!TextUtils.isEmpty(mEditText.getEditableText().toString()))
            return mEditText.getEditableText().toString();
        if (!TextUtils.isEmpty(mEditText.getHint().toString()))
            return mEditText.getHint().toString();
        return null;
    }


    /**
     * Both callbacks run before the dialog is dismissed, so the dialog is still showing when they
     * execute.
     */
    public interface OnSureClickListener{
        void onSureClick();
        void onCancle();
    }

    public interface OnItemClickListener{
        void onClick(int i);
    }

    /**
     * Dispatches on view id across all the layouts; each id belongs to a single layout, so one
     * listener can serve every dialog. Branches that report do so before dismissing mDialog.
     */
    View.OnClickListener onOneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                //扫码界面
                case R.id.m_pw_scan_sure:
                    if (mOnSureClick!=null){
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                    //确定取消
                case R.id.m_pw_scan_quit_cancle:
                    if (mOnSureClick!=null){
                        mOnSureClick.onCancle();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_scan_quit_sure:
                    if (mOnSureClick!=null){
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                    //设置界面
                case R.id.m_pw_setpass_close:
                    if (mOnSureClick!=null){
                        mOnSureClick.onCancle();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_setpass_sure:
                    if (mOnSureClick!=null){
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                    //pw_photo_layout.xml
                case R.id.m_pw_photo_cancle:
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_photo_one:
                    if (mOnSureClick!=null){
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_photo_two:
                        if (mOnSureClick!=null){
                            mOnSureClick.onCancle();
                        }
                    mDialog.dismiss();
                    break;
                case R.id.m_hint_sure:
                        if (mOnSureClick!=null){
                            mOnSureClick.onSureClick();
                        }
                    mDialog.dismiss();
                    //pw_video_name_layout.xml
                case R.id.m_pw_video_name_cancle:
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_video_name_sure:
                    if (mOnSureClick!=null){
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                    default:
                        break;
            }
        }
    };


    /**
     * TextWatcher that warns as disallowed characters arrive and then rewrites the field without
     * them. editText must be the field it is attached to, because afterTextChanged detaches and
     * reattaches this watcher on it.
     */
    public static class CustomEditTextWatcher implements TextWatcher {
        private EditText editText;
        private Context context;
        /**
         * 允许输入之外的字符：汉字、英文、数字和下划线以外的字符
         */
        private String DEFAULT_REGEX = "[^a-zA-Z0-9\u4E00-\u9FA5_]";

        public CustomEditTextWatcher(Context context, EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int
                count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int
                count) {
            // Takes the newly inserted characters and shows the toast if any one of them is a
            // disallowed character, so typing "!" or pasting "a!" both show it.
            String inputText = s.toString().substring(start, start + count);
            if (!TextUtils.isEmpty(inputText)) {
                String reg = DEFAULT_REGEX;
                if (Pattern.compile(reg).matcher(inputText).find()) {
                    //只可输入汉字、英文、数字和下划线
                    Toast.makeText(context,"只可输入汉字、英文、数字和下划线",Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With a null editText the watcher only warns and never filters.
            if (null != editText) {
                String editStr = s.toString();
                String content = clearLimitStr(editStr);
                // Detaching during the replace stops the edit from re-entering afterTextChanged;
                // without it the replace would trigger this method again. Example: "ab c!" becomes
                // "abc", since the space and "!" both match the pattern.
                editText.removeTextChangedListener(this);
                s.replace(0, s.length(), content.trim());
                editText.addTextChangedListener(this);
            } else {
                return;
            }

        }

        /**
         * 过滤掉不需要的字符
         */
        private String clearLimitStr(String str) {
            // Removes every match of the pattern; an empty string comes back empty.
            return str.replaceAll(DEFAULT_REGEX, "");
        }
    }


}
