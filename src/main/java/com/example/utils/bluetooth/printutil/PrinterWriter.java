package com.example.utils.bluetooth.printutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds ESC/POS commands for a receipt printer in memory. Text is encoded in GBK. Images are sent
 * as raster bit images (GS v 0) cut into bands of at most `parting` dot rows. The constructor
 * takes the band height first and the image width (in dots) second.
 */
public abstract class PrinterWriter {
    private static final Charset GBK = Charset.forName("GBK");
    private final int mParting;
    private final int mWidth;
    private ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();
    private int mFontSize = 0;

    public PrinterWriter(int parting, int width) {
        mParting = parting <= 0 || parting > 255 ? 255 : parting;
        mWidth = width;
        write(0x1B, 0x40); // ESC @: initialise the printer
    }

    /** Characters (half-width) on one line at normal size. */
    protected abstract int getLineWidth();

    /** Printable width in dots. */
    protected abstract int getMaxImageWidth();

    private void write(int... bytes) {
        for (int b : bytes) {
            buffer().write(b);
        }
    }

    private void write(byte[] bytes) {
        buffer().write(bytes, 0, bytes.length);
    }

    private ByteArrayOutputStream buffer() {
        if (mBuffer == null) {
            throw new IllegalStateException("PrinterWriter is closed");
        }
        return mBuffer;
    }

    /** The commands so far; the writer starts again empty (printer settings stay as sent). */
    public byte[] getDataAndReset() {
        byte[] data = buffer().toByteArray();
        mBuffer = new ByteArrayOutputStream();
        return data;
    }

    /** The remaining commands; the writer can't be used afterwards. */
    public byte[] getDataAndClose() {
        byte[] data = buffer().toByteArray();
        mBuffer = null;
        return data;
    }

    public void setAlignLeft() {
        write(0x1B, 0x61, 0);
    }

    public void setAlignCenter() {
        write(0x1B, 0x61, 1);
    }

    public void setEmphasizedOn() {
        write(0x1B, 0x45, 1);
    }

    public void setEmphasizedOff() {
        write(0x1B, 0x45, 0);
    }

    /** 0 normal, 1 double width and height, up to 7 (eight times). */
    public void setFontSize(int size) {
        mFontSize = Math.max(0, Math.min(7, size));
        write(0x1D, 0x21, (mFontSize << 4) | mFontSize);
    }

    public void print(String text) {
        if (text != null) {
            write(text.getBytes(GBK));
        }
    }

    public void printLineFeed() {
        write(0x0A);
    }

    /** A dashed line across the paper. */
    public void printLine() {
        int n = getLineWidth() / (mFontSize + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('-');
        }
        print(sb.toString());
    }

    /** Left text at the left edge and right text at the right edge, in the given font size. */
    public void printInOneLine(String left, String right, int textSize) {
        setFontSize(textSize);
        int width = getLineWidth() / (textSize + 1);
        StringBuilder sb = new StringBuilder(nn(left));
        int gap = width - width(left) - width(right);
        if (gap < 1) {
            sb.append('\n');
            gap = width - width(right);
        }
        pad(sb, gap);
        print(sb.append(nn(right)).toString());
    }

    /** Three columns: left at the left edge, middle centred, right at the right edge. */
    public void printInOneLine(String left, String middle, String right, int textSize) {
        setFontSize(textSize);
        int width = getLineWidth() / (textSize + 1);
        int midStart = Math.max(0, (width - width(middle)) / 2);
        int rightStart = width - width(right);
        StringBuilder sb = new StringBuilder(nn(left));
        int used = width(left);
        if (used >= midStart) {
            sb.append('\n');
            used = 0;
        }
        pad(sb, midStart - used);
        sb.append(nn(middle));
        pad(sb, Math.max(1, rightStart - midStart - width(middle)));
        print(sb.append(nn(right)).toString());
    }

    /** GS V 66 0: feed to the cutter and cut, leaving one point uncut. */
    public void feedPaperCutPartial() {
        write(0x1D, 0x56, 66, 0);
    }

    /** The image resource as raster bit-image commands, scaled down to the print width. */
    public List<byte[]> getImageByte(Resources res, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        List<byte[]> data = new ArrayList<>();
        if (bitmap == null) {
            return data;
        }
        int maxWidth = mWidth > 0 ? Math.min(mWidth, getMaxImageWidth()) : getMaxImageWidth();
        if (bitmap.getWidth() > maxWidth) {
            int h = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, h, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (w + 7) / 8;
        for (int top = 0; top < h; top += mParting) {
            int rows = Math.min(mParting, h - top);
            byte[] band = new byte[8 + rowBytes * rows];
            band[0] = 0x1D;
            band[1] = 0x76;
            band[2] = 0x30;
            band[3] = 0;
            band[4] = (byte) (rowBytes & 0xFF);
            band[5] = (byte) (rowBytes >> 8);
            band[6] = (byte) (rows & 0xFF);
            band[7] = (byte) (rows >> 8);
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < w; x++) {
                    if (isDark(bitmap.getPixel(x, top + y))) {
                        band[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            data.add(band);
        }
        return data;
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return gray < 128;
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    /** Printed width in half-width characters (a Chinese character counts two). */
    private static int width(String s) {
        return nn(s).getBytes(GBK).length;
    }

    private static void pad(StringBuilder sb, int n) {
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
    }
}
