package com.example.utils.bluetooth;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.text.TextUtils;

import com.example.bean.BluetoothBean;
import com.example.utils.bluetooth.print.PrintMsgEvent;
import com.example.utils.bluetooth.printutil.PrintOrderDataMaker;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * Prints an order receipt on the Bluetooth printer at AppInfo.btAddress. Started with the action
 * "action_print_test" and the order (a BluetoothBean) under "bean"; the work runs on the
 * service's worker thread. The outcome is posted on EventBus as a PrintMsgEvent.
 */
public class BtService extends IntentService {
    public static final String ACTION_PRINT = "action_print_test";
    public static final String EXTRA_BEAN = "bean";
    /** Serial Port Profile, the service receipt printers offer. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int PAGE_SIZE = 58;
    private static final int IMAGE_WIDTH = 380;
    private static final int IMAGE_PARTING = 255;

    public BtService() {
        super("BtService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_PRINT.equals(intent.getAction())) {
            return;
        }
        Serializable bean = intent.getSerializableExtra(EXTRA_BEAN);
        if (!(bean instanceof BluetoothBean)) {
            report("没有可打印的订单");
            return;
        }
        List<byte[]> data = new PrintOrderDataMaker(this, "", IMAGE_WIDTH, IMAGE_PARTING)
                .getPrintData(PAGE_SIZE, (BluetoothBean) bean);
        if (data.isEmpty()) {
            report("订单数据有误，无法打印");
            return;
        }
        report(send(data));
    }

    /** Sends the chunks in order over RFCOMM; returns the message to show. */
    private String send(List<byte[]> data) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "本设备不支持蓝牙";
        }
        String address = AppInfo.btAddress;
        if (TextUtils.isEmpty(address)) {
            return "请先选择蓝牙打印机";
        }
        BluetoothSocket socket = null;
        try {
            if (!adapter.isEnabled()) {
                return "蓝牙未打开";
            }
            BluetoothDevice device = adapter.getRemoteDevice(address);
            try {
                adapter.cancelDiscovery();
            } catch (SecurityException ignored) {
                // discovery can't be stopped without the scan permission; connecting still works
            }
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            OutputStream out = socket.getOutputStream();
            for (byte[] chunk : data) {
                out.write(chunk);
                out.flush();
            }
            return "打印完成";
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return "打印失败：" + e.getMessage();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void report(String msg) {
        EventBus.getDefault().post(new PrintMsgEvent(PrintMsgEvent.PRINTER_MSG, msg));
    }
}
