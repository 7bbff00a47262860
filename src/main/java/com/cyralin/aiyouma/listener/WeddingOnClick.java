/*
 * Reports a click with its View and a list of WeddingServiceBean.EcshopBean entries.
 */
package com.cyralin.aiyouma.listener;

import android.view.View;

import com.cyralin.aiyouma.model.WeddingServiceBean;

import java.util.ArrayList;

public interface WeddingOnClick {
    void onClick(View view, ArrayList<WeddingServiceBean.EcshopBean> list);
}
