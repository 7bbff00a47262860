package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * A shipping address, handed back by the address list under the "address" extra. String getters
 * turn null into "".
 */
public class AddressBean implements Serializable {

    private String address_id;
    private String true_name;
    private String mob_phone;
    /**
     * Province, city and district text; the street part is in address.
     */
    private String area_info;
    private String address;

    public String getAddress_id() {
        return address_id == null ? "" : address_id;
    }

    public String getTrue_name() {
        return true_name == null ? "" : true_name;
    }

    public String getMob_phone() {
        return mob_phone == null ? "" : mob_phone;
    }

    public String getArea_info() {
        return area_info == null ? "" : area_info;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }
}
