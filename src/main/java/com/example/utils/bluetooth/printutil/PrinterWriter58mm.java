/*
 * Fills in the two size hooks of PrinterWriter for 58 mm paper; both constructor arguments go to
 * the PrinterWriter constructor unchanged.
 */
package com.example.utils.bluetooth.printutil;

/**
 * 58 mm paper: 32 characters or 384 dots per line.
 */
public class PrinterWriter58mm extends PrinterWriter {

    public PrinterWriter58mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getLineWidth() {
        return 32;
    }

    @Override
    protected int getMaxImageWidth() {
        return 384;
    }
}
