package com.example.utils.bluetooth.print;

/**
 * EventBus message about printing; MainActivity shows the text of type PRINTER_MSG.
 */
public class PrintMsgEvent {
    public static final int PRINTER_MSG = 2;

    public int type;
    public String msg;

    public PrintMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
