/*
 * Read-only holder for a sign-in reply. It has eight private fields, each exposed through a
 * getter, and no setter or constructor, so nothing in this class ever assigns them.
 */
package com.melnelia.kinshipmachine.dto;

/**
 * The signed-in user and the session the later requests send.
 */
public class LoginDto {

    /**
     * Has no default value, so this getter returns null until something outside this class fills
     * the field.
     */
    private String sessionId;
    private String topic;
    private String userName;
    private String avatar;
    /**
     * A plain int, so a reply that leaves it out reads as 0.
     */
    private int sex;
    private String birthday;
    private String location;
    private String phone;

    public String getSessionId() {
        return sessionId;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }
}
