/*
 * Plain data for one comment: author name and picture, text, an image and the creation time, all
 * kept as parsed strings. It is an item inside an answer rather than an answer of its own, and
 * does not extend BaseModel.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 活动评论
 */
public class Comment implements Serializable {

    private String employee_name;
    private String employee_pic;
    private String comment;
    private String comment_img;
    private String create_time;

    public String getEmployee_name() {
        return employee_name;
    }

    public String getEmployee_pic() {
        return employee_pic;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_img() {
        return comment_img;
    }

    public String getCreate_time() {
        return create_time;
    }
}
