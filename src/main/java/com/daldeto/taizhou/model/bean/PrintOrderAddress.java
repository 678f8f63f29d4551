/*
 * Holds a delivery contact for a print order (an id, a phone number, a contact name and an area
 * text) and lets Android pass it between components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: the int id first, then mobile, contacts
 * and area_info as strings.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintOrderAddress implements Parcelable {
    private int id;
    private String mobile;
    private String contacts;
    private String area_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel. If a field is added
        // or moved in only one of them, every later read picks up the wrong value.
        dest.writeInt(id);
        dest.writeString(mobile);
        dest.writeString(contacts);
        dest.writeString(area_info);
    }

    public static final Creator<PrintOrderAddress> CREATOR = new Creator<PrintOrderAddress>() {
        @Override
        public PrintOrderAddress createFromParcel(Parcel in) {
            // The object is rebuilt through the no-argument constructor and the setters. A null
            // string written by writeString reads back as null.
            PrintOrderAddress address = new PrintOrderAddress();
            address.setId(in.readInt());
            address.setMobile(in.readString());
            address.setContacts(in.readString());
            address.setArea_info(in.readString());
            return address;
        }

        @Override
        public PrintOrderAddress[] newArray(int size) {
            return new PrintOrderAddress[size];
        }
    };
}
