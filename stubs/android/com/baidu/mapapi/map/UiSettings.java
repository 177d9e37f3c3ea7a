package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings. The stand-in map has no gestures, so there is
 * nothing to switch.
 */
public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
