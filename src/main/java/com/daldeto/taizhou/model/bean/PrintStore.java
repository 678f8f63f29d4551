/*
 * Store id, name and phone, kept as a Parcelable so they can be written to and rebuilt from a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that
 * same order into a new instance through the setters.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The store of one part of an order, as the receipt prints it.
 */
public class PrintStore implements Parcelable {
    private int id;
    private String store_name;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, store_name, phone must match the reads in createFromParcel; changing one
        // side alone shifts every field after it.
        dest.writeInt(id);
        dest.writeString(store_name);
        dest.writeString(phone);
    }

    public static final Creator<PrintStore> CREATOR = new Creator<PrintStore>() {
        @Override
        public PrintStore createFromParcel(Parcel in) {
            PrintStore store = new PrintStore();
            store.setId(in.readInt());
            store.setStore_name(in.readString());
            store.setPhone(in.readString());
            return store;
        }

        @Override
        public PrintStore[] newArray(int size) {
            return new PrintStore[size];
        }
    };
}
