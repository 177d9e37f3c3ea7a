package com.branelin.kaitu.imagePicker.data;

import com.branelin.kaitu.imagePicker.bean.ImageSet;

/**
 * The album the picker shows now.
 */
public enum MultiPickerData {
    instance;

    private ImageSet currentImageSet;

    public void setCurrentImageSet(ImageSet imageSet) {
        this.currentImageSet = imageSet;
    }
}
