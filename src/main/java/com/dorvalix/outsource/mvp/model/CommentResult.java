/*
 * Holds one comment-list response: a result code and message, plus a nested holder with a count
 * and a list of Comment entries. Nothing here assigns any field, so unfilled values stay null or
 * 0.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动评论列表
 */
public class CommentResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private CommentExercise commentExercise;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public CommentExercise getCommentExercise() {
        return commentExercise;
    }

    public static class CommentExercise implements Serializable {

        /**
         * Kept apart from the list, so nothing here ties it to result.size(). A missing list reads
         * as null, not empty.
         */
        private int count;
        private List<Comment> result;

        public int getCount() {
            return count;
        }

        public List<Comment> getResult() {
            return result;
        }
    }
}
