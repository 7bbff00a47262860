/*
 * Gson-mapped, Serializable model of an order-detail reply: a status code and message at the top,
 * then one Data object, an order, a list of ComboGood items, one Comboinfo and one ShopInfo, with
 * Data holding its own Package and Packagegoods list. The JSON is bound by field name, so each
 * field name is the key it reads, except packageX, which the annotation binds to package.
 * Comboinfo, ComboGood and ShopInfo have only getters, each turning null into an empty string,
 * while Package, Packagegoods and most Data getters hand back null unchanged.
 */
package com.cyralin.aiyouma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only code and message have setters at this level; data, order, combo_goods, comboinfo and
 * shopinfo can only be filled by reflective binding such as Gson's, and their getters return the
 * stored reference, null when the key was absent.
 */
public class MyOrderBean implements Serializable {

    private int code;
    private String message;
    /**
     * The getter hands back the stored reference with no fallback, so a reply lacking data yields
     * null here, and a chained call like getData().getMname() throws.
     */
    private Data data;
    private OrderBean order;
    /**
     * The name keeps its underscore because, with no SerializedName on it, the field name itself
     * is the JSON key; renaming it, or any other unannotated field, silently leaves it null after
     * parsing.
     */
    private ArrayList<ComboGood> combo_goods;
    private Comboinfo comboinfo;
    private ShopInfo shopinfo;

    public OrderBean getOrder() {
        return order;
    }

    public Data getData() {
        return data;
    }

    /**
     * Returns the list as stored, not a copy, so callers that modify it change this bean; it is
     * null if the JSON had no combo_goods key.
     */
    public ArrayList<ComboGood> getCombo_goods() {
        return combo_goods;
    }

    public Comboinfo getComboinfo() {
        return comboinfo;
    }

    /**
     * Null when shopinfo is missing, and its fields can only be reached through this nested
     * object.
     */
    public ShopInfo getShopinfo() {
        return shopinfo;
    }

    /**
     * A primitive int, so an absent code key leaves 0 rather than null.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The first seven getters below map null to an empty string; from getAuthorizedescr on,
     * getters return the raw field, so callers must still check those for null.
     */
    public static class Data implements Serializable {
        private String mname;
        private String mphone;
        private String wname;
        private String wphone;
        private String balance;
        private String marrydate;
        private String placein;
        private String placeout;
        private String photolevelname;
        /**
         * Held as a string like every other Data value, so any arithmetic on it needs parsing and
         * must cope with an empty or non-numeric value.
         */
        private String order_price;//套系原价
        private String authorizedescr;
        /**
         * package is a reserved word in Java, so the field is named packageX and this annotation
         * binds it back to the JSON key package; without the annotation it would stay null.
         */
        @SerializedName("package")
        private Package packageX;
        private String samplestartmin;
        private String samplestarttime;
        private String sampledate;
        private String checktruing;
        private String comparedate;
        private String isphoto;
        private String is_sampledate;
        /**
         * Null when the key is absent; its getter applies no empty-list fallback.
         */
        private ArrayList<Packagegoods> packagegoods;

        /**
         * Returns "" when the key was missing, so callers can compare or display the value without
         * a null check.
         */
        public String getIs_sampledate() {
            return is_sampledate == null ? "" : is_sampledate;
        }

        public String getIsphoto() {
            return isphoto == null ? "" : isphoto;
        }

        public String getComparedate() {
            return comparedate == null ? "" : comparedate;
        }

        public String getChecktruing() {
            return checktruing == null ? "" : checktruing;
        }

        public String getSampledate() {
            return sampledate == null ? "" : sampledate;
        }

        /**
         * Pads a single-character value with a leading zero, e.g. "7" becomes "07" while "35"
         * passes through; null returns "", and a value of three or more characters comes back
         * unpadded and unchecked.
         */
        public String getSamplestartmin() {
            //如果字符串为1位，即是0-9分钟，手动加个0，否则为10-59分钟
            return samplestartmin == null ? "" : (samplestartmin.length() == 1 ? "0" + samplestartmin : samplestartmin);
        }

