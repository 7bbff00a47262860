/*
 * Holds one album's detail: its name, cover and background images, music data, shop link and a
 * list of PhotoBean entries, each with a url and a sort string. Most getters return stored values
 * unchanged. getImgset and getShopid instead normalize missing values, and the shop_name field is
 * reachable through two getter/setter pairs. The class and PhotoBean are both Serializable, so the
 * whole detail, including its photo list, can pass through Java serialization.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumDetilBean implements Serializable {

    private String coverbgimg;
    private String coverbgurl;

    public String getCoverbgimg() {
        return coverbgimg;
    }

    public void setCoverbgimg(String coverbgimg) {
        this.coverbgimg = coverbgimg;
    }

    public String getCoverbgurl() {
        return coverbgurl;
    }

    public void setCoverbgurl(String coverbgurl) {
        this.coverbgurl = coverbgurl;
    }

    private String shop_name;
    private String typeid;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    private List<PhotoBean> imgset;

    /**
     * When imgset is null, each call returns a fresh empty ArrayList that is not stored. Anything
     * added to that returned list is lost, so call setImgset to keep photos.
     */
    public List<PhotoBean> getImgset() {
        return imgset == null ? new ArrayList<>() : imgset;
    }

    public void setImgset(List<PhotoBean> imgset) {
        this.imgset = imgset;
    }

    private String islight;

    public String getIslight() {
        return islight;
    }

    public void setIslight(String islight) {
        this.islight = islight;
    }

    /**
     * A second accessor pair for the same shop_name field: after setShopname("a"), getShop_name()
     * also returns "a".
     */
    public String getShopname() {
        return shop_name;
    }

    public void setShopname(String shopname) {
        shop_name = shopname;
    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String shopid;

    public String getShopid() {
        // Null and "0" both read as "", so callers can test isEmpty() for "no shop". A stored "0"
        // becomes "" only here; toString still prints the raw value.
        if (shopid == null || "0".equals(shopid)) {
            return "";
        }
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    private String albumname;

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    private String coverimg;

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    private String musicurl;

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    private int musictypeid;

    public int getMusictypeid() {
        return musictypeid;
    }

    public void setMusictypeid(int musictypeid) {
        this.musictypeid = musictypeid;
    }

    private String musictypename;

    public String getMusictypename() {
        return musictypename;
    }

    public void setMusictypename(String musictypename) {
        this.musictypename = musictypename;
    }

    @Override
    public String toString() {
        // Prints only id, shopid, albumname, coverimg, musicurl and imgset, reading the fields
        // directly. A null imgset therefore shows as "null", and a stored "0" shopid shows as "0"
        // rather than "".
        return "AlbumDetilBean{" +
                "id=" + id +
                ", shopid='" + shopid + '\'' +
                ", albumname='" + albumname + '\'' +
                ", coverimg='" + coverimg + '\'' +
                ", musicurl='" + musicurl + '\'' +
                ", imgset=" + imgset +
                '}';
    }

    /**
     * sort is kept as text, so ordering by it compares strings ("10" before "9") unless it is
     * parsed first.
     */
    public static class PhotoBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String sort;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

    }
}
