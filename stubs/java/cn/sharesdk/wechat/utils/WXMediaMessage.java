/*
 * Plain stand-in for ShareSDK's WXMediaMessage (cn.sharesdk.wechat.utils), which no registry
 * serves: a message from WeChat and its media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public Object mediaObject;
}
