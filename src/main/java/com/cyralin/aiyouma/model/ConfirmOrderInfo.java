/*
 * Holds one order-confirmation result as plain Serializable data: a status code and message, a
 * terms text, an order object, and a list of OrderPhotoDataBean entries. Each entry carries a list
 * of ComboGoodsBean rows plus one OrderComboInfoDataBean. Nothing here computes anything; callers
 * walk the tree top-down, calling getOrder_photo_data, then getCombo_goods or
 * getOrder_combo_info_data on each entry. Null handling differs by level: the two top-level list
 * and terms getters, OrderPhotoDataBean's list getter and every ComboGoodsBean getter substitute
 * an empty value, while every OrderComboInfoDataBean getter and the other object getters hand back
 * null.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so serializing an instance also writes the whole nested tree. Every
 * object actually stored in its fields, including the OrderBean and anything put into the
 * Object-typed fields below, must itself be serializable, or writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the class
 * structure; adding or removing members changes it, and copies serialized before such a change no
 * longer read back.
 */
public class ConfirmOrderInfo implements Serializable  {

    private String terms_of_service;
    private OrderBean order;
    /**
     * Primitive, so it reads 0 until setCode is called; an instance whose code was never set looks
     * the same as one whose code is 0.
     */
    private int code;
    private String message;
    private List<OrderPhotoDataBean> order_photo_data;

    /**
     * Turns a null field into an empty string, so callers never get null here but also cannot tell
     * a missing value from an explicitly empty one.
     */
    public String getTerms_of_service() {
        return terms_of_service==null?"":terms_of_service;
    }

    public void setTerms_of_service(String terms_of_service) {
        this.terms_of_service = terms_of_service;
    }

    /**
     * Returned exactly as stored, with no fallback; null if never set, so callers must check
     * before reading from it.
     */
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unlike getTerms_of_service and CouponBean.getMessage, this passes null through, so check it
     * before using it as text.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * When the field is null this returns a new empty ArrayList on every call, and that list is
     * not stored. Anything added to it is lost, and two calls return different objects, so build a
     * list and pass it to setOrder_photo_data instead. When the field is set, the stored list
     * itself is returned, so a caller's changes to it change this instance.
     */
    public List<OrderPhotoDataBean> getOrder_photo_data() {
        return order_photo_data==null?new ArrayList<>():order_photo_data;
    }

    /**
     * Null is accepted here and simply brings back the empty-list fallback in the getter.
     */
    public void setOrder_photo_data(List<OrderPhotoDataBean> order_photo_data) {
        this.order_photo_data = order_photo_data;
    }

    /**
     * One entry of the photo data list, holding a boolean flag, two service-time strings, a list
     * of ComboGoodsBean rows and one OrderComboInfoDataBean. It is Serializable in its own right
     * because the outer class stores it in a serialized field.
     */
    public static class OrderPhotoDataBean implements Serializable {

        /**
         * The only field in this file with an explicit initializer; it stays false until setIsshow
         * is called.
         */
        private boolean isshow = false;
        private String servicetimes;
        private String servicetimes_title;
        private List<ComboGoodsBean> combo_goods;
        private OrderComboInfoDataBean order_combo_info_data;

        /**
         * Under JavaBeans naming this getter maps to a property called show, while setIsshow maps
         * to a property called isshow. Bean-based tools therefore see two different
         * half-properties rather than one read-write pair.
         */
        public boolean isshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        /**
         * Returns null when unset; the same holds for getServicetimes_title. Only the list getter
         * in this class has a fallback.
         */
        public String getServicetimes() {
            return servicetimes;
        }

        public void setServicetimes(String servicetimes) {
            this.servicetimes = servicetimes;
        }

        public String getServicetimes_title() {
            return servicetimes_title;
        }

        public void setServicetimes_title(String servicetimes_title) {
            this.servicetimes_title = servicetimes_title;
        }

        /**
         * Same fallback as getOrder_photo_data: a fresh list that is not stored when the field is
         * null, and the live stored list otherwise.
         */
        public List<ComboGoodsBean> getCombo_goods() {
            return combo_goods==null?new ArrayList<>():combo_goods;
        }

        public void setCombo_goods(List<ComboGoodsBean> combo_goods) {
            this.combo_goods = combo_goods;
        }

        /**
         * May return null, since nothing creates a default record; check it before reading any of
         * its fields.
         */
        public OrderComboInfoDataBean getOrder_combo_info_data() {
            return order_combo_info_data;
        }

        public void setOrder_combo_info_data(OrderComboInfoDataBean order_combo_info_data) {
            this.order_combo_info_data = order_combo_info_data;
        }

