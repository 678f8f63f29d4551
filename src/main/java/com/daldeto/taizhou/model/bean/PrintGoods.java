/*
 * Carries one goods line (id, title, price, quantity) through a Parcel; it is also what
 * GoodslistBean's CREATOR builds, so both types must keep the same four-value layout.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintGoods implements Parcelable {
    private int store_goodsID;
    private String title;
    private double sell_price;
    private int quantity;
    public int getStore_goodsID() {
        return store_goodsID;
    }

    public void setStore_goodsID(int store_goodsID) {
        this.store_goodsID = store_goodsID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getSell_price() {
        return sell_price;
    }

    public void setSell_price(double sell_price) {
        this.sell_price = sell_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order int, string, double, int must match GoodslistBean.writeToParcel as well as the
        // reader below.
        parcel.writeInt(store_goodsID);
        parcel.writeString(title);
        parcel.writeDouble(sell_price);
        parcel.writeInt(quantity);
    }

    public static final Parcelable.Creator<PrintGoods> CREATOR
            = new Parcelable.Creator<PrintGoods>() {
        // Reads the four values in write order.
        public PrintGoods createFromParcel(Parcel in) {
            PrintGoods printGoods=new PrintGoods();
            printGoods.setStore_goodsID(in.readInt());
            printGoods.setTitle(in.readString());
            printGoods.setSell_price(in.readDouble());
            printGoods.setQuantity(in.readInt());
            return printGoods;
        }
        @Override
        public PrintGoods[] newArray(int size) {
            return new PrintGoods[size];
        }
    };

}
