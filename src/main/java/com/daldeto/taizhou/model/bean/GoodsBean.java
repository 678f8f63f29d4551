/*
 * One goods item: the ids of the item and its store, names, the sale price as a double, the
 * feedback rate as text, and an image URL. It has only getters, with no setters or constructor
 * arguments.
 */
package com.daldeto.taizhou.model.bean;

public class GoodsBean {
    private int id;
    private int storeid;
    private String goodsname;
    private String storename;
    private double saleprices;
    private String feedbackRate;
    private String img_url;

    public int getId() {
        return id;
    }

    public int getStoreid() {
        return storeid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getStorename() {
        return storename;
    }

    public double getSaleprices() {
        return saleprices;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public String getImg_url() {
        return img_url;
    }
}
