package com.cyralin.aiyouma.model;

/**
 * A goods of the mother and baby product lists. The product fragments only declare a list of
 * it; no caller reads its fields yet.
 */
public class GoodsBean {
}
