package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/favorites_userlist: the member's favourite shops, goods or cases (one kind per
 * request).
 */
public class FavoritesBean {

    private int code;
    private String message;
    private List<Favorite> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Favorite> getData() {
        return data == null ? new ArrayList<Favorite>() : data;
    }

    /**
     * A favourite: the id of the shop, goods or case, its name, picture and a short line.
     */
    public static class Favorite {
        private String id;
        private String name;
        private String image;
        private String intro;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIntro() {
            return intro;
        }
    }
}
