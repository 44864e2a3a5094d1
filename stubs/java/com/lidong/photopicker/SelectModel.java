// Stand-in for the PhotoPicker library (not served by any registry): single or multiple choice.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
