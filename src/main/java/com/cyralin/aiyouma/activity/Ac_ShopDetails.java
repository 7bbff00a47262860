package com.cyralin.aiyouma.activity;

/**
 * A shop's page opened from an article link (extra "store_id"): the same page as
 * Ac_ActShopDetailsActivity.
 */
public class Ac_ShopDetails extends Ac_ActShopDetailsActivity {
}
