/*
 * Kept at run time on fields only; keyValueMap holds Map entries, each pairing one field value
 * with its text.
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel导出枚举字段：列标题与值到文本的映射
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EnumFiled {

    String name();

    Map[] keyValueMap();
}
