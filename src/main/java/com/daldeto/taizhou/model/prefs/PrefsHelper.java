package com.daldeto.taizhou.model.prefs;

import com.daldeto.taizhou.utils.SharedPreferenceUtils;

import javax.inject.Inject;

/**
 * Desc: 首选项工具类
 */
public class PrefsHelper implements BasePrefsHelper {
    /**
     * One shared preferences instance, fetched when the helper is created.
     */
    private SharedPreferenceUtils instance = SharedPreferenceUtils.getInstance();

    @Inject
    public PrefsHelper() {
    }

    @Override
    public int getUserId() {
        // -1 means no user is stored, and hasUserId relies on it. A stored id of -1 would
        // therefore read as logged out.
        return (int) instance.get("user_Id",-1);
    }

    @Override
    public void setUserId(int userId) {
        instance.put("user_Id", userId);
    }

    @Override
    public boolean hasUserId() {
        return getUserId() != -1;
    }

    @Override
    public void clearUserInfo() {
        // Only the user id is removed; group id and group name are kept.
        instance.remove("user_Id");
    }

    @Override
    public int getGroupId() {
        return (int) instance.get("group_id",-1);
    }

    @Override
    public void setGroupId(int groupId) {
        instance.put("group_id", groupId);
    }

    @Override
    public String getGroupName() {
        return (String) instance.get("group_name","");
    }

    @Override
    public void setGroupName(String groupName) {
        instance.put("group_name", groupName);
    }
}
