/*
 * Key strings for the user preference file; UserSharedper reads UID and NICK_NAME.
 */
package com.melnelia.kinshipmachine.sharedprefer;

/**
 * 个人信息key
 */

public class UserSharedperKeys {
    public static final String UID = "uid";
    public static final String REFRESH_DEVICE_LIST = "refresh_device_list";

    public static final String NICK_NAME = "nick_name";
}
