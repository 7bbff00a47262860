/*
 * Models a response envelope made of an integer result code, a message string and a nested Data
 * object that carries the full detail of one order as plain string fields. All fields are private
 * and no accessors or constructors are declared in either class, so the values are reached only
 * through direct field access. Both the envelope and Data implement Serializable, so an envelope
 * serializes together with its Data.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    /**
     * A primitive int, so it defaults to zero until assigned.
     */
    private int code;
    private String message;
    /**
     * Stays null until a Data instance is assigned, so readers must handle an envelope that has no
     * detail.
     */
    private Data data;

    /**
     * Static nested, so a Data can be created and serialized without an enclosing OrderDetail
     * instance.
     */
    public static class Data implements Serializable {
        private String ordergroup;
        private String invite;
        private String inviteuid;
        private String invitedepartmentid;
        private String createtime;
        private String createdepartmentid;
        private String orderid;

        private String getphotoareaid;
        private String customsourceroot;
        private String customsourcechild;
        private String shopid;
        private String introducerid;
        private String origin;
        private String provinceid;
        private String cityid;
        private String mname;
        private String mphone;
        private String mqq;
        private String mmail;
        private String mbirthday;
        private String wname;
        private String wphone;
        private String wqq;
        private String wmail;
        private String wbirthday;
        private String marrydate;
        private String place;

        /**
         * Unlike every other field in Data, this name starts with an upper-case letter, so any
         * code that reaches it by name must use that exact casing.
         */
        private String CompareDate;

        private String ordermessage;
        private String orderdescr;
        private String bookdressdayareaid;
        private String dressdetails;
        private String bookcard;
        private String printshopid;
        private String printshopuid;
        private String printshoptime;
        private String payuid;
        private String payfors;
        private String ifsigntime;
        private String selectphotoareaid;
        private String cameramandid;
        private String cameraman;
        private String gotodigitalid;
        private String gotodigitaltime;
        private String pirnttime;
        private String dresserid;
        private String advancepayment;
        /**
         * Held as text like every other value here; any arithmetic on prices or payments requires
         * parsing first.
         */
        private String order_price;
        private String giftid;
        private String chupianzhijianid;
        private String tiaoxiuzhijianid;
        private String photosite;
        private String realitypatuid;
        private String finalpayment;
        private String beizhu1;
        private String beizhu2;
        private String readphototime;
        /**
         * Kept separate from allpayfor and finalpayment; nothing in this class relates their
         * values.
         */
        private String payfor_sum;
        private String settiaosetime;
        private String selectphotodate;
        private String balance;
        private String tiaoxiuzhijiantime;
        private String tiaoxiutime2;
        private String settiaoxiutime1;
        private String settiaoxiutime;
        private String chupianzhijiantime;
        private String selectphotouid;
        private String settiaoxiuzhijiantime;
        private String setshejitime;
        private String s1;
        private String s2;
        /**
         * Status is stored as free text, so callers compare strings rather than checking a fixed
         * set of values.
         */
        private String orderstatus;
        private String authorize_price;
        private String checktruing;
        private String photolevel;
        private String camer2FinishedTime;
        private String camerFinishedTime;
        private String dresserFinishedTime;
        private String finishphotodate;
        private String finishgetphotodate;
        private String isabc;
        private String photodate;
        private String photodayareaid;
        private String photodate2;
        private String twosaleshavemoneyphoto;
        private String twosalesdebt;
        private String orderpicpath;
        private String servicedepartmentid;
        private String setzhuandangtime;
        private String s1_name;
        private String s2_name;
        private String isapply;
        private String origin_parentid;
        private String photolevelname;
        private String countstatus;
        private String zhuandanguid;
        private String tiaoxiuid;
        private String tiaoxiuid2;
        private String cameramand;
        private String getphotouid;
        private String isexport;
        private String tiaosetime;
        private String isinvalid;
        private String islock;
        private String isurgentselectphoto;
        private String urgentdateareaid;
        private String dresserid2;
        private String isself;
        private String diaoduid;
        private String isautoorder;
        private String isreplace;
        private String selectphototime;
        private String cameramandid2;
        private String isdeal;
        private String realitypatdate;
        private String isdistribute;
        private String bookdressdate;
        private String seokeywordid;
        private String shejitime;
        private String shejiid;
        private String taobao;
        private String zhifubao;
        private String twosales;
        private String isrefund;
        private String realitypatgroupid;
        private String serviceid;
        private String taskgroupid;
        private String photocompletetime;
        private String selfdriving;
        private String isexportgood;
        private String iscounttwosales;
        private String origin_id;
        private String urgentdate;
        private String isems;
        private String packagechild;
        private String packageroot;
        private String levelright;
        private String mshoesize;
        private String wweight;
        private String wwx;
        private String mwx;
        private String mweight;
        private String allpayfor;
        private String ifsign;

        private String mheight;
        private String wheight;
        private String wshoesize;
        private String wweibo;
        /**
         * Uses camelCase while its neighbours are lower case; keep the spelling exact when
         * matching it by name.
         */
        private String isCustomerInfo;

        private String arriveareaid;
        private String authorizedescr;
        private String authorizeid;
        private String booksuccdepartmentid;
        private String booksuccess;
        private String booksuccessdate;
        private String booksuccessid;
        private String creatermemberid;
        private String currentdepartmentid;
        private String currentmemberid;
        private String customarrivetime1;
        private String customarrivetime2;
        private String customtype;
        private String dresser;
        private String dresser2FinishedTime;
        private String dutydetailid;
        private String getphotodate;
        private String introducerdid;
        private String isdelete;
        private String islockselectphotodate;
        private String isnoticegetphoto;
        private String isread;
        private String isremark;
        private String isremark1;
        private String isremark2;
        private String isremark3;
        private String isupgrade;
        private String mweibo;
        private String orderbakpicpath;
        private String orderkey;
        private String orderpayforkey;
        private String selectphotodatelock;
        private String selfsite;
        private String setchupianzhijiantime;
        private String tiaoseid;
        private String tiaoxiutime;
        private String twosaleshavemoneygoods;
        /**
         * All fields end here; Data has no methods, so the class adds no behaviour beyond holding
         * values.
         */
        private String zhuandangtime;
    }

}
