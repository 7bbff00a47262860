/*
 * Shows one circle: a collapsing header with its name, description and images, a tab strip of
 * topic classes, a pinned-topic list with an optional advert banner, and a paged topic list with
 * pull-to-refresh and load-more. requestList drives all of it. Its first response builds the
 * header and tabs, every "up" response replaces both lists, and "down" responses append to the
 * main list. Likes go through zantheme and patch loaded rows in place. Posting starts with
 * checkNick, which can open a dialog that gathers an avatar by picking, cropping and uploadFile
 * before updateUserInfo saves it and InputTopicActivity opens.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.PhotoCropActivity;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.ProgressListener;
import com.cyralin.aiyouma.http.okhttp.FileRequest;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.LabelForm;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.RecommendForm;
import com.cyralin.aiyouma.model.TopicDetailForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.AdvItemClickListener;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.dialog.NickImageDialog;
import com.cyralin.aiyouma.util.CameraUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.log.Tools;
import com.cyralin.aiyouma.view.TabStripLayout;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

//圈子，页头    所属圈子
public class HomeCircleActivity extends BaseActivity {

    /**
     * The request codes 333, 444, 555 and 222 are distinct, so onActivityResult can route each
     * result. REQ_TOPIC and EDIT_TOPIC share the same reload handling.
     */
    private static final int REQ_TOPIC = 333;

    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tabStripLayout)
    TabStripLayout mTabStripLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_issue_topic)
    TextView mIvIssueTopic;
    @Bind(R.id.tv_circle_des)
    TextView mTvCircleDes;
    @Bind(R.id.iv_circle_photo)
    SimpleDraweeView mIvCirclePhoto;
    @Bind(R.id.zhidingRecyclerView)
    DragRecyclerView mZhidingRecyclerView;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.top_spaceView)
    View mTopSpaceView;
    @Bind(R.id.iv_top)
    SimpleDraweeView mIvTop;
    /**
     * mAdapter holds the main topic rows; mTopAdapter holds the pinned rows plus the optional
     * banner row.
     */
    InnerAdapter mAdapter;
    private TopAdapter mTopAdapter;
    /**
     * Holds the latest list response. TopAdapter reads its advert list to decide whether a banner
     * row exists, so until the first response it is null and no banner row is counted.
     */
    TopicForm mTopicForm;
    /**
     * mLabels stays null until the first response, and that null check is how requestList knows to
     * build the header and tabs only once. mLabel is the selected tab's class; while it is null,
     * no thclass_id is sent.
     */
    List<LabelForm.Label> mLabels;
    LabelForm.Label mLabel;

    /**
     * Paging info from the most recent response. onLoadMore builds the next page number and the
     * pagetime from it.
     */
    private PageDefault mPagedefault;
    /**
     * Starts as the "Circle" intent extra, which supplies circle_id for the first request. Every
     * list response then replaces it with the server's circle object.
     */
    CircleForm.Circle mCircle;
    /**
     * Used as the intent action whenever InputTopicActivity is opened.
     */
    public static String TOPIC = "HomeCircleActivity";
    private GenericDraweeHierarchy mHierarchy;
    private GsonRequest mRequest;
    NickImageDialog mNickImageDialog;
    private static final int REQUEST_IMAGE = 444;
    /**
     * Avatar URL to save. It is set from the nickname check's returned avatar or from a successful
     * upload, and the dialog's submit needs it before calling updateUserInfo.
     */
    private String mImageUrl;
    private static final int CROP_PHOTO_REQUEST_CODE = 555;
    private FileRequest mFileRequest;
    private static final int EDIT_TOPIC = 222;
    /**
     * Last vertical offset reported by the app bar. 0 means fully expanded, the only state in
     * which pull-to-refresh is enabled.
     */
    private int mAppBarOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_circle);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters here: views are bound in onCreate before this runs, and the first requestList
     * comes last, so mRequest, both adapters and mHierarchy exist when its response arrives.
     */
    private void init() {
        mFileRequest = new FileRequest(mActivity);
        mRequest = new GsonRequest(mActivity);
        mCircle = getIntent().getParcelableExtra("Circle");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.main_title_text_color));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        mTopAdapter = new TopAdapter();
        mZhidingRecyclerView.setAdapter(mTopAdapter);
        // Matches the pagenumber of 10 that requestList sends with every request.
        mDragRecyclerView.setRequestCount(10);
        mIvIssueTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a login. Only when loginAlert returns false does checkNick decide
                // the next step.
                if (!loginAlert()) {
                    checkNick();

                }
            }
        });
        // Enables the swipe gesture only while the header is fully expanded. During a refresh the
        // state is left alone, and requestList restores it from mAppBarOffset when the request
        // ends.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mAppBarOffset = verticalOffset;
                if (!mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
            }
        });
        // Asks for the page after the last one loaded, with the pagetime the server returned; e.g.
        // page 3 when mPagedefault reports 2. This needs an earlier successful response to have
        // set mPagedefault.
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // Rounded corners of radius 20 with a 500 ms fade. The first list response applies this to
        // the circle's small photo.
        mHierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setRoundingParams(RoundingParams.fromCornersRadius(20))
                .setFadeDuration(500)
                .build();
        requestList("up", null, null);
    }

    /**
     * Main topic list. Rows are read by position from the inherited mTList.
     */
    class InnerAdapter extends CommonAdapter<TopicForm.Theme> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_marriage_circle, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_type)
            TextView mTvType;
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
            View spaceView;
            @Bind(R.id.view_line)
            View mViewLine;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Fills one row from mTList[position] and wires its like button and row click. The
             * listeners are replaced on every bind, so a recycled holder acts only on its current
             * theme.
             */
            public void bindPosition(int position) {
                final TopicForm.Theme theme = mTList.get(position);

                // The like icon and the type sent to zantheme both follow have_like: "1" shows
                // laud_be and sends "1", while any other value shows laud and sends "0".
                Drawable drawableLeft = getResources().getDrawable((theme.getHave_like().equals("1")) ? R.drawable.laud_be : R.drawable.laud);
                mTvLaud.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                mTvLaud.setText(theme.getTheme_likecount());
                mTvLaud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!loginAlert()) {
                            zantheme(theme.getTheme_id(), (theme.getHave_like().equals("1")) ? "1" : "0");
                        }
                    }
                });
                // Hides the divider under the last row, e.g. position 9 of a 10-item list.
                mViewLine.setVisibility(position == mTList.size() - 1 ? View.GONE : View.VISIBLE);
                // The type label is emptied and set to a height of 30 pixels on every bind.
                mTvType.setText("");
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvType.getLayoutParams();
                params.height = 30;
                mTvType.setLayoutParams(params);

                // For digest topics the title gets a two-character prefix. The first character is
                // drawn as the digest icon at its intrinsic size on the baseline, and the second
                // is white at 20 pixels, so it shows as a small gap before the name.
                Drawable drawable = getResources().getDrawable(R.drawable.digest);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                if (theme.getIs_digest() == 1) {
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    SpannableStringBuilder builder = new SpannableStringBuilder("占位" + theme.getTheme_name());
                    builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan space = new ForegroundColorSpan(Color.WHITE);
                    builder.setSpan(space, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan size = new AbsoluteSizeSpan(20);
                    builder.setSpan(size, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTitle.setText(builder);
                } else {
                    mTvTitle.setText(theme.getTheme_name());
                }
                mTvContent.setText(theme.getTheme_content());
                // Visibility follows has_affix. The image is loaded only when a URL is present, and
                // a shown view with an empty URL is cleared.
                mImageView.setVisibility((theme.getHas_affix() == 1) ? View.VISIBLE : View.GONE);
                if (!theme.getHas_affix_url().isEmpty())
                    mImageView.setImageURI(Uri.parse(theme.getHas_affix_url()));
                else
                    mImageView.setImageURI((Uri) null);
                // Without an avatar URL the row loads the default_user drawable through a resource
                // URI, so a recycled row never keeps the previous author's picture.
                if (!theme.getMember_avatar().isEmpty())
                    mCiv.setImageURI(Uri.parse(theme.getMember_avatar()));
                else {
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
                    mCiv.setImageURI(imageRequest.getSourceUri());
                }
                mTvAuthor.setText(theme.getMember_name());
                mTvLaud.setText(theme.getTheme_likecount());
                mTvReply.setText(theme.getTheme_commentcount());
                // Opens TopicActivity for this theme under REQ_TOPIC, so a RESULT_OK coming back
                // reloads the list.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, TopicActivity.class);
                        intent.putExtra("Theme", theme);
                        intent.putExtra("CircleId", mCircle.getCircle_id());
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }
    }

    /**
     * Fetches one page of topics for the current circle and selected class. "up" reloads from the
     * start, with page and pagetime null, and "down" asks for the page they name. Only non-null
     * arguments are sent, and thclass_id is sent only once a tab has been chosen.
     */
    public void requestList(final String pageType, String page, String pagetime) {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("circle_id", mCircle.getCircle_id());
        if (page != null) params.put("page", page);
        if (pagetime != null) params.put("pagetime", pagetime);
        if (mLabel != null) params.put("thclass_id", mLabel.getThclass_id());

        // Shows the spinner and disables the swipe gesture, so a second pull cannot start another
        // reload while this one runs.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=index", params, TopicForm.class, new CallBack<TopicForm>() {
            @Override
            public void onResponse(TopicForm topicForm) {
                dismissProgressDialog();
                mTopicForm = topicForm;
                // Paging info and circle details are taken from every response, replacing the
                // intent's circle.
                mPagedefault = topicForm.getPagedefault();
                mCircle = topicForm.getData().getCircle();
                // The header and tabs are built only on the first successful response; later
                // reloads and tab changes leave them as they are.
                if (mLabels == null) {
                    mTvCircleDes.setText(mCircle.getCircle_desc());
                    mCollapsingToolbarLayout.setTitle(mCircle.getCircle_name());
                    // The big image and its 2.12 aspect ratio are applied only when a URL is
                    // present. The small photo always gets the rounded hierarchy first, and an
                    // image only when its URL is non-empty.
                    if (!mCircle.getCircle_bigimg().isEmpty()) {
                        mIvTop.setImageURI(Uri.parse(mCircle.getCircle_bigimg()));
                        mIvTop.setAspectRatio(2.12f);
                    }

                    mIvCirclePhoto.setHierarchy(mHierarchy);
                    if(!mCircle.getCircle_smallimg().isEmpty()){
                        mIvCirclePhoto.setImageURI(Uri.parse(mCircle.getCircle_smallimg()));
                    }
                    // The server's class list is kept by reference and gets a leading entry with
                    // id "0" titled 所有, so a tab index equals a list index. For example, classes A
                    // and B give the titles [所有, A, B], and tab 2 selects B.
                    mLabels = topicForm.getData().getThclasses();
                    mLabels.add(0, new LabelForm.Label("0", "所有"));
                    String[] tabTitles = new String[mLabels.size()];
                    for (LabelForm.Label label : topicForm.getData().getThclasses()) {
                        tabTitles[mLabels.indexOf(label)] = label.getThclass_name();
                    }
                    mTabStripLayout
                            .setTitle(tabTitles)
                            .setOnTabSelectedListener(new TabStripLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(int position, String tabTitle) {
                                    mLabel = mLabels.get(position);
                                    requestList("up", null, null);
                                    Log.i(TAG, String.format("position:%d--tabTitle:%s", position, tabTitle));
                                }
                            }).init(false);
                }
                // An "up" response replaces both lists and re-enables the swipe only if the header
                // is still fully expanded. The space above the pinned list shows only when there
                // are pinned topics.
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(mAppBarOffset == 0);
                    List<TopicForm.Theme> list = topicForm.getData().getThemes();
                    mAdapter.refresh(list);
                    mTopSpaceView.setVisibility(Tools.isEmpty(topicForm.getData().getStick_themes()) ? View.GONE : View.VISIBLE);
                    mTopAdapter.refresh(topicForm.getData().getStick_themes());
                } else {
                    mAdapter.loadMore(topicForm.getData().getThemes());
                }
                // Reports this page's theme count to the list; the failure path reports -1
                // instead.
                mDragRecyclerView.onDragState(topicForm.getData().getThemes().size());
            }

            // On a failed reload the error view appears only when nothing is loaded yet, so rows
            // already shown stay visible. A failed load-more only reports -1.
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(mAppBarOffset == 0);
                    if (mAdapter.getItemCount() == 0)
                        mDragRecyclerView.showErrorView(error);
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    /**
     * Pinned-topic list. When the latest response carries adverts, position 0 is a banner row of
     * type TOP and every theme shifts down by one; otherwise themes start at position 0.
     */
    class TopAdapter extends CommonAdapter<TopicForm.Theme> {
        /**
         * View type of the banner row; all other rows use the inherited type.
         */
        int TOP = 11;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TOP) {
                View view = View.inflate(parent.getContext(), R.layout.item_home_circle_top, null);
                holder = new TopHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_middle_circle, null);
                holder = new MiddleHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's type picks the bind path, so the banner row never reads mTList.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topbindPosition(topHolder);
            } else {
                MiddleHolder middleHolder = (MiddleHolder) holder;
                middbindPosition(middleHolder, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0 && mTopicForm != null && !mTopicForm.getData().getAdv().isEmpty()) ? TOP : super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // Adds one row for the banner; e.g. 3 pinned themes and 2 adverts give 4 rows.
            int itemCount = super.getItemCount();
            return (mTopicForm != null && !mTopicForm.getData().getAdv().isEmpty()) ? 1 + itemCount : itemCount;
        }

        /**
         * Sets the banner pages from the advert list. Each page is a Drawee image as wide as the
         * screen minus dim34 and dim146 tall, and taps go to an AdvItemClickListener built on the
         * same list.
         */
        public void topbindPosition(TopHolder topHolder) {
            if (mTopicForm != null) {
                topHolder.mConvenientBanner.setVisibility(mTopicForm.getData().getAdv().isEmpty() ? View.GONE : View.VISIBLE);
                topHolder.mConvenientBanner.setPages(new CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<RecommendForm.RecommendAdv>>() {
                            @Override
                            public com.bigkoo.convenientbanner.holder.Holder<RecommendForm.RecommendAdv> createHolder() {
                                return new com.bigkoo.convenientbanner.holder.Holder<RecommendForm.RecommendAdv>() {
                                    SimpleDraweeView draweeView;

                                    @Override
                                    public View createView(Context context) {
                                        int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34);
                                        draweeView = new SimpleDraweeView(mActivity);
                                        draweeView.setLayoutParams(new ViewGroup.LayoutParams(width, getResources().getDimensionPixelSize(R.dimen.dim146)));
                                        return draweeView;
                                    }

                                    @Override
                                    public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv adv) {
                                        draweeView.setImageURI(Uri.parse(adv.getPicurl()));
                                    }
                                };
                            }
                        }, mTopicForm.getData().getAdv())
                        .setOnItemClickListener(new AdvItemClickListener(mActivity, mTopicForm.getData().getAdv()));

            }
        }

        /**
         * Maps a row back to its theme by subtracting the banner offset, so with adverts row 1 is
         * theme 0. The first theme row shows the long divider and the rest show the short one. It
         * reads mTopicForm, which requestList sets before refreshing this adapter.
         */
        public void middbindPosition(MiddleHolder middleHolder, int position) {
            if (position == (mTopicForm.getData().getAdv().isEmpty() ? 0 : 1)) {
                middleHolder.mLongLine.setVisibility(View.VISIBLE);
                middleHolder.mShortLine.setVisibility(View.GONE);
            } else {
                middleHolder.mLongLine.setVisibility(View.GONE);
                middleHolder.mShortLine.setVisibility(View.VISIBLE);
            }
            final TopicForm.Theme theme = mTList.get(position - (mTopicForm.getData().getAdv().isEmpty() ? 0 : 1));
            middleHolder.mTitle.setText(theme.getTheme_name());
            // Opens the topic under REQ_TOPIC, as a main-list row does.
            middleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TopicActivity.class);
                    intent.putExtra("Theme", theme);
                    intent.putExtra("CircleId", mCircle.getCircle_id());
                    startActivityForResult(intent, REQ_TOPIC);
                }
            });
        }
    }

    /**
     * Row that holds the advert banner. Being static, it keeps no reference to the activity.
     */
    static class TopHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.convenientBanner)
        ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;

        TopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pinned-topic row. Its title id comes from the widget library's R, and the two divider ids
     * come from the app's R.
     */
    static class MiddleHolder extends RecyclerView.ViewHolder {
        @Bind(net.cgsoft.widget.R.id.title)
        TextView mTitle;
        @Bind(R.id.view_Long_line)
        View mLongLine;
        @Bind(R.id.view_Short_line)
        View mShortLine;

        MiddleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Routes results by request code. Topic screens trigger a reload on RESULT_OK, and a picked
     * image goes to PhotoCropActivity as a file Uri built from the first selected path. A crop
     * result of 999 starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_TOPIC:
            case EDIT_TOPIC:
                if (resultCode == RESULT_OK) requestList("up", null, null);
                break;
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    Log.i(TAG, "selectPath:" + selectPath.get(0));

                    Uri sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                    Intent intent = new Intent(mActivity, PhotoCropActivity.class);
                    intent.putExtra("SOURCE_URI", sourceUri);
                    startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:
                if (resultCode == 999) {
                    uploadFile();
                }
            default:
                break;
        }
    }

    /**
     * Sends a like or unlike for one theme, with type set to its current have_like state. On code
     * 1 the change is applied locally rather than by reloading: each loaded theme with that id
     * flips have_like and moves its count by one. For example, a count of "5" with have_like "0"
     * becomes "6" with "1". The count must parse as an integer, and only the main list is updated.
     */
    public void zantheme(final String mThemeId, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("circle_id", mCircle.getCircle_id());
        params.put("theme_id", mThemeId);
        params.put("typeid", type);
        showLoadingProgressDialog();
        mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=zantheme", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    List<TopicForm.Theme> dataList = mAdapter.getDataList();
                    for (TopicForm.Theme theme : dataList) {
                        if (theme.getTheme_id().equals(mThemeId)) {
                            if (theme.getHave_like().equals("1")) {
                                theme.setTheme_likecount(String.valueOf(Integer.parseInt(theme.getTheme_likecount()) - 1));
                                theme.setHave_like("0");
                            } else {
                                theme.setTheme_likecount(String.valueOf(Integer.parseInt(theme.getTheme_likecount()) + 1));
                                theme.setHave_like("1");
                            }
                        }
                    }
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

    // 上传文件
    private void uploadFile() {
        // Uploads the file from CameraUtil.getImageFile() with application set to xms. The
        // progress callbacks only log.
        String url = "https://upload.example/upload.php";
        File imageFile = CameraUtil.getImageFile();
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        showLoadingProgressDialog();
        mFileRequest.uploadFile(url, imageFile, params, new ProgressListener() {

            @Override
            public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);
            }

            @Override
            public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);
            }

            @Override
            public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
            }

            // On code 1 the returned save path becomes mImageUrl and is shown in the nickname
            // dialog on the UI thread. This relies on checkNick having created mNickImageDialog.
            // Any exception thrown while handling the result is caught and printed.
            @Override
            public void onCallBack(Entity entity) {
                dismissProgressDialog();
                try {
                    if (entity.getCode() == 1) {
                        mImageUrl = entity.getSavepath();
                        if (!TextUtils.isEmpty(mImageUrl)) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    mNickImageDialog.showImage(mImageUrl);
                                }
                            });
                        }
                    } else {
                        ToastUtil.showMessage("上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //上传图片后完成头像和昵称修改
    private void updateUserInfo(final String nick) {
        // Always sends the nickname, and adds filepath only when an avatar URL exists.
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nick);
        if (!TextUtils.isEmpty(mImageUrl))
            params.put("filepath", mImageUrl);
        showLoadingProgressDialog();
        mRequest.function("https://api.example/index.php?g=cgapij&m=usermessage&a=save_user", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
                dismissProgressDialog();
                // On success the cached user gets the new avatar and nickname, is saved through
                // SpUtil, and InputTopicActivity opens under EDIT_TOPIC. The server message is
                // shown whatever the code.
                if (response.getCode() == 1) {
                    mNickImageDialog.dismiss();
                    UserCommon userCommon = AppApplication.app.getUserCommon();
                    userCommon.getData().setAvatar(mImageUrl);
                    userCommon.getData().setUser_nicename(nick);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    Intent intent = new Intent(mActivity, InputTopicActivity.class);
                    intent.putExtra("Circle", mCircle);
                    intent.setAction(TOPIC);
                    startActivityForResult(intent, EDIT_TOPIC);
                }
                showToast(response.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    //检测昵称
    public void checkNick() {
        // Sends no parameters. Code 1 opens InputTopicActivity directly, code 1000 opens the
        // nickname and avatar dialog, and any other code shows the server message.
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        mRequest.function("https://api.example/index.php?g=cgapij&m=theme&a=checknickname", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm topicDetailForm) {
                dismissProgressDialog();
                if (topicDetailForm.getCode() == 1) {
                    Intent intent = new Intent(mActivity, InputTopicActivity.class);
                    intent.putExtra("Circle", mCircle);
                    intent.setAction(TOPIC);
                    startActivityForResult(intent, EDIT_TOPIC);
                } else if (topicDetailForm.getCode() == 1000) {
                    // A new dialog is built on each 1000 response. submit needs an avatar URL, and
                    // callImage opens the selector for one image without the camera, whose result
                    // comes back through REQUEST_IMAGE.
                    mNickImageDialog = new NickImageDialog(mActivity, new NickImageDialog.Callback() {
                        @Override
                        public void submit(String nick) {
                            if (TextUtils.isEmpty(mImageUrl)) {
                                showToast("请选择您的头像");
                            } else {
                                updateUserInfo(nick);
                            }
                        }

                        @Override
                        public void callImage() {
                            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                            // 是否显示拍摄图片
                            intent.putExtra("show_camera", false);
                            // 最大可选择图片数量
                            intent.putExtra("max_select_count", 1);
                            // 选择模式
                            intent.putExtra("select_count_mode", 0);
                            startActivityForResult(intent, REQUEST_IMAGE);
                        }
                    });
                    // A returned avatar fills mImageUrl at once, so submit can go ahead without
                    // picking a new image.
                    if (topicDetailForm.getData().getAvatar() != null) {
                        mImageUrl = topicDetailForm.getData().getAvatar();
                        mNickImageDialog.showImage(mImageUrl);
                    }
                    mNickImageDialog.show();
                } else {
                    showToast(topicDetailForm.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
