/*
 * Holds the settings for one viewer launch: sources, starting rect, clicked index, animation
 * timing, indicator style and colours, the media list and display flags. Lantern.Builder setters
 * fill one instance, apply copies another instance's values over it, and release resets it.
 */
package com.branelin.kaitu.lantern;

import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.branelin.kaitu.lantern.interfaces.ImageLoader;
import com.branelin.kaitu.model.Media;

import java.util.List;

public class Config {
    public List<?> sources;
    public Rect fromRect;
    public int defaultShowPosition = 0;
    /** Click item subscript */
    public int position = 0;
    /** Animation duration */
    public long animDuration = 300;
    /** The largest indicator */
    public int maxIndicatorDot = 9;
    /**
     * {@link IndicatorType}
     */
    public int indicatorType = IndicatorType.DOT;
    /** The color of the selected indicator */
    public int selectIndicatorColor = Color.WHITE;
    /** The color of the indicator dot that is not selected */
    public int normalIndicatorColor = Color.GRAY;
    public @Nullable ImageLoader imageLoader;
    public List<Media> medias;
    public Rect rootViewRect = null;
    public boolean showCustom = false;
    public boolean isAnim = true;

    /**
     * Copies field by field and shares the list and Rect references rather than copying them.
     * defaultShowPosition and imageLoader are left untouched, and a null argument changes nothing.
     */
    public void apply(@Nullable Config config) {
        if (config == null) {
            return;
        }
        sources = config.sources;
        fromRect = config.fromRect;
        position = config.position;
        animDuration = config.animDuration;
        maxIndicatorDot = config.maxIndicatorDot;
        indicatorType = config.indicatorType;
        selectIndicatorColor = config.selectIndicatorColor;
        normalIndicatorColor = config.normalIndicatorColor;
        medias = config.medias;
        rootViewRect = config.rootViewRect;
        showCustom = config.showCustom;
        isAnim = config.isAnim;
    }

    /**
     * Resets fields for reuse but not to the declared defaults: animDuration and maxIndicatorDot
     * become 0 and isAnim becomes false, while imageLoader and defaultShowPosition keep their
     * values.
     */
    void release() {
        sources = null;
        fromRect = null;
        position = 0;
        animDuration = 0;
        maxIndicatorDot = 0;
        indicatorType = IndicatorType.DOT;
        selectIndicatorColor = Color.WHITE;
        normalIndicatorColor = Color.GRAY;
        medias = null;
        rootViewRect = null;
        showCustom = false;
        isAnim = false;
    }

}
