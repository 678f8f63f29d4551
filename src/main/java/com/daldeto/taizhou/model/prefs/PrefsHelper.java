/*
 * Stores the user id and the selected group's id and name through the SharedPreferenceUtils
 * singleton. Each getter supplies a default, so values that were never set read as the default
 * rather than failing.
 */
package com.daldeto.taizhou.model.prefs;

import com.daldeto.taizhou.app.Constant;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;

import javax.inject.Inject;

/**
 * Desc: 首选项工具类
 */
public class PrefsHelper implements BasePrefsHelper {
    /**
     * Captured once when the helper is built, so every call on this helper uses the same
     * preferences instance.
     */
    private SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();

    @Inject
    public PrefsHelper() {
    }

    @Override
    public int getUserId() {
        // DEFAULT_USERID means no user is stored, and hasUserId relies on it. A stored id of
        // DEFAULT_USERID would therefore read as logged out.
        return (int) instance.get(Constant.Prefs.USER_ID, Constant.Prefs.DEFAULT_USERID);
    }

    @Override
    public void setUserId(int userId) {
        instance.put(Constant.Prefs.USER_ID, userId);
    }

    @Override
    public boolean hasUserId() {
        return getUserId() != Constant.Prefs.DEFAULT_USERID;
    }

    @Override
    public void clearUserInfo() {
        // Only the user id is removed, so the group id and group name stay saved after logout.
        instance.remove(Constant.Prefs.USER_ID);
    }

    @Override
    public int getGroupId() {
        // The stored value is cast back to int, so GROUP_ID must only be written as an int, as
        // setGroupId does.
        return (int) instance.get(Constant.Prefs.GROUP_ID, Constant.Prefs.DEFAULT_GROUPID);
    }

    @Override
    public void setGroupId(int groupId) {
        instance.put(Constant.Prefs.GROUP_ID, groupId);
    }

    @Override
    public String getGroupName() {
        // With nothing saved, this returns an empty string rather than null.
        return (String) instance.get(Constant.Prefs.GROUP_NAME,"");
    }

    @Override
    public void setGroupName(String groupName) {
        instance.put(Constant.Prefs.GROUP_NAME, groupName);
    }
}
