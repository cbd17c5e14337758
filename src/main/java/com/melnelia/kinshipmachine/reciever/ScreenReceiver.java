package com.melnelia.kinshipmachine.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.library.activity.EventCenter;
import com.melnelia.kinshipmachine.PahoMqttService;

import org.greenrobot.eventbus.EventBus;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * 监测广播的状态
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry a non-null action, because switching on a null String throws
        // NullPointerException.
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                //开屏
                break;
            case Intent.ACTION_SCREEN_OFF:
                //锁屏
                PahoMqttService.isNotification = true;
                break;
            case Intent.ACTION_USER_PRESENT:
                //解锁
                PahoMqttService.isNotification = false;
                break;
            // The home key closes the system dialogs with the reason "homekey". Event 12 goes to
            // every EventBus subscriber.
            case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                //监听是否点击了手机home键
                if ("homekey".equals(intent.getStringExtra("reason")))
                    EventBus.getDefault().post(new EventCenter(12));
                break;
            default:
                break;
        }
    }
}
