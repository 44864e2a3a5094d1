/*
 * Writes annotated beans to an xlsx file with DataExcelParser and reads the sheet back with a
 * small zip and DOM reader to compare cell text. Order covers a plain field, a date with a
 * pattern, an enum mapped through key/value pairs and an if/else field, plus an unannotated field
 * that must not appear. Base and Named check how inherited columns are ordered. readSheet reads
 * only xl/worksheets/sheet1.xml and places each cell by the column letter of its reference.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnoro.baseUtil.annotation.DateField;
import com.melnoro.baseUtil.annotation.EnumFiled;
import com.melnoro.baseUtil.annotation.ExcelFiled;
import com.melnoro.baseUtil.annotation.IfElseFiled;
import com.melnoro.baseUtil.annotation.Map;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DataExcelParserTest {

    public static class Order {
        @ExcelFiled(name = "Order No")
        String orderNo;
        @DateField(name = "Date", datePattern = "yyyy-MM-dd")
        java.util.Date date;
        @EnumFiled(name = "State", keyValueMap = {@Map(k = "1", v = "Paid"), @Map(k = "0", v = "Unpaid")})
        String state;
        @IfElseFiled(name = "VIP", ifKey = "Y", ifValue = "yes", elseValue = "no")
        String vip;
        /**
         * Has no annotation, so it gets no column in the sheet.
         */
        String notExported = "hidden";

        Order(String orderNo, java.util.Date date, String state, String vip) {
            this.orderNo = orderNo;
            this.date = date;
            this.state = state;
            this.vip = vip;
        }
    }

    public static class Base {
        @ExcelFiled(name = "Id")
        String id = "B-7";
    }

    public static class Named extends Base {
        @ExcelFiled(name = "Name")
        String name = "Ann";
    }

    @Test
    public void writesAnnotatedBeansAndReadsThemBack() throws Exception {
        String dir = Files.createTempDirectory("xlsx").toString() + File.separator;
        // GregorianCalendar months start at 0, so this date is 2024-01-02; the second order has a
        // null date, a state with no mapping and a VIP value that is not the ifKey.
        List<Order> orders = Arrays.asList(new Order("A1", new GregorianCalendar(2024, 0, 2).getTime(), "1", "Y"),
                new Order("A2", null, "9", "N"));
        // parseObject returns the name of the file it wrote in dir, and returns null for an empty
        // list.
        String name = DataExcelParser.parseObject(dir, orders);
        List<List<String>> rows = readSheet(new File(dir + name));
        assertEquals(Arrays.asList("Order No", "Date", "State", "VIP"), rows.get(0));
        assertEquals(Arrays.asList("A1", "2024-01-02", "Paid", "yes"), rows.get(1));
        assertEquals("null date left empty, unmapped state kept", Arrays.asList("A2", "", "9", "no"), rows.get(2));
        assertNull(DataExcelParser.parseObject(dir, Collections.emptyList()));
    }

    @Test
    public void superclassColumnsFollowSubclassColumns() throws Exception {
        String dir = Files.createTempDirectory("xlsx").toString() + File.separator;
        // parseSuperObject also writes the annotated fields of the superclass, placed after the
        // subclass's own columns.
        List<List<String>> rows = readSheet(new File(dir + DataExcelParser.parseSuperObject(dir, Arrays.asList(new Named()))));
        assertEquals(Arrays.asList(Arrays.asList("Name", "Id"), Arrays.asList("Ann", "B-7")), rows);
    }

    /** Reads the first sheet of an xlsx: inline strings and numbers, columns placed by cell reference. */
    static List<List<String>> readSheet(File xlsx) throws Exception {
        List<List<String>> rows = new ArrayList<List<String>>();
        try (ZipFile zip = new ZipFile(xlsx)) {
            NodeList rowNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml"))).getElementsByTagName("row");
            for (int r = 0; r < rowNodes.getLength(); r++) {
                List<String> row = new ArrayList<String>();
                NodeList cells = ((Element) rowNodes.item(r)).getElementsByTagName("c");
                for (int c = 0; c < cells.getLength(); c++) {
                    Element cell = (Element) cells.item(c);
                    // The column index comes from the first letter of the cell reference, so "C5"
                    // gives 2; references past column Z are not handled.
                    int col = cell.getAttribute("r").replaceAll("[0-9]", "").charAt(0) - 'A';
                    // The row is padded with empty strings so that a skipped cell reads as "" and
                    // later cells keep their positions.
                    while (row.size() <= col) {
                        row.add("");
                    }
                    row.set(col, cell.getTextContent());
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
