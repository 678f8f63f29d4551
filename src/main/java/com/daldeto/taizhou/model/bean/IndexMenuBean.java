package com.daldeto.taizhou.model.bean;

/**
 * A category, or a sub-category in the drawer; chose is the app's own mark of a drawer choice.
 */
public class IndexMenuBean {
    private int id;
    private String catname;
    private String icon;
    private transient boolean chose;

    public int getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
