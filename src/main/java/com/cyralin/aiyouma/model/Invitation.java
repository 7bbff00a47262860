/*
 * Holds one invitation's fields: names, type and template ids, image, cover and background paths,
 * music, wedding time and messages, address with coordinates, share data and flags. Some fields
 * are private with a getter and setter, and others have only a getter; the package-private ones
 * can still be assigned directly by classes in this package. The getters for id, typeid, mname,
 * wname, musictypeid, musictypename, textimgbg, imgbg and imgbgurl replace null with a fixed text.
 * The remaining getters return whatever is stored, null included.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Invitation implements Serializable{
	private String id;
	private String invitationname;
	private String mname;
	private String wname;
	private String typeid;
	String tplid;
	String url;
	int imagenumber;
	String imgsrc2;
	String imgsrc3;
	/**
	 * Holds a single PageForm.ImgMessage, not a collection; getImagemessage exposes it as a
	 * one-element list.
	 */
	PageForm.ImgMessage imagemessages;
	String marrymessage;
	String addressmessage;
	String weddingtimes;
	String mmessage;
	String wmessage;
	String marrychina;
	String marrychinamessage;
	ShareMessage sharemessage;
	private int footer;

	public ShareMessage getSharemessage() {
		return sharemessage;
	}

	public void setSharemessage(ShareMessage sharemessage) {
		this.sharemessage = sharemessage;
	}

	public String getMarrychina() {
		return marrychina;
	}

	public String getMarrychinamessage() {
		return marrychinamessage;
	}

	public String getUrl() {
		return url;
	}

	public String getImgsrc3() {
		return imgsrc3;
	}

	public String getMmessage() {
		return mmessage;
	}

	public String getWmessage() {
		return wmessage;
	}

	public String getAddressmessage() {
		return addressmessage;
	}

	public String getMarrymessage() {
		return marrymessage;
	}

	public String getImgsrc2() {
		return imgsrc2;
	}

	public int getImagenumber() {
		return imagenumber;
	}

	// Wraps the single image message in a list
	public List<PageForm.ImgMessage> getImagemessage() {
		// A new list is built on every call, so adding to or removing from the result never
		// changes this object. A null imagemessages still yields a list of size 1 whose only
		// element is null.
		ArrayList<PageForm.ImgMessage> imgMessages = new ArrayList<>();
		imgMessages.add(imagemessages);
		return imgMessages;
	}


	/**
	 * Reads imgbgurl3, which is declared lower down with the other background fields. Unlike
	 * getImgbgurl, this getter passes a null value through unchanged.
	 */
	public String getImgbgurl3() {
		return imgbgurl3;
	}

	/**
	 * Package-private int with a getter only, so it reads 0 unless a class in this package assigns
	 * it.
	 */
	int isnew;

	public int getIsnew() {
		return isnew;
	}

	public String getTplid() {
		return tplid;
	}

	/**
	 * typeurl and typename are private with getters only, so both read null unless set by
	 * reflection or field access from within this class.
	 */
	public String getTypeurl() {return typeurl;}

	public String getTypename() {return typename;}

	/**
	 * Separate from the package-private weddingtimes field above; each has its own getter, but
	 * only weddingtime has a setter.
	 */
	private String weddingtime;
	private String address, detailaddress;
	private String musictypeid, musicurl;
	private String coverimg, coverbgimg, coverbgurl;
	private String textimgbg, imgbg, imgbgurl, imgbgurl3;
	private String logoimg;
	/**
	 * getImgset and setImgset pass this list by reference, so a caller changing the list through
	 * either call changes this object's list too.
	 */
	private ArrayList<String> imgset;
	private String createtime, isdelete;
	private String longitude, latitude;
	private String musictypename;

	private String typeurl;
	private String typename;

	public String getLogoimg() {
		return logoimg;
	}

	public void setLogoimg(String logoimg) {
		this.logoimg = logoimg;
	}

	/**
	 * Null becomes "", so callers can display or concatenate the name without a null check.
	 */
	public String getMusictypename() {
		if(musictypename == null) return "";
		return musictypename;
	}

	public void setMusictypename(String musictypename) {
		this.musictypename = musictypename;
	}

	public String getTextimgbg() {
		if(textimgbg==null) return "";
		return textimgbg;
	}

	public void setTextimgbg(String textimgbg) {
		this.textimgbg = textimgbg;
	}

	public String getImgbg() {
		if(imgbg==null) return "";
		return imgbg;
	}

	public void setImgbg(String imgbg) {
		this.imgbg = imgbg;
	}

	/**
	 * Defaults null to "", while getImgbgurl3 returns null as stored.
	 */
	public String getImgbgurl() {
		if(imgbgurl==null) return "";
		return imgbgurl;
	}

	public void setImgbgurl(String imgbgurl) {
		this.imgbgurl = imgbgurl;
	}

	/**
	 * Primitive int, so it reads 0 until setFooter is called.
	 */
	public int getFooter() {
		return footer;
	}

	public void setFooter(int footer) {
		this.footer = footer;
	}

	public String getTypeid() {
		if(typeid==null) return "";
		return typeid;
	}
	
	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}
	
	public String getId() {
		// Null becomes "0" rather than "". This is the only getter in the class whose default is
		// not empty, so a fresh Invitation reports id "0".
		if(id==null) return "0";
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getMname() {
		if(mname==null) return "";
		return mname;
	}
	
	public void setMname(String mname) {
		this.mname = mname;
	}
	
	public String getWname() {
		if(wname==null) return "";
		return wname;
	}
	
	public void setWname(String wname) {
		this.wname = wname;
	}
	
	public String getWeddingtime() {
		return weddingtime;
	}

	public String getWeddingtimes() {
		return weddingtimes;
	}

	public void setWeddingtime(String weddingtime) {
		this.weddingtime = weddingtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDetailaddress() {
		return detailaddress;
	}

	public void setDetailaddress(String detailaddress) {
		this.detailaddress = detailaddress;
	}

	public String getMusictypeid() {
		// Both null and the text "0" map to "". For example, a stored "0" reads as "" and "3"
		// reads as "3", so a caller testing for "" also catches "0".
		if(musictypeid == null || "0".equals(musictypeid)) return "";
		return musictypeid;
	}

	public void setMusictypeid(String musictypeid) {
		this.musictypeid = musictypeid;
	}

	public String getMusicurl() {
		return musicurl;
	}

	public void setMusicurl(String musicurl) {
		this.musicurl = musicurl;
	}

	public String getCoverimg() {
		return coverimg;
	}

	public void setCoverimg(String coverimg) {
		this.coverimg = coverimg;
	}

	public String getCoverbgimg() {
		return coverbgimg;
	}

	public void setCoverbgimg(String coverbgimg) {
		this.coverbgimg = coverbgimg;
	}

	public String getCoverbgurl() {
		return coverbgurl;
	}

	public void setCoverbgurl(String coverbgurl) {
		this.coverbgurl = coverbgurl;
	}

	public ArrayList<String> getImgset() {
		return imgset;
	}

	public void setImgset(ArrayList<String> imgset) {
		this.imgset = imgset;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(String isdelete) {
		this.isdelete = isdelete;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getInvitationname() {
		return invitationname;
	}

	public void setInvitationname(String invitationname) {
		this.invitationname = invitationname;
	}
}
