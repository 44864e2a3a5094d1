/*
 * Reads and writes a named property of an object by reflection. It first tries the get or set
 * method and falls back to the field of that name. Both lookups use getDeclared..., so only
 * members declared on the runtime class itself are found, not inherited ones.
 */
package com.melnoro.baseUtil.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;

public class ReflectUtils {
	public static Object getFieldValue(Object from, String fieldName) {
		if (from == null || fieldName == null || "".equals(fieldName)) {
			return null;
		}

		Object t = from;
		Class<? extends Object> cls = t.getClass();
		try {
			// For "name" the no-argument method getName is looked up. Any failure, including an
			// exception thrown by the getter, falls through to direct field access.
			Method m = cls.getDeclaredMethod("get"
					+ StringUtils
							.capitalize(fieldName));
			m.setAccessible(true);
			return m.invoke(t);
		} catch (Exception e1) {
			try {
				Field f = cls.getDeclaredField(fieldName);
				f.setAccessible(true);
				return f.get(t);
			} catch (Exception e2) {
				// When both routes fail, null is returned, so null also stands for a missing
				// field.
				e2.printStackTrace();
				return null;
			}
		}
	}
	
	public static void setFieldValue(Object target, String fieldName, Class<?> propertyType, Object value)	{
		// A null value throws NullPointerException here, and a value not assignable to
		// propertyType is silently ignored.
		if (!propertyType.isAssignableFrom(value.getClass())) {
			return;
		}
		
		Class<?>cls = target.getClass();
		try {
			// The setter must take exactly propertyType. With Integer.class, a method setAge(int)
			// is not found, and the field is then set directly with unboxing.
			Method m = cls.getDeclaredMethod("set" + (char) Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1), propertyType);
		     m.setAccessible(true);
		     m.invoke(target, value);
		} catch (Exception e1) {
			try {
				Field f = cls.getDeclaredField(fieldName);
				f.setAccessible(true);
				f.set(target, value);
			} catch (Exception e2) {
				e2.printStackTrace();

			}
		}
	}
}
