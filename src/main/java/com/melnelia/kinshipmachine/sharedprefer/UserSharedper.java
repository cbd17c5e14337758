/*
 * Wraps the preference file named user behind one shared instance and reads the stored user id and
 * nickname.
 */
package com.melnelia.kinshipmachine.sharedprefer;

import android.content.Context;

import com.library.activity.BaseSharedper;
import com.melnelia.kinshipmachine.base.PgyApplication;

/**
 * 登陆操作模块相关sharedpreference配置
 */

public class UserSharedper extends BaseSharedper {

    private static UserSharedper instance;

    static {
        // Runs once when the class loads, so PgyApplication.getInstance() must already be non-null
        // by then.
        instance = new UserSharedper(PgyApplication.getInstance());
    }

    public static UserSharedper getInstance() {
        return instance;
    }

    public UserSharedper(Context context) {
        super(context, "user");
    }

    public int getUid() {
        // 0 is the fallback value passed for a missing uid.
        return getInt(UserSharedperKeys.UID, 0);
    }

    public String getNickName() {
        return getString(UserSharedperKeys.NICK_NAME, "");
    }
}
