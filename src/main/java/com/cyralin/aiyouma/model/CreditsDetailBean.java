package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Credits/detail: the history of one membership card. creditslog holds the credit
 * (iscreprice "1"), spending ("2") and red-packet (anything else) entries; credits_recharge_tmp
 * holds the top-ups. Getters return the raw values, null included.
 */
public class CreditsDetailBean {

    private int code;
    private String message;
    private List<CreditslogBean> creditslog;
    private ArrayList<CreditsRechargeTmpBean> credits_recharge_tmp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply had no log; the caller checks for that.
     */
    public List<CreditslogBean> getCreditslog() {
        return creditslog;
    }

    /**
     * Returns null when the reply had no top-ups.
     */
    public ArrayList<CreditsRechargeTmpBean> getCredits_recharge_tmp() {
        return credits_recharge_tmp;
    }

    /**
     * One log entry. credittype is "增加" (added) or another text for a deduction;
     * creditschange is the credit amount, changeprice the money amount.
     */
    public static class CreditslogBean {
        private String iscreprice;
        private String credittype;
        private String creditschange;
        private String changeprice;
        private String descr;
        private String logtime;

        public String getIscreprice() {
            return iscreprice;
        }

        public String getCredittype() {
            return credittype;
        }

        public String getCreditschange() {
            return creditschange;
        }

        public String getChangeprice() {
            return changeprice;
        }

        public String getDescr() {
            return descr;
        }

        public String getLogtime() {
            return logtime;
        }
    }

    /**
     * One top-up: paid price, given (bonus) price, their total, the top-up plan name and time.
     */
    public static class CreditsRechargeTmpBean {
        private String price;
        private String giveprice;
        private String totalprice;
        private String rechargename;
        private String operatingtime;

        public String getPrice() {
            return price;
        }

        public String getGiveprice() {
            return giveprice;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getRechargename() {
            return rechargename;
        }

        public String getOperatingtime() {
            return operatingtime;
        }
    }
}
