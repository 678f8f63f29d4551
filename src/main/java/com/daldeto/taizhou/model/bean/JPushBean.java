/*
 * Mutable holder for three string fields of a push message, each with a getter and a setter, and
 * with no validation or defaults, so a field that is never set stays null.
 */
package com.daldeto.taizhou.model.bean;

//极光推送消息实体类
public class JPushBean {
    private String pushurl;

    private String serialnumber;

    private String pushType;

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
