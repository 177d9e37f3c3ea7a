/*
 * Reads and writes the signed-in user through MMKVHelper under the key "user", with the access
 * token under "accessToken". The user counts as logged in only when both stored strings are
 * non-empty, and logout removes both keys.
 */
package com.branelin.kaitu.others;

import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.model.User;

public class UserManager {
    private static UserManager mUserManager = new UserManager();
    private User mUser;

    public static UserManager get() {
        return mUserManager;
    }

    public User getUser() {
        User user = MMKVHelper.getInstance().getObject("user", User.class);
        return user;
    }

    public static void saveUser(User user) {
        MMKVHelper.getInstance().putObject("user", user);
    }

    /**
     * Returns an empty string, not null, when no user is stored.
     */
    public String getUserId() {
        if (getUser() != null)
            return getUser().id;
        else
            return "";
    }

    /**
     * The empty-string defaults mean a missing key counts as logged out.
     */
    public boolean isLogin() {
        String accessToken = MMKVHelper.getInstance().getMMKV().decodeString("accessToken", "");
        String user = MMKVHelper.getInstance().getMMKV().decodeString("user", "");
        return (!user.isEmpty() && !accessToken.isEmpty());
    }

    public void logout() {
        MMKVHelper.getInstance().getMMKV().remove("accessToken");
        MMKVHelper.getInstance().getMMKV().remove("user");
    }
}