        /**
         * Same padding as getSamplestartmin: "9" becomes "09", "14" stays "14", and null gives "".
         * Nothing checks that the value is numeric or within an hour's range.
         */
        public String getSamplestarttime() {
            //如果字符串为1位，即是0-9小时，手动加个0，否则为10-23小时
            return samplestarttime == null ? "" : (samplestarttime.length() == 1 ? "0" + samplestarttime : samplestarttime);
        }

        /**
         * Unlike the getters above it, this one passes null through unchanged.
         */
        public String getAuthorizedescr() {
            return authorizedescr;
        }

        public void setAuthorizedescr(String authorizedescr) {
            this.authorizedescr = authorizedescr;
        }

        /**
         * Returned as stored, possibly null; being a string, it needs parsing before any
         * arithmetic.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getMphone() {
            return mphone;
        }

        public void setMphone(String mphone) {
            this.mphone = mphone;
        }

        public String getWname() {
            return wname;
        }

        public void setWname(String wname) {
            this.wname = wname;
        }

        public String getWphone() {
            return wphone;
        }

        public void setWphone(String wphone) {
            this.wphone = wphone;
        }

        public String getMarrydate() {
            return marrydate;
        }

        public void setMarrydate(String marrydate) {
            this.marrydate = marrydate;
        }

        public String getPhotolevelname() {
            return photolevelname;
        }

        public void setPhotolevelname(String photolevelname) {
            this.photolevelname = photolevelname;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getPlaceout() {
            return placeout;
        }

        public void setPlaceout(String placeout) {
            this.placeout = placeout;
        }

        public String getPlacein() {
            return placein;
        }

        public void setPlacein(String placein) {
            this.placein = placein;
        }

        /**
         * Returns whatever the annotated package key produced, possibly null; the Package counts
         * inside are strings and are not checked either.
         */
        public Package getPackageX() {
            return packageX;
        }

        public void setPackageX(Package packageX) {
            this.packageX = packageX;
        }

        /**
         * Returns the stored list itself, or null, so callers must check before iterating it.
         */
        public ArrayList<Packagegoods> getPackagegoods() {
            return packagegoods;
        }

        public void setPackagegoods(ArrayList<Packagegoods> packagegoods) {
            this.packagegoods = packagegoods;
        }
    }

    /**
     * A plain mutable holder whose getters all return the raw string, so an absent count reads as
     * null rather than "" or "0".
     */
    public static class Package implements Serializable {
        private String man;//数量
        private String woman;//数量
        private String photonumber;//数量
        private String vipphotonumber;//vip片数量

        public String getMan() {
            return man;
        }

        public void setMan(String man) {
            this.man = man;
        }

        public String getWoman() {
            return woman;
        }

        public void setWoman(String woman) {
            this.woman = woman;
        }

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
    }

    /**
     * One entry of Data's packagegoods list. Like Package, its getters pass null through, and
     * number, page and pnumber are strings that need parsing before any counting.
     */
    public static class Packagegoods implements Serializable {
        private String number;//数量
        private String goodname;//名称
        private String goodtype;//后期处理
        private String goodsizename;//尺寸
        private String page;//页数
        private String pnumber;//使用片数

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public String getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(String goodtype) {
            this.goodtype = goodtype;
        }

        public String getGoodsizename() {
            return goodsizename;
        }

        public void setGoodsizename(String goodsizename) {
            this.goodsizename = goodsizename;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPnumber() {
            return pnumber;
        }

        public void setPnumber(String pnumber) {
            this.pnumber = pnumber;
        }
    }


