/*
 * Holds one store's identity, location, counters and follow flag, and round-trips part of it
 * through Android Parcels. The Parcel constructor and writeToParcel mirror each other field for
 * field, ending with followed written as a generic value.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only scalar fields and followed are parcelled. After unparcelling, the boxed counts are null,
 * and both lists are null.
 */
public class Store implements Parcelable {
    public String id;
    public String name;
    public String brandId;
    public String address;
    public String managerId;  //店长
    public String adminId;
    public String avatarId;
    public String avatarUrl;
    public double longitude;
    public double latitude;
    /**
     * Boxed, so it may be null. writeValue and readValue keep a null as null across the Parcel,
     * although new instances start at false.
     */
    public Boolean followed = false;
    /**
     * Unlike the boxed counters below, this int is parcelled and keeps its value.
     */
    public int followerCount;
    public Integer equipIdCount;
    public Integer managerCount;
    public Integer equipmentCount;
    public Integer mediaCount;
    public Long showCount;
    public int type;
    public int state;

    public List<Equipment> equipments;
    public List<Media> medias;

    protected Store(Parcel in) {
        id = in.readString();
        name = in.readString();
        brandId = in.readString();
        address = in.readString();
        managerId = in.readString();
        adminId = in.readString();
        avatarId = in.readString();
        avatarUrl = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        followerCount = in.readInt();
        type=in.readInt();
        state=in.readInt();
        // readValue with a null class loader is enough here, because the cast expects only the
        // Boolean or null that writeToParcel writes.
        followed = (Boolean) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(brandId);
        dest.writeString(address);
        dest.writeString(managerId);
        dest.writeString(adminId);
        dest.writeString(avatarId);
        dest.writeString(avatarUrl);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        // followerCount, type and state go out as three ints between the coordinates and followed,
        // the same order in which the constructor reads them.
        dest.writeInt(followerCount);
        dest.writeInt(type);
        dest.writeInt(state);
        dest.writeValue(followed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
