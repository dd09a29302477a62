/*
 * One course, with a string id, name, description, cover and label plus its list of RuankoChapter
 * entries. Everything is read-only, and unlike the reply wrappers it does not extend BaseModel.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程
 */
public class RuankoCourse implements Serializable {

    /**
     * A String, not an int, so compare it with equals rather than ==.
     */
    private String courseRuankoId;
    private String courseName;
    private String courseDesc;
    private String courseCover;
    private String courseLable;
    private List<RuankoChapter> chapterList;

    public String getCourseRuankoId() {
        return courseRuankoId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public String getCourseLable() {
        return courseLable;
    }

    public List<RuankoChapter> getChapterList() {
        return chapterList;
    }
}