        /**
         * A flat record of strings plus three Object fields. None of its getters substitutes a
         * default, so any value may come back null, which differs from the empty-string rule in
         * ComboGoodsBean.
         */
        public static class OrderComboInfoDataBean implements Serializable{

            private String id;
            private String orderid;
            private String superid;
            private String shopid;
            private String servicetime;
            /**
             * Count-like fields such as this one are held as strings. Arithmetic needs parsing
             * first, and Integer.parseInt throws NumberFormatException on a null or empty value.
             */
            private String photonumber;
            private String vipphotonumber;
            private String costumenum;
            private String enternum;
            private String activenumber;
            /**
             * Declared as Object, as are yqnumber and buynumber, so the stored value can be of any
             * runtime type. Code reading these fields must check the type before casting.
             */
            private Object morephotonumber;
            private String extranumber;
            private String lastpic;
            private String lastrepairpic;
            /**
             * isexport and isexport2 are independent fields with their own setters; setting one
             * never changes the other.
             */
            private String isexport;
            private Object yqnumber;
            private Object buynumber;
            private String isexport2;

            /**
             * Plain getter that passes null through, whereas ComboGoodsBean.getId returns "" for
             * the same situation.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getSuperid() {
                return superid;
            }

            public void setSuperid(String superid) {
                this.superid = superid;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getServicetime() {
                return servicetime;
            }

            public void setServicetime(String servicetime) {
                this.servicetime = servicetime;
            }

            /**
             * Returns the raw string or null; for example "12" parses to 12, but null has to be
             * handled before any parse.
             */
            public String getPhotonumber() {
                return photonumber;
            }

            public void setPhotonumber(String photonumber) {
                this.photonumber = photonumber;
            }

            public String getVipphotonumber() {
                return vipphotonumber;
            }

            public void setVipphotonumber(String vipphotonumber) {
                this.vipphotonumber = vipphotonumber;
            }

            public String getCostumenum() {
                return costumenum;
            }

            public void setCostumenum(String costumenum) {
                this.costumenum = costumenum;
            }

            public String getEnternum() {
                return enternum;
            }

            public void setEnternum(String enternum) {
                this.enternum = enternum;
            }

            public String getActivenumber() {
                return activenumber;
            }

            public void setActivenumber(String activenumber) {
                this.activenumber = activenumber;
            }

            /**
             * Returns the raw Object. A cast to String or Number throws ClassCastException if a
             * value of another type was stored.
             */
            public Object getMorephotonumber() {
                return morephotonumber;
            }

            public void setMorephotonumber(Object morephotonumber) {
                this.morephotonumber = morephotonumber;
            }

            public String getExtranumber() {
                return extranumber;
            }

            public void setExtranumber(String extranumber) {
                this.extranumber = extranumber;
            }

            public String getLastpic() {
                return lastpic;
            }

            public void setLastpic(String lastpic) {
                this.lastpic = lastpic;
            }

            public String getLastrepairpic() {
                return lastrepairpic;
            }

            public void setLastrepairpic(String lastrepairpic) {
                this.lastrepairpic = lastrepairpic;
            }

            /**
             * Returns null when unset, unlike the getIsexport of ComboGoodsBean, which returns "".
             */
            public String getIsexport() {
                return isexport;
            }

            public void setIsexport(String isexport) {
                this.isexport = isexport;
            }

            /**
             * Same raw-Object rule as getMorephotonumber: check the runtime type before casting.
             */
            public Object getYqnumber() {
                return yqnumber;
            }

            public void setYqnumber(Object yqnumber) {
                this.yqnumber = yqnumber;
            }

            /**
             * Same raw-Object rule as getMorephotonumber; null comes back unchanged.
             */
            public Object getBuynumber() {
                return buynumber;
            }

            public void setBuynumber(Object buynumber) {
                this.buynumber = buynumber;
            }

            public String getIsexport2() {
                return isexport2;
            }

            public void setIsexport2(String isexport2) {
                this.isexport2 = isexport2;
            }
        }

        /**
         * One goods row within a photo data entry. Every getter converts a null field into an
         * empty string, so callers never receive null from it, but they cannot tell an absent
         * value from an explicit empty one. The two Object getters return that same empty String
         * as their fallback.
         */
        public static class ComboGoodsBean implements Serializable{

