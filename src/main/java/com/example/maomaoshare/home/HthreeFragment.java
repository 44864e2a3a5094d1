/*
 * Shows a web page in a WebView inside a lazily loaded tab. The layout is inflated once and kept.
 * The page is loaded from lazyOnPause the first time it runs while isPrepared and the inherited
 * isVisible are both true. Clearing isPrepared there means later calls do not load it again, and
 * since view is never reset, isPrepared is set only once per fragment instance.
 */
package com.example.maomaoshare.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.maomaoshare.R;
import com.example.utils.UserInfo;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

public class HthreeFragment extends LazyFragment {

    private View view = null;
    @Bind(R.id.m_hthree_webview)
    WebView mHthreeWebview;
    private boolean isPrepared;

    private Context mContext = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once, and bound again on every call because onDestroyView
        // unbinds it. The lazyOnResume call below does nothing.
        if (view == null) {
            view = inflater.inflate(R.layout.h_three_fragment, container, false);
            isPrepared = true;
            mContext = getActivity();
            lazyOnResume();
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyOnPause() {
        // 页面只加载一次
        if (isPrepared && isVisible) {
            isPrepared = false;
            initView();
        }
    }

    private void initView() {
        StatusBarUtil.mColorStyle(getActivity(), R.color.color_000000);
        // The URL ends with the user's mmtoken, read through mContext. mContext is non-null here
        // because onCreateView sets it in the same step that makes isPrepared true.
        WebViewUtil.mWebViewUtil(getActivity(), mHthreeWebview, "https://shop.example/mobile.php?s=/Mall/index/mmtoken/" + UserInfo.getMmtoken(mContext));
    }

    @Override
    protected void lazyOnResume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls mHthreeWebview; onCreateView binds the kept view again.
        ButterKnife.unbind(this);
    }
}
