package com.branelin.kaitu.imagePicker;

import com.branelin.kaitu.imagePicker.bean.MimeType;

import java.util.EnumSet;
import java.util.Set;

/**
 * How a picker grid looks and selects: columns, single or multi mode, match mode (only items
 * with GPS), the longest video allowed (0: any) and the media types listed (all by default).
 */
public class BaseSelectConfig {
    private int columnCount = 4;
    private boolean single;
    private boolean match;
    private long maxVideoDuration;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public long getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }
}
