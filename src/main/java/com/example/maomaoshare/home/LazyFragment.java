/*
 * Passes visibility changes to subclasses so they can hold back their first load until shown.
 * Becoming visible sets isVisible and then calls lazyOnResume; becoming hidden calls lazyOnPause
 * before clearing isVisible, so the flag is still true during the pause callback.
 */
package com.example.maomaoshare.home;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.utils.LogUtil;

/*只在真正显示Fragment的时候才去加载这个Fragment的内容,用于首次加载*/

public abstract class LazyFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyOnResume();
        } else {
            lazyOnPause();
            isVisible = false;
        }
    }

    protected abstract void lazyOnResume();

    protected abstract void lazyOnPause();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Lazy  onActivityResult");
    }
}