    /**
     * Read-only, with no setters, so its values come only from deserialization. Every getter maps
     * null to "", which means a missing key and an explicitly empty value look the same to
     * callers.
     */
    public static class Comboinfo implements Serializable {
        private String id;
        private String orderid;
        private String superid;//服务商ID
        private String shopid;//店铺ID
        private String servicetime;//套系拍摄时间
        private String photonumber;//套系基片数量
        private String vipphotonumber;//VIP片数量
        private String costumenum;//服装数量
        private String enternum;//入场数
        private String activenumber;//动态数
        private String morephotonumber;//加洗张数
        private String extranumber;//额外加拍数量
        private String lastpic;//最终相册张数
        private String lastrepairpic;
        private String sitinname;//店内拍摄地点
        private String sitoutname;//店外拍摄地点

        /**
         * Returns "" for a missing id, so an empty id can't be told from an absent one.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrderid() {
            return orderid == null ? "" : orderid;
        }

        public String getSuperid() {
            return superid == null ? "" : superid;
        }

        public String getShopid() {
            return shopid == null ? "" : shopid;
        }

        public String getServicetime() {
            return servicetime == null ? "" : servicetime;
        }

        public String getPhotonumber() {
            return photonumber == null ? "" : photonumber;
        }

        public String getVipphotonumber() {
            return vipphotonumber == null ? "" : vipphotonumber;
        }

        public String getCostumenum() {
            return costumenum == null ? "" : costumenum;
        }

        public String getEnternum() {
            return enternum == null ? "" : enternum;
        }

        public String getActivenumber() {
            return activenumber == null ? "" : activenumber;
        }

        public String getMorephotonumber() {
            return morephotonumber == null ? "" : morephotonumber;
        }

        public String getExtranumber() {
            return extranumber == null ? "" : extranumber;
        }

        public String getLastpic() {
            return lastpic == null ? "" : lastpic;
        }

        public String getLastrepairpic() {
            return lastrepairpic == null ? "" : lastrepairpic;
        }

        public String getSitinname() {
            return sitinname == null ? "" : sitinname;
        }

        public String getSitoutname() {
            return sitoutname == null ? "" : sitoutname;
        }

    }

    /**
     * Read-only item record, one per entry in combo_goods. Status-like fields are strings, so
     * checks must compare text, e.g. "1".equals(getStatus()); since null becomes "", an absent
     * flag matches none of the listed codes.
     */
    public static class ComboGood implements Serializable {
        private String id;
        private String orderid;//订单id
        private String superid;//服务商ID
        private String shopid;//店铺ID
        private String goodtypeid;//商品分类id
        private String goodid;//商品id
        private String goodname;//商品名称
        private String goodpnumber;//拍摄张数
        private String goodpagenumber;//相册页数
        private String goodamount;//商品数量
        private String servicetime;//套系拍摄时间
        /**
         * Read back through getIsdelete as text: "0" or "1" per the field note, or "" when absent.
         */
        private String isdelete;//是否删除0未删，1删除
        private String storagetime;//入库时间
        private String storagerole;//入库工作人员id
        private String testingtime;//清样时间
        private String testingrole;//清样工作人员id
        private String pickuptime;//取件时间
        private String pickuprole;//取件工作人员id
        private String printsid;//打印人员id
        private String printstime;//打印时间
        private String factoryid;//外包工厂id
        private String factorytime;//外包工厂完成时间
        private String status;//商品状态0未完成，1已完成
        private String type;//0实体商品 1编辑商品
        /**
         * Several codes share this one field; a missing value returns "" from getStock, which
         * differs from the code "0".
         */
        private String stock;//编辑商品状态（0待审核,1审核成功,2打回,3润片中,4选片中）
        private String descr;//描述
        private String isurgent;//加急
        private String picpath;
        private String isems;
        private String getgooddate;//领取时间
        private String getphotoareaid;
        private String dutygetphotoid;
        private String remarks;
        private String auth_remark;
        private String goodtypename;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrderid() {
            return orderid == null ? "" : orderid;
        }

        public String getSuperid() {
            return superid == null ? "" : superid;
        }

        public String getShopid() {
            return shopid == null ? "" : shopid;
        }

        public String getGoodid() {
            return goodid == null ? "" : goodid;
        }

        public String getGoodname() {
            return goodname == null ? "" : goodname;
        }

        public String getGoodpnumber() {
            return goodpnumber == null ? "" : goodpnumber;
        }

