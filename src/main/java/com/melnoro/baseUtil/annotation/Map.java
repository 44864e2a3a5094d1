/*
 * An empty @Target allows Map on no declaration; it can only appear as an element value, as in
 * EnumFiled.
 */
package com.melnoro.baseUtil.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * EnumFiled中的一个映射项：字段值k写成文本v
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Map {

    String k();

    String v();
}
