/*
 * Fills in the two size hooks of PrinterWriter for 80 mm paper; both constructor arguments go to
 * the PrinterWriter constructor unchanged.
 */
package com.example.utils.bluetooth.printutil;

/**
 * 80 mm paper: 48 characters or 576 dots per line.
 */
public class PrinterWriter80mm extends PrinterWriter {

    public PrinterWriter80mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getLineWidth() {
        return 48;
    }

    @Override
    protected int getMaxImageWidth() {
        return 576;
    }
}
