package com.cyralin.aiyouma.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.model.ThemeMessageForm;
import com.cyralin.aiyouma.model.TopicForm;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * 消息: the member's circle messages (replies to and likes of the member's topics), paged. The
 * server marks them read once listed, so the screen answers RESULT_OK and the tab that opened it
 * asks for the unread count again. A row opens its topic.
 */
public class MessageActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    DragRecyclerView mDragRecyclerView;
    private GsonRequest mRequest;
    private InnerAdapter mAdapter;
    private PageDefault mPagedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        ButterKnife.bind(this);
        mRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle("消息");
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        mDragRecyclerView.setRequestCount(10);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    public void requestList(final String pageType, String page, String pagetime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) params.put("page", page);
        if (pagetime != null) params.put("pagetime", pagetime);
        mRequest.function(MarryConstant.THEME_MESSAGE + "index", params, ThemeMessageForm.class, new CallBack<ThemeMessageForm>() {
            @Override
            public void onResponse(ThemeMessageForm form) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                if (form.getCode() != 1) {
                    showToast(form.getMessage());
                    return;
                }
                mPagedefault = form.getPagedefault();
                setResult(RESULT_OK);
                if ("up".equals(pageType)) {
                    mAdapter.refresh(form.getData());
                } else {
                    mAdapter.loadMore(form.getData());
                }
                mDragRecyclerView.onDragState(form.getData().size());
                if (mAdapter.getItemCount() == 0) {
                    mDragRecyclerView.showEmptyView("暂无消息", R.drawable.ic_nullcomment);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
                if ("up".equals(pageType)) {
                    if (mAdapter.getItemCount() == 0) mDragRecyclerView.showErrorView(error);
                } else {
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    class InnerAdapter extends CommonAdapter<ThemeMessageForm.Message> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_topic_message, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bind(mTList.get(position));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCiv = (SimpleDraweeView) itemView.findViewById(R.id.civ);
        TextView mTvAuthor = (TextView) itemView.findViewById(R.id.tv_author);
        TextView mTvNew = (TextView) itemView.findViewById(R.id.tv_new);
        TextView mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        TextView mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        TextView mTvTime = (TextView) itemView.findViewById(R.id.tv_time);

        ViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(final ThemeMessageForm.Message message) {
            if (!message.getMember_avatar().isEmpty()) mCiv.setImageURI(Uri.parse(message.getMember_avatar()));
            boolean reply = "1".equals(message.getTypeid());
            mTvAuthor.setText(message.getMember_name() + (reply ? " 回复了你的话题" : " 赞了你的话题"));
            mTvNew.setVisibility("0".equals(message.getIsread()) ? View.VISIBLE : View.GONE);
            mTvContent.setVisibility(reply ? View.VISIBLE : View.GONE);
            mTvContent.setText(message.getContent());
            mTvTitle.setText("话题：" + message.getTheme_name());
            mTvTime.setText(message.getAddtime());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicForm.Theme theme = new TopicForm.Theme();
                    theme.setTheme_id(message.getTheme_id());
                    Intent intent = new Intent(mActivity, TopicActivity.class);
                    intent.putExtra("Theme", theme);
                    startActivity(intent);
                }
            });
        }
    }
}
