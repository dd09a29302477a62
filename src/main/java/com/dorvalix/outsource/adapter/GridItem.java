/*
 * Data holder for one attendee tile. image and title are read by GridViewAdapter, while phone has
 * a setter but no getter.
 */
package com.dorvalix.outsource.adapter;

/**
 * 活动参加人员头像栏的一项: 头像、姓名、电话
 */
public class GridItem {

    private String image;
    private String title;
    private String phone;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
