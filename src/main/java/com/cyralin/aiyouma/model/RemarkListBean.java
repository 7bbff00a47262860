package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of Remark/remark_info: the items to rate (status) and, once reviewed, the stored comment
 * (message_info).
 */
public class RemarkListBean {

    private ArrayList<RemarkBean> status;
    private MessageInfo message_info;

    /**
     * Returns null when the reply had no list; the caller checks for that.
     */
    public ArrayList<RemarkBean> getStatus() {
        return status;
    }

    /**
     * Returns null when there is no stored comment.
     */
    public MessageInfo getMessage_info() {
        return message_info;
    }

    public static class MessageInfo {
        private String creatorid;
        private String createtime;
        private String message;

        public String getCreatorid() {
            return creatorid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getMessage() {
            return message;
        }
    }
}
