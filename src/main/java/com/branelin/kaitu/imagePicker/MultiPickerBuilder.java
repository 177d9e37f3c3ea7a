/*
 * Builder with a package-private constructor, obtained through ImagePicker.withMulti(); pick calls
 * checkVideoAndImage.
 */
package com.branelin.kaitu.imagePicker;

import android.app.Activity;

/**
 * Builder implementation for multi selection requests.
 */
public class MultiPickerBuilder {

    MultiPickerBuilder() {

    }

    public void pick(Activity activity) {
        checkVideoAndImage();
    }

    private void checkVideoAndImage() {


    }

}
