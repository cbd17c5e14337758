/*
 * Plain stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils), which no registry
 * serves: the activity WeChat calls back into with its messages. Without the WeChat SDK no message
 * arrives.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public abstract class WechatHandlerActivity extends Activity {

    public abstract void onGetMessageFromWXReq(WXMediaMessage msg);

    public abstract void onShowMessageFromWXReq(WXMediaMessage msg);
}
