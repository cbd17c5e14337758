/*
 * Plain stand-in for ShareSDK's WXAppExtendObject (cn.sharesdk.wechat.utils), which no registry
 * serves: an app-extend media object and its extra info.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

    public String extInfo;
}
