package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of thememessage/index: one page of the member's circle messages (replies to and likes of
 * the member's topics), newest first. Listing them marks them read.
 */
public class ThemeMessageForm {
    private int code;
    private String message;
    private PageDefault pagedefault;
    private List<Message> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }

    public List<Message> getData() {
        return data == null ? new ArrayList<Message>() : data;
    }

    /**
     * One message: typeid "1" a reply (content is its text), "2" a like; theme_id and theme_name
     * name the topic; isread "0" marks it new.
     */
    public static class Message {
        private String typeid;
        private String theme_id;
        private String theme_name;
        private String member_name;
        private String member_avatar;
        private String content;
        private String addtime;
        private String isread;

        public String getTypeid() {
            return typeid == null ? "" : typeid;
        }

        public String getTheme_id() {
            return theme_id == null ? "" : theme_id;
        }

        public String getTheme_name() {
            return theme_name == null ? "" : theme_name;
        }

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getAddtime() {
            return addtime == null ? "" : addtime;
        }

        public String getIsread() {
            return isread == null ? "" : isread;
        }
    }
}
