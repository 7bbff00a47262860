package com.cyralin.aiyouma.activity;

import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;

/**
 * The login screen opened from the welcome pages, the ad page and the end of the two-step
 * registration: the same phone-code / password login as MvpLoginActivity, with its route by member
 * state afterwards. The "EXTRA_FRAGMENT_INDEX" its callers put is not used.
 */
public class Ac_LoginActivity extends MvpLoginActivity {
}
