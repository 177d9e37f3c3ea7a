/*
 * Carries an attachment between components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that
 * stream.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the user uploaded for one attachment kind, with its review state (0 in review,
 * 1 approved) and whether cash has been applied for with it (applyState 1).
 */
public class Attachment implements Parcelable {
    public String id;
    public int type;
    public String name;
    public String application;
    public String tip;
    public String url;
    public int state;
    public int applyState;

    /**
     * Leaves strings null and both ints 0, i.e. state 0 and applyState 0.
     */
    public Attachment() {
    }

    /**
     * Reads must mirror writeToParcel one for one; a new field has to go in at the same place in
     * both.
     */
    protected Attachment(Parcel in) {
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        application = in.readString();
        tip = in.readString();
        url = in.readString();
        state = in.readInt();
        applyState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(application);
        dest.writeString(tip);
        dest.writeString(url);
        dest.writeInt(state);
        dest.writeInt(applyState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this through the public static field named CREATOR, so the name must not
     * change.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
