// Stand-in for the NetEase NIM uikit library (not served by any registry): marks the no-argument method that
// MPermission calls when some permissions of request code value() are denied with "never ask again".
package com.netease.nim.uikit.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
