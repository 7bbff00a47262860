/*
 * Shows one circle topic with its pictures and a paged reply list, and lets the user like,
 * collect, reply or edit. requestDetail("up") loads the topic and first page into mTheme, mData
 * and mCollect. showTheme() then draws the bottom bar from that state, while InnerAdapter draws
 * the topic header at position 0 and the replies after it. Like and collect toggle on the server,
 * then flip the local state and redraw. Reply and edit open InputTopicActivity for a result that
 * triggers a fresh "up" load, and any change sets RESULT_OK for the caller.
 */
package com.cyralin.aiyouma.ui.activity.circle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CircleForm;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.TopicDetailForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 话题详情: one topic ("Theme", often only its theme_id; "CircleId" optional) with its pictures
 * and a paged list of replies. Like, collect, reply (to the topic or to a reply) and, for the
 * author, edit. Anything changed here returns RESULT_OK, so the list that opened it reloads.
 */
public class TopicActivity extends BaseActivity {
    /**
     * Request codes told apart in onActivityResult; both lead to the same reload.
     */
    private static final int REQ_REPLY = 222;
    private static final int REQ_EDIT = 333;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.tv_laud)
    TextView mTvLaud;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.tv_reply)
    TextView mTvReply;
    private GsonRequest mRequest;
    private InnerAdapter mAdapter;
    /**
     * Paging state from the latest successful response; load-more reads its page and pagetime from
     * it.
     */
    private PageDefault mPagedefault;
    /**
     * Starts as the "Theme" extra, of which only ids are read before loading; each successful "up"
     * response replaces it with the server's topic.
     */
    TopicForm.Theme mTheme;
    String mCircleId;
    /**
     * Stays null until the first successful "up" load; until then the adapter shows no rows, and
     * the error view is used only while it is null.
     */
    TopicDetailForm.Data mData;
    /**
     * "1" when the current user has collected the topic; read from the detail data rather than the
     * topic, and flipped locally by collect().
     */
    String mCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);
        mTheme = (TopicForm.Theme) getIntent().getSerializableExtra("Theme");
        mCircleId = getIntent().getStringExtra("CircleId");
        initActionBar();
        actionBarView.setTitle("话题详情");
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Matches the "pagenumber" of 10 sent with every request.
        mDragRecyclerView.setRequestCount(10);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestDetail("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, with its pagetime: after page 1
                // this sends page "2".
                requestDetail("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // The dialog covers the first load; both callbacks dismiss it.
        showLoadingProgressDialog();
        requestDetail("up", null, null);
    }

    /**
     * "up" loads the topic and the first page of replies; "down" appends the next page.
     */
    public void requestDetail(final String pageType, String page, String pagetime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("theme_id", mTheme.getTheme_id());
        // circle_id is added only when the "CircleId" extra was given; page and pagetime are sent
        // only by load-more calls.
        if (mCircleId != null) params.put("circle_id", mCircleId);
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) params.put("page", page);
        if (pagetime != null) params.put("pagetime", pagetime);
        mRequest.function(MarryConstant.TOPIC + "detail", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                // A response counts as success only with code 1 and a topic present; anything else
                // shows the server message.
                if (form.getCode() == 1 && form.getData().getTheme() != null) {
                    mPagedefault = form.getPagedefault();
                    // "up" replaces the topic, the collect state and the whole reply list; "down"
                    // only appends replies.
                    if ("up".equals(pageType)) {
                        mData = form.getData();
                        mTheme = mData.getTheme();
                        mCollect = mData.getHave_collect();
                        showTheme();
                        mAdapter.refresh(mData.getReplys());
                    } else {
                        mAdapter.loadMore(form.getData().getReplys());
                    }
                    // The list is told how many replies this page held.
                    mDragRecyclerView.onDragState(form.getData().getReplys().size());
                } else {
                    // A failed load-more reports -1 in place of a count; a failed "up" leaves the
                    // list as it was.
                    if (!"up".equals(pageType)) mDragRecyclerView.onDragState(-1);
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                if ("up".equals(pageType)) {
                    // With content already shown, a failed refresh keeps it and only toasts; the
                    // error view appears only when nothing has loaded yet.
                    if (mData == null) mDragRecyclerView.showErrorView(error);
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    /**
     * The bottom bar and the author's edit button, once the topic is known.
     */
    void showTheme() {
        // "1" is the only "on" value for like and collect; any other value shows the "off" icon
        // and text.
        Drawable laud = getResources().getDrawable("1".equals(mTheme.getHave_like()) ? R.drawable.laud_be : R.drawable.laud);
        mTvLaud.setCompoundDrawablesWithIntrinsicBounds(laud, null, null, null);
        mTvLaud.setText(mTheme.getTheme_likecount());
        mTvCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable("1".equals(mCollect)
                ? R.drawable.icon_bottom_select_star : R.drawable.icon_bottom_collect), null, null, null);
        mTvCollect.setText("1".equals(mCollect) ? "已收藏" : "收藏");
        // The listeners are set again on every call, each replacing the previous one, and every
        // action runs only when loginAlert() returns false.
        mTvLaud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loginAlert()) zantheme();
            }
        });
        mTvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loginAlert()) collect();
            }
        });
        mTvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loginAlert()) reply(null);
            }
        });
        // The edit button appears only when the topic's author id equals the current user's uid.
        if (mTheme.getMember_id().equals(AppApplication.app.getUserCommon().getUid())) {
            actionBarView.setRightText("编辑");
            actionBarView.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit opens the input screen with the TOPIC action and the circle from mData,
                    // under REQ_EDIT.
                    Intent intent = new Intent(mActivity, InputTopicActivity.class);
                    intent.setAction(HomeCircleActivity.TOPIC);
                    intent.putExtra("Circle", mData.getCircle());
                    startActivityForResult(intent, REQ_EDIT);
                }
            });
        }
    }

    /**
     * Replies to the topic, or to one reply when reply is non-null.
     */
    void reply(TopicDetailForm.Reply reply) {
        Intent intent = new Intent(mActivity, InputTopicActivity.class);
        intent.putExtra("Circle", mData.getCircle());
        // The title is "回复话题" for the topic, otherwise "回复" plus the reply's author; the "Reply"
        // extra goes along only in the second case.
        intent.putExtra("Title", reply == null ? "回复话题" : "回复" + reply.getMember_name());
        if (reply != null) intent.putExtra("Reply", reply);
        startActivityForResult(intent, REQ_REPLY);
    }

    /**
     * Likes the topic, or takes the like back when it is liked ("1"); the count moves by one.
     */
    void zantheme() {
        HashMap<String, String> params = new HashMap<>();
        params.put("circle_id", mTheme.getCircle_id());
        params.put("theme_id", mTheme.getTheme_id());
        // typeid "1" when the topic is already liked, so the server takes the like back; "0" adds
        // one.
        params.put("typeid", "1".equals(mTheme.getHave_like()) ? "1" : "0");
        showLoadingProgressDialog();
        mRequest.function(MarryConstant.TOPIC + "zantheme", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    boolean liked = "1".equals(mTheme.getHave_like());
                    // The count is not re-read from the server but moved locally by one: liked
                    // with "5" becomes "4" and have_like "0", unliked "5" becomes "6" and "1".
                    mTheme.setTheme_likecount(String.valueOf(Integer.parseInt(mTheme.getTheme_likecount()) + (liked ? -1 : 1)));
                    mTheme.setHave_like(liked ? "0" : "1");
                    showTheme();
                    setResult(RESULT_OK);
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
     * Collects the topic, or takes it out of the collection when it is in ("1").
     */
    void collect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("theme_id", mTheme.getTheme_id());
        // Same toggle as for likes: "1" asks to remove the topic from the collection, "0" to add
        // it.
        params.put("typeid", "1".equals(mCollect) ? "1" : "0");
        showLoadingProgressDialog();
        mRequest.function(MarryConstant.TOPIC + "collect", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    mCollect = "1".equals(mCollect) ? "0" : "1";
                    showTheme();
                    setResult(RESULT_OK);
                }
                // Unlike zantheme, the server message is shown after a success as well.
                showToast(form.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply or edit made in InputTopicActivity counts as a change here too; the "up" reload
        // replaces the header and the reply list.
        if ((requestCode == REQ_REPLY || requestCode == REQ_EDIT) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            requestDetail("up", null, null);
        }
    }

    /**
     * Position 0 is the topic itself; replies follow.
     */
    class InnerAdapter extends CommonAdapter<TopicDetailForm.Reply> {
        /**
         * View type of the header row at position 0.
         */
        private static final int TOP = 11;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TOP) {
                return new TopHolder(View.inflate(parent.getContext(), R.layout.item_topic_head, null));
            }
            return new ReplyHolder(View.inflate(parent.getContext(), R.layout.item_topic_reply, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Reply rows are shifted by one for the header: position 1 shows mTList.get(0).
            if (holder instanceof TopHolder) {
                ((TopHolder) holder).bind();
            } else {
                ((ReplyHolder) holder).bind(mTList.get(position - 1));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TOP : super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // Nothing, not even the header, is shown until mData is loaded; after that, three
            // replies give four rows.
            return mData == null ? 0 : super.getItemCount() + 1;
        }
    }

    class TopHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(view), so itemView is already set when they look up
         * their views.
         */
        TextView mTvTitle = itemView.findViewById(R.id.tv_title);
        SimpleDraweeView mCiv = itemView.findViewById(R.id.civ);
        TextView mTvAuthor = itemView.findViewById(R.id.tv_author);
        TextView mTvTime = itemView.findViewById(R.id.tv_time);
        TextView mTvType = itemView.findViewById(R.id.tv_type);
        TextView mTvContent = itemView.findViewById(R.id.tv_content);
        LinearLayout mLlImages = itemView.findViewById(R.id.ll_images);
        TextView mTvCount = itemView.findViewById(R.id.tv_count);

        TopHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind() {
            mTvTitle.setText(mTheme.getTheme_name());
            if (!mTheme.getMember_avatar().isEmpty()) mCiv.setImageURI(Uri.parse(mTheme.getMember_avatar()));
            mTvAuthor.setText(mTheme.getMember_name());
            mTvTime.setText(mTheme.getTheme_addtime());
            mTvType.setText(mTheme.getCircle_name());
            mTvContent.setText(mTheme.getTheme_content());
            mTvCount.setText("回复 " + mTheme.getTheme_commentcount());
            // Clearing first keeps a rebind from adding the pictures again beside the old ones.
            mLlImages.removeAllViews();
            final List<CircleForm.Affix> affixes = mData.getCircle().getAffix();
            // Each picture spans the screen width minus twice dim34 and is two thirds as tall: 900
            // px wide gives 900 * 2 / 3 = 600 px high.
            int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34) * 2;
            for (int i = 0; i < affixes.size(); i++) {
                // Copied per picture so that its click opens the preview at its own index.
                final int position = i;
                SimpleDraweeView image = new SimpleDraweeView(mActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 2 / 3);
                params.topMargin = 10;
                mLlImages.addView(image, params);
                image.setImageURI(Uri.parse(affixes.get(i).getAffix_filethumb()));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PreviewActivity.class);
                        // The preview gets the pictures as a new ArrayList together with the
                        // tapped index.
                        intent.putParcelableArrayListExtra("Affixs", new ArrayList<>(affixes));
                        intent.putExtra("Position", position);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    class ReplyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCiv = itemView.findViewById(R.id.civ);
        TextView mTvAuthor = itemView.findViewById(R.id.tv_author);
        TextView mTvFloor = itemView.findViewById(R.id.tv_floor);
        TextView mTvContent = itemView.findViewById(R.id.tv_content);
        SimpleDraweeView mImageView = itemView.findViewById(R.id.imageView);
        TextView mTvTime = itemView.findViewById(R.id.tv_time);

        ReplyHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(final TopicDetailForm.Reply reply) {
            if (!reply.getMember_avatar().isEmpty()) mCiv.setImageURI(Uri.parse(reply.getMember_avatar()));
            mTvAuthor.setText(reply.getMember_name());
            mTvFloor.setText(reply.getFloor_number() + "楼");
            // A reply to another reply reads "回复name：content"; TextUtils.isEmpty treats a null
            // name as no target too.
            mTvContent.setText(TextUtils.isEmpty(reply.getReply_replyname()) ? reply.getReply_content()
                    : "回复" + reply.getReply_replyname() + "：" + reply.getReply_content());
            // The picture view is hidden when the reply has no picture URL, and loaded otherwise.
            mImageView.setVisibility(reply.getReply_img().isEmpty() ? View.GONE : View.VISIBLE);
            if (!reply.getReply_img().isEmpty()) mImageView.setImageURI(Uri.parse(reply.getReply_img()));
            mTvTime.setText(reply.getReply_addtime());
            // Tapping a reply row answers that reply.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!loginAlert()) reply(reply);
                }
            });
        }
    }
}
