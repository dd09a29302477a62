/*
 * Mutable serializable profile holding a name, an icon, a gender and a note. Only the name and
 * icon have getters, so gender and note can be set but not read through this class.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 第三方登录的用户资料
 */
public class UserInfo implements Serializable {

    private String userName;
    private String userIcon;
    private Gender userGender;
    private String userNote;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserGender(Gender userGender) {
        this.userGender = userGender;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    /**
     * Gender has just two values, and an unset userGender stays null.
     */
    public static enum Gender {

        MALE,
        FEMALE
    }
}
