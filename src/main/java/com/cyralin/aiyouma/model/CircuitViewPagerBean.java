package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of Raidersnew/linedetail (a route of the shoot strategy): the route (line) and its scenes. Getters return
 * the raw values, null included.
 */
public class CircuitViewPagerBean {

    private int code;
    private String message;
    private Line line;
    private List<Linescenes> linescenes;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply had no route.
     */
    public Line getLine() {
        return line;
    }

    /**
     * Returns null when the route has no scenes.
     */
    public List<Linescenes> getLinescenes() {
        return linescenes;
    }

    /**
     * The route: name, picture, description text; iscollect is "1" when the member collected it.
     */
    public static class Line {
        private String name;
        private String pic;
        private String text;
        private String iscollect;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }

        public String getIscollect() {
            return iscollect;
        }
    }

    /**
     * One scene of the route: its id, name, picture, photo count and detail page url; iscollect
     * is "1" when the member collected it.
     */
    public static class Linescenes {
        private String sceneid;
        private String name;
        private String pic;
        private String count;
        private String url;
        private String iscollect;

        public String getSceneid() {
            return sceneid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getCount() {
            return count;
        }

        public String getUrl() {
            return url;
        }

        public String getIscollect() {
            return iscollect;
        }
    }
}
