/*
 * Carries the data for one paged item (title, text, URL, position, counts, collect flag and ids)
 * and lets Android pass it between components as a Parcelable. The getters turn a null field into
 * an empty string, so callers that use them never get null. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewPagerBean implements Parcelable {
    /**
     * These fields are public, so reading them directly skips the getters' null-to-empty
     * conversion.
     */
    public String title;
    public String text;
    public String url;
    public String position;
    public String count;
    public String is_collect;
    public String optionalCount;
    public String selectCount;

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns "" when selectCount is null; the public constructor never sets it, so a newly built
     * bean reports "" until setSelectCount is called.
     */
    public String getSelectCount() {
        if(selectCount==null) return "";
        return selectCount;
    }

    public String getOptionalCount() {
        if(optionalCount==null) return "";
        return optionalCount;
    }

    public void setSelectCount(String selectCount) {
        this.selectCount = selectCount;
    }

    public void setOptionalCount(String optionalCount) {
        this.optionalCount = optionalCount;
    }

    public String getSceneid() {
        if(sceneid==null) return "";
        return sceneid;
    }

    public String getId() {
        if (id == null) return "";
        return id;
    }

    /**
     * Declared after the getters that use them, but Java field order does not matter here; only
     * the parcel order below does.
     */
    public String id;
    public String sceneid;

    /**
     * Argument order differs from field order: sceneid and id come first, and is_collect and
     * optionalCount come after count. selectCount is not a parameter and stays null.
     */
    public ViewPagerBean(String sceneid,String id, String title, String text, String url, String position, String count,String is_collect,String optionalCount) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.position = position;
        this.count = count;
        this.id = id;
        this.is_collect=is_collect;
        this.sceneid=sceneid;
        this.optionalCount=optionalCount;
    }

    public String getTitle() {
        if (title == null) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        if (text == null) return "";

        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        if (url == null) return "";

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPosition() {
        if (position == null) return "";

        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCount() {
        if (count == null) return "";

        return count;
    }

    public String getIs_collect() {
        if (is_collect==null)return "";
        return is_collect;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.text);
        dest.writeString(this.is_collect);
        dest.writeString(this.position);
        dest.writeString(this.count);
        dest.writeString(this.selectCount);
        dest.writeString(this.optionalCount);
        dest.writeString(this.id);
        dest.writeString(this.sceneid);
    }

    /**
     * Reads back in the order writeToParcel wrote; writeString and readString also carry nulls, so
     * a null field stays null after the round trip.
     */
    protected ViewPagerBean(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.text = in.readString();
        this.is_collect = in.readString();
        this.position = in.readString();
        this.count = in.readString();
        this.selectCount = in.readString();
        this.optionalCount = in.readString();
        this.id = in.readString();
        this.sceneid = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild beans from a Parcel and to allocate typed arrays
     * of them.
     */
    public static final Parcelable.Creator<ViewPagerBean> CREATOR = new Parcelable.Creator<ViewPagerBean>() {
        @Override
        public ViewPagerBean createFromParcel(Parcel source) {
            return new ViewPagerBean(source);
        }

        @Override
        public ViewPagerBean[] newArray(int size) {
            return new ViewPagerBean[size];
        }
    };
}
