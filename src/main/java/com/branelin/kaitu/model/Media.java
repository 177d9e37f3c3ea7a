/*
 * Describes one media item, with its urls, size, location, pricing and review state, and moves it
 * across Android Parcels. writeToParcel and the Parcel constructor handle every declared field in
 * one identical order. The nested Store, Uri and Extiff objects are written with writeParcelable
 * and read back through their class loaders. Changing the order or type of a write on one side
 * without the other misaligns every field read after it.
 */
package com.branelin.kaitu.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {

    public long id;

    public String url;

    public String coverUrl;

    public String mdUrl;
    public String hdUrl;
    public String thumbUrl;
    public int type;

    public int width;

    public int height;

    public int likeNum;

    /**
     * Defaults to 0 for instances built with the no-argument constructor.
     */
    public int price = 0;

    public String path;
    public String compressPath;

    public Store store;
    public String contributionId;
    public int showState;
    public int ctbtState;
    public String lastMsg; // 投稿审核不过的
    public String poster; // 上传者

    public boolean isLiked = false;

    public String filePath;

    public double longitude;
    public double latitude;
    public boolean isLostGPS;
    public long dateTime;

    /**
     * Null by default; a null Uri written with writeParcelable reads back as null.
     */
    public Uri uri = null;

    public long size;

    public Extiff extiff;

    public int origin;


    /**
     * Used by CREATOR. Each read must match the type of the write at the same position; for
     * example, the long size is read with readLong right after compressPath.
     */
    protected Media(Parcel in) {
        id = in.readLong();
        url = in.readString();
        coverUrl = in.readString();
        type = in.readInt();
        width = in.readInt();
        height = in.readInt();
        path = in.readString();
        compressPath=in.readString();
        size=in.readLong();
        price = in.readInt();
        // Store parcels only part of its fields, so the counts and the lists come back at their
        // defaults.
        store = in.readParcelable(Store.class.getClassLoader());
        contributionId=in.readString();
        showState=in.readInt();
        ctbtState=in.readInt();
        lastMsg=in.readString();
        // One byte per boolean: any non-zero byte reads as true, and writeToParcel only ever
        // writes 0 or 1.
        isLiked = in.readByte() != 0;
        likeNum = in.readInt();

        poster = in.readString();

        mdUrl = in.readString();
        hdUrl =  in.readString();
        thumbUrl = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        isLostGPS = in.readByte() != 0;
        dateTime = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        filePath=in.readString();
        extiff=in.readParcelable(Extiff.class.getClassLoader());
        origin=in.readInt();
    }

    /**
     * Leaves every field at its default, for building a Media in code before setting its fields.
     */
    public Media(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeInt(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeLong(size);
        dest.writeInt(price);
        dest.writeParcelable(store, flags);
        dest.writeString(contributionId);
        dest.writeInt(showState);
        dest.writeInt(ctbtState);
        dest.writeString(lastMsg);
        // Stored as a byte, 1 for true and 0 for false, to match the readByte check in the
        // constructor.
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeInt(likeNum);
        dest.writeString(poster);

        dest.writeString(mdUrl);
        dest.writeString(hdUrl);
        dest.writeString(thumbUrl);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeByte((byte) (isLostGPS ? 1 : 0));
        dest.writeLong(dateTime);
        dest.writeParcelable(uri, flags);
        dest.writeString(filePath);
        dest.writeParcelable(extiff, flags);
        dest.writeInt(origin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
