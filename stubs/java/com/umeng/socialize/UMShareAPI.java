// Stand-in for the Umeng share SDK (not served by any registry). No WeChat sign-in service is reachable in this
// build, so doOauthVerify and getPlatformInfo answer for a stand-in WeChat account, named by the system property
// stub.weixin (default "weixin-user"): onStart, then onComplete (action 0 = auth: access_token, refresh_token,
// openid, unionid, expiration; 2 = get info: name, iconurl, unionid), on the calling thread. Every value is made
// from the account's name, so each name is another WeChat user. Nothing is sent anywhere.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_AUTH = 0;
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String account = account();
        Map<String, String> data = new HashMap<>();
        data.put("access_token", "access-" + account);
        data.put("refresh_token", "refresh-" + account);
        data.put("openid", "openid-" + account);
        data.put("unionid", "unionid-" + account);
        data.put("expiration", String.valueOf(System.currentTimeMillis() + 7200 * 1000L));
        complete(platform, ACTION_AUTH, data, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String account = account();
        Map<String, String> data = new HashMap<>();
        data.put("name", "微信" + account);
        // A picture that the stand-in server serves.
        data.put("iconurl", "https://shop.example/Uploads/avatar" + (account.hashCode() & 3) + ".png");
        data.put("unionid", "unionid-" + account);
        complete(platform, ACTION_GET_PROFILE, data, listener);
    }

    private static String account() {
        return System.getProperty("stub.weixin", "weixin-user");
    }

    private static void complete(SHARE_MEDIA platform, int action, Map<String, String> data, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onComplete(platform, action, data);
    }

    /** Results of platform client activities; there are none to handle here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
