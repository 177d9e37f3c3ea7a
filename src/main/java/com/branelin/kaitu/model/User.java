/*
 * Holds a user's profile, counters and account fields, and copies most of them through Android
 * Parcels. writeToParcel and the Parcel constructor share one order, which differs from
 * declaration order: phoneNum and avatarUrl come before bio. areaCode, password and unionid are
 * never written, so an unparcelled User has them null.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    public String id;

    public long accountId;

    public String nickName;
    public String bio;

    public String phoneNum;
    public int maxUnitPrice;
    public int feedCount;
    public int followCount;
    public int followerCount;
    public int followTagCount;
    public boolean hasFollow;
    public String avatarUrl;
	/**
	 * Written and read as a long, after maxUnitPrice and before the hasFollow byte.
	 */
	public long expires_time;
    public int gender;
	public String genderDesc;
    public String city;
    public long birthday;
	public String areaCode;
    public String password;
	public String school;
	public String unionid;
	
    /**
     * Used by CREATOR; each read mirrors the write at the same position in writeToParcel.
     */
    protected User(Parcel in) {
        id = in.readString();
        accountId = in.readLong();
        nickName = in.readString();
        phoneNum = in.readString();
        avatarUrl = in.readString();
        bio = in.readString();
        feedCount = in.readInt();
        followCount = in.readInt();
        followerCount = in.readInt();
        followTagCount = in.readInt();
        maxUnitPrice = in.readInt();
        expires_time = in.readLong();
        // Any non-zero byte reads as true; writeToParcel stores only 1 or 0.
        hasFollow = in.readByte() != 0;
        gender = in.readInt();
        genderDesc = in.readString();
        city = in.readString();
		school=in.readString();
		birthday=in.readLong();
    }

    /**
     * Leaves every field at its Java default: strings null, numbers zero and hasFollow false.
     */
    public User() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(accountId);
        dest.writeString(nickName);
        dest.writeString(phoneNum);
        dest.writeString(avatarUrl);
        dest.writeString(bio);
        dest.writeInt(feedCount);
        dest.writeInt(followCount);
        dest.writeInt(followerCount);
        dest.writeInt(followTagCount);
        dest.writeInt(maxUnitPrice);
        dest.writeLong(expires_time);
        dest.writeByte((byte) (hasFollow ? 1 : 0));
        dest.writeInt(gender);
        dest.writeString(genderDesc);
        dest.writeString(city);
		dest.writeString(school);
		// birthday is the last value written, so a field appended here must also be read after
		// birthday in the constructor.
		dest.writeLong(birthday);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
