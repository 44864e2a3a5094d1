/*
 * Builds its layout in code and fills the list from the paired devices of the default adapter.
 * Addresses are kept in mAddresses at the same indexes as the shown labels, so a tap maps back to
 * an address. When Bluetooth is off, it asks the system to turn it on and reloads if the result is
 * OK. When reading devices throws SecurityException, it asks for BLUETOOTH_CONNECT on API 31+ and
 * reloads once that is granted.
 */
package com.example.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.baseactivity.BaseActivity;
import com.example.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices; choosing one makes it the receipt printer
 * (AppInfo.btAddress) and closes the screen.
 */
public class SearchBluetoothActivity extends BaseActivity {
    private static final int REQUEST_ENABLE = 1;
    private static final int REQUEST_PERMISSION = 2;
    private TextView mStatus;
    private ListView mListView;
    private final List<String> mAddresses = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public View getRootView() {
        // Returns the list as the root view; it is null until onCreate has built it.
        return mListView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels, used for the paddings.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择蓝牙打印机");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        mStatus = new TextView(this);
        mStatus.setPadding(pad, 0, pad, pad / 2);
        mListView = new ListView(this);
        // The adapter has its own list, separate from mAddresses; loadDevices clears and fills
        // both together so they stay index-aligned.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppInfo.btAddress = mAddresses.get(position);
                ToastUtil.toast(SearchBluetoothActivity.this, "已选择打印机：" + mAdapter.getItem(position));
                finish();
            }
        });
        root.addView(title);
        root.addView(mStatus);
        // Height 0 with weight 1 lets the list take all the space below the title and status.
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadDevices();
    }

    private void loadDevices() {
        // Clearing first keeps a reload from listing devices twice.
        mAddresses.clear();
        mAdapter.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            mStatus.setText("本设备不支持蓝牙");
            return;
        }
        try {
            if (!adapter.isEnabled()) {
                mStatus.setText("蓝牙未打开");
                // Returns without listing anything; onActivityResult reloads only if the user
                // turned Bluetooth on.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE);
                return;
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                mAddresses.add(device.getAddress());
                mAdapter.add((device.getName() == null ? "未知设备" : device.getName()) + "\n" + device.getAddress());
            }
        } catch (SecurityException e) {
            mStatus.setText("没有蓝牙权限");
            // API 31 is Android 12, where reading paired devices needs the BLUETOOTH_CONNECT
            // runtime permission; below that, only the message shows.
            if (Build.VERSION.SDK_INT >= 31) {
                requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"}, REQUEST_PERMISSION);
            }
            return;
        }
        mStatus.setText(mAddresses.isEmpty() ? "没有已配对的设备，请先在系统设置中配对打印机"
                : "当前打印机：" + (AppInfo.btAddress == null || AppInfo.btAddress.length() == 0 ? "未选择" : AppInfo.btAddress));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE && resultCode == RESULT_OK) {
            loadDevices();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked because only
        // one permission is requested.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == 0) {
            loadDevices();
        }
    }
}
