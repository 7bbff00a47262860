/*
 * Holds one reply's status code, message and comment rows, each with the commenter's name, avatar,
 * text and creation time; nothing is set after parsing, as there are no setters.
 */
package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of article/getPostsComment: the comments of one article, newest first.
 */
public class PostsCommentBean {

    private int code;
    private String message;
    private List<Comment> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * There is no empty-list fallback: this returns null when the reply had no data.
     */
    public List<Comment> getData() {
        return data;
    }

    public static class Comment {
        private String full_name;
        private String avatar;
        private String content;
        private String createtime;

        public String getFull_name() {
            return full_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
