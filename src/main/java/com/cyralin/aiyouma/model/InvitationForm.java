/*
 * Wraps a response holding a status code, a message, single Invitation objects, an Invitation
 * list, page data and share data, all readable through getters only. getInfo and getPages never
 * return null. When the field is null, each call returns a new empty list, so elements added to it
 * are not kept.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvitationForm implements  Serializable{
	private int code;
	private String message;
	private Invitation mybase;
	private List<Invitation> info;
	private Invitation myinvitation;
	PageDefault page;
	ShareMessage sharemessage;
	List<PageForm.Page> pages;

	public ShareMessage getSharemessage() {
		return sharemessage;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Invitation getMybase() {
		return mybase;
	}

	public List<Invitation> getInfo() {
		return info == null ? new ArrayList<Invitation>() :  info;
	}

	public PageDefault getPageDefault(){ return page;}

	public Invitation getMyinvitation() {
		return myinvitation;
	}

	public List<PageForm.Page> getPages() {
		return pages == null ? new ArrayList<PageForm.Page>() : pages;
	}
}
