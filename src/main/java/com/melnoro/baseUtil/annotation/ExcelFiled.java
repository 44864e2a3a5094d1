/*
 * Kept at run time on fields only, so its one required element, name, can be read by reflection.
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel导出普通字段：列标题
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcelFiled {

    String name();
}
