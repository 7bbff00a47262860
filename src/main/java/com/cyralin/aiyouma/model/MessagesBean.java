/*
 * Models a paged message list: a status code, a message, a count, page data and a list of Data
 * entries, each with an avatar, a time, ids, a flag, a nickname and two text fields. Getters
 * replace null with "", except getMember_nickname, which returns a fixed placeholder name, and
 * getData, which returns a new empty list.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;

public class MessagesBean {
  /**
   * pagedefault and data are public, so code reading them directly sees null where the getters
   * would give defaults.
   */
  public PageDefault pagedefault;
  private int code;
  private String message;
  public ArrayList<Data> data;
  private int count;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message == null ? "" : message;
  }

  public int getCount() {
    return count;
  }

  public PageDefault getPagedefault() {
    return pagedefault;
  }

  public ArrayList<Data> getData() {
    return data == null ? new ArrayList<Data>() : data;
  }
  public static class Data {

    private String member_avatar;
    private String addtime,id,store_id,isshangjia,member_nickname,massage,massage2;
    public String getMember_avatar(){ return member_avatar==null?"":member_avatar;}
    public String getAddtime(){return addtime==null?"":addtime;}
    public String getId(){return id==null?"":id;}
    public String getStore_id(){return store_id==null?"":store_id;}
    public String getMassage(){return massage==null?"":massage;}
    public String getMassage2(){return massage2==null?"":massage2;}
    public String getMember_nickname() {return member_nickname==null?"匿名用户":member_nickname; }
    public String getIsshangjia(){return isshangjia==null?"":isshangjia;}
  }
}
