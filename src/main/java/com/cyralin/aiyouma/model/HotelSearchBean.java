package com.cyralin.aiyouma.model;

/**
 * Hotel search options (Feastb hotel/hotel_search): site, table count, price and area choices.
 * Only the entry types are used so far (listener.ScreeningOnClick).
 */
public class HotelSearchBean {

    public static class OptionsiteBean {
    }

    public static class OptiontableBean {
    }

    public static class OptionpriceBean {
    }

    public static class AreaBean {
    }
}
