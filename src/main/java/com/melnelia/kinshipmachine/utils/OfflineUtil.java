package com.melnelia.kinshipmachine.utils;

import android.content.ComponentName;
import android.content.Intent;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.melnelia.kinshipmachine.Contanst;
import com.orhanobut.hawk.Hawk;

/**
 * Handles a failed server request: shows the server's message, and when the session is gone
 * (signed in elsewhere, 5000103; session expired, 5000104) clears the login and returns to the
 * login screen, as MainActivity does.
 */
public class OfflineUtil {

    /**
     * Named rather than referenced, so that this class builds before the login screen does.
     */
    private static final String LOGIN = "com.melnelia.kinshipmachine.ui.auth.LoginActivity";

    public static void dealOffline(BaseActivity context, String msg, int code) {
        offline(context, msg, code);
    }

    public static void offline(BaseActivity context, String msg, int code) {
        BaseActivity.showMessage(msg);
        if (code != 5000103 && code != 5000104) {
            return;
        }
        Hawk.put("is_login", false);
        Hawk.delete(Contanst.APPUSERID);
        Class<?> login = loginClass();
        AppManager.get().finishActivity(login);
        context.startActivity(new Intent().setComponent(new ComponentName(context, LOGIN)));
        AppManager.get().finishActivitiesWithoutTarget(login);
    }

    /**
     * Null while the login screen is not built: then no open screen is one, and all are closed.
     */
    private static Class<?> loginClass() {
        try {
            return Class.forName(LOGIN);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
