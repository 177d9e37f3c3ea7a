/*
 * Carries one contribution record, with a nested User, across Android Parcels. The Parcel
 * constructor and writeToParcel use one fixed field order, so a field added to one must be added
 * at the same position in the other. media and store are never written, so they are null after
 * unparcelling.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Contribution implements Parcelable {
    public String id;
    public String storeId;
    public String userId;
    public String state;
    public String url;
    public String hdUrl;
    public String mdUrl;
    public int price;
    public int ctbtSate;
    public String lastMsg;
    public int showState;
    public int sort; // 排列序号
    public User user; // 上传用户
    public Media media; 
    public Store store;


    /**
     * The only constructor; CREATOR calls it to rebuild an instance from a Parcel that
     * writeToParcel produced.
     */
    protected Contribution(Parcel in) {
        id = in.readString();
        storeId = in.readString();
        userId = in.readString();
        state = in.readString();
        price = in.readInt();
        ctbtSate = in.readInt();
        lastMsg = in.readString();
        showState =in.readInt();
        sort =in.readInt();
        url =in.readString();
        hdUrl =in.readString();
        mdUrl =in.readString();
        // Reads the nested User through User's own CREATOR; a null user written last reads back as
        // null.
        user =in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(storeId);
        dest.writeString(userId);
        dest.writeString(state);
        dest.writeInt(price);
        dest.writeInt(ctbtSate);
        dest.writeString(lastMsg);
        dest.writeInt(showState);
        dest.writeInt(sort);
        dest.writeString(url);
        dest.writeString(hdUrl);
        dest.writeString(mdUrl);
        dest.writeParcelable(user,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Contribution> CREATOR = new Parcelable.Creator<Contribution>() {
        @Override
        public Contribution createFromParcel(Parcel in) {
            return new Contribution(in);
        }

        @Override
        public Contribution[] newArray(int size) {
            return new Contribution[size];
        }
    };
    
}
