package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One article in a list (home pages, today's topics, search). newSmeta are its picture
 * addresses; id and tid are handed to Ac_HotNewsDetail.
 */
public class PostsDataBean {

    private String id;
    private String tid;
    private String post_title;
    private String post_excerpt;
    private String post_like;
    private String comment_count;
    private String terms_name;
    private String url;
    private List<String> newSmeta;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_excerpt() {
        return post_excerpt;
    }

    public String getPost_like() {
        return post_like;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getTerms_name() {
        return terms_name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<String> getNewSmeta() {
        return newSmeta == null ? new ArrayList<String>() : newSmeta;
    }
}
