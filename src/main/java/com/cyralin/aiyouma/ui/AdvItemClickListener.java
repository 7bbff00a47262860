/*
 * Turns a tap on a banner page, or on a single advert view, into the opening of a screen. Both
 * entry points go through onItemClick, which checks the position against the held list. open then
 * builds an Intent from the advert's typeid and from its obid, title or share fields. The list is
 * fixed when the listener is made, so the single-advert constructor wraps its advert as a
 * one-element list, and onClick always asks for position 0.
 */
package com.cyralin.aiyouma.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.MyWebViewActivity;
import com.cyralin.aiyouma.model.HomeActivityBean;
import com.cyralin.aiyouma.model.RecommendForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;

import java.util.Collections;
import java.util.List;

/**
 * Opens what an advert points to, by its typeid: "10" an activity, "6" a topic, "4" an article,
 * "5" a web page (with its share texts), "11" goods; other types do nothing. Used on a banner
 * (the advert at the tapped position) or on a single advert view.
 */
public class AdvItemClickListener implements OnItemClickListener, View.OnClickListener {

    /**
     * Used both to build each Intent and to start it; when it is not an Activity, open adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context mContext;
    private final List<RecommendForm.RecommendAdv> mAdvs;

    /** For a banner: the tapped position picks the advert. */
    public AdvItemClickListener(Context context, List<RecommendForm.RecommendAdv> advs) {
        mContext = context;
        // The list is kept by reference, not copied, so a banner that changes this list after the
        // listener is made sees the new items here.
        mAdvs = advs;
    }

    /** For one advert view. */
    public AdvItemClickListener(Context context, RecommendForm.RecommendAdv adv) {
        // singletonList gives an immutable one-element list; a null advert still makes a list of
        // size 1, and open then returns at its null check.
        this(context, Collections.singletonList(adv));
    }

    @Override
    public void onItemClick(int position) {
        // A null list, or a position outside 0..size-1, is ignored rather than thrown on; for
        // example, position 3 on a two-advert list does nothing.
        if (mAdvs != null && position >= 0 && position < mAdvs.size()) {
            open(mAdvs.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        onItemClick(0);
    }

    private void open(RecommendForm.RecommendAdv adv) {
        if (adv == null) {
            return;
        }
        String typeid = adv.getTypeid();
        // Stays null for any typeid that matches no branch, including a null typeid, and then the
        // start below is skipped.
        Intent intent = null;
        if ("10".equals(typeid)) {
            intent = new Intent(mContext, AC_ActDetailsActivity.class);
            intent.putExtra("id", adv.getObid());
        } else if ("6".equals(typeid)) {
            intent = new Intent(mContext, TopicActivity.class);
            TopicForm.Theme theme = new TopicForm.Theme();
            theme.setTheme_id(adv.getObid());
            intent.putExtra("Theme", theme);
        } else if ("4".equals(typeid)) {
            intent = new Intent(mContext, Ac_HotNewsDetail.class);
            intent.putExtra("url", "http://www.web.example/portal/xmsArticle/index/id/" + adv.getObid());
            intent.putExtra("name", adv.getTitle());
            intent.putExtra("id", adv.getObid());
        } else if ("5".equals(typeid)) {
            HomeActivityBean bean = new HomeActivityBean();
            bean.setH5_icon(adv.getShare_imgurl());
            bean.setH5_title(adv.getShare_title());
            bean.setH5_info(adv.getShare_info());
            bean.setH5_webUrl(adv.getShare_url());
            intent = new Intent(mContext, MyWebViewActivity.class);
            intent.putExtra("URL", adv.getUrl());
            intent.putExtra("Bean", bean);
        } else if ("11".equals(typeid)) {
            intent = new Intent(mContext, Ac_GoodsActivity.class);
            intent.putExtra("goods_id", adv.getObid());
        }
        if (intent != null) {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs the new-task flag; an Activity context starts the screen in its own task.
            if (!(mContext instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }
}
