/*
 * Contract: turn an int type and a BluetoothBean into a list of byte arrays.
 */
package com.example.utils.bluetooth.printutil;

import com.example.bean.BluetoothBean;

import java.util.List;

public interface PrintDataMaker {
    List<byte[]> getPrintData(int type, BluetoothBean bean);
}
