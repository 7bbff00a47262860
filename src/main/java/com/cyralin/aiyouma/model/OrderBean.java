/*
 * Holds one order record as a flat set of string and object properties covering the customer,
 * package, staff, payment, retention and photo-shoot scheduling, and hands them out through
 * getters. Most getters turn a null field into an empty string so display code can use the result
 * without null checks. Two price getters add a yuan sign only when a value is present. The
 * scheduling and list-item properties lower down use plain getters and setters that pass null
 * through unchanged, except getBookdressdate, which substitutes a placeholder label. Because the
 * class is Serializable, every Object-typed field must hold a serializable value when an instance
 * is written.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and tasknum at zero until something assigns them; most fields also have no setter in this class.
 */
public class OrderBean implements Serializable {

    //任务数
    private int tasknum;

    //订单类型
    private String keytype;

    //会员类型
    private String customertypeid;

    //订单来源ID
    private String originid;
    //订单来源名称
    private String origin_name;

    //截稍后提醒时间
    private String last_message_remindtime;

    /**
     * Read through getComments, which returns an empty string rather than null when nothing was
     * stored.
     */
    private String comments;

    /**
     * Held as text, not a boolean; getIsorderlock hands back the stored text or an empty string,
     * and callers compare strings to decide the lock state.
     */
    private String isorderlock;

    //写跟进日志的职员ID
    private String last_message_operator;
    //跟进日志最后执行时间
    private String last_message_time;
    //跟进日志
    private Object last_message;
    //意向级别
    private String intentionlevel_id;


    /**
     * Every c_ field below has only a getter in this class, and each getter maps a null value to
     * an empty string.
     */
    private String c_customer_turn_order;
    private String c_status;
    private String c_status2;
    private String c_status3;
    private String c_status4;
    private String c_invitesales_allot_time;
    private String c_creater_allot_time;
    private String c_invitesales_receive_time;
    private String c_bespeaksales_receive_time;
    private String c_invitesales_oppugn;
    private String c_creater_oppugn;
    private String c_oppugn;
    private String c_store_time;

    /**
     * Typed as Object, so getC_factsheets returns either the stored object or the String "" when
     * unset; check the runtime type before casting the result.
     */
    private Object c_factsheets;



    /**
     * These three fields have getters only, each turning null into an empty string.
     */
    private String jieshaocreditsid;
    private String jieshaocreditsname;
    private String jieshaocreditsphone;

    //订单待选照时间
    private String selectphotodate;

    //订单待取照时间
    private String getphotodate;

    //取消订单访问时间
    private String canceltime;

    //是否抛公池标记
    private String cancelcode;

    //是否转订货标记
    private String transfercashiertime;

    /**
     * Object-typed, so getIsdriving may return any stored value or the String "" when unset, never
     * null.
     */
    private Object isdriving;

    private Object invitesalesshop;
    private String order_pay_time;
    private String order_first_pay_time;
    private String order_isdept;
    private String order_total;
    private String ordertype;
    private String serviceshop;
    private String servicedepartment;
    private String ismoney;
    private String bespeakdate;
    private String addtime;
    /**
     * Like the other Object fields, getMessage substitutes the String "" for null, so the result's
     * runtime type depends on whether a value was set.
     */
    private Object message;

    /**
     * getShopids maps null to "", but getShopid and getOrderkey below return the raw field, so
     * those two can still yield null.
     */
    private String shopids;
    private String shopid;
    private String orderkey;


    /**
     * Distinct from shop_name and serviceshop_name; unlike those, getShopname returns null when
     * unset instead of an empty string.
     */
    private String shopname;
    private String superid;
    private String is_customer;

    private String order_photo_id;
    private String id;
    private String term;
    private String bangdingmembers;
    private String orderpayforkey;
    private String comboid;
    private String address;

    //套餐列表订单价格
    private String orderprice;
    /**
     * Read through getShop_name, which maps null to "" and, unlike getShopname, has no setter
     * here.
     */
    private String shop_name;
    /*
        套餐名字
     */
    private String combo_name;
    private String combo_pic;
    //待签单套餐价格
    private String combo_price;
    //套餐类型
    private String combolevel_name;
    //升级差额
    private String debt;

