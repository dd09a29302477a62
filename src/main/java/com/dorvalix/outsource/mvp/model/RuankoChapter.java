/*
 * Holds one chapter entry, identified by chapter and course ids in both int and String form, with
 * its title, description, sequence, type, label, link and two boolean flags. It is Serializable
 * with a fixed serialVersionUID, and its accessors store and return values with no checks.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class RuankoChapter implements Serializable {

    private int chapterId;//内推项目/活动id
    private String chapterTitle;//内推项目/活动名称
    /**
     * Typed Object, so whatever was stored comes back untyped and must be checked before casting.
     */
    private Object chapterDesc;//项目相关描述如：佣金、人数等
    private String chapterSequence;
    private int chapterType;
    private String chapterLable;
    private String chapterRuankoId;
    private String courseRuankoId;
    private int courseId;

    private String chapterUrl;
    /**
     * Two separate flags: isIsRecommended and setIsRecommended read and write isRecommended, while
     * isRecommended and setRecommended read and write recommended, so under JavaBeans naming the
     * properties are isRecommended and recommended, and the method named isRecommended returns the
     * second flag.
     */
    private boolean isRecommended;//是否已推荐
    private boolean recommended;//是否已拓展能人


    /**
     * Fixed at 1, so adding a field does not by itself make older serialized copies unreadable;
     * changing this value does.
     */
    private static final long serialVersionUID = 1L;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public Object getChapterDesc() {
        return chapterDesc;
    }

    public void setChapterDesc(Object chapterDesc) {
        this.chapterDesc = chapterDesc;
    }

    public String getChapterSequence() {
        return chapterSequence;
    }

    public void setChapterSequence(String chapterSequence) {
        this.chapterSequence = chapterSequence;
    }

    public int getChapterType() {
        return chapterType;
    }

    public void setChapterType(int chapterType) {
        this.chapterType = chapterType;
    }

    public String getChapterLable() {
        return chapterLable;
    }

    public void setChapterLable(String chapterLable) {
        this.chapterLable = chapterLable;
    }

    public String getChapterRuankoId() {
        return chapterRuankoId;
    }

    public void setChapterRuankoId(String chapterRuankoId) {
        this.chapterRuankoId = chapterRuankoId;
    }

    public String getCourseRuankoId() {
        return courseRuankoId;
    }

    public void setCourseRuankoId(String courseRuankoId) {
        this.courseRuankoId = courseRuankoId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public boolean isIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }
}
