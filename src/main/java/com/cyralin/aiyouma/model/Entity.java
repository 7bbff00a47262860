package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * The plain answer: code and message, plus the parts some calls fill in. An upload answers
 * savepath (the file's address) with width, height, size and name; usermessage calls answer the
 * member record in member_list; a topic post answers data (theme_id, theme_commentcount); the
 * comment test page reads msg. Parts an answer leaves out read as null.
 */
public class Entity extends Common {

    private String savepath;
    private String width;
    private String height;
    private String size;
    private String name;
    private MemberList member_list;
    private Data data;
    private ArrayList<Msg> msg;

    public String getSavepath() {
        return savepath;
    }

    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MemberList getMember_list() {
        return member_list;
    }

    public void setMember_list(MemberList member_list) {
        this.member_list = member_list;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public ArrayList<Msg> getMsg() {
        return msg;
    }

    public void setMsg(ArrayList<Msg> msg) {
        this.msg = msg;
    }

    /**
     * The topic a post or reply was saved under.
     */
    public static class Data {
        private String theme_id;
        private String theme_commentcount;

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getTheme_commentcount() {
            return theme_commentcount;
        }

        public void setTheme_commentcount(String theme_commentcount) {
            this.theme_commentcount = theme_commentcount;
        }
    }

    /**
     * One comment of the test page.
     */
    public static class Msg {
        private String id;
        private String name;
        private String content;
        private String time;
        private String honey;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getHoney() {
            return honey;
        }

        public void setHoney(String honey) {
            this.honey = honey;
        }
    }
}
