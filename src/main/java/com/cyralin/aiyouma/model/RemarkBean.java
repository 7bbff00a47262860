package com.cyralin.aiyouma.model;

/**
 * One item to rate in a service review (Remark/remark_info). name is the item's label; value is
 * the score the member gives (0 = not rated yet); it is sent back with remarkid, eid and
 * order_photo_info_id.
 */
public class RemarkBean {

    private String name;
    private String remarkid;
    private String eid;
    private String order_photo_info_id;
    private int value;

    public String getName() {
        return name;
    }

    public String getRemarkid() {
        return remarkid;
    }

    public String getEid() {
        return eid;
    }

    public String getOrder_photo_info_id() {
        return order_photo_info_id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
