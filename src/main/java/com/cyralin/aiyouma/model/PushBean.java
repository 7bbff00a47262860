/*
 * Holds the fields of one push message: ids for store, shop, order, post and photo order, a url,
 * titles, type values, an action, a service level, a photo date and theme details. It also carries
 * a nested MContent, which holds an NExtras with its own title, order_photo_id and typeid. Many
 * string getters map null to an empty string, and getTitleuid falls back to "0", so callers can
 * read most values without null checks; the rest, such as url, id, shopid and orderid, return null
 * when unset.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class PushBean implements Serializable {

    private String titleuid;
    private String store_id;

    public String getPost_title() {
        return post_title==null?"":post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    private String post_title;
    private String postsid;
    private String url;
    private String title;
    private String id;
    /**
     * An int, so it reads 0 when unset.
     */
    private int istype;
    private String remarktype;
    private String action;

    public String getTid() {
        return tid==null?"":tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    private String tid;


    public String getTypeid() {
        return typeid==null?"":typeid;
    }

    private String typeid;


    private String shopid;
    private String orderid;

    public String getOrder_photo_id() {
        // Null maps to an empty string; this field has only a getter.
        return order_photo_id==null?"":order_photo_id;
    }

    private String order_photo_id;

    public MContent getM_content() {
        // Returns the nested content as stored, so callers must check for null before calling
        // getN_extras, which may also return null.
        return m_content;
    }

    private  MContent m_content;

    /**
     * Wraps only n_extras; neither nested class has setters.
     */
    public static class  MContent{

        private NExtras n_extras;

        public NExtras getN_extras() {
            return n_extras;
        }

        /**
         * Repeats title, order_photo_id and typeid from the outer class, but each is a separate
         * field, and all three getters here map null to an empty string.
         */
        public static class NExtras{

            private String title;
            private String order_photo_id;
            private String typeid;

            public String getTypeid() {
                return typeid==null?"":typeid;
            }
            public String getTitle() {
                return title==null?"":title;
            }
            public String getOrder_photo_id() {
                return order_photo_id==null?"":order_photo_id;
            }
        }
    }



    public String getServicelevel() {
        return servicelevel==null?"":servicelevel;
    }
    private String servicelevel;

    /**
     * Null maps to an empty string.
     */
    public String getPhotodate() {return photodate==null?"":photodate; }
    private String photodate;

    public String getTheme_name() {
        // The theme getters return their fields as stored, and the theme fields have no setters.
        return theme_name;
    }



    public String getTheme_content() {
        return theme_content;
    }


    public String getTheme_id() {
        return theme_id;
    }

    String theme_name;
    String theme_content;
    String theme_id;


    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPostsid() {
        return postsid;
    }

    public void setPostsid(String postsid) {
        this.postsid = postsid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        // Unlike NExtras.getTitle, this returns null when unset.
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIstype() {
        return istype;
    }

    public void setIstype(int istype) {
        this.istype = istype;
    }

    public String getRemarktype() {
        return remarktype;
    }

    public void setRemarktype(String remarktype) {
        this.remarktype = remarktype;
    }

    // Falls back to "0" when no uid is set
    public String getTitleuid() {
        // Example: null or "" yields "0", while "12" is returned unchanged.
        return  (titleuid==null || titleuid.equals("")||  titleuid.isEmpty())? "0" : titleuid;
    }

    public void setTitleuid(String titleuid) {
        this.titleuid = titleuid;
    }


    public String getAction() {
        // Null maps to an empty string.
        return action==null?"":action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
