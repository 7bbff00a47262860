package com.cyralin.aiyouma.activity;

import com.cyralin.aiyouma.ui.activity.SearchListActivity;

/**
 * The wedding-goods search opened from the wedding-services page: the same screen as
 * SearchListActivity.
 */
public class Ac_SearchList extends SearchListActivity {
}
