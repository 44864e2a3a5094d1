package com.melnoro.baseUtil.utils;

/**
 * Excel单元格数据：行、列（从0开始）、值与样式
 */
public class ExcelCellData {

    /** 单元格样式，code即样式表中的样式序号 */
    public enum CellStyleEnums {
        cell_normal(0), cell_header(1);

        public final int code;

        CellStyleEnums(int code) {
            this.code = code;
        }
    }

    private final int row;
    private final int col;
    private final Object value;
    /** true：按文本写入；false：数值按数字写入 */
    private final boolean text;
    private int style = CellStyleEnums.cell_normal.code;

    public ExcelCellData(int row, int col, Object value, boolean text) {
        this.row = row;
        this.col = col;
        this.value = value;
        this.text = text;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public Object getValue() {
        return value;
    }

    public boolean isText() {
        return text;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
