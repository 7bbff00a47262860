package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * The welfare pages of the membership card screen, read from the asset welfare.txt with
 * JsonUtils. The screen reads the public field panic directly.
 */
public class FineFareEntity {

    public List<PanicBean> panic;

    /**
     * One welfare page: its title and picture address ("" for none), as WelfareAdapter shows them.
     */
    public static class PanicBean {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
