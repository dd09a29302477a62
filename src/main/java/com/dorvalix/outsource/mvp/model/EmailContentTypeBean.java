/*
 * Plain bean pairing an email category string with a second category string; nothing here links
 * either field to EmailContentType or checks one against the other.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * description: 邮箱内容类型Bean
 */

public class EmailContentTypeBean {
    private String email_content_type;// 邮件类别
    private String chType;//中文的charType

    public String getEmail_content_type() {
        return email_content_type;
    }

    public void setEmail_content_type(String email_content_type) {
        this.email_content_type = email_content_type;
    }

    public String getChType() {
        return chType;
    }

    public void setChType(String chType) {
        this.chType = chType;
    }
}