        public String getGoodpagenumber() {
            return goodpagenumber == null ? "" : goodpagenumber;
        }

        public String getGoodamount() {
            return goodamount == null ? "" : goodamount;
        }

        public String getGoodtypeid() {
            return goodtypeid == null ? "" : goodtypeid;
        }

        public String getServicetime() {
            return servicetime == null ? "" : servicetime;
        }

        public String getIsdelete() {
            return isdelete == null ? "" : isdelete;
        }

        public String getStoragetime() {
            return storagetime == null ? "" : storagetime;
        }

        public String getStoragerole() {
            return storagerole == null ? "" : storagerole;
        }

        public String getTestingtime() {
            return testingtime == null ? "" : testingtime;
        }

        public String getTestingrole() {
            return testingrole == null ? "" : testingrole;
        }

        public String getPickuptime() {
            return pickuptime == null ? "" : pickuptime;
        }

        public String getPickuprole() {
            return pickuprole == null ? "" : pickuprole;
        }

        public String getPrintsid() {
            return printsid == null ? "" : printsid;
        }

        public String getPrintstime() {
            return printstime == null ? "" : printstime;
        }

        public String getFactoryid() {
            return factoryid == null ? "" : factoryid;
        }

        public String getFactorytime() {
            return factorytime == null ? "" : factorytime;
        }

        /**
         * Returns "" rather than null when absent, so a comparison with "0" or "1" fails instead
         * of throwing.
         */
        public String getType() {
            return type == null ? "" : type;
        }


        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getStock() {
            return stock == null ? "" : stock;
        }

        public String getDescr() {
            return descr == null ? "" : descr;
        }

        public String getIsurgent() {
            return isurgent == null ? "" : isurgent;
        }

        public String getPicpath() {
            return picpath == null ? "" : picpath;
        }

        public String getIsems() {
            return isems == null ? "" : isems;
        }

        public String getGetgooddate() {
            return getgooddate == null ? "" : getgooddate;
        }

        public String getGetphotoareaid() {
            return getphotoareaid == null ? "" : getphotoareaid;
        }

        public String getDutygetphotoid() {
            return dutygetphotoid == null ? "" : dutygetphotoid;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getAuth_remark() {
            return auth_remark == null ? "" : auth_remark;
        }

        /**
         * Last of the null-to-empty getters; goodtypename has no setter, so only deserialization
         * sets it.
         */
        public String getGoodtypename() {
            return goodtypename == null ? "" : goodtypename;
        }
    }

    /**
     * Read-only contact block; each getter returns "" for a missing value, so callers can put
     * results straight into text without null checks but must test isEmpty() to hide unset
     * entries.
     */
    public static class ShopInfo implements Serializable {
        private String name;
        private String shoptelcustom;//客服电话
        private String shoptelsecond;//备用电话

        private String qqfirst;//QQ-1
        private String qqsecond;//QQ-2
        private String weixinfirst;//微信

        private String shoptelxuanyang;//选样电话
        private String shopteldangqi;//当期电话
        private String shoptelgetphoto;//取照片电话

        public String getName() {
            return name == null ? "" : name;
        }

        public String getShoptelcustom() {
            return shoptelcustom == null ? "" : shoptelcustom;
        }

        public String getShoptelsecond() {
            return shoptelsecond == null ? "" : shoptelsecond;
        }

        public String getQqfirst() {
            return qqfirst == null ? "" : qqfirst;
        }

        public String getQqsecond() {
            return qqsecond == null ? "" : qqsecond;
        }

        public String getWeixinfirst() {
            return weixinfirst == null ? "" : weixinfirst;
        }

        public String getShoptelxuanyang() {
            return shoptelxuanyang == null ? "" : shoptelxuanyang;
        }

        public String getShopteldangqi() {
            return shopteldangqi == null ? "" : shopteldangqi;
        }

        public String getShoptelgetphoto() {
            return shoptelgetphoto == null ? "" : shoptelgetphoto;
        }
    }
}
