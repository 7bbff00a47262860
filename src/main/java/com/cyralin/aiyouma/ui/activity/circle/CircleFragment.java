/*
 * Shows the circle home screen: an auto-turning banner above a pull-to-refresh list. The list's
 * first row is a header with a horizontal circle strip, an ad strip and a new-message badge, and
 * one row per topic follows. requestList fetches one response that feeds the banner, the header
 * and the topic rows; it is kept in mCircleForm, which the header reads each time it binds.
 * messageNumber fetches unread counts into the list adapter separately. zantheme toggles a like on
 * the server, then flips the matching topic's count locally. Callbacks check for unbound views
 * because responses can arrive after onDestroyView.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.activity.Ac_GoodsActivity;
import com.cyralin.aiyouma.activity.MyWebViewActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.HomeActivityBean;
import com.cyralin.aiyouma.model.MarriageCircleForm;
import com.cyralin.aiyouma.model.RecommendForm;
import com.cyralin.aiyouma.model.TopicDetailForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.model.TopicMessageForm;
import com.cyralin.aiyouma.ui.AdvItemClickListener;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotNewsDetail;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.RecycleViewDivider;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class CircleFragment extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.convenientBanner)
    ConvenientBanner<MarriageCircleForm.AdDataBean> mConvenientBanner;
    /**
     * Topic list adapter, created in onActivityCreated, so it is null before then.
     */
    private InnerAdapter mAdapter;
    /**
     * Ad strip adapter. The header holder creates it on its first bind that has data and refreshes
     * it on later binds.
     */
    private AdAdapter mAdAdapter;
    /**
     * Shared request helper for all three calls. It is created in onActivityCreated, and
     * messageNumber returns early while it is still null.
     */
    private GsonRequest mRequest;
    /**
     * Last successful circle index response, read by setData and by the header holder. It stays
     * null until the first response with code 1 and non-null data.
     */
    MarriageCircleForm mCircleForm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        // Fills the @Bind fields from the inflated view; onDestroyView unbinds them, after which
        // they are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRequest = new GsonRequest(mActivity);
        mAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // A pull refreshes both the unread count and the list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageNumber();
                requestList();
            }
        });
        // Initial load; the spinner appears immediately because requestList turns refreshing on
        // itself.
        requestList();
    }

    /**
     * Loads the circle index and, on success, refreshes the banner and the topic list. The swipe
     * gesture is disabled while the request is in flight so a second pull cannot start an
     * overlapping load; both callbacks turn it back on.
     */
    public void requestList() {
        HashMap<String, String> params = new HashMap<>();
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setEnabled(false);
        mRequest.function("https://api.example/index.php?g=cgapij&m=circle&a=circleindex", params,
                MarriageCircleForm.class,
                new CallBack<MarriageCircleForm>() {
                    @Override
                    public void onResponse(MarriageCircleForm form) {
                        // After onDestroyView the binder has nulled the views, so a late response
                        // is dropped here rather than touching them.
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        // Code 1 with data is the only success path. Any other code shows the
                        // server's message and leaves the previous list and banner in place.
                        if (form.getCode() == 1 && form.getData() != null) {
                            // mCircleForm must be set before notifyDataSetChanged, because
                            // rebinding the header row reads it to fill the circle and ad strips.
                            mCircleForm = form;
                            setData();
                            mAdapter.refresh(form.getData().getThemesindex());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(form.getMessage());
                        }
                        // Both branches fall through to here, so the spinner stops and pulling
                        // works again whatever code the server returned.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }
                        // A failure restores the spinner and gesture the same way as a response,
                        // then shows the error text.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        showToast(error);
                    }
                });
    }

    /**
     * Sets up the top banner from the stored response. It is hidden when the ad list is empty;
     * otherwise it gets one page per ad, a timed auto-turn, right-aligned indicators and a click
     * handler. Does nothing while mCircleForm is null.
     */
    private void setData() {
        if (mCircleForm != null) {
            mConvenientBanner.setVisibility(mCircleForm.getAdv().isEmpty() ? View.GONE : View.VISIBLE);
            mConvenientBanner.setPages(new CBViewHolderCreator<Holder<MarriageCircleForm.AdDataBean>>() {
                @Override
                public Holder<MarriageCircleForm.AdDataBean> createHolder() {
                    // Each page holder keeps the ImageView it makes in createView and loads the ad
                    // picture into that same view in UpdateUI, so UpdateUI relies on createView
                    // having run first for this holder.
                    return new Holder<MarriageCircleForm.AdDataBean>() {
                        ImageView imageView;
                        @Override
                        public View createView(Context context) {
                            imageView = new ImageView(getActivity());
                            // FIT_XY stretches the picture to fill the page regardless of its
                            // aspect ratio.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return imageView;
                        }

                        @Override
                        public void UpdateUI(Context context,int position, MarriageCircleForm.AdDataBean data) {
                            Picasso.with(mActivity).load(data.getPicurl()).into(imageView);
                        }
                    };
                }
            }, mCircleForm.getAdv());
            // Turning and click handling are set up only when there is at least one ad; with an
            // empty list the banner stays hidden and idle.
            if(!mCircleForm.getAdv().isEmpty()) {
                // 5000 is the turning interval in milliseconds; the two drawables are the normal
                // and the selected indicator dots.
                mConvenientBanner.startTurning(5000).setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The ad's typeid picks the destination screen, and the ad's obid is
                        // passed as the target id; a typeid matching none of the branches makes
                        // the click do nothing.
                        String typeid = mCircleForm.getAdv().get(position).getTypeid();
                        if ("10".equals(typeid)) {
                            Intent intent1 = new Intent(getActivity(), AC_ActDetailsActivity.class);
                            intent1.putExtra("id", mCircleForm.getAdv().get(position).getObid());
                            startActivity(intent1);
                        } else if ("6".equals(typeid)) {
                            Intent intent2 = new Intent(mActivity, TopicActivity.class);
                            // The topic screen receives a Theme that carries only the id taken
                            // from the ad's obid.
                            TopicForm.Theme theme = new TopicForm.Theme();
                            theme.setTheme_id(mCircleForm.getAdv().get(position).getObid());
                            intent2.putExtra("Theme", theme);
                            startActivity(intent2);
                        } else if ("4".equals(typeid)) {
                            Intent intent3 = new Intent(mActivity, Ac_HotNewsDetail.class);
                            ApplicationInfo appInfo = mActivity.getApplicationInfo();
                            if (appInfo.flags == 2) {
                                intent3.putExtra("url", "http://www.web.example/portal/xmsArticle/index/id/" +
                                        mCircleForm.getAdv().get(position).getObid());
                            } else {
                                intent3.putExtra("url", "http://www.web.example/portal/xmsArticle/index/id/" +
                                        mCircleForm.getAdv().get(position).getObid());
                            }
                            intent3.putExtra("name", mCircleForm.getAdv().get(position).getTitle());
                            intent3.putExtra("id", mCircleForm.getAdv().get(position).getObid());
                            startActivity(intent3);
                        } else if ("5".equals(typeid)) {
                            // The ad's share fields are copied into a HomeActivityBean, which goes
                            // to the web view screen under the Bean extra alongside the page URL.
                            HomeActivityBean homeActivityBean = new HomeActivityBean();
                            homeActivityBean.setH5_icon(mCircleForm.getAdv().get(position).getShare_imgurl());
                            homeActivityBean.setH5_title(mCircleForm.getAdv().get(position).getShare_title());
                            homeActivityBean.setH5_info(mCircleForm.getAdv().get(position).getShare_info());
                            homeActivityBean.setH5_webUrl(mCircleForm.getAdv().get(position).getShare_url());
                            Intent intent4 = new Intent(mActivity, MyWebViewActivity.class);
                            intent4.putExtra("URL", mCircleForm.getAdv().get(position).getUrl());
                            intent4.putExtra("Bean", homeActivityBean);
                            startActivity(intent4);
                        } else if ("11".equals(typeid)) {
                            Intent intent5 = new Intent(mActivity, Ac_GoodsActivity.class);
                            intent5.putExtra("goods_id", mCircleForm.getAdv().get(position).getObid());
                            startActivity(intent5);
                        }
                    }
                });
            }
        }
    }

    /**
     * Toggles the like on one topic. type is sent as typeid; the row's like click passes "1" for
     * an already liked topic and "0" otherwise. On code 1 the local copy is updated without
     * reloading: likecount "5" with have_like "1" becomes "4" and "0", while "5" with "0" becomes
     * "6" and "1".
     */
    public void zantheme(final String mThemeId, final String keyValue,final String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("circle_id", keyValue);
        params.put("theme_id", mThemeId);
        params.put("typeid",type);
        showLoadingProgressDialog();
        mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=zantheme", params,
                TopicDetailForm.class,
                new CallBack<TopicDetailForm>() {
                    @Override
                    public void onResponse(TopicDetailForm form) {
                        dismissProgressDialog();
                        if (form.getCode() == 1) {
                            List<TopicForm.Theme> dataList = mAdapter.getDataList();
                            // Every theme whose id matches is flipped, so repeated entries for the
                            // same topic stay in step.
                            for (TopicForm.Theme theme : dataList) {
                                if (theme.getTheme_id().equals(mThemeId)) {
                                    if (theme.getHave_like().equals("1")) {
                                        // Integer.parseInt needs the stored count to be a plain
                                        // decimal string.
                                        theme.setTheme_likecount(String.valueOf(Integer.parseInt
                                                (theme.getTheme_likecount()) - 1));
                                        theme.setHave_like("0");
                                    } else {
                                        theme.setTheme_likecount(String.valueOf(Integer.parseInt
                                                (theme.getTheme_likecount()) + 1));
                                        theme.setHave_like("1");
                                    }
                                }
                            }
                            // Rebinding redraws each row's like icon and count from the updated
                            // themes.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(form.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });

    }

    /**
     * Adds an unread-count refresh to BaseFragment's no-argument visibility hook, run whenever
     * that hook is called.
     */
    @Override
    public void setUserVisibleHint() {
        super.setUserVisibleHint();
        messageNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the fragment reports itself visible to the user, so a resumed but
        // hidden fragment sends no request.
        if (getUserVisibleHint()) {
            messageNumber();
        }
    }

    /**
     * Fetches unread counts and stores their sum in the list adapter for the header badge. It
     * returns early before onActivityCreated has created mRequest and after onDestroyView has
     * nulled mRecyclerView.
     */
    public void messageNumber() {
        if (mRequest == null || mRecyclerView == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        mRequest.function("https://api.example/index.php?g=cgapij&m=thememessage&a=messagenumber", params,
                TopicMessageForm.class,
                new CallBack<TopicMessageForm>() {
                    @Override
                    public void onResponse(TopicMessageForm form) {
                        // getActivity() is null once the fragment is detached; the callback then
                        // does nothing.
                        if (getActivity() == null) {
                            return;
                        }
                        if (form.getCode() == 1) {
                            // The badge count is the sum of the two counters: 2 topic messages and
                            // 3 like messages give 5, shown as 5条新消息. A total of zero hides the
                            // badge.
                            int count = form.getData().getCount_thememessage() + form.getData().getCount_zanmessage();
                            // notifyDataSetChanged only schedules a rebind, so the header still
                            // reads the count set on the next line.
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setCount(count);
                        } else {
                            showToast(form.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (getActivity() == null) {
                            return;
                        }
                        showToast(error);
                    }
                });
    }

    /**
     * Request codes for startActivityForResult: REQ_TOPIC comes from a topic row click,
     * REQ_MESSAGE from the header's message badge.
     */
    private static final int REQ_TOPIC = 222;
    private static final int REQ_MESSAGE = 333; // 消息

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and a result other than RESULT_OK leaves the screen
        // unchanged.
        switch (requestCode) {
            case REQ_TOPIC:
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK from the topic screen reloads the whole list.
                    requestList();
                }
                break;
            case REQ_MESSAGE:
                if (resultCode == Activity.RESULT_OK) {
                    messageNumber();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the null checks in the request callbacks rely on this.
        ButterKnife.unbind(this);
    }

    /**
     * Adapter for the horizontal circle strip in the header. It holds the circles from the index
     * response and opens a circle's screen on tap.
     */
    public class HorizontalAdapter extends CommonAdapter<CircleForm.Circle> {
        public HorizontalAdapter(List<CircleForm.Circle> circles) {
            refresh(circles);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_circle_horizontal, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // mTList is the list filled by refresh; it is indexed directly because this
                // adapter has no header row.
                final CircleForm.Circle circle = mTList.get(position);
                mTvTitle.setText(circle.getCircle_name());
                // The subtitle is the circle's topic count plus a fixed suffix, so a count of 12
                // shows as 12话题.
                mTvDescribe.setText(String.format("%s话题", circle.getCircle_thcount()));
                // An empty image URL clears the image with a null Uri, so a recycled card does not
                // keep the previous circle's picture.
                if (!circle.getCircle_smallimg().isEmpty()) {
                    mImageView.setImageURI(Uri.parse(circle.getCircle_smallimg()));
                } else {
                    mImageView.setImageURI((Uri) null);
                }
                // The listener is replaced on each bind and captures this position's circle.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, HomeCircleActivity.class);
                        intent.putExtra("Circle", circle);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Adapter for the main list. Position 0 is a header row, and each later position p shows topic
     * p - 1. It holds the unread count for the header, plus the divider decorations and strip
     * adapter that are reused across header rebinds.
     */
    class InnerAdapter extends CommonAdapter<TopicForm.Theme> {
        /**
         * View type of the header row; onCreateViewHolder compares against it to choose the header
         * layout.
         */
        int TOP = 11;
        /**
         * Spacing decorations for the header's two strips, each dim20 thick: white between circle
         * cards and the bgf5f5f5 color between ads. Each is created once per adapter, so it can be
         * added to its strip just once.
         */
        private final RecycleViewDivider mViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager
                .HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        private final RecycleViewDivider mViewDivider2 = new RecycleViewDivider(getActivity(), LinearLayoutManager
                .HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dim20), getResources().getColor(R.color
                .bgf5f5f5));
        /**
         * Created on the first header bind that has data and refreshed on later ones, so the strip
         * keeps a single adapter instance.
         */
        private HorizontalAdapter mHorizontalAdapter;
        /**
         * Unread count set by messageNumber and read whenever the header binds.
         */
        private int mCount;

        public InnerAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TOP) {
                View view = View.inflate(parent.getContext(), R.layout.item_marriage_top, null);
                holder = new TopHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_marriage_circle, null);
                holder = new ViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 gets TOP; any other type returned here leads onCreateViewHolder to
            // build a topic row.
            return position == 0 ? TOP : super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // One extra row for the header: with 3 topics the list has 4 rows. The header exists
            // even before any data has loaded.
            return super.getItemCount() + 1;
        }

        public void setCount(int count) {
            mCount = count;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_type)
            TextView mTvType;
            @Bind(R.id.tv_top_title)
            TextView mTvTopTitle;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_author)
            TextView mTvAuthor;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_reply)
            TextView mTvReply;
            @Bind(R.id.civ)
            SimpleDraweeView mCiv;
            @Bind(R.id.spaceView)
            View mSpaceView;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // The header takes position 0, so position 1 shows mTList.get(0).
                final TopicForm.Theme theme = mTList.get(position - 1);
                // The filled like icon is used when have_like is "1".
                Drawable drawableLeft = getResources().getDrawable(theme.getHave_like().equals("1") ?
                        R.drawable.laud_be : R.drawable.laud);
                mTvLaud.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                mTvLaud.setText(theme.getTheme_likecount());
                mTvLaud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like request is sent only when loginAlert() returns false. The
                        // typeid sent is "1" for an already liked topic and "0" otherwise, and
                        // zantheme flips the local state on success.
                        if (!loginAlert()) {
                            zantheme(theme.getTheme_id(),theme.getCircle_id(), theme.getHave_like().equals("1") ?
                                    "1" : "0");
                        }
                    }
                });
                mTvReply.setText(theme.getTheme_commentcount());
                // The circle tag is hidden for topics without a circle name.
                if (TextUtils.isEmpty(theme.getCircle_name())) {
                    mTvType.setVisibility(View.GONE);
                } else {
                    mTvType.setVisibility(View.VISIBLE);
                    mTvType.setText(theme.getCircle_name());
                    // A non-empty color string tints both the tag text and the 2-pixel stroke of
                    // its background. Color.parseColor throws on a malformed string, and the cast
                    // fails if the background is not a GradientDrawable; either exception is
                    // caught and printed, and the styling not yet applied is skipped.
                    if (!TextUtils.isEmpty(theme.getColor())) {
                        try {
                            mTvType.setTextColor(Color.parseColor(theme.getColor()));
                            GradientDrawable background = (GradientDrawable) mTvType.getBackground();
                            background.setStroke(2, Color.parseColor(theme.getColor()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                mTvTitle.setText(theme.getTheme_name());
                mTvContent.setText(theme.getTheme_content());
                // The attachment image is shown only when has_affix equals 1, but its URI is set
                // either way.
                mImageView.setVisibility(theme.getHas_affix() == 1 ? View.VISIBLE : View.GONE);
                getResources().getDimensionPixelSize(R.dimen.dim180);
                // Clearing with a null Uri keeps a recycled row from showing the previous topic's
                // picture.
                if (!theme.getHas_affix_url().isEmpty()) {
                    mImageView.setImageURI(Uri.parse(theme.getHas_affix_url()));
                } else {
                    mImageView.setImageURI((Uri) null);
                }
                if (!theme.getMember_avatar().isEmpty()) {
                    mCiv.setImageURI(Uri.parse(theme.getMember_avatar()));
                } else {
                    // Without an avatar URL the bundled default_user drawable is shown, handed to
                    // Fresco as the resource URI that the request builder produces.
                    ImageRequest imageRequest1 = ImageRequestBuilder.newBuilderWithResourceId(R.drawable
                            .default_user).build();
                    mCiv.setImageURI(imageRequest1.getSourceUri());
                }
                mTvAuthor.setText(theme.getMember_name());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, TopicActivity.class);
                        intent.putExtra("Theme", theme);
                        intent.putExtra("CircleId", theme.getCircle_id());
                        // Started for a result, so RESULT_OK from the topic screen reloads the
                        // list in onActivityResult.
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }

        /**
         * Header row holding the circle strip, the ad strip, the more-circles link and the message
         * badge, all filled from mCircleForm and mCount.
         */
        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ll_more)
            LinearLayout mLlMore;
            @Bind(R.id.dragRecyclerView)
            RecyclerView mDragRecyclerView;
            @Bind(R.id.ad_recyclerView)
            RecyclerView adRecyclerView;
            @Bind(R.id.iv_mid_message)
            ImageView mIvMidMessage;
            @Bind(R.id.tv_mid_message)
            TextView mTvMidMessage;
            @Bind(R.id.fl_mid_message)
            FrameLayout mFlMidMessage;

            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                // The header row exists before the first response because getItemCount adds it
                // unconditionally; it stays unfilled until mCircleForm is set.
                if (mCircleForm == null) return;
                // The badge shows only for a positive count.
                mFlMidMessage.setVisibility(mCount > 0 ? View.VISIBLE : View.GONE);
                mTvMidMessage.setText(mCount + "条新消息");
                // Reusing the strip adapters keeps one instance each; refresh swaps in the lists
                // from the latest response.
                if (mHorizontalAdapter == null) {
                    mHorizontalAdapter = new HorizontalAdapter(mCircleForm.getData().getCirclesindex());
                } else {
                    mHorizontalAdapter.refresh(mCircleForm.getData().getCirclesindex());
                }
                if (mAdAdapter == null) {
                    mAdAdapter = new AdAdapter(mCircleForm.getData().getAdv());
                } else {
                    mAdAdapter.refresh(mCircleForm.getData().getAdv());
                }
                // Both strips are kept out of nested scrolling, so they do not take part in the
                // outer list's nested scroll handling.
                mDragRecyclerView.setNestedScrollingEnabled(false);
                adRecyclerView.setNestedScrollingEnabled(false);
                mDragRecyclerView.setAdapter(mHorizontalAdapter);
                adRecyclerView.setAdapter(mAdAdapter);
                // A null layout manager marks the first bind of this holder's view. Decorations
                // are added only then, because adding them on every rebind would stack extra
                // spacing each time.
                if (mDragRecyclerView.getLayoutManager() == null) {
                    mDragRecyclerView.addItemDecoration(mViewDivider);
                    mDragRecyclerView.setLayoutManager
                            (new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                }
                if (adRecyclerView.getLayoutManager() == null) {
                    adRecyclerView.addItemDecoration(mViewDivider2);
                    adRecyclerView.setLayoutManager(new LinearLayoutManager
                            (mActivity, LinearLayoutManager.HORIZONTAL, false));
                }
                mLlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AllCircleActivity.class);
                        startActivity(intent);
                    }
                });
                mFlMidMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MessageActivity.class);
                        // Started for a result, so a RESULT_OK return refreshes the unread count.
                        startActivityForResult(intent, REQ_MESSAGE);
                    }
                });
            }
        }
    }

    /**
     * Adapter for the header's ad strip. Each item is one ad image loaded through Fresco, and a
     * tap goes to AdvItemClickListener with that ad.
     */
    public class AdAdapter extends CommonAdapter<RecommendForm.RecommendAdv> {
        public AdAdapter(List<RecommendForm.RecommendAdv> mAdv) {
            refresh(mAdv);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_view_pager_ad, null);
            return new adViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            adViewHolder adHolder = (adViewHolder) holder;
            RecommendForm.RecommendAdv recommendAdv = mTList.get(position);
            // ResizeOptions has Fresco decode the picture down to about dim620 by dim388 pixels
            // rather than at full size.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource
                    (Uri.parse(recommendAdv.getPicurl()))
                    .setResizeOptions(new ResizeOptions(getResources()
                            .getDimensionPixelSize(R.dimen.dim620), getResources()
                            .getDimensionPixelSize(R.dimen.dim388))).build();
            // Passing the old controller lets Fresco reuse it for the recycled view; auto-play
            // starts animated images once they load.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
                    .setOldController(adHolder.mImageView.getController()).setAutoPlayAnimations(true).build();
            adHolder.mImageView.setController(draweeController);
            adHolder.mImageView.setOnClickListener(new AdvItemClickListener(getActivity(), recommendAdv));
        }
    }

    /**
     * Holder for one ad strip item; it is static because it needs no reference to the fragment.
     */
    static class adViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;

        public adViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
