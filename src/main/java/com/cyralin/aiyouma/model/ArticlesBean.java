package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Article/getArticles: one page of hot articles (posts), the top articles shown in the
 * banner (postsIsTopRes), the paging values and how many leading posts are recommended.
 */
public class ArticlesBean {

    private int code;
    private String message;
    private PageDefault page;
    /**
     * Number of recommended posts at the head of the list.
     */
    private int recommendedCount;
    private ArrayList<Posts> posts;
    private List<PostsIsTopRes> postsIsTopRes;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Paging of this reply; the next page asks for page + 1 with the same pagetime.
     */
    public PageDefault getPage() {
        return page;
    }

    public int getRecommendedCount() {
        return recommendedCount;
    }

    /**
     * Returns null when the reply had no posts.
     */
    public ArrayList<Posts> getPosts() {
        return posts;
    }

    /**
     * Returns null when the reply had no top posts.
     */
    public List<PostsIsTopRes> getPostsIsTopRes() {
        return postsIsTopRes;
    }

    /**
     * One article of the list. String getters turn null into "".
     */
    public static class Posts {
        private String id;
        private String tid;
        private String url;
        private String post_title;
        private String post_like;
        private String comment_count;
        private String recommended;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getTid() {
            return tid == null ? "" : tid;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getPost_title() {
            return post_title == null ? "" : post_title;
        }

        public String getPost_like() {
            return post_like == null ? "" : post_like;
        }

        public String getComment_count() {
            return comment_count == null ? "" : comment_count;
        }

        public String getRecommended() {
            return recommended == null ? "" : recommended;
        }

        /**
         * Image URLs of the article.
         */
        private List<String> newSmeta;
        private Store store;

        /**
         * A null list yields a new, unstored empty list.
         */
        public List<String> getNewSmeta() {
            return newSmeta == null ? new ArrayList<String>() : newSmeta;
        }

        /**
         * The shop that wrote the article; null when the reply had none.
         */
        public Store getStore() {
            return store;
        }
    }

    /**
     * The shop of a post.
     */
    public static class Store {
        private String store_name;
        private String store_avatar;

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }
    }

    /**
     * One top article of the banner. String getters turn null into "".
     */
    public static class PostsIsTopRes {
        private String id;
        private String img;
        private String url;
        private String title;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }
}
