/*
 * Holds a response with a string code, a message, a remaining count and several date and setting
 * strings, plus a list of Data entries. Each Data entry carries a start hour and minute, a shot
 * date, an isphoto flag and a type, and its getters map null to an empty string. The start hour
 * and minute getters also pad single-character values to two characters so they can be joined into
 * a time text. Getters on the outer class differ: some map null to an empty string and many return
 * the stored value unchanged.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoDataBean implements Serializable {
	/**
	 * Kept as a String here, whereas some other beans in this package store code as an int.
	 */
	private String code;

	/**
	 * rest_count is an int, so it reads 0 when never set.
	 */
	public int getRest_count() {
		return rest_count;
	}

	public void setRest_count(int rest_count) {
		this.rest_count = rest_count;
	}

	private int rest_count;
	private String message;
	private String photodate;
	private String allow_advance;
	private String shop_tel_dangqi;
	private String explain;

	private String min_interval_date;
	private String max_interval_date;
	private String default_orderModify_nums;

	public String getIsraiders() {
		// Null maps to an empty string; israiders has no setter.
		return israiders==null?"":israiders;
	}

	private String israiders;

	public ArrayList<Data> getData() {
		// Unlike the nested getters, this returns the field as stored, so callers get null when no
		// list was set.
		return data;
	}

	private ArrayList<Data> data;

	public String getServicelevel() {
		return servicelevel;
	}

	String servicelevel; // 服务等级

	/**
	 * Package-private int with only a getter; reads 0 when unset.
	 */
	int isonlinebookcamer;

	public int getIsonlinebookcamer() {
		return isonlinebookcamer;
	}

	public String getArrivearea() {
		// Null maps to an empty string, so callers can compare it without a null check.
		return arrivearea==null?"":arrivearea;
	}

	public void setArrivearea(String arrivearea) {
		this.arrivearea = arrivearea;
	}

	private String arrivearea;

	public String getDefault_orderModify_nums() {
		return default_orderModify_nums;
	}

	public void setDefault_orderModify_nums(String default_orderModify_nums) {
		this.default_orderModify_nums = default_orderModify_nums;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPhotodate() {
		return photodate;
	}

	public void setPhotodate(String photodate) {
		this.photodate = photodate;
	}

	public String getAllow_advance() {
		return allow_advance;
	}

	public void setAllow_advance(String allow_advance) {
		this.allow_advance = allow_advance;
	}


	public String getShop_tel_dangqi() {
		return shop_tel_dangqi;
	}

	public void setShop_tel_dangqi(String shop_tel_dangqi) {
		this.shop_tel_dangqi = shop_tel_dangqi;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getMin_interval_date() {
		return min_interval_date;
	}

	public void setMin_interval_date(String min_interval_date) {
		this.min_interval_date = min_interval_date;
	}

	public String getMax_interval_date() {
		return max_interval_date;
	}

	public void setMax_interval_date(String max_interval_date) {
		this.max_interval_date = max_interval_date;
	}

	/**
	 * Static nested type with only getters; every getter maps null to an empty string before any
	 * padding.
	 */
	public  static  class  Data{

		private String startmin;
		private String starttime;
		private String shotdate;
		private String isphoto;
		private String type;

		public String getIsphoto() {
			return isphoto==null?"":isphoto;
		}



		public String getType() {
			return type==null?"":type;
		}

		// Pads single-digit minutes with a leading zero
		public String getStartmin() {
			// Example: "5" becomes "05", "30" stays "30", and an empty string stays empty because
			// its length is 0, not 1.
			return startmin==null?"":startmin.length()==1?"0"+startmin:startmin;
		}

		public String getShotdate() {
			return shotdate==null?"":shotdate;
		}

		// Pads single-digit hours with a leading zero
		public String getStarttime() {
			// Example: "9" becomes "09" and "14" is unchanged, so a shot time can be shown as
			// "09:05" when combined with getStartmin.
			return starttime==null?"":starttime.length()==1?"0"+starttime:starttime;
		}
	}
}
