package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's client options. This stand-in always gives one fix, so
 * only the address flag matters to it.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
