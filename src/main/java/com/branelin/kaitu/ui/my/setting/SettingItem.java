package com.branelin.kaitu.ui.my.setting;

/**
 * One row of a settings list: a title, its alignment ("left" or "center") and an optional tip on
 * the right.
 */
public class SettingItem {
    private final String title;
    private final String titleAlign;
    private boolean hasRightTip;
    private String rightTip;

    public SettingItem(String title, String titleAlign) {
        this.title = title;
        this.titleAlign = titleAlign;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAlign() {
        return titleAlign;
    }

    public boolean isHasRightTip() {
        return hasRightTip;
    }

    public void setHasRightTip(boolean hasRightTip) {
        this.hasRightTip = hasRightTip;
    }

    public String getRightTip() {
        return rightTip;
    }

    public void setRightTip(String rightTip) {
        this.rightTip = rightTip;
    }
}
