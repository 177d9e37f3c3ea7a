/*
 * Passes one profile field between components as a Parcelable. The Parcel constructor hands off to
 * the main constructor, so both paths set the same three fields.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One editable profile field: its label, its current text and its ProfileType.
 */
public class EditProfileModel implements Parcelable {
    public String title;
    public String content;
    public int type;

    public EditProfileModel(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    protected EditProfileModel(Parcel in) {
        // Java evaluates the arguments left to right, so the reads run title, content, type,
        // matching writeToParcel.
        this(in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public static and named CREATOR for Parcel to rebuild the model.
     */
    public static final Creator<EditProfileModel> CREATOR = new Creator<EditProfileModel>() {
        @Override
        public EditProfileModel createFromParcel(Parcel in) {
            return new EditProfileModel(in);
        }

        @Override
        public EditProfileModel[] newArray(int size) {
            return new EditProfileModel[size];
        }
    };
}
