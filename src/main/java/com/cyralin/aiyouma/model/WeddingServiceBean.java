package com.cyralin.aiyouma.model;

/**
 * Wedding services. Only the shop entry type is used so far (listener.WeddingOnClick).
 */
public class WeddingServiceBean {

    public static class EcshopBean {
    }
}