    /**
     * A separate field from combolevel_name above, with its own getter and setter; setting one
     * does not change the other.
     */
    private String combolevelname;

    private String combotype_name;

    private String serviceshop_name;

    private String terms_of_service;


    private String babyname;
    private String babysex;
    private String babynickname;
    private String babybirthdate;
    private String momname;
    private String momtel;
    private String momqq;
    private String momwx;
    private String momwb;
    private String momemail;
    private String dadname;
    private String dadtel;
    private String dadqq;
    private String dadwx;
    private String dadwb;
    private String dademail;
    /**
     * Object-typed; getOriginaddress returns the String "" when unset, so callers cannot rely on a
     * single result type.
     */
    private Object originaddress;
    private String provinceid;
    private String cityid;
    private String countyid;
    /**
     * Object-typed like originaddress; getIntroducer never returns null but may return a
     * non-String object.
     */
    private Object introducer;

    private String invitesales;
    private String invitesalesname;
    /**
     * Declared as Object, while bespeaksalesdepartment below is a String, so the two department
     * getters differ in return type.
     */
    private Object invitesalesdepartment;
    private String shopintroducer;

    private String bespeaksales;
    private String bespeaksalesname;
    private String bespeaksalesdepartment;
    private String bespeaksalesshop;
    private String bespeaksales2;
    /**
     * The three bespeaksales2 name, department and shop fields are Object-typed, while
     * bespeaksales2 itself is a String; all four getters map null to "".
     */
    private Object bespeaksales2name;
    private Object bespeaksales2department;
    private Object bespeaksales2shop;

    private String combotypeid;
    private String combolevelid;
    private String founder;
    private String foundername;
    private String founderdepartment;
    private String foundershop;
    private String service;

    /*
        拍照 取照 选照相关
     */
    //拍照日期
    private String photodate;
    //拍照时间段
    private String photodate2;
    //拍照状态
    private String photodate_status;
    //摄影师ID
    private String cameramandid;
    //摄影状态
    private String camer_status;
    //选照状态
    private String selectphotodate_status;
    //取照状态
    private String getphotodate_status;
    //化妆师ID
    private String dresserid;
    //上妆时间
    private String bookdressdate;
    /**
     * Its getter and setter pass null through untouched, unlike getBookdressdate, which replaces
     * null with a label.
     */
    private String bookdressdate_status;




    /**
     * Read through getOrderstep, which maps null to ""; no setter is declared in this class.
     */
    private String orderstep;
    private String cancelorderuid;
    private String cancelordertime;
    private String location;
    private String number;
    /**
     * Object-typed; getPrefix yields the String "" when unset.
     */
    private Object prefix;
    private String retentionmoney;
    private String validdate;
    /**
     * Object-typed; getRemarks yields the String "" when unset, so the caller must check the type
     * before treating it as anything other than a String.
     */
    private Object remarks;

    private String retentionstatus;
    private String operationtime;
    private String operationuid;
    private String operationudpid;
    private String operationshopid;


    /**
     * Unlike most fields, getIsstate returns this value as is, so a caller receives null when it
     * was never set.
     */
    private String isstate;
    private String retentionsource;
    private String retentions1;
    private String retentions2;
    /**
     * Both retention name fields are Object-typed, while retentions1 and retentions2 are Strings;
     * each getter maps null to "".
     */
    private Object retentions1_name;
    private Object retentions2_name;
    /**
     * Returned without a currency sign, unlike orderprice and debt, whose getters prefix "￥".
     */
    private String retention_price;
    private String seokeyword_id;
    private String target_city_id;
    private String target_city_subset_id;

    /**
     * Maps null to "", so after setLocation(null) this still returns "".
     */
    public String getLocation() {
        return location == null ? "" : location;
    }

    /**
     * Stores the value as given, including null or an empty string; only the getter substitutes
     * "".
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Store the bare amount text, because getDebt adds the "￥" prefix itself; passing "￥50" would
     * read back as "￥￥50".
     */
    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getCombolevel_name() {
        return combolevel_name == null ? "" : combolevel_name;
    }

    /**
     * Returns the stored text without a currency sign, unlike getOrderprice and getDebt.
     */
    public String getCombo_price() {
        return combo_price == null ? "" : combo_price;
    }

