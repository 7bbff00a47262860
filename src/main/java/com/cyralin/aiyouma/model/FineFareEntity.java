package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * The welfare pages of the membership card screen, read from the asset welfare.txt with
 * JsonUtils. The screen reads the public field panic directly.
 */
public class FineFareEntity {

    public List<PanicBean> panic;

    /**
     * One welfare page. No caller reads its fields yet; the pager adapter that shows the pages
     * (adapter.WelfareAdapter) decides which ones it needs.
     */
    public static class PanicBean {
    }
}
