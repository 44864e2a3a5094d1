/*
 * Kept at run time on fields only; all four elements are required strings, and ifKey is the single
 * value the field is compared with.
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel导出判断字段：值等于ifKey时写ifValue，否则写elseValue
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IfElseFiled {

    String name();

    String ifKey();

    String ifValue();

    String elseValue();
}
