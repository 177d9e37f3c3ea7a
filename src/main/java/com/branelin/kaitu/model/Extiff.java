/*
 * Parcelable holder of a photo's EXIF facts. The fields are written and read back in the same
 * order, and the two coordinates travel as tagged values so a missing position stays null after
 * the trip.
 */
package com.branelin.kaitu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The EXIF facts of a photo that tell an original shot: where (GPS) and with what camera.
 * Absent tags stay null.
 */
public class Extiff implements Parcelable {
    /**
     * Boxed Double, so a photo without GPS tags keeps null rather than 0,0.
     */
    public Double longitude;
    public Double latitude;
    public String make;
    public String model;
    public String aperture;
    public String dateTime;

    public Extiff() {
    }

    protected Extiff(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag, so null survives the parcel.
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        make = in.readString();
        model = in.readString();
        aperture = in.readString();
        dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude goes first here and in the Parcel constructor; the two orders must match.
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(aperture);
        dest.writeString(dateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Extiff> CREATOR = new Creator<Extiff>() {
        @Override
        public Extiff createFromParcel(Parcel in) {
            return new Extiff(in);
        }

        @Override
        public Extiff[] newArray(int size) {
            return new Extiff[size];
        }
    };
}
