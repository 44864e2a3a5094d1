/*
 * Broadcast receiver for JPush intents that turns custom push messages into notifications, spoken
 * announcements and Bluetooth print jobs. onReceive dispatches on the intent action: custom
 * messages go through notification() and voice(), an opened notification starts
 * SystemMessagesActivity, and the other actions are only logged. notification() asks
 * Util.mMessageType to split the message, builds the text from the parts by message type, or for
 * Bluetooth messages starts printing through BtService, then posts a vibrating notification.
 * Announcements depend on the user's voice setting, and other notifications depend on the push
 * setting.
 */
package com.example.maomaoshare.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.example.bean.BluetoothBean;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.message.SystemMessagesActivity;
import com.example.utils.LogUtil;
import com.example.utils.SpeechCompound;
import com.example.utils.ToastUtil;
import com.example.utils.UserInfo;
import com.example.utils.Util;
import com.example.utils.bluetooth.AppInfo;
import com.example.utils.bluetooth.BtService;
import com.example.utils.bluetooth.SearchBluetoothActivity;
import com.example.utils.http.JsonUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器，处理极光推送的广播
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Used as the notification id and incremented after each custom message, so the first gets id
     * 0 and the next id 1 on the same receiver instance.
     */
    private int mPos = 0;
    /**
     * Vibration pattern: wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
     */
    long[] vibrates = {0, 1000, 500, 1000};
    private Intent resultIntent = null;
    private final int REQUEST_CODE = 0x00000B11;

    public BluetoothAdapter mAdapter;

    private SpeechCompound mSpeechCompound;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception is swallowed, for example one from a broadcast with no extras, so a bad
        // push fails silently.
        try {
            Bundle bundle = intent.getExtras();
            mSpeechCompound = new SpeechCompound(context);
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                String msg = bundle.getString("cn.jpush.android.MESSAGE");
                // Messages with this fixed prefix are always notified and may be spoken, whatever
                // the push setting.
                if (msg.startsWith("老板，懋懋来钱啦！")) {
                    notification(context, msg);
                    voice(context, msg);
                }

                String push = UserInfo.getPush(context);
                // Other messages are notified only when the push setting is "1", and they are
                // never spoken here.
                if (push.equals("1") && !msg.startsWith("老板，懋懋来钱啦！")) {
                    notification(context, msg);
                }
                mPos++;

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 接收到推送下来的通知");
                LogUtil.e("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 用户点击打开了通知");

                Intent i = new Intent(context, SystemMessagesActivity.class);
                i.putExtras(bundle);
                // A receiver context is not an activity, so NEW_TASK is needed to start one;
                // CLEAR_TOP reuses an existing SystemMessagesActivity in that task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey1:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey2:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped; invalid JSON is logged without stopping
                // the loop.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.e("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey3:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey4:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void notification(Context context, String msg) {
        String content = "";
        // Element 0 of the list is the message type; the types differ in which later elements form
        // the text, such as elements 2 and 3 for income messages.
        List<String> list = Util.mMessageType(msg);
        if (list.get(0).equals("message_shareincome")) {
            content = "商家:" + list.get(2) + " 给予的收入 " + list.get(3);
        } else if (list.get(0).equals("message_glr")) {
            content = "关联人:" + list.get(2) + " 给予的收入 " + list.get(3);
        } else if (list.get(0).equals("message_shoukuan")) {
            content = list.get(1) + list.get(2);
        } else if (list.get(0).equals("message_payye")) {
            content = list.get(1);
        } else if (list.get(0).equals("message_payshare")) {
            content = list.get(1);
        } else if (list.get(0).equals("message_scan")) {
            content = list.get(1);
        } else if (list.get(0).equals("message_wxpay")) {
            content = list.get(1);
        } else if (list.get(0).equals("message_tx")) {
            content = list.get(1);
        } else if (list.get(0).equals("message_bluebooth")) {
            // For this type the content stays empty, so after the print path a notification with
            // empty text is still posted.
            mAdapter = BluetoothAdapter.getDefaultAdapter();
            try {
                final BluetoothBean bean = JsonUtil.toObjectByJson(msg, BluetoothBean.class);
                voice(context, bean.getMsg());
                // With no saved printer address the user is sent to pick a device; with Bluetooth
                // off it is switched on but nothing prints this time; otherwise BtService gets the
                // parsed bean with the print action.
                if (TextUtils.isEmpty(AppInfo.btAddress)) {
                    ToastUtil.toast(context, "请连接蓝牙...");
                    context.startActivity(new Intent(context, SearchBluetoothActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    if (mAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                        mAdapter.enable();
                        ToastUtil.toast(context, "蓝牙被关闭请打开...");
                    } else {
                        ToastUtil.toast(context, "打印测试...");
                        Intent intent = new Intent(context, BtService.class);
                        intent.putExtra("bean", bean);
                        intent.setAction("action_print_test");
                        context.startService(intent);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (list.get(0).equals("message_other")) {
            // A type that matches no branch leaves content empty.
            content = msg;
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle("懋懋分享");
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.logo);
        Notification notification = builder.build();
        notification.vibrate = vibrates;//设置震动
        // Assigning rather than OR-ing makes auto-cancel the only flag, so the notification goes
        // away when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The fixed request code with FLAG_UPDATE_CURRENT gives all these notifications one shared
        // PendingIntent that opens SystemMessagesActivity.
        PendingIntent pending = PendingIntent.getActivity(context, REQUEST_CODE, new Intent(context, SystemMessagesActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pending;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing an id replaces the notification already shown under it.
        manager.notify(mPos, notification);
    }

    private void voice(Context context, String msg) {
        String voice = UserInfo.getVoice(context);
        // Speaks only when the voice setting is "1".
        if (voice.equals("1")) {
            mSpeechCompound.speaking(msg);
        }
    }
}
