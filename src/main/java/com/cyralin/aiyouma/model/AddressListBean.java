/*
 * Parsed address-list reply; only getData guards against null, using a fresh empty list.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of OrderGoods/get_address_list: the member's shipping addresses.
 */
public class AddressListBean {

    private int code;
    private String message;
    private List<AddressBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The fallback list is not kept, so adding to it changes nothing.
     */
    public List<AddressBean> getData() {
        return data == null ? new ArrayList<AddressBean>() : data;
    }
}