            /**
             * All scalar fields are strings, including identifiers, prices and times, so comparing
             * or summing them needs explicit parsing.
             */
            private String id;
            private String orderid;
            private String goodid;
            private String goodname;
            private String goodpnumber;
            private String goodpagenumber;
            private String goodamount;
            private String shopid;
            private String superid;
            private String servicetime;
            private String status;
            private String stock;
            private String isurgent;
            private String factoryid;
            private String factorytime;
            private String factoryeid;
            private String type;
            /**
             * descr and picpath are Object-typed. Their getters return the String "" when null, so
             * a result can be a String even if values of other types are stored there at other
             * times.
             */
            private Object descr;
            private Object picpath;
            private String isems;
            private String getgooddate;
            private String getphotoareaid;
            private String remarks;
            private String minimumprice;
            private String costing;
            private String sellingprice;
            private String outputarea;
            private String outputprice;
            private String isexport;
            private String goodtypeid;
            private String testingtime;
            private String pickuptime;
            private String pickuprole;
            private String printsid;
            private String printstime;
            private String printseid;
            private String dutygetphotoid;
            private String auth_remark;
            private String goodtypename;
            private String productremark;
            private String typename;
            private String combo_goods_type;
            private String order_goods_creattime;

            /**
             * Like every getter in this class, this returns "" for null. For example, a row
             * without productremark yields "", and calling length() on it gives 0 instead of
             * throwing NullPointerException.
             */
            public String getProductremark() {
                return productremark==null?"":productremark;
            }

            public void setProductremark(String productremark) {
                this.productremark = productremark;
            }

