/*
 * Carries the header of a print order and makes it Parcelable so PrintOrders can embed it. The
 * header holds a serial number, a time text, three money amounts, an index, a message and a nested
 * PrintOrderAddress. writeToParcel writes the fields in declaration order, and createFromParcel
 * reads them back in that same order. A null address is written as a null marker and read back as
 * null.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintOrdersInfo implements Parcelable {
    private String serialnumber;
    private String addtime;
    /**
     * amount, courice and amountsum are three independent doubles. Nothing in this class computes
     * amountsum from the other two; each value is set and parcelled exactly as given.
     */
    private double amount;
    private double courice;
    private double amountsum;
    private int orderIndex;
    private String message;
    private PrintOrderAddress addrs;

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCourice() {
        return courice;
    }

    public void setCourice(double courice) {
        this.courice = courice;
    }

    public double getAmountsum() {
        return amountsum;
    }

    public void setAmountsum(double amountsum) {
        this.amountsum = amountsum;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PrintOrderAddress getAddrs() {
        return addrs;
    }

    public void setAddrs(PrintOrderAddress addrs) {
        this.addrs = addrs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialnumber);
        dest.writeString(addtime);
        dest.writeDouble(amount);
        dest.writeDouble(courice);
        dest.writeDouble(amountsum);
        dest.writeInt(orderIndex);
        dest.writeString(message);
        // writeParcelable records the address's class along with its fields. readParcelable uses
        // that record, with the PrintOrderAddress ClassLoader, to find CREATOR when the header is
        // rebuilt.
        dest.writeParcelable(addrs, flags);
    }

    public static final Creator<PrintOrdersInfo> CREATOR = new Creator<PrintOrdersInfo>() {
        @Override
        public PrintOrdersInfo createFromParcel(Parcel in) {
            PrintOrdersInfo orderDet = new PrintOrdersInfo();
            // The read sequence is two strings, three doubles, the int, the message string, then
            // the address. If this drifts from writeToParcel, every value after the first mismatch
            // is misread.
            orderDet.setSerialnumber(in.readString());
            orderDet.setAddtime(in.readString());
            orderDet.setAmount(in.readDouble());
            orderDet.setCourice(in.readDouble());
            orderDet.setAmountsum(in.readDouble());
            orderDet.setOrderIndex(in.readInt());
            orderDet.setMessage(in.readString());
            orderDet.setAddrs(((PrintOrderAddress) in.readParcelable(PrintOrderAddress.class.getClassLoader())));
            return orderDet;
        }

        @Override
        public PrintOrdersInfo[] newArray(int size) {
            return new PrintOrdersInfo[size];
        }
    };
}
