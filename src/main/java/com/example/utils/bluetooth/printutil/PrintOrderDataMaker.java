/*
 * Builds a shop order receipt as a list of printer byte chunks. getPrintData picks a 58mm or 80mm
 * PrinterWriter from pageSize and sizes it with the height and width given to the constructor. It
 * then queues formatting commands and text on that one writer: a centered logo, the shop name in
 * bold, order number, time, status, memo, an item table with a computed total, a closing line and
 * a partial cut. Bytes are taken out of the writer at three points, giving an alignment chunk, the
 * logo chunks and one final chunk, in that order. Any exception discards everything and yields an
 * empty list.
 */
package com.example.utils.bluetooth.printutil;

import android.content.Context;
import android.util.Log;

import com.example.bean.BluetoothBean;
import com.example.maomaoshare.R;
import com.example.utils.LogUtil;
import com.example.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintOrderDataMaker implements PrintDataMaker {
    private String qr;
    private int width;
    private int height;
    /**
     * Used only to reach resources for the logo image.
     */
    Context btService;
    public PrintOrderDataMaker(Context btService, String qr, int width, int height) {
        this.qr = qr;
        this.width = width;
        this.height = height;
        this.btService = btService;
        LogUtil.e("test2");
    }


    @Override
    public List<byte[]> getPrintData(int pageSize, BluetoothBean bean) {
        List<byte[]> data = new ArrayList<>();// 存放打印的数据。
        PrinterWriter printerWriter;

        LogUtil.e("aaa"+bean.getMemo());
        LogUtil.e("000001");
        try {
            if(pageSize == 58){
                // Arguments go height first, then width; any pageSize other than 58, such as 80 or
                // 76, gets the 80mm writer.
                printerWriter = new PrinterWriter58mm(height, width);
            }else{
                printerWriter = new PrinterWriter80mm(height, width);
            }
            printerWriter.setAlignCenter();
            // Taken out as its own chunk so the centering command comes before the logo chunks
            // added next.
            data.add(printerWriter.getDataAndReset());

            // 图片
            data.addAll(printerWriter.getImageByte(btService.getResources(), R.mipmap.logo));
            printerWriter.setAlignLeft();

            printerWriter.printLine();
            printerWriter.printLineFeed();

            // 头部标题
            printerWriter.printLineFeed();
            printerWriter.setAlignCenter();
            printerWriter.setEmphasizedOn();// 字体加粗
            printerWriter.setFontSize(1);
            // The shop name here and the time below come from the first list entry; an empty list
            // throws here and the method returns an empty list.
            printerWriter.print(bean.getList().get(0).getShop_name());
            printerWriter.printLineFeed();

            printerWriter.setEmphasizedOff();// 取消加粗
            printerWriter.printLineFeed();

            // 订单编号
            printerWriter.setFontSize(0);
            printerWriter.setAlignCenter();
            printerWriter.print("订单编号："+bean.getOriginId());
            LogUtil.e("000002");
            printerWriter.printLineFeed();

            // 时间
            printerWriter.setAlignCenter();
            printerWriter.print(TimeUtils.getTimeToDayhmd(bean.getList().get(0).getW_time()));
            LogUtil.e("000003");
            printerWriter.printLineFeed();

            printerWriter.printLine();
            printerWriter.printLineFeed();

            // 订单状态：
            printerWriter.setAlignLeft();
            printerWriter.print("订单状态: 已接单");
            printerWriter.printLineFeed();
            printerWriter.printLineFeed();
            printerWriter.printLine();
            printerWriter.printLineFeed();

            // 备注
            printerWriter.setAlignLeft();
            printerWriter.print("备注："+bean.getMemo());
            printerWriter.printLineFeed();

            // 虚線
            printerWriter.printLine();
            printerWriter.printLineFeed();
            // 菜品
            printerWriter.setAlignCenter();
            printerWriter.print("菜品信息");
            printerWriter.printLineFeed();
            printerWriter.setAlignCenter();
            // Header row for the item table; each item row below uses the same three-column call
            // with the same last argument.
            printerWriter.printInOneLine("菜名", "数量", "单价", 0);
            printerWriter.printLineFeed();

            float price_count = 0;
            for (int i = 0; i < bean.getList().size(); i++) {
                LogUtil.e("000004");
                printerWriter.printInOneLine(bean.getList().get(i).getProduct_name(), bean.getList().get(i).getNum(), "￥"+bean.getList().get(i).getPrice(), 0);
                printerWriter.printLineFeed();
                // getPrice and getNum are parsed as floats, e.g. price 12.5 with num 2 plus price
                // 3 with num 1 gives 28.0, printed as ￥28.0; a value that won't parse throws and
                // the whole receipt is dropped.
                price_count = price_count + (Float.parseFloat(bean.getList().get(i).getPrice())*Float.parseFloat(bean.getList().get(i).getNum()));
            }
            LogUtil.e("000005");
            printerWriter.printLineFeed();
            printerWriter.printLine();

            printerWriter.setAlignLeft();
            printerWriter.printInOneLine("总计金额：", "￥"+price_count, 0);
            LogUtil.e("000006");
            printerWriter.printLineFeed();
            printerWriter.printLine();
            printerWriter.printLineFeed();

            printerWriter.setAlignCenter();
            printerWriter.print("谢谢惠顾，欢迎再次光临！");
            printerWriter.printLineFeed();
            printerWriter.printLineFeed();
            printerWriter.printLineFeed();
            printerWriter.feedPaperCutPartial();

            // Everything queued since the logo becomes the last chunk.
            data.add(printerWriter.getDataAndClose());
        } catch (Exception e) {
            LogUtil.e("getPrintData: " + Log.getStackTraceString(e));
            return new ArrayList<>();
        }
        return data;
    }
}
