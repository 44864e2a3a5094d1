/*
 * Kept at run time on fields only; neither name nor datePattern has a default, so both must be
 * given.
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel导出日期字段：列标题与日期格式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DateField {

    String name();

    String datePattern();
}
