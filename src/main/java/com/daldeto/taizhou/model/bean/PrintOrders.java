/*
 * Bundles an order summary (PrintOrdersInfo) with its list of per-store sub-orders
 * (PrintSingleOrder) so the whole order can travel in one Parcel. writeToParcel writes the summary
 * first and then the sub-orders as a Parcelable array. createFromParcel reads them back in the
 * same order, passing each class's ClassLoader so the nested CREATORs can be found. A null list
 * comes back as null, and an empty list comes back as an empty ArrayList.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PrintOrders implements Parcelable {
    private PrintOrdersInfo model;
    private ArrayList<PrintSingleOrder> orderlist;

    public PrintOrdersInfo getModel() {
        return model;
    }

    public void setModel(PrintOrdersInfo model) {
        this.model = model;
    }

    public ArrayList<PrintSingleOrder> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(ArrayList<PrintSingleOrder> orderlist) {
        this.orderlist = orderlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(model, flags);
        if (getOrderlist() != null) {
            // writeParcelableArray takes an array, not a List, so the list is copied across
            // element by element. For example, a list of 3 sub-orders becomes an array of length
            // 3.
            Parcelable[] writeOrders = new Parcelable[getOrderlist().size()];
            for (int i = 0; i < writeOrders.length; i++) {
                writeOrders[i] = getOrderlist().get(i);
            }
            dest.writeParcelableArray(writeOrders, flags);
        } else {
            // keep the parcel layout aligned; read back as null
            dest.writeParcelableArray(null, flags);
        }
    }

    public static final Creator<PrintOrders> CREATOR = new Creator<PrintOrders>() {
        @Override
        public PrintOrders createFromParcel(Parcel in) {
            PrintOrders orders = new PrintOrders();
            // The summary is read first because writeToParcel writes it before the array.
            PrintOrdersInfo ordersInfo = in.readParcelable(PrintOrdersInfo.class.getClassLoader());
            orders.setModel(ordersInfo);
            Parcelable[] readSingleOrders = in.readParcelableArray(PrintSingleOrder.class.getClassLoader());
            // A null array means the list was null when it was written. In that case orderlist is
            // left null rather than set to an empty list.
            if (null != readSingleOrders) {
                ArrayList<PrintSingleOrder> singleOrders = new ArrayList<>();
                for (int i = 0; i < readSingleOrders.length; i++) {
                    singleOrders.add(((PrintSingleOrder) readSingleOrders[i]));
                }
                orders.setOrderlist(singleOrders);
            }
            return orders;
        }

        @Override
        public PrintOrders[] newArray(int size) {
            return new PrintOrders[size];
        }
    };
}
