package com.baidu.location;

import android.location.Address;

/**
 * Stand-in for the Baidu location SDK's fix: the address Android's Geocoder found, or none.
 */
public class BDLocation {
    private final Address address;

    BDLocation(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCountry() {
        return address == null ? null : address.getCountryName();
    }
}
