package com.melnelia.kinshipmachine;

public class Contanst {

    /**
     * Hawk key of the signed-in user's MQTT topic.
     */
    public static final String APPUSERID = "app_user_id";
}
