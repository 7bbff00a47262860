package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of topics: theme/index (a circle's topics, with the circle, its labels, sticky topics
 * and banner) and mytheme/* (the member's own, liked or collected topics).
 */
public class TopicForm {

    private int code;
    private String message;
    private PageDefault pagedefault;
    private Data data;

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
     * Returns null when the reply had no data.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private CircleForm.Circle circle;
        private List<LabelForm.Label> thclasses;
        private List<Theme> themes;
        private List<Theme> stick_themes;
        private List<RecommendForm.RecommendAdv> adv;

        public CircleForm.Circle getCircle() {
            return circle;
        }

        /**
         * The live list when the reply had one (a caller inserts into it); otherwise a new,
         * unstored empty list each call.
         */
        public List<LabelForm.Label> getThclasses() {
            return thclasses == null ? new ArrayList<LabelForm.Label>() : thclasses;
        }

        public List<Theme> getThemes() {
            return themes == null ? new ArrayList<Theme>() : themes;
        }

        public List<Theme> getStick_themes() {
            return stick_themes == null ? new ArrayList<Theme>() : stick_themes;
        }

        public List<RecommendForm.RecommendAdv> getAdv() {
            return adv == null ? new ArrayList<RecommendForm.RecommendAdv>() : adv;
        }
    }

    /**
     * One topic; passed to TopicActivity as the Serializable extra "Theme" (often built with only
     * theme_id set). have_like "1" means the member liked it; has_affix 1 means it has a picture
     * (has_affix_url); is_digest 1 marks a featured topic. String getters turn null into "".
     */
    public static class Theme implements Serializable {
        private String theme_id;
        private String theme_name;
        private String theme_content;
        private String theme_addtime;
        private String theme_likecount;
        private String theme_commentcount;
        private String have_like;
        private int has_affix;
        private String has_affix_url;
        private int is_digest;
        private String circle_id;
        private String circle_name;
        private String color;
        private String member_name;
        private String member_avatar;
        private String collecttime;
        /**
         * The author's member id.
         */
        private String member_id;

        public String getMember_id() {
            return member_id == null ? "" : member_id;
        }

        public String getTheme_id() {
            return theme_id == null ? "" : theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getTheme_name() {
            return theme_name == null ? "" : theme_name;
        }

        public String getTheme_content() {
            return theme_content == null ? "" : theme_content;
        }

        public String getTheme_addtime() {
            return theme_addtime == null ? "" : theme_addtime;
        }

        public String getTheme_likecount() {
            return theme_likecount == null ? "" : theme_likecount;
        }

        public void setTheme_likecount(String theme_likecount) {
            this.theme_likecount = theme_likecount;
        }

        public String getTheme_commentcount() {
            return theme_commentcount == null ? "" : theme_commentcount;
        }

        public String getHave_like() {
            return have_like == null ? "" : have_like;
        }

        public void setHave_like(String have_like) {
            this.have_like = have_like;
        }

        public int getHas_affix() {
            return has_affix;
        }

        public String getHas_affix_url() {
            return has_affix_url == null ? "" : has_affix_url;
        }

        public int getIs_digest() {
            return is_digest;
        }

        public String getCircle_id() {
            return circle_id == null ? "" : circle_id;
        }

        public String getCircle_name() {
            return circle_name == null ? "" : circle_name;
        }

        public String getColor() {
            return color == null ? "" : color;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        public String getCollecttime() {
            return collecttime == null ? "" : collecttime;
        }
    }
}
