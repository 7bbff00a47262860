package com.cyralin.aiyouma.model;

/**
 * Reply of Order/service_team: the photographer and makeup artist arranged for a photo order,
 * the photo date, the service level and the online photographer. code is a String here.
 */
public class CameramandBean {

    private String code;
    private String message;
    private Data data;
    private String photodate;
    private String servicelevel;
    private Camera online_camer;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when nobody is arranged yet.
     */
    public Data getData() {
        return data;
    }

    public String getPhotodate() {
        return photodate;
    }

    /**
     * Returns null when the reply had no service level; the caller passes "" on then.
     */
    public String getServicelevel() {
        return servicelevel;
    }

    /**
     * Returns null when the reply had no online photographer.
     */
    public Camera getOnline_camer() {
        return online_camer;
    }

    /**
     * The team: role1 is the photographer, role2 the makeup artist; empty when not arranged.
     */
    public static class Data {
        private String role1;
        private String role2;

        public String getRole1() {
            return role1;
        }

        public String getRole2() {
            return role2;
        }
    }
}
