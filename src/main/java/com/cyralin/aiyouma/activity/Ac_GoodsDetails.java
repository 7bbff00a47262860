package com.cyralin.aiyouma.activity;

/**
 * The goods page as the mall cards and article links open it (extra "goods_id"): the same screen
 * as {@link Ac_GoodsActivity}.
 */
public class Ac_GoodsDetails extends Ac_GoodsActivity {
}
