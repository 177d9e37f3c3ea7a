/*
 * Carries the thumbnail view, its finder and a Config; applyConfig applies another Config to it
 * and release passes on to Config.release.
 */
package com.branelin.kaitu.lantern;

import android.view.View;

import com.branelin.kaitu.lantern.interfaces.IFindThumbnailView;

public class ShareData {
    View thumbnailView;
    IFindThumbnailView findThumbnailView;
    final Config config = new Config();

    void applyConfig(Config other){
        this.config.apply(other);
    }

    void release() {
        config.release();
    }
}
