/*
 * Drives push handling end to end under Robolectric by sending the broadcast the push SDK would
 * send, then checking what the app does with it. One test turns a payment message into a
 * notification whose tap opens the system messages screen, and checks that the push switch
 * suppresses a repeat. The other sends an order that is spoken, makes the user pick a bonded
 * printer, and then prints a receipt through BtService into an in-memory stream. The events queue
 * is filled only while the test object is registered on EventBus.
 */
package com.example.maomaoshare.jpush;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.activity.message.MessagesTest;
import com.example.maomaoshare.activity.message.SystemMessagesActivity;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.UserInfo;
import com.example.utils.bluetooth.AppInfo;
import com.example.utils.bluetooth.BtService;
import com.example.utils.bluetooth.SearchBluetoothActivity;
import com.example.utils.bluetooth.print.PrintMsgEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

import static com.example.maomaoshare.activity.friends.FriendsTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends ScreenTest {

    /** Delivers a custom push message as the push SDK does: a broadcast to the receiver the manifest registers. */
    static void push(String message) {
        // setPackage makes the broadcast explicit to this app, so it reaches the receiver the
        // manifest registers; idle() then runs the main looper, so the receiver's work is done
        // before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message));
        idle();
    }

    static List<Notification> notifications() {
        // Reads back, through the shadow NotificationManager, every notification posted so far;
        // callers treat the last element as the newest.
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Home screen of a logged-in user, once it has stored the user's push and voice switches. */
    static NewMainActivity loggedIn(String user) {
        NewMainActivity home = login(user, PASSWORD);
        // waitFor polls until both stored switches read "1", so the home screen's own write cannot
        // land after a test has switched one of them to "0".
        waitFor(() -> "1".equals(UserInfo.getPush(home)) && "1".equals(UserInfo.getVoice(home)));
        return home;
    }

    @Test
    public void pushedMessageNotifiesWhenPushIsOnAndTapOpensMessages() throws Exception {
        NewMainActivity home = loggedIn(USER);
        MessagesTest.userPaysSeller("3.00");
        // A separate API login yields a token for the talk list; the last entry of page "0" is
        // used as the message text to push.
        String token = field(api("Indextwo/apiLogin", "username", USER, "password", PASSWORD), "mmtoken");
        JSONArray data = new JSONObject(api("Msgtwo/apitalkTo", "mmtoken", token, "p", "0")).getJSONArray("data");
        String latest = data.getJSONObject(data.length() - 1).getString("content"); // what the server pushes

        // Counting first lets the assertions ignore notifications left by login or by earlier
        // steps.
        int before = notifications().size();
        push(latest);
        assertEquals(before + 1, notifications().size());
        Notification n = notifications().get(notifications().size() - 1);
        assertEquals("商家:李四便利店 给予的收入 ￥0.30", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow of the PendingIntent exposes the Intent it wraps, so the tap target is
        // checked without firing it.
        assertEquals(SystemMessagesActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // With push off, the same message must post nothing, so the count stays at before + 1.
        UserInfo.setPush(home, "0"); // 推送 switched off in the settings
        push(latest);
        assertEquals(before + 1, notifications().size());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop just above drains the started-activity queue, so the activity read after this
        // broadcast is the one the tap opened.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(home.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemMessagesActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Stands in for the printer's end of the RFCOMM link: keeps every byte written. */
    static class Printer extends PipedOutputStream {
        /**
         * Collects everything the print path writes, so the test can decode and inspect the
         * receipt afterwards.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        /**
         * Both write methods go to the buffer and skip the pipe; PipedOutputStream.write with no
         * connected reader throws an IOException.
         */
        @Override
        public synchronized void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        @Override
        public synchronized void write(int b) {
            bytes.write(b);
        }

        /**
         * flush and close do nothing, so the buffer stays readable whatever the writer does after
         * printing.
         */
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    /**
     * EventBus calls this by method name on registered subscribers; offer drops a message when the
     * queue is full instead of blocking the poster.
     */
    public void onEvent(PrintMsgEvent e) {
        events.offer(e.msg);
    }

    /**
     * Holds at most 4 messages; the printer test polls it for the completion message.
     */
    private final BlockingQueue<String> events = new ArrayBlockingQueue<>(4);

    @Test
    public void printMessageIsSpokenChoosesPrinterThenPrintsReceipt() throws Exception {
        loggedIn(SELLER);
        // Grants the permissions, enables the adapter and bonds a single fake device, so the
        // chooser has exactly one printer to list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("RPP02");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // Clearing the stored address sends the first order down the no-printer path.
        AppInfo.btAddress = "";
        // The two lines total 2 × 2.00 + 1 × 4.50 = 8.50, which the receipt check expects to see
        // as ￥8.5.
        String order = "{\"code\":200,\"msg\":\"您有新的订单，请及时处理\",\"memo\":\"少放辣\",\"originId\":\"20261217001\",\"list\":["
                + "{\"shop_name\":\"李四便利店\",\"product_name\":\"矿泉水\",\"num\":\"2\",\"price\":\"2.00\",\"w_time\":\"1797500000\"},"
                + "{\"shop_name\":\"李四便利店\",\"product_name\":\"方便面\",\"num\":\"1\",\"price\":\"4.50\",\"w_time\":\"1797500000\"}]}";

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        // The drain loops just above empty the started activity and service queues, so whatever is
        // read next comes from this push.
        push(order); // no printer chosen yet
        assertEquals("请连接蓝牙...", toast());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling the captured listener stands in for the engine finishing its setup; the order's
        // msg text is expected to be spoken only after that.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the speech engine is ready
        assertEquals("您有新的订单，请及时处理", shadowOf(tts).getLastSpokenText());
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchBluetoothActivity.class.getName(), choose.getComponent().getClassName());
        SearchBluetoothActivity search = Robolectric.buildActivity(SearchBluetoothActivity.class, choose).setup().get();
        ListView list = (ListView) search.getRootView();
        // One bonded device gives one row; clicking row 0 must store that device's address and
        // close the chooser.
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("00:11:22:33:44:55", AppInfo.btAddress);
        assertTrue(search.isFinishing());

        // Gives the RFCOMM socket on this device the Printer as its output stream, so bytes the
        // print service writes land in printer.bytes.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        Printer printer = new Printer();
        shadowOf(socket).setOutputStream(printer);
        // With an address now stored, this push starts BtService instead of the chooser.
        push(order);
        assertEquals("打印测试...", toast());
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BtService.class.getName(), print.getComponent().getClassName());
        // The test stays subscribed only around the service run; unregistering in finally keeps a
        // failed assertion from leaving it subscribed.
        EventBus.getDefault().register(this);
        try {
            // startCommand runs the service's handling of the captured intent; poll then waits up
            // to 15 seconds for the completion message.
            Robolectric.buildIntentService(BtService.class, print).create().startCommand(0, 1);
            assertEquals("打印完成", events.poll(15, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        String receipt = new String(printer.bytes.toByteArray(), Charset.forName("GBK"));
        assertTrue(receipt, receipt.contains("李四便利店") && receipt.contains("订单编号：20261217001") && receipt.contains("备注：少放辣")
                && receipt.contains("矿泉水") && receipt.contains("￥8.5"));
        byte[] b = printer.bytes.toByteArray();
        // GS V 66 0 is four bytes, so GS (0x1d) sits fourth from the end; & 0xff turns the signed
        // byte into 29 for the comparison.
        assertEquals(0x1d, b[b.length - 4] & 0xff); // ends by cutting the paper (GS V 66 0)

        UserInfo.setVoice(search, "0"); // 语音 off: nothing is spoken; bluetooth off: it is switched on, nothing printed
        // Voice and bluetooth are both switched off before the third push, which must then speak
        // nothing and start no print service.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        push(order);
        assertEquals("蓝牙被关闭请打开...", toast());
        TextToSpeech quiet = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(quiet).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(null, shadowOf(quiet).getLastSpokenText());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
