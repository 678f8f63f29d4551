/*
 * Represents one store's share of an order: the store, the amount and the goods bought. It is
 * parcelled so PrintOrders can ship a list of them. writeToParcel writes the store first, then the
 * amount, then the goods as a Parcelable array, and createFromParcel reads them in that same
 * order. A null goods list is written as a null array and comes back null, while an empty list
 * comes back as an empty ArrayList.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PrintSingleOrder implements Parcelable {
    private double amount;
    private ArrayList<PrintGoods> goodslist;
    private PrintStore storeModel;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public ArrayList<PrintGoods> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(ArrayList<PrintGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public PrintStore getStoreModel() {
        return storeModel;
    }

    public void setStoreModel(PrintStore storeModel) {
        this.storeModel = storeModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The store is written before the amount, which is not the order the fields are declared
        // in. createFromParcel depends on this exact sequence.
        dest.writeParcelable(storeModel, flags);
        dest.writeDouble(amount);
        if (getGoodslist() != null) {
            // The goods are copied into an array for writeParcelableArray. The read side casts
            // each element back to PrintGoods, so the list must hold only PrintGoods.
            Parcelable[] writeGoods = new Parcelable[getGoodslist().size()];
            for (int i = 0; i < writeGoods.length; i++) {
                writeGoods[i] = getGoodslist().get(i);
            }
            dest.writeParcelableArray(writeGoods, flags);
        } else {
            // keep the parcel layout aligned; read back as null
            dest.writeParcelableArray(null, flags);
        }
    }

    public static final Creator<PrintSingleOrder> CREATOR = new Creator<PrintSingleOrder>() {
        @Override
        public PrintSingleOrder createFromParcel(Parcel in) {
            PrintSingleOrder singleOrder = new PrintSingleOrder();
            PrintStore store = in.readParcelable(PrintStore.class.getClassLoader());
            singleOrder.setStoreModel(store);
            singleOrder.setAmount(in.readDouble());
            // Passing PrintGoods's ClassLoader lets the parcel find the CREATOR for each element.
            // A null result means the list was null when written, and goodslist is then left null.
            Parcelable[] readGoods = in.readParcelableArray(PrintGoods.class.getClassLoader());
            if (null != readGoods) {
                ArrayList<PrintGoods> goodsList = new ArrayList<>();
                for (int i = 0; i < readGoods.length; i++) {
                    goodsList.add((PrintGoods) readGoods[i]);
                }
                singleOrder.setGoodslist(goodsList);
            }
            return singleOrder;
        }

        @Override
        public PrintSingleOrder[] newArray(int size) {
            return new PrintSingleOrder[size];
        }
    };
}
