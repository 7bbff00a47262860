/*
 * Shows the user's own topics or collected topics in a paged, pull-to-refresh list with two tabs.
 * The selected tab sets mValue, which picks the API action and whether each row shows the posting
 * time or the collect time. requestList fetches one page. "up" replaces the list and drives the
 * refresh spinner. Any other type appends the next page, using the page number and page time saved
 * in mPagedefault from the last good reply. Tapping a row's like count calls zantheme, which flips
 * the like state locally on success. Opening a row starts the detail screen, and an OK result
 * reloads the list.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.TopicDetailForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MineTopicActivity extends BaseActivity {

    /**
     * Request code for the topic detail screen; onActivityResult reloads only for this code.
     */
    private static final int REQ_TOPIC = 222;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private InnerAdapter mAdapter;

    /**
     * Paging cursor replaced on each successful reply; load-more reads the page number and page
     * time from it.
     */
    private PageDefault mPagedefault;
    // API action: own topics ("index") or collected topics ("mycollectindex")
    String mValue = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_topic);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Shared by requestList and zantheme; created in init before any request is sent.
     */
    GsonRequest mRequest;

    /**
     * Runs after ButterKnife.bind in onCreate, because every step here uses the bound views.
     */
    private void init() {
        mRequest = new GsonRequest(mActivity);
        mToolbarTitle.setText("我的话题");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // A count of 10 matches the "pagenumber" value that requestList sends.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);

        // The tab listener is attached only after both tabs exist, so the first load comes from
        // the explicit call at the end of init.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("我发布的话题"));
        mTabLayout.addTab(mTabLayout.newTab().setText("我收藏的话题"));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page, sending no page number or page time.
                requestList("up", null, null);
            }
        });

        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // The next page is the last returned page plus one: a saved page of 2 sends "3",
                // together with the saved page time.
                requestList("down",
                        mPagedefault.getPage() + 1 + "",
                        mPagedefault.getPagetime());
            }
        });

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects "index" and any other position selects "mycollectindex". The
                // list then reloads from the first page.
                mValue = tab.getPosition() == 0 ? "index" : "mycollectindex";
                requestList("up", null, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // This dialog is dismissed by whichever callback the first request reaches.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * The two callbacks treat pageType "up" as a reload and any other value as load-more. A null
     * page or pageTime is left out of the parameters.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", 10 + "");
        params.put("pagetype", pageType);
        if (page != null)
            params.put("page", page);
        if (pageTime != null)
            params.put("pagetime", pageTime);

        // While refreshing, the swipe gesture is disabled so a second pull cannot start. Both
        // callbacks re-enable it for "up".
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Captures the tab's action at send time, so the reply can be compared with the tab that
        // is current when it arrives.
        final String requestValue = mValue;
        // The action sent to the server is mValue at this moment, which decides whether own or
        // collected topics come back.
        mRequest.function("https://api.example/index.php?g=cgapij&m=mytheme&a=" + mValue, params, TopicForm.class, new CallBack<TopicForm>() {
            @Override
            public void onResponse(TopicForm topicForm) {
                dismissProgressDialog();
                // A load-more page for a tab that is no longer selected is dropped.
                if (!"up".equals(pageType) && !requestValue.equals(mValue)) {
                    return;
                }
                // Success needs code 1 and non-null data. Any other reply ends the spinner or load
                // state and shows the server's message.
                if (topicForm.getCode() == 1 && topicForm.getData() != null) {

                    mPagedefault = topicForm.getPagedefault();

                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(topicForm.getData().getThemes());
                        // Tells the list how many rows this page returned.
                        mDragRecyclerView.onDragState(topicForm.getData().getThemes().size());
                        Log.i(TAG, "mAdapter.getItemCount():" + mAdapter.getItemCount());
                        // The empty view appears only when a refresh produced zero rows.
                        if (mAdapter.getItemCount() == 0) {
                            mDragRecyclerView.showEmptyView("暂无相关话题", R.drawable.ic_nullcomment);
                        }

                    } else {
                        mAdapter.loadMore(topicForm.getData().getThemes());
                        mDragRecyclerView.onDragState(topicForm.getData().getThemes().size());
                    }

                } else {
                    if ("up".equals(pageType)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    } else
                        mDragRecyclerView.onDragState(-1);
                    showToast(topicForm.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // The error view replaces the list only when nothing is shown. Otherwise the
                    // existing rows stay and only the toast appears.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }

                } else
                    mDragRecyclerView.onDragState(-1);
                showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_TOPIC with RESULT_OK reloads the current tab from the first page; other results
        // are ignored.
        switch (requestCode) {
            case REQ_TOPIC:
                if (resultCode == RESULT_OK) {
                    requestList("up", null, null);
                }
                break;
        }
    }


    /**
     * An inner class, so its rows can read mValue, call zantheme and start the detail screen for a
     * result.
     */
    class InnerAdapter extends CommonAdapter<TopicForm.Theme> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row is not attached here.
            View view = View.inflate(parent.getContext(), R.layout.item_marriage_circle, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder mViewHolder = (ViewHolder) holder;
            mViewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_top_title)
            TextView mTvTopTitle;
            @Bind(R.id.spaceView)
            View mSpaceView;
            @Bind(R.id.tv_type)
            TextView mTvType;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.civ)
            SimpleDraweeView mCiv;
            @Bind(R.id.tv_author)
            TextView mTvAuthor;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_reply)
            TextView mTvReply;
            @Bind(R.id.view_line)
            View mViewLine;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Sets each view on every bind because holders are reused, so values from a previously
             * shown row must be overwritten.
             */
            public void bindPosition(int position) {

                // Only the first row shows the top title in place of the spacer; every other row
                // shows the spacer.
                if (position == 0) {
                    mSpaceView.setVisibility(View.GONE);
                    mTvTopTitle.setVisibility(View.VISIBLE);
                } else {
                    mSpaceView.setVisibility(View.VISIBLE);
                    mTvTopTitle.setVisibility(View.GONE);
                }

                final TopicForm.Theme theme = mTList.get(position);
                // A have_like of "1" shows the filled like icon; any other value shows the plain
                // one.
                Drawable drawableLeft = getResources().getDrawable(theme.getHave_like().equals("1") ? R.drawable.laud_be : R.drawable.laud);
                mTvLaud.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                mTvLaud.setText(theme.getTheme_likecount());
                mTvLaud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the row's current state: "1" when already liked, "0" otherwise.
                        zantheme(theme.getTheme_id(),
                                theme.getCircle_id(),
                                theme.getHave_like().equals("1") ? "1" : "0");
                    }
                });
                mTvReply.setText(theme.getTheme_commentcount());

                // The circle label is hidden when the name is empty. A non-empty color tints the
                // text and gives the label's background a 2-pixel stroke, and the cast needs that
                // background to be a GradientDrawable.
                if (TextUtils.isEmpty(theme.getCircle_name())) {
                    mTvType.setVisibility(View.GONE);
                } else {
                    mTvType.setVisibility(View.VISIBLE);
                    mTvType.setText(theme.getCircle_name());
                    if (!TextUtils.isEmpty(theme.getColor())) {
                        mTvType.setTextColor(Color.parseColor(theme.getColor()));

                        GradientDrawable background = (GradientDrawable) mTvType.getBackground();
                        background.setStroke(2, Color.parseColor(theme.getColor()));
                    }
                }
                mTvTitle.setText(theme.getTheme_name());
                mTvContent.setText(theme.getTheme_content());
                // The image shows only when has_affix is 1. Its URI is cleared when the URL is
                // empty, so a reused row does not keep an older picture.
                mImageView.setVisibility(theme.getHas_affix() == 1 ? View.VISIBLE : View.GONE);
                if (!theme.getHas_affix_url().isEmpty()) {
                    mImageView.setImageURI(Uri.parse(theme.getHas_affix_url()));
                } else {
                    mImageView.setImageURI((Uri) null);
                }

                // The avatar is hidden on every row.
                mCiv.setVisibility(View.GONE);

                // setCompoundDrawables uses the drawable's own bounds, so they are set here from
                // its intrinsic size. The like icon above sets its bounds through
                // setCompoundDrawablesWithIntrinsicBounds instead.
                Drawable drawable = getResources().getDrawable(R.drawable.topic_clock);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvAuthor.setCompoundDrawables(drawable, null, null, null);

                // The "index" tab shows when the topic was posted; the collected tab shows when it
                // was collected.
                if ("index".equals(mValue)) {
                    mTvAuthor.setText(theme.getTheme_addtime());
                }else {
                    mTvAuthor.setText(theme.getCollecttime());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole theme and its circle id. The result comes back to
                        // onActivityResult under REQ_TOPIC.
                        Intent intent = new Intent(mActivity, TopicActivity.class);
                        intent.putExtra("Theme", theme);
                        intent.putExtra("CircleId", theme.getCircle_id());
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }
    }

    /**
     * typeid carries the row's like state at tap time. On success the local list is updated, with
     * no reload from the server.
     */
    public void zantheme(final String mThemeId, String circle_id, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("circle_id", circle_id);
        params.put("theme_id", mThemeId);
        params.put("typeid", type);
        // Both callbacks dismiss this dialog.
        showLoadingProgressDialog();
        mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=zantheme", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm topicDetailForm) {
                dismissProgressDialog();
                if (topicDetailForm.getCode() == 1) {
                    // Every row whose id matches is toggled. A liked row with count "5" becomes
                    // "4" and have_like "0"; an unliked row with "5" becomes "6" and "1".
                    // notifyDataSetChanged then rebinds, so the icon and count redraw.
                    List<TopicForm.Theme> themes = mAdapter.getDataList();
                    for (TopicForm.Theme theme1 : themes) {
                        if (theme1.getTheme_id().equals(mThemeId)) {
                            if (theme1.getHave_like().equals("1")) {
                                theme1.setTheme_likecount(Integer.parseInt(theme1.getTheme_likecount()) - 1 + "");
                                theme1.setHave_like("0");
                            } else {
                                theme1.setTheme_likecount(Integer.parseInt(theme1.getTheme_likecount()) + 1 + "");
                                theme1.setHave_like("1");
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else showToast(topicDetailForm.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