            /**
             * Returns "" rather than null, so an empty check, not a null check, is what detects a
             * missing id.
             */
            public String getId() {
                return id==null?"":id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid==null?"":orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getSuperid() {
                return superid==null?"":superid;
            }

            public void setSuperid(String superid) {
                this.superid = superid;
            }

            public String getShopid() {
                return shopid==null?"":shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getGoodid() {
                return goodid==null?"":goodid;
            }

            public void setGoodid(String goodid) {
                this.goodid = goodid;
            }

            public String getGoodname() {
                return goodname==null?"":goodname;
            }

            public void setGoodname(String goodname) {
                this.goodname = goodname;
            }

            public String getGoodpnumber() {
                return goodpnumber==null?"":goodpnumber;
            }

            public void setGoodpnumber(String goodpnumber) {
                this.goodpnumber = goodpnumber;
            }

            public String getGoodpagenumber() {
                return goodpagenumber==null?"":goodpagenumber;
            }

            public void setGoodpagenumber(String goodpagenumber) {
                this.goodpagenumber = goodpagenumber;
            }

            public String getGoodamount() {
                return goodamount==null?"":goodamount;
            }

            public void setGoodamount(String goodamount) {
                this.goodamount = goodamount;
            }

            public String getGoodtypeid() {
                return goodtypeid==null?"":goodtypeid;
            }

            public void setGoodtypeid(String goodtypeid) {
                this.goodtypeid = goodtypeid;
            }

            public String getServicetime() {
                return servicetime==null?"":servicetime;
            }

            public void setServicetime(String servicetime) {
                this.servicetime = servicetime;
            }

            public String getIsdelete() {
                return isdelete==null?"":isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            /**
             * Declared between methods rather than with the other fields; a field's position in
             * the class body has no effect on behavior.
             */
            private String isdelete;

            public String getStoragetime() {
                return storagetime==null?"":storagetime;
            }

            public void setStoragetime(String storagetime) {
                this.storagetime = storagetime;
            }

            public String getStoragerole() {
                return storagerole==null?"":storagerole;
            }

            public void setStoragerole(String storagerole) {
                this.storagerole = storagerole;
            }

            public String getTestingtime() {
                return testingtime==null?"":testingtime;
            }

            public void setTestingtime(String testingtime) {
                this.testingtime = testingtime;
            }

            public String getTestingrole() {
                return testingrole==null?"":testingrole;
            }

            public void setTestingrole(String testingrole) {
                this.testingrole = testingrole;
            }

            public String getPickuptime() {
                return pickuptime==null?"":pickuptime;
            }

            public void setPickuptime(String pickuptime) {
                this.pickuptime = pickuptime;
            }

            public String getPickuprole() {
                return pickuprole==null?"":pickuprole;
            }

            public void setPickuprole(String pickuprole) {
                this.pickuprole = pickuprole;
            }

            public String getPrintsid() {
                return printsid==null?"":printsid;
            }

            public void setPrintsid(String printsid) {
                this.printsid = printsid;
            }

            public String getPrintstime() {
                return printstime==null?"":printstime;
            }

            public void setPrintstime(String printstime) {
                this.printstime = printstime;
            }

            public String getPrintseid() {
                return printseid==null?"":printseid;
            }

            public void setPrintseid(String printseid) {
                this.printseid = printseid;
            }

            public String getFactoryid() {
                return factoryid==null?"":factoryid;
            }

            public void setFactoryid(String factoryid) {
                this.factoryid = factoryid;
            }

            public String getFactorytime() {
                return factorytime==null?"":factorytime;
            }

            public void setFactorytime(String factorytime) {
                this.factorytime = factorytime;
            }

            public String getFactoryeid() {
                return factoryeid==null?"":factoryeid;
            }

            public void setFactoryeid(String factoryeid) {
                this.factoryeid = factoryeid;
            }

            public String getType() {
                return type==null?"":type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status==null?"":status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStock() {
                return stock==null?"":stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            /**
             * Returns the stored Object if it is non-null, or else the String "". A caller doing
             * (String) getDescr() works for the fallback but throws ClassCastException if a
             * non-String value was stored.
             */
            public Object getDescr() {
                return descr==null?"":descr;
            }

            /**
             * Accepts any type, and getDescr returns it unchanged, so whatever is stored here
             * decides what casts will succeed later.
             */
            public void setDescr(Object descr) {
                this.descr = descr;
            }

            public String getIsurgent() {
                return isurgent==null?"":isurgent;
            }

            public void setIsurgent(String isurgent) {
                this.isurgent = isurgent;
            }

            /**
             * Same Object-with-empty-string fallback as getDescr.
             */
            public Object getPicpath() {
                return picpath==null?"":picpath;
            }

            public void setPicpath(Object picpath) {
                this.picpath = picpath;
            }

            public String getIsems() {
                return isems==null?"":isems;
            }

            public void setIsems(String isems) {
                this.isems = isems;
            }

            public String getGetgooddate() {
                return getgooddate==null?"":getgooddate;
            }

            public void setGetgooddate(String getgooddate) {
                this.getgooddate = getgooddate;
            }

            public String getGetphotoareaid() {
                return getphotoareaid==null?"":getphotoareaid;
            }

            public void setGetphotoareaid(String getphotoareaid) {
                this.getphotoareaid = getphotoareaid;
            }

            public String getRemarks() {
                return remarks==null?"":remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getDutygetphotoid() {
                return dutygetphotoid==null?"":dutygetphotoid;
            }

            public void setDutygetphotoid(String dutygetphotoid) {
                this.dutygetphotoid = dutygetphotoid;
            }

            public String getAuth_remark() {
                return auth_remark==null?"":auth_remark;
            }

            public void setAuth_remark(String auth_remark) {
                this.auth_remark = auth_remark;
            }

            /**
             * Returns "" when unset, whereas the getIsexport of OrderComboInfoDataBean returns
             * null.
             */
            public String getIsexport() {
                return isexport==null?"":isexport;
            }

            public void setIsexport(String isexport) {
                this.isexport = isexport;
            }

            public String getOrder_goods_creattime() {
                return order_goods_creattime==null?"":order_goods_creattime;
            }

            public void setOrder_goods_creattime(String order_goods_creattime) {
                this.order_goods_creattime = order_goods_creattime;
            }

            /**
             * Price strings are returned as stored. An unset price comes back as "", which
             * Double.parseDouble and new BigDecimal reject, so check for emptiness before parsing;
             * the same applies to costing, sellingprice and outputprice.
             */
            public String getMinimumprice() {
                return minimumprice==null?"":minimumprice;
            }

            public void setMinimumprice(String minimumprice) {
                this.minimumprice = minimumprice;
            }

            public String getCosting() {
                return costing==null?"":costing;
            }

            public void setCosting(String costing) {
                this.costing = costing;
            }

            public String getSellingprice() {
                return sellingprice==null?"":sellingprice;
            }

            public void setSellingprice(String sellingprice) {
                this.sellingprice = sellingprice;
            }

            public String getOutputarea() {
                return outputarea==null?"":outputarea;
            }

            public void setOutputarea(String outputarea) {
                this.outputarea = outputarea;
            }

            public String getOutputprice() {
                return outputprice==null?"":outputprice;
            }

            public void setOutputprice(String outputprice) {
                this.outputprice = outputprice;
            }

            /**
             * combo_goods_id and combo_goods_type are separate from id and type. For example,
             * setting id leaves getCombo_goods_id returning "" until its own setter runs.
             */
            public String getCombo_goods_id() {
                return combo_goods_id==null?"":combo_goods_id;
            }

            public void setCombo_goods_id(String combo_goods_id) {
                this.combo_goods_id = combo_goods_id;
            }

            public String getCombo_goods_type() {
                return combo_goods_type==null?"":combo_goods_type;
            }

            public void setCombo_goods_type(String combo_goods_type) {
                this.combo_goods_type = combo_goods_type;
            }

            public String getGoodtypename() {
                return goodtypename==null?"":goodtypename;
            }

            public void setGoodtypename(String goodtypename) {
                this.goodtypename = goodtypename;
            }

            public String getTypename() {
                return typename==null?"":typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            /**
             * This field and the three after it are declared at the end of the class, and the
             * getters above use them like any other field.
             */
            private String combo_goods_id;

            private String storagetime;
            private String storagerole;
            private String testingrole;
        }

    }


}
