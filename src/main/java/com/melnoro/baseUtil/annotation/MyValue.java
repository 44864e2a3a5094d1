/*
 * Kept at run time on fields; because the element is named value, it can be written in the short
 * form @MyValue("${KEY}").
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置注入：值为"${KEY}"，由MyValueHelp从配置中取值写入字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MyValue {

    String value();
}
