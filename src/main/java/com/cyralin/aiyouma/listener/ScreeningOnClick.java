/*
 * Reports a click with its View and four lists of HotelSearchBean option entries: site, table,
 * price and area.
 */
package com.cyralin.aiyouma.listener;

import android.view.View;

import com.cyralin.aiyouma.model.HotelSearchBean;

import java.util.ArrayList;

public interface ScreeningOnClick {
    void click(View view, ArrayList<HotelSearchBean.OptionsiteBean> site, ArrayList<HotelSearchBean.OptiontableBean> table, ArrayList<HotelSearchBean.OptionpriceBean> price, ArrayList<HotelSearchBean.AreaBean> options);
}
