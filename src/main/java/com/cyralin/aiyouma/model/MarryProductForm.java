package com.cyralin.aiyouma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of taobaokeindex/index (and searchtaobao): the wedding goods home page.
 */
public class MarryProductForm {

    private Data data;

    /**
     * Returns null when the reply had no data; the caller then keeps the old screen.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private List<RecommendForm.RecommendAdv> recommend_adv;
        private Pic pic;
        private ArrayList<MarryProductType> taobaoke_goodtypes;
        private List<ShopClassBean.Posts> posts;
        private List<ShopClassBean.TaoBaoProduct> taobaoke_goods;

        public List<RecommendForm.RecommendAdv> getRecommend_adv() {
            return recommend_adv == null ? new ArrayList<RecommendForm.RecommendAdv>() : recommend_adv;
        }

        /**
         * Never null: a missing pic reads as an empty one.
         */
        public Pic getPic() {
            return pic == null ? new Pic() : pic;
        }

        /**
         * Always an ArrayList (the caller casts it and passes it as a ParcelableArrayList); a null
         * list yields a new, unstored empty one.
         */
        public List<MarryProductType> getTaobaoke_goodtypes() {
            return taobaoke_goodtypes == null ? new ArrayList<MarryProductType>() : taobaoke_goodtypes;
        }

        public List<ShopClassBean.Posts> getPosts() {
            return posts == null ? new ArrayList<ShopClassBean.Posts>() : posts;
        }

        public List<ShopClassBean.TaoBaoProduct> getTaobaoke_goods() {
            return taobaoke_goods == null ? new ArrayList<ShopClassBean.TaoBaoProduct>() : taobaoke_goods;
        }
    }

    /**
     * The subject picture above the categories.
     */
    public static class Pic {
        private String picurl;

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }
    }

    /**
     * One goods category; passed to ProductListActivity in a ParcelableArrayList.
     */
    public static class MarryProductType implements Parcelable {
        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        /**
         * Never null: a missing logo reads as "".
         */
        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public MarryProductType() {
        }

        protected MarryProductType(Parcel in) {
            name = in.readString();
            logo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(logo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MarryProductType> CREATOR = new Creator<MarryProductType>() {
            @Override
            public MarryProductType createFromParcel(Parcel in) {
                return new MarryProductType(in);
            }

            @Override
            public MarryProductType[] newArray(int size) {
                return new MarryProductType[size];
            }
        };
    }
}