    /**
     * Only null is checked: "50" reads as "￥50", while an empty string reads as "￥" with no
     * digits.
     */
    public String getDebt() {
        return debt == null ? "" : "￥" + debt;
    }

    /**
     * Reads combolevelname, not combolevel_name; the two are separate fields.
     */
    public String getCombolevelname() {
        return combolevelname == null ? "" : combolevelname;
    }

    public void setCombolevelname(String combolevelname) {
        this.combolevelname = combolevelname;
    }

    public String getCombotype_name() {
        return combotype_name == null ? "" : combotype_name;
    }

    public void setCombotype_name(String combotype_name) {
        this.combotype_name = combotype_name;
    }

    public String getServiceshop_name() {
        return serviceshop_name == null ? "" : serviceshop_name;
    }

    public void setServiceshop_name(String serviceshop_name) {
        this.serviceshop_name = serviceshop_name;
    }

    /**
     * No setter pairs with this getter in the class; null reads as "".
     */
    public String getTerms_of_service() {
        return terms_of_service == null ? "" : terms_of_service;
    }

    public String getOrigin_name() {
        return origin_name == null ? "" : origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getSuperid() {
        return superid == null ? "" : superid;
    }

    public String getTerm() {
        return term == null ? "" : term;
    }

    public String getBabyname() {
        return babyname == null ? "" : babyname;
    }

    public String getBabysex() {
        return babysex == null ? "" : babysex;
    }

    public String getBabynickname() {
        return babynickname == null ? "" : babynickname;
    }

    public String getBabybirthdate() {
        return babybirthdate == null ? "" : babybirthdate;
    }

    public String getMomname() {
        return momname == null ? "" : momname;
    }

    public String getMomtel() {
        return momtel == null ? "" : momtel;
    }

    public String getMomqq() {
        return momqq == null ? "" : momqq;
    }

    public String getMomwx() {
        return momwx == null ? "" : momwx;
    }

    public String getMomwb() {
        return momwb == null ? "" : momwb;
    }

    public String getMomemail() {
        return momemail == null ? "" : momemail;
    }

    public String getDadname() {
        return dadname == null ? "" : dadname;
    }

    public String getDadtel() {
        return dadtel == null ? "" : dadtel;
    }

    public String getDadqq() {
        return dadqq == null ? "" : dadqq;
    }

    public String getDadwx() {
        return dadwx == null ? "" : dadwx;
    }

    public String getDadwb() {
        return dadwb == null ? "" : dadwb;
    }

    public String getDademail() {
        return dademail == null ? "" : dademail;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getProvinceid() {
        return provinceid == null ? "" : provinceid;
    }

    public String getCityid() {
        return cityid == null ? "" : cityid;
    }

    public String getCountyid() {
        return countyid == null ? "" : countyid;
    }

    public String getOriginid() {
        return originid == null ? "" : originid;
    }

    /**
     * Declared to return Object because the field is Object; the fallback "" is a String, so
     * instanceof checks decide how to use the result.
     */
    public Object getOriginaddress() {
        return originaddress == null ? "" : originaddress;
    }

    public String getCustomertypeid() {
        return customertypeid == null ? "" : customertypeid;
    }

    public String getShopintroducer() {
        return shopintroducer == null ? "" : shopintroducer;
    }

    /**
     * Never returns null; a caller gets the stored object or the String "".
     */
    public Object getIntroducer() {
        return introducer == null ? "" : introducer;
    }

    public String getInvitesales() {
        return invitesales == null ? "" : invitesales;
    }

    public String getInvitesalesname() {
        return invitesalesname == null ? "" : invitesalesname;
    }

    public Object getInvitesalesdepartment() {
        return invitesalesdepartment == null ? "" : invitesalesdepartment;
    }

    public Object getInvitesalesshop() {
        return invitesalesshop == null ? "" : invitesalesshop;
    }

    public String getBespeaksales() {
        return bespeaksales == null ? "" : bespeaksales;
    }

    public String getBespeaksalesname() {
        return bespeaksalesname == null ? "" : bespeaksalesname;
    }

    public String getBespeaksalesdepartment() {
        return bespeaksalesdepartment == null ? "" : bespeaksalesdepartment;
    }

    public String getBespeaksalesshop() {
        return bespeaksalesshop == null ? "" : bespeaksalesshop;
    }

    public String getBespeaksales2() {
        return bespeaksales2 == null ? "" : bespeaksales2;
    }

    public Object getBespeaksales2name() {
        return bespeaksales2name == null ? "" : bespeaksales2name;
    }

    public Object getBespeaksales2department() {
        return bespeaksales2department == null ? "" : bespeaksales2department;
    }

    public Object getBespeaksales2shop() {
        return bespeaksales2shop == null ? "" : bespeaksales2shop;
    }

    public String getCombotypeid() {
        return combotypeid == null ? "" : combotypeid;
    }

    public String getCombolevelid() {
        return combolevelid == null ? "" : combolevelid;
    }

    public Object getIsdriving() {
        return isdriving == null ? "" : isdriving;
    }

    public String getFounder() {
        return founder == null ? "" : founder;
    }

    public String getFoundername() {
        return foundername == null ? "" : foundername;
    }

    public String getFounderdepartment() {
        return founderdepartment == null ? "" : founderdepartment;
    }

    public String getFoundershop() {
        return foundershop == null ? "" : foundershop;
    }

    public String getService() {
        return service == null ? "" : service;
    }

    public String getServicedepartment() {
        return servicedepartment == null ? "" : servicedepartment;
    }

    public String getOrdertype() {
        return ordertype == null ? "" : ordertype;
    }

    /**
     * Returns the total text unchanged with no currency sign; any arithmetic needs the caller to
     * parse it.
     */
    public String getOrder_total() {
        return order_total == null ? "" : order_total;
    }

    public String getOrder_isdept() {
        return order_isdept == null ? "" : order_isdept;
    }

    public String getOrder_first_pay_time() {
        return order_first_pay_time == null ? "" : order_first_pay_time;
    }

    public String getOrder_pay_time() {
        return order_pay_time == null ? "" : order_pay_time;
    }

    public String getBespeakdate() {
        return bespeakdate == null ? "" : bespeakdate;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public String getIsmoney() {
        return ismoney == null ? "" : ismoney;
    }

    /**
     * When message is unset this returns the String "", otherwise the stored object of whatever
     * type it holds.
     */
    public Object getMessage() {
        return message == null ? "" : message;
    }

    public String getTransfercashiertime() {
        return transfercashiertime == null ? "" : transfercashiertime;
    }

    public String getOrderstep() {
        return orderstep == null ? "" : orderstep;
    }

    public String getCancelcode() {
        return cancelcode == null ? "" : cancelcode;
    }

    public String getCanceltime() {
        return canceltime == null ? "" : canceltime;
    }

    public String getIs_customer() {
        return is_customer == null ? "" : is_customer;
    }

    public String getC_creater_allot_time() {
        return c_creater_allot_time == null ? "" : c_creater_allot_time;
    }

    public String getC_invitesales_allot_time() {
        return c_invitesales_allot_time == null ? "" : c_invitesales_allot_time;
    }

    public String getC_invitesales_receive_time() {
        return c_invitesales_receive_time == null ? "" : c_invitesales_receive_time;
    }

    public String getC_bespeaksales_receive_time() {
        return c_bespeaksales_receive_time == null ? "" : c_bespeaksales_receive_time;
    }

    public String getC_status() {
        return c_status == null ? "" : c_status;
    }

    public String getC_status2() {
        return c_status2 == null ? "" : c_status2;
    }

    public String getC_status3() {
        return c_status3 == null ? "" : c_status3;
    }

    public String getC_status4() {
        return c_status4 == null ? "" : c_status4;
    }

    public String getC_creater_oppugn() {
        return c_creater_oppugn == null ? "" : c_creater_oppugn;
    }

    public String getC_invitesales_oppugn() {
        return c_invitesales_oppugn == null ? "" : c_invitesales_oppugn;
    }

    /**
     * Fallback "" is a String while a stored value may be any object, so cast only after a type
     * check.
     */
    public Object getC_factsheets() {
        return c_factsheets == null ? "" : c_factsheets;
    }

    public String getC_oppugn() {
        return c_oppugn == null ? "" : c_oppugn;
    }

    public String getC_customer_turn_order() {
        return c_customer_turn_order == null ? "" : c_customer_turn_order;
    }

    public String getC_store_time() {
        return c_store_time == null ? "" : c_store_time;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    /**
     * Never returns null; a stored non-String object comes back as is.
     */
    public Object getPrefix() {
        return prefix == null ? "" : prefix;
    }

    public String getRetentionmoney() {
        return retentionmoney == null ? "" : retentionmoney;
    }

    public String getValiddate() {
        return validdate == null ? "" : validdate;
    }

    public Object getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public String getRetentionstatus() {
        return retentionstatus == null ? "" : retentionstatus;
    }

    public String getOperationtime() {
        return operationtime == null ? "" : operationtime;
    }

    public String getOperationuid() {
        return operationuid == null ? "" : operationuid;
    }

    public String getOperationudpid() {
        return operationudpid == null ? "" : operationudpid;
    }

    public String getOperationshopid() {
        return operationshopid == null ? "" : operationshopid;
    }

    public String getCancelorderuid() {
        return cancelorderuid == null ? "" : cancelorderuid;
    }

    public String getCancelordertime() {
        return cancelordertime == null ? "" : cancelordertime;
    }

    public String getRetentionsource() {
        return retentionsource == null ? "" : retentionsource;
    }

    public String getRetentions1() {
        return retentions1 == null ? "" : retentions1;
    }

    public String getRetentions2() {
        return retentions2 == null ? "" : retentions2;
    }

    public Object getRetentions1_name() {
        return retentions1_name == null ? "" : retentions1_name;
    }

    public Object getRetentions2_name() {
        return retentions2_name == null ? "" : retentions2_name;
    }

    public String getRetention_price() {
        return retention_price == null ? "" : retention_price;
    }

    public String getSeokeyword_id() {
        return seokeyword_id == null ? "" : seokeyword_id;
    }

    public String getTarget_city_id() {
        return target_city_id == null ? "" : target_city_id;
    }

    public String getIntentionlevel_id() {
        return intentionlevel_id == null ? "" : intentionlevel_id;
    }

    public String getTarget_city_subset_id() {
        return target_city_subset_id == null ? "" : target_city_subset_id;
    }

    /**
     * Object-typed like message; the String "" stands in when nothing is stored.
     */
    public Object getLast_message() {
        return last_message == null ? "" : last_message;
    }

    public String getLast_message_time() {
        return last_message_time == null ? "" : last_message_time;
    }

    public String getLast_message_remindtime() {
        return last_message_remindtime == null ? "" : last_message_remindtime;
    }

    public String getLast_message_operator() {
        return last_message_operator == null ? "" : last_message_operator;
    }

    public String getIsorderlock() {
        return isorderlock == null ? "" : isorderlock;
    }

    public String getComments() {
        return comments == null ? "" : comments;
    }

    public String getKeytype() {
        return keytype == null ? "" : keytype;
    }

    public String getJieshaocreditsid() {
        return jieshaocreditsid == null ? "" : jieshaocreditsid;
    }

    public String getJieshaocreditsname() {
        return jieshaocreditsname == null ? "" : jieshaocreditsname;
    }

    public String getJieshaocreditsphone() {
        return jieshaocreditsphone == null ? "" : jieshaocreditsphone;
    }

    public String getBangdingmembers() {
        return bangdingmembers == null ? "" : bangdingmembers;
    }

    public String getShopids() {
        return shopids == null ? "" : shopids;
    }

    public String getOrderpayforkey() {
        return orderpayforkey == null ? "" : orderpayforkey;
    }

    public String getCombo_name() {
        return combo_name == null ? "" : combo_name;
    }

    /**
     * Only null is checked: "1999" reads as "￥1999", but an empty string reads as "￥" alone.
     */
    public String getOrderprice() {
        return orderprice == null ? "" : "￥" + orderprice;
    }

    public String getShop_name() {
        return shop_name == null ? "" : shop_name;
    }

    public String getCombo_pic() {
        return combo_pic == null ? "" : combo_pic;
    }

    public String getServiceshop() {
        return serviceshop == null ? "" : serviceshop;
    }

    public String getComboid() {
        return comboid == null ? "" : comboid;
    }

    public String getOrder_photo_id() {
        return order_photo_id == null ? "" : order_photo_id;
    }

    /**
     * From here on, getters return the raw field, so null passes through to callers unless noted
     * otherwise.
     */
    public String getIsstate() {
        return isstate;
    }

    public void setIsstate(String isstate) {
        this.isstate = isstate;
    }

    /**
     * May return null, unlike getShop_name and getServiceshop_name, which return "".
     */
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * Reads orderid, which is declared further down; Java lets members appear in any order within
     * a class.
     */
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * Returns null when unset, while getShopids maps null to "".
     */
    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    /**
     * Passes null through; photodate2 and photodate_status behave the same way.
     */
    public String getPhotodate() {
        return photodate;
    }

    public void setPhotodate(String photodate) {
        this.photodate = photodate;
    }

    public String getPhotodate2() {
        return photodate2;
    }

    public void setPhotodate2(String photodate2) {
        this.photodate2 = photodate2;
    }

    public String getCameramandid() {
        return cameramandid;
    }

    public void setCameramandid(String cameramandid) {
        this.cameramandid = cameramandid;
    }

    public String getDresserid() {
        return dresserid;
    }

    public void setDresserid(String dresserid) {
        this.dresserid = dresserid;
    }

    /**
     * Replaces null with the fixed text "未预约" (not booked) instead of an empty string; an empty
     * string that was actually stored is returned unchanged.
     */
    public String getBookdressdate() {
        return bookdressdate == null ? "未预约" : bookdressdate;
    }

    /**
     * Storing null makes getBookdressdate show the placeholder label, while storing "" makes it
     * show an empty string.
     */
    public void setBookdressdate(String bookdressdate) {
        this.bookdressdate = bookdressdate;
    }

    public String getSelectphotodate() {
        return selectphotodate;
    }

    public void setSelectphotodate(String selectphotodate) {
        this.selectphotodate = selectphotodate;
    }

    public String getGetphotodate() {
        return getphotodate;
    }

    public void setGetphotodate(String getphotodate) {
        this.getphotodate = getphotodate;
    }

    /**
     * Declared after the accessors that use them; field position in the class body does not affect
     * access.
     */
    private String orderstatus;
    private String orderid;


    //预约拍照
    private String actid;
    /**
     * Together with actid, price and imgsrc, this has a plain getter and setter with no null
     * substitution.
     */
    private String name;

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw text with no "￥" prefix, unlike getOrderprice, and returns null when unset.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    /**
     * A separate field from orderprice and combo_price; nothing in this class derives one from
     * another.
     */
    private String price;
    /**
     * Stored and returned exactly as set; no path or URL handling is done here.
     */
    private String imgsrc;

    /**
     * Returns null when unset, unlike getOrderpayforkey, which maps null to "".
     */
    public String getOrderkey() {
        return orderkey;
    }

    public void setOrderkey(String orderkey) {
        this.orderkey = orderkey;
    }

    /**
     * Passes null through, so callers must null-check before comparing the status text.
     */
    public String getPhotodate_status() {
        return photodate_status;
    }

    public void setPhotodate_status(String photodate_status) {
        this.photodate_status = photodate_status;
    }

    public String getCamer_status() {
        return camer_status;
    }

    public void setCamer_status(String camer_status) {
        this.camer_status = camer_status;
    }

    public String getBookdressdate_status() {
        return bookdressdate_status;
    }

    public void setBookdressdate_status(String bookdressdate_status) {
        this.bookdressdate_status = bookdressdate_status;
    }

    public String getSelectphotodate_status() {
        return selectphotodate_status;
    }

    public void setSelectphotodate_status(String selectphotodate_status) {
        this.selectphotodate_status = selectphotodate_status;
    }

    public String getGetphotodate_status() {
        return getphotodate_status;
    }

    public void setGetphotodate_status(String getphotodate_status) {
        this.getphotodate_status = getphotodate_status;
    }

    /**
     * A primitive int, so it reads as zero rather than null when never set.
     */
    public int getTasknum() {
        return tasknum;
    }

    public void setTasknum(int tasknum) {
        this.tasknum = tasknum;
    }
}
