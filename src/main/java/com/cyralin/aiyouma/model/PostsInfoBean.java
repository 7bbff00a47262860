package com.cyralin.aiyouma.model;

/**
 * Reply of article/getPostsInfo: one article's counters and share texts. code is a String here
 * ("1" means success).
 */
public class PostsInfoBean {

    private String code;
    private ShareMessage sharemessage;
    private Posts posts;

    public String getCode() {
        return code;
    }

    public ShareMessage getSharemessage() {
        return sharemessage;
    }

    /**
     * Returns null when the reply had no posts; the caller checks for that.
     */
    public Posts getPosts() {
        return posts;
    }

    /**
     * like_status "1" means the member liked it, "2" that he did not.
     */
    public static class Posts {
        private String id;
        private String post_like;
        private String comment_count;
        private String like_status;

        public String getId() {
            return id;
        }

        public String getPost_like() {
            return post_like;
        }

        public String getComment_count() {
            return comment_count;
        }

        /**
         * Never null (the caller switches on it): a missing value reads as "".
         */
        public String getLike_status() {
            return like_status == null ? "" : like_status;
        }
    }
}
