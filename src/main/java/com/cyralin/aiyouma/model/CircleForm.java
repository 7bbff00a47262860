/*
 * Holds one page of circles parsed from a reply, and carries a Circle with its Affix images
 * between screens. Getters turn null strings into "" and a null list into a fresh empty list,
 * except getPagedefault and getTheme_id, which pass null on. Circle and Affix each pair
 * writeToParcel with a Parcel constructor that reads the same fields in the same order. Circle
 * reads its nested Affix list back through Affix.CREATOR, so the two classes' parcel layouts must
 * change together.
 */
package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of circle/index: one page of circles. Circle and Affix travel between screens as
 * Parcelable extras ("Circle", "Affixs").
 */
public class CircleForm {

    private int code;
    private String message;
    private PageDefault pagedefault;
    private List<Circle> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no pagedefault.
     */
    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<Circle> getData() {
        return data == null ? new ArrayList<Circle>() : data;
    }

    /**
     * A circle. When it is handed to the topic editor it also carries the topic being edited
     * (theme_id, theme_name, theme_content, thclass_id and its images in affix).
     */
    public static class Circle implements Parcelable {
        private String circle_id;
        private String circle_name;
        private String circle_desc;
        /**
         * Number of topics in the circle.
         */
        private String circle_thcount;
        private String circle_smallimg;
        private String circle_bigimg;
        /**
         * Null unless the circle carries a topic being edited.
         */
        private String theme_id;
        private String theme_name;
        private String theme_content;
        /**
         * Label (topic class) of the topic being edited.
         */
        private String thclass_id;
        private List<Affix> affix;

        /**
         * Leaves every field null; the getters still give "" for the strings and an empty affix
         * list, while getTheme_id gives null.
         */
        public Circle() {
        }

        /**
         * Reads the ten strings in exactly the order writeToParcel writes them, then the affix
         * list; reading one field out of place shifts every later field into the wrong member.
         */
        protected Circle(Parcel in) {
            circle_id = in.readString();
            circle_name = in.readString();
            circle_desc = in.readString();
            circle_thcount = in.readString();
            circle_smallimg = in.readString();
            circle_bigimg = in.readString();
            theme_id = in.readString();
            theme_name = in.readString();
            theme_content = in.readString();
            thclass_id = in.readString();
            // A null affix list written by writeTypedList comes back null here, which getAffix
            // then turns into an empty list.
            affix = in.createTypedArrayList(Affix.CREATOR);
        }

        /**
         * Android looks up this static CREATOR to rebuild a Circle from a Parcel, for instance
         * when reading it out of an Intent extra.
         */
        public static final Creator<Circle> CREATOR = new Creator<Circle>() {
            @Override
            public Circle createFromParcel(Parcel in) {
                return new Circle(in);
            }

            @Override
            public Circle[] newArray(int size) {
                return new Circle[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(circle_id);
            dest.writeString(circle_name);
            dest.writeString(circle_desc);
            dest.writeString(circle_thcount);
            dest.writeString(circle_smallimg);
            dest.writeString(circle_bigimg);
            dest.writeString(theme_id);
            dest.writeString(theme_name);
            dest.writeString(theme_content);
            dest.writeString(thclass_id);
            // Each Affix is written through its own writeToParcel, so a change to Affix's field
            // order also changes this stream.
            dest.writeTypedList(affix);
        }

        public String getCircle_id() {
            return circle_id == null ? "" : circle_id;
        }

        public String getCircle_name() {
            return circle_name == null ? "" : circle_name;
        }

        public String getCircle_desc() {
            return circle_desc == null ? "" : circle_desc;
        }

        public String getCircle_thcount() {
            return circle_thcount == null ? "" : circle_thcount;
        }

        public String getCircle_smallimg() {
            return circle_smallimg == null ? "" : circle_smallimg;
        }

        public String getCircle_bigimg() {
            return circle_bigimg == null ? "" : circle_bigimg;
        }

        /**
         * Returns null when the circle carries no topic.
         */
        public String getTheme_id() {
            // Kept raw, unlike the neighbouring getters, so a null check on the result, not an
            // isEmpty check, is what separates a plain circle from one carrying a topic.
            return theme_id;
        }

        /**
         * After a non-null id is set, getTheme_id no longer returns null, so a null check then
         * treats the circle as carrying a topic; setting null makes it a plain circle again.
         */
        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getTheme_name() {
            return theme_name == null ? "" : theme_name;
        }

        public String getTheme_content() {
            return theme_content == null ? "" : theme_content;
        }

        public String getThclass_id() {
            return thclass_id == null ? "" : thclass_id;
        }

        /**
         * A null list yields a new, unstored empty list.
         */
        public List<Affix> getAffix() {
            return affix == null ? new ArrayList<Affix>() : affix;
        }
    }

    /**
     * One image of a topic: thumbnail URL, file name, size and pixel dimensions. isindex is 1 for
     * the cover image.
     */
    public static class Affix implements Parcelable {
        private String affix_filethumb;
        private String affix_filename;
        private String affix_filesize;
        private String width;
        private String height;
        private int isindex;

        public Affix() {
        }

        /**
         * Reads the five strings and then isindex in writeToParcel's order; isindex travels as an
         * int, not a string.
         */
        protected Affix(Parcel in) {
            affix_filethumb = in.readString();
            affix_filename = in.readString();
            affix_filesize = in.readString();
            width = in.readString();
            height = in.readString();
            isindex = in.readInt();
        }

        /**
         * Also used by Circle to rebuild each element of its affix list.
         */
        public static final Creator<Affix> CREATOR = new Creator<Affix>() {
            @Override
            public Affix createFromParcel(Parcel in) {
                return new Affix(in);
            }

            @Override
            public Affix[] newArray(int size) {
                return new Affix[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(affix_filethumb);
            dest.writeString(affix_filename);
            dest.writeString(affix_filesize);
            dest.writeString(width);
            dest.writeString(height);
            // isindex is the only int in the stream; an Affix made by the no-argument constructor
            // writes 0 here, which is not the cover value 1.
            dest.writeInt(isindex);
        }

        public String getAffix_filethumb() {
            return affix_filethumb == null ? "" : affix_filethumb;
        }

        public String getAffix_filename() {
            return affix_filename == null ? "" : affix_filename;
        }

        public String getAffix_filesize() {
            return affix_filesize == null ? "" : affix_filesize;
        }

        public String getWidth() {
            return width == null ? "" : width;
        }

        public String getHeight() {
            return height == null ? "" : height;
        }

        public int getIsindex() {
            return isindex;
        }
    }
}
