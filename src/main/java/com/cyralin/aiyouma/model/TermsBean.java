package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of Article/getTerms: the article categories shown as menu tabs.
 */
public class TermsBean {

    private ArrayList<Term> terms;

    /**
     * Returns null when the reply had no terms; the caller checks for that.
     */
    public ArrayList<Term> getTerms() {
        return terms;
    }

    public static class Term {
        private String term_id;
        private String name;

        public String getTerm_id() {
            return term_id;
        }

        public String getName() {
            return name;
        }
    }
}
