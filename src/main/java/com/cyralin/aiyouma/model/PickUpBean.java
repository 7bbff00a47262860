/*
 * Holds a response with a string code, a message and two lists of InfoEntity, named info and data.
 * Each InfoEntity describes one item through names, size, amounts, a number, a unit type and two
 * int flags, isout and isin. Only some item getters map null to an empty string, so callers must
 * still check the others for null.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.List;

public class PickUpBean implements Serializable {

    private String code;
    private String message;
    /**
     * info has a setter; data has none, so it is set only from outside this class's methods.
     */
    private List<InfoEntity> info;
    private List<InfoEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<InfoEntity> getInfo() {
        // Returns the list as stored, which may be null.
        return info;
    }

    public List<InfoEntity> getData() {
        return data;
    }

    /**
     * Serializable nested type; isout and isin are ints that read 0 until set.
     */
    public static class InfoEntity implements Serializable {
        private String goodpnumber;
        private String goodamount;
        private String goodname;
        private String goodsizename;
        private String number;
        private int isout;
        private int isin;
        private String unittype;
        private String  goodpagenumber;

        public String getGoodamount() {
            // goodamount, goodpnumber, goodpagenumber and goodname map null to an empty string,
            // while unittype, goodsizename and number are returned as stored and may be null.
            return goodamount==null?"":goodamount;
        }

        public String getGoodpnumber() {
            return goodpnumber==null?"":goodpnumber;
        }

        public String getGoodpagenumber() {
            return goodpagenumber==null?"":goodpagenumber;
        }

        public int getIsout() {
            return isout;
        }

        public void setIsout(int isout) {
            this.isout = isout;
        }

        public int getIsin() {
            return isin;
        }

        public void setIsin(int isin) {
            this.isin = isin;
        }

        public void setUnittype(String unittype) {
            this.unittype = unittype;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public void setGoodsizename(String goodsizename) {
            this.goodsizename = goodsizename;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnittype() {
            return unittype;
        }

        public String getGoodname() {
            return goodname==null?"":goodname;
        }

        public String getGoodsizename() {
            return goodsizename;
        }

        public String getNumber() {
            return number;
        }
    }
}
