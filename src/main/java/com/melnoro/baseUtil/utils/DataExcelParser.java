/*
 * Turns a list of objects into an .xlsx sheet by reflection: each annotated field becomes a
 * column, with the header text taken from its annotation and one data row per list element.
 * parseObject reads only the fields declared by the elements' own class. parseSuperObject also
 * appends columns for fields declared by the direct superclass. Both gather header and body cells
 * into one list, pass it to ExcelUtils.createX under a generated name inside filePath, and return
 * that name. Header names come from the first element only, so the list is expected to hold a
 * single class.
 */
package com.melnoro.baseUtil.utils;

import com.melnoro.baseUtil.annotation.DateField;
import com.melnoro.baseUtil.annotation.EnumFiled;
import com.melnoro.baseUtil.annotation.ExcelFiled;
import com.melnoro.baseUtil.annotation.IfElseFiled;
import com.melnoro.baseUtil.annotation.Map;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * <b> 类名：DataExcelParser <br>
 * 类描述：数据解析模板</b>
 * </p>
 */
public class DataExcelParser {

    /**
     * Used only to record reflection read failures, which are logged and not rethrown, so the
     * export continues.
     */
    private static final Log log = LogFactory.getLog(DataExcelParser.class);


    /**
     * <p>
     * <b>方法名称：parseObject <br>
     * 功能描述：目标类对象写入 <br></b>
     * </p>
     *
     * @param filePath
     * @param list
     * @return java.lang.String
     */
    public static String parseObject(String filePath, List list) {
        // A null or empty list writes no file and returns null, so callers must handle null rather
        // than a file name.
        if (list == null || list.size() == 0) {
            return null;
        }
        // Headers are built from this first element's class; each later row re-reads its own
        // class's fields and matches the headers only by position.
        Object object = list.get(0);
        List<Object[]> dataList = new ArrayList<Object[]>();
        // Header and body cells share this one list, each tagged with its own row index, column
        // index and style code.
        List<ExcelCellData> cellDataList = new ArrayList<ExcelCellData>();

        //标题栏初始化
        int celnum = 0;
        // getDeclaredFields returns only fields declared by this class, in no order fixed by the
        // Java spec; headers and body use the same call on the same class, so their columns line
        // up.
        Field[] fields = object.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            // Every handled annotation on a field adds a header cell, so a field carrying two of
            // them takes two header columns.
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ExcelFiled) {
                    ExcelFiled excelFiled = (ExcelFiled) annotation;
                    // Header cells sit on row 0, and celnum advances once per header, so columns
                    // run 0, 1, 2 and so on.
                    ExcelCellData cellData = new ExcelCellData(0, celnum++, excelFiled.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                if (annotation instanceof DateField) {
                    DateField dateField = (DateField) annotation;
                    ExcelCellData cellData = new ExcelCellData(0, celnum++, dateField.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                if (annotation instanceof EnumFiled) {
                    EnumFiled excelFiled = (EnumFiled) annotation;
                    ExcelCellData cellData = new ExcelCellData(0, celnum++, excelFiled.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                if (annotation instanceof IfElseFiled){
                    IfElseFiled excelFiled = (IfElseFiled) annotation;
                    ExcelCellData cellData = new ExcelCellData(0, celnum++, excelFiled.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
            }
        }

        // rownum is incremented before each element is written, so body rows start at 1 under the
        // header and element i lands on row i+1.
        int rownum = 0;

        //获取具体值内容
        for (int i = 0; i < list.size(); i++) {
            object = list.get(i);
            fields = object.getClass().getDeclaredFields();
            rownum++;
            // The column counter restarts for every element so that its cells fall under the
            // header columns, which were produced in the same field order.
            celnum = 0;
            //数据行内字段内容遍历
            for (int j = 0; j < fields.length; j++) {
                Field field = fields[j];
                field.setAccessible(true);
                Annotation[] annotations = field.getDeclaredAnnotations();
                try {
                    for (Annotation annotation : annotations) {
                        //常规字段
                        if (annotation instanceof ExcelFiled) {
                            // Java evaluates arguments left to right, so celnum advances before
                            // field.get runs; if the read throws, that column stays empty and
                            // later cells in the row keep their positions. The raw value,
                            // including null, is stored as is.
                            ExcelCellData cellData = new ExcelCellData(rownum, celnum++, field.get(object), true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                            //该字段已写入，跳过其余注解
                            break;
                        }
                        //日期字段
                        if (annotation instanceof DateField) {
                            DateField dateField = (DateField) annotation;
                            Object value = field.get(object);
                            // A null or non-Date value fails this test and is written unchanged by
                            // the else branch.
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                String dateStr = dateField.datePattern();
                                // The format comes from the field's own annotation, so each date
                                // column can use a different pattern.
                                ExcelCellData cellData = new ExcelCellData(rownum, celnum++, DateTimeUtils.getDateTimeToString(date, dateStr), true);
                                cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                cellDataList.add(cellData);
                            } else {
                                ExcelCellData cellData = new ExcelCellData(rownum, celnum++, value, true);
                                cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                cellDataList.add(cellData);
                            }
                            //该字段已写入，跳过其余注解
                            break;
                        }
                        //枚举类型字段
                        if (annotation instanceof EnumFiled) {
                            EnumFiled excelFiled = (EnumFiled) annotation;
                            Object value = field.get(object);
                            // Annotation elements are never null, so calling map.k() cannot fail,
                            // and a null field value simply matches no key. The first pair whose
                            // key equals the value supplies the text; with no match the raw value
                            // is written. For standard value types equals also requires the same
                            // class.
                            for (Map map : excelFiled.keyValueMap()) {
                                if (map.k().equals(value)) {
                                    value = map.v();
                                    break;
                                }
                            }
                            // Unlike the two branches above, this branch has no break, so any
                            // further annotations on the same field are still processed.
                            ExcelCellData cellData = new ExcelCellData(rownum, celnum++, value, true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                        }
                        //判断字段
                        if (annotation instanceof IfElseFiled) {
                            IfElseFiled excelFiled = (IfElseFiled) annotation;
                            Object value = field.get(object);
                            String rightAnswer = "";
                            // ifKey is an annotation element and so never null; any value not
                            // equal to it, null included, yields elseValue.
                            if (excelFiled.ifKey().equals(value)) {
                                rightAnswer = excelFiled.ifValue();
                            } else {
                                rightAnswer = excelFiled.elseValue();
                            }
                            ExcelCellData cellData = new ExcelCellData(rownum, celnum++, rightAnswer, true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // A failed read is logged and the rest of that field's annotations are
                    // skipped, and the loop moves on to the next field, so one unreadable field
                    // does not abort the export.
                    log.error(e);
                } catch (IllegalAccessException e) {
                    log.error(e);
                }

            }

        }

        // The six random characters are appended to the formatted date, not passed to
        // DateTimeUtils as part of the pattern.
        String fileStr = DateTimeUtils.getDateTimeToString(DateTimeUtils.getNowDate(), "yyyyMMddHHmmssSSS") + RandomUtil.genRandomString(6) + ".xlsx";
        // filePath and the name are joined by plain string concatenation. Only the bare name is
        // returned, so callers must combine it with filePath themselves to locate the file.
        ExcelUtils.createX(filePath + fileStr, null, dataList, cellDataList);
        return fileStr;
    }

    /**
     * Produces the same kind of sheet as parseObject but with two blocks of columns: first the
     * element class's own annotated fields, then those declared by its direct superclass, with no
     * further ancestors read. Only ExcelFiled, DateField and EnumFiled are handled, so an
     * IfElseFiled field gets no column. It returns the generated file name, or null for a null or
     * empty list.
     */
    public static String parseSuperObject(String filePath, List list){
        //校验传入数据有效性
        if (list == null || list.size() == 0) {
            return null;
        }
        // As in parseObject, the headers are derived from the first element's class and its
        // superclass only.
        Object object = list.get(0);

        //ArrayList<ExcelCellData>的创建，是准备作为Excel文件内容输出的基础
        List<Object[]> dataList = new ArrayList<Object[]>();
        List<ExcelCellData> cellDataList = new ArrayList<ExcelCellData>();

        //标题栏初始化
        int cellNum = 0;
        Field[] fields = object.getClass().getDeclaredFields();

        // rowNum stays 0 through both header loops, so every header cell, subclass and superclass
        // alike, sits on row 0.
        int rowNum = 0;
        // Counts the handled annotations on the subclass's fields, one per header cell; the
        // parent data loop uses this total as its first column.
        int abnum = 0;
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation:annotations) {
                // Example: three subclass fields carrying ExcelFiled, DateField and EnumFiled give
                // abnum 3 and headers in columns 0 to 2, so the superclass headers begin at column
                // 3.
                if (annotation instanceof ExcelFiled || annotation instanceof DateField || annotation instanceof EnumFiled) abnum++;
                if (annotation instanceof ExcelFiled){
                    ExcelFiled excelFiled = (ExcelFiled)annotation;
                    ExcelCellData cellData = new ExcelCellData(rowNum,cellNum++,excelFiled.name(),true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                //日期字段
                if (annotation instanceof DateField) {
                    DateField dateField = (DateField) annotation;
                    ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, dateField.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                //枚举类型字段
                if (annotation instanceof EnumFiled) {
                    EnumFiled excelFiled = (EnumFiled) annotation;
                    ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, excelFiled.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
            }
        }

        // cellNum is not reset here, so superclass headers continue right after the subclass
        // headers. A class that extends Object directly gets Object's fields, of which there are
        // none here, so no extra columns appear.
        Field[] superFields = object.getClass().getSuperclass().getDeclaredFields();
        for (int i = 0; i < superFields.length; i++) {
            Field superField = superFields[i];
            superField.setAccessible(true);
            Annotation[] annotations = superField.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ExcelFiled) {
                    ExcelFiled excelFiled = (ExcelFiled) annotation;
                    ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, excelFiled.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                //日期字段
                if (annotation instanceof DateField) {
                    DateField dateField = (DateField) annotation;
                    ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, dateField.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
                //枚举类型字段
                if (annotation instanceof EnumFiled) {
                    EnumFiled excelFiled = (EnumFiled) annotation;
                    ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, excelFiled.name(), true);
                    cellData.setStyle(ExcelCellData.CellStyleEnums.cell_header.code);
                    cellDataList.add(cellData);
                }
            }
        }

        //获取具体值内容
        for (int i = 0; i < list.size(); i++) {
            object = list.get(i);
            // Each element's own class is read again for its values; these cells are matched to
            // the header columns only by position.
            fields = object.getClass().getDeclaredFields();
            rowNum++;
            // Resetting to 0 places the subclass values under the first block of headers for every
            // row.
            cellNum = 0;
            //数据行内字段内容遍历
            for (int j = 0; j < fields.length; j++) {
                Field field = fields[j];
                field.setAccessible(true);
                Annotation[] annotations = field.getDeclaredAnnotations();
                // A failed read is logged and the loop moves on to the next field, as in
                // parseObject.
                try {
                    for (Annotation annotation : annotations) {
                        //常规字段
                        if (annotation instanceof ExcelFiled) {
                            // Because of left-to-right argument evaluation, cellNum is already
                            // advanced if field.get throws, leaving a gap rather than shifting
                            // later cells.
                            ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, field.get(object), true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                            //该字段已写入，跳过其余注解
                            break;
                        }
                        //日期字段
                        if (annotation instanceof DateField) {
                            DateField dateField = (DateField) annotation;
                            Object value = field.get(object);
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                String dateStr = dateField.datePattern();
                                ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, DateTimeUtils.getDateTimeToString(date, dateStr), true);
                                cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                cellDataList.add(cellData);
                            } else {
                                ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, value, true);
                                cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                cellDataList.add(cellData);
                            }
                            //该字段已写入，跳过其余注解
                            break;
                        }
                        //枚举类型字段
                        if (annotation instanceof EnumFiled) {
                            EnumFiled excelFiled = (EnumFiled) annotation;
                            Object value = field.get(object);
                            for (Map map : excelFiled.keyValueMap()) {
                                if (map.k().equals(value)) {
                                    value = map.v();
                                    break;
                                }
                            }
                            // No break follows, so a further annotation on the same field is still
                            // processed.
                            ExcelCellData cellData = new ExcelCellData(rowNum, cellNum++, value, true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    log.error(e);
                } catch (IllegalAccessException e) {
                    log.error(e);
                }

            }

        }

        // A second pass fills the superclass columns; this counter restarts at 0 and increments
        // per element like rowNum, so element i again lands on row i+1, beside its own subclass
        // cells.
        int srightleftt_rownum = 0;
        for (int i = 0; i < list.size(); i++) {
            object = list.get(i);
            // The superclass is taken from each element rather than from the first, so its fields
            // are read from that element's own parent.
            fields = object.getClass().getSuperclass().getDeclaredFields();
            srightleftt_rownum++;
            //父类字段的列号从子类表头列数之后开始
            cellNum = abnum;
            for (int j = 0; j < fields.length; j++) {
                Field field = fields[j];
                field.setAccessible(true);
                Annotation[] annotations = field.getDeclaredAnnotations();
                try {
                    for (Annotation annotation : annotations) {
                        //常规字段
                        if (annotation instanceof ExcelFiled) {
                            ExcelFiled excelFiled = (ExcelFiled)annotation;
                            ExcelCellData cellData = new ExcelCellData(srightleftt_rownum,cellNum++,field.get(object),true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                            //该字段已写入，跳过其余注解
                            break;
                        }
                        //日期字段
                        if (annotation instanceof DateField) {
                            DateField dateField = (DateField)annotation;
                            Object value = field.get(object);
                            // Null or non-Date values skip the formatting and are written
                            // unchanged.
                            if (value instanceof Date){
                                Date date = (Date)value;
                                String dateStr = dateField.datePattern();
                                ExcelCellData cellData = new ExcelCellData(srightleftt_rownum,cellNum++,DateTimeUtils.getDateTimeToString(date,dateStr),true);
                                cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                cellDataList.add(cellData);
                            }else {
                                ExcelCellData cellData = new ExcelCellData(srightleftt_rownum, cellNum++, value, true);
                                cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                                cellDataList.add(cellData);
                            }
                            //该字段已写入，跳过其余注解
                            break;
                        }
                        //枚举类型字段
                        if (annotation instanceof EnumFiled){
                            EnumFiled excelFiled = (EnumFiled)annotation;
                            Object value = field.get(object);
                            // The same first-match lookup as above applies: an unmatched or null
                            // value is written raw.
                            for (Map map:excelFiled.keyValueMap()){
                                if (map.k().equals(value)){
                                    value = map.v();
                                    break;
                                }
                            }
                            // No break follows this branch, so later annotations on the field
                            // still produce cells.
                            ExcelCellData cellData = new ExcelCellData(srightleftt_rownum,cellNum++,value,true);
                            cellData.setStyle(ExcelCellData.CellStyleEnums.cell_normal.code);
                            cellDataList.add(cellData);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // As in the other passes, a failed read skips the field's remaining
                    // annotations but not the rest of the row.
                    log.error(e);
                }catch (IllegalAccessException e) {
                    log.error(e);
                }
            }
        }
        // As in parseObject, the random suffix is appended to the formatted date, and
        // filePath must already end with a separator.
        String fileStr = DateTimeUtils.getDateTimeToString(DateTimeUtils.getNowDate(),"yyyyMMddHHmmssSSS") + RandomUtil.genRandomString(6) + ".xlsx";
        // The name is built from a 17-letter timestamp pattern, six random characters and the
        // .xlsx extension, and only that name is returned.
        ExcelUtils.createX(filePath + fileStr, null, dataList, cellDataList);
        return fileStr;
    }
}
