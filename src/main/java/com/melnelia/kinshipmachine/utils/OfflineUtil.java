package com.melnelia.kinshipmachine.utils;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Handles a failed server request: shows the server's message, and when the session is gone
 * (signed in elsewhere, 5000103; session expired, 5000104) clears the login and returns to the
 * login screen, as MainActivity does.
 */
public class OfflineUtil {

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
        AppManager.get().finishActivity(LoginActivity.class);
        context.startActivity(null, LoginActivity.class);
        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
    }
}
