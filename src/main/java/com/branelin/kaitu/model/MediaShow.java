/*
 * Links a Media, a Store and a User into one display record that travels through Android Parcels.
 * Fields are written and read in the same order, which puts storeId before userId even though they
 * are declared the other way round.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaShow implements Parcelable {
	public String id;// 展示id
	public String userId;
	public String storeId;
	public String managerId;
	public int sort;
	public String mediaId;
	public int state;
	public String tags; // 场景标签
	public Media media;
	public Store store;
	public User user;
	

	protected MediaShow(Parcel in) {
		id = in.readString();
		storeId = in.readString();
		userId = in.readString();
		managerId = in.readString();
		mediaId = in.readString();
		state = in.readInt();
		sort = in.readInt();
		tags = in.readString();
		// The nested Media carries its own Store. After unparcelling, media.store and store are
		// separate objects even if they were one object before.
		media = in.readParcelable(Media.class.getClassLoader());
		store = in.readParcelable(Store.class.getClassLoader());
		user = in.readParcelable(User.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(storeId);
		dest.writeString(userId);
		dest.writeString(managerId);
		dest.writeString(mediaId);
		dest.writeInt(state);
		dest.writeInt(sort);
		dest.writeString(tags);
		// media, store and user are written last, matching the three readParcelable calls that end
		// the constructor.
		dest.writeParcelable(media, flags);
		dest.writeParcelable(store, flags);
		dest.writeParcelable(user,flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MediaShow> CREATOR = new Creator<MediaShow>() {
		@Override
		public MediaShow createFromParcel(Parcel in) {
			return new MediaShow(in);
		}

		@Override
		public MediaShow[] newArray(int size) {
			return new MediaShow[size];
		}
	};
}
