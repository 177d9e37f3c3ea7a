package com.branelin.kaitu.lantern.interfaces;

import android.widget.ImageView;

//implement method for loading your Image
public interface ImageLoader {
    /**
     * sourceUrl is an Object, so the implementation decides which source types it accepts and
     * draws into targetView.
     */
    void onLoadImage(int position,Object sourceUrl, ImageView targetView);
}
