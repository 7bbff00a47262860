/*
 * Carries a status code, a message and a product list, and getData returns a new empty list in
 * place of a null one.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

public class MarryProductList {
    int code;
    String message;
    List<ShopClassBean.TaoBaoProduct> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ShopClassBean.TaoBaoProduct> getData() {
        return data == null ? new ArrayList<ShopClassBean.TaoBaoProduct>() : data;
    }
}
