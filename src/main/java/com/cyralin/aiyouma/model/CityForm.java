/*
 * Holds the cities of a reply and defines City, a three-string value that screens build locally or
 * pass on as a Parcelable. getData swaps a null list for a fresh empty one, while City's getters
 * return raw values, null included. City's writeToParcel and Parcel constructor handle city,
 * cityid and feastid in that fixed order, so both must change together.
 */
package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * City list model. The screens use its City: passed between fragments as a Parcelable
 * ("city", "CITY") and cached as JSON under the "CITY" preference.
 */
public class CityForm {

    private int code;
    private String message;
    /**
     * The cities of city/getCityList.
     */
    private List<City> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<City> getData() {
        return data == null ? new ArrayList<City>() : data;
    }

    /**
     * A city: its name (city), its id (cityid) and the id of its wedding-feast page (feastid).
     */
    public static class City implements Parcelable {
        private String city;
        private String cityid;
        private String feastid;

        public City() {
        }

        /**
         * Leaves feastid null; getFeastid returns null until setFeastid is called.
         */
        public City(String city, String cityid) {
            this.city = city;
            this.cityid = cityid;
        }

        public City(String city, String cityid, String feastid) {
            this.city = city;
            this.cityid = cityid;
            this.feastid = feastid;
        }

        /**
         * Reads in writeToParcel's order: city, then cityid, then feastid.
         */
        protected City(Parcel in) {
            city = in.readString();
            cityid = in.readString();
            feastid = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild a City read out of a Bundle or Intent.
         */
        public static final Creator<City> CREATOR = new Creator<City>() {
            @Override
            public City createFromParcel(Parcel in) {
                return new City(in);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city);
            dest.writeString(cityid);
            dest.writeString(feastid);
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * cityid has no setter, so it is fixed once a City is constructed or unparcelled.
         */
        public String getCityid() {
            return cityid;
        }

        public String getFeastid() {
            return feastid;
        }

        public void setFeastid(String feastid) {
            this.feastid = feastid;
        }
    }
}
