/*
 * Contract for persisted user and service-area settings: the logged-in user id, plus the selected
 * group's id and name.
 */
package com.daldeto.taizhou.model.prefs;

public interface BasePrefsHelper {

    int getUserId();

    void setUserId(int userId);

    boolean hasUserId();

    void clearUserInfo();

    int getGroupId();

    void setGroupId(int groupId);

    String getGroupName();

    void setGroupName(String groupName);
}
