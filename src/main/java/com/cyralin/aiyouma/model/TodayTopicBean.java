package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * One page of articles (today's topics, Index/search_list).
 */
public class TodayTopicBean {

    private int code;
    private String message;
    private PageDefault pagedefault;
    private List<PostsDataBean> posts_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * Returns null when the reply had no list; callers check for that.
     */
    public List<PostsDataBean> getPosts_data() {
        return posts_data;
    }
}
