package com.cyralin.aiyouma.model;

/**
 * Reply of ecshop/get_shopgoods. Its callers ignore the content, so no field is read yet.
 */
public class ShopGoodsBean {
}
