package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the topic calls theme/zantheme (like) and theme/checknickname. checknickname answers
 * code 1 when the member has a nickname and avatar, 1000 when not (data.avatar is the avatar the
 * server has, if any).
 */
public class TopicDetailForm {

    private int code;
    private String message;
    private Data data;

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

        /**
         * Returns null when the server has no avatar; callers check for that.
         */
        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * One reply of a topic, passed to InputTopicActivity as the Parcelable extra "Reply" when the
     * member answers it.
     */
    public static class Reply implements Parcelable {
        private String reply_id;
        private String theme_id;
        private String member_name;
        private int floor_number;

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
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reply_id);
            dest.writeString(theme_id);
            dest.writeString(member_name);
            dest.writeInt(floor_number);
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
