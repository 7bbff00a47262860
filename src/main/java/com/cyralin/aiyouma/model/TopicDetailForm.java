package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the topic calls theme/zantheme (like) and theme/checknickname. checknickname answers
 * code 1 when the member has a nickname and avatar, 1000 when not (data.avatar is the avatar the
 * server has, if any). theme/detail answers one topic (data.theme), its circle carrying the
 * topic's own fields for the editor and for replies (data.circle), and a page of its replies.
 */
public class TopicDetailForm {

    private int code;
    private String message;
    private Data data;
    private PageDefault pagedefault;

    public PageDefault getPagedefault() {
        return pagedefault;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Never null: a missing data object reads as an empty one.
     */
    public Data getData() {
        return data == null ? new Data() : data;
    }

    public static class Data {
        private String avatar;
        private TopicForm.Theme theme;
        private CircleForm.Circle circle;
        private List<Reply> replys;
        /**
         * "1" when the member collected the topic.
         */
        private String have_collect;

        public TopicForm.Theme getTheme() {
            return theme;
        }

        public CircleForm.Circle getCircle() {
            return circle;
        }

        public List<Reply> getReplys() {
            return replys == null ? new ArrayList<Reply>() : replys;
        }

        public String getHave_collect() {
            return have_collect == null ? "" : have_collect;
        }

        /**
         * Returns null when the server has no avatar; callers check for that.
         */
        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One reply of a topic, passed to InputTopicActivity as the Parcelable extra "Reply" when the
     * member answers it. reply_replyname is the author of the reply it answers ("" for none);
     * reply_img its picture ("" for none).
     */
    public static class Reply implements Parcelable {
        private String reply_id;
        private String theme_id;
        private String member_name;
        private int floor_number;
        private String member_avatar;
        private String reply_content;
        private String reply_addtime;
        private String reply_replyname;
        private String reply_img;

        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        public String getReply_content() {
            return reply_content == null ? "" : reply_content;
        }

        public String getReply_addtime() {
            return reply_addtime == null ? "" : reply_addtime;
        }

        public String getReply_replyname() {
            return reply_replyname == null ? "" : reply_replyname;
        }

        public String getReply_img() {
            return reply_img == null ? "" : reply_img;
        }

        public String getReply_id() {
            return reply_id;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public int getFloor_number() {
            return floor_number;
        }

        public Reply() {
        }

        protected Reply(Parcel in) {
            reply_id = in.readString();
            theme_id = in.readString();
            member_name = in.readString();
            floor_number = in.readInt();
            member_avatar = in.readString();
            reply_content = in.readString();
            reply_addtime = in.readString();
            reply_replyname = in.readString();
            reply_img = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reply_id);
            dest.writeString(theme_id);
            dest.writeString(member_name);
            dest.writeInt(floor_number);
            dest.writeString(member_avatar);
            dest.writeString(reply_content);
            dest.writeString(reply_addtime);
            dest.writeString(reply_replyname);
            dest.writeString(reply_img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
            @Override
            public Reply createFromParcel(Parcel in) {
                return new Reply(in);
            }

            @Override
            public Reply[] newArray(int size) {
                return new Reply[size];
            }
        };
    }
}
