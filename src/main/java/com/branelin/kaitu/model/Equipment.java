/*
 * Passes a piece of equipment between components as a Parcelable. The Parcel constructor, the only
 * one, reads id, storeId, latitude and longitude in the order writeToParcel writes them.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A piece of equipment placed at a store, at a WGS-84 position.
 */
public class Equipment implements Parcelable {
    public String id;
    public String storeId;
    public double latitude;
    public double longitude;

    /**
     * Instances can only come from a Parcel here, through CREATOR.
     */
    protected Equipment(Parcel in) {
        id = in.readString();
        storeId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(storeId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public static and named CREATOR for Parcel to rebuild Equipment.
     */
    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };
}
