package com.branelin.photopicker.adapter;

import com.branelin.kaitu.imagePicker.bean.ImageItem;

import java.io.Serializable;

/**
 * Extends Serializable, so any implementation and the state it captures must be serializable too.
 */
public interface OnActionResult extends Serializable {
    /**
     * click item event
     * @param imageItem item
     * @param position  item position
     * @param mode      1
     */
    void onClickItem(ImageItem imageItem, int position, int mode);
}
