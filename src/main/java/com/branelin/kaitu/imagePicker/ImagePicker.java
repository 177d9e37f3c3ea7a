/*
 * Holds picker-wide values: a storage request code, a default file name, a red theme colour and
 * the factory for MultiPickerBuilder.
 */
package com.branelin.kaitu.imagePicker;

import android.graphics.Color;

public class ImagePicker {

    public static final int REQ_STORAGE = 1432;
    public static String DEFAULT_FILE_NAME = "imagePicker";

    private static int themeColor = Color.RED;

    public static MultiPickerBuilder withMulti() {
        return new MultiPickerBuilder();
    }

    public static int getThemeColor() {
        return themeColor;
    }
}
