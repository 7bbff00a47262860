/*
 * Loads the comments of one article once, in onCreate, and lists them, with no refresh or paging.
 * The "id" extra is sent as posts_id. InnerAdapter draws each returned comment with its avatar,
 * name, time and text.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.PostsCommentBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * The comments of an article (extra "id", the posts id), opened from Ac_HotNewsDetail.
 */
public class Ac_HotComments extends BaseActivity {

    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mInnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__more_pan);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("评论");
        mInnerAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mInnerAdapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("posts_id", getIntent().getStringExtra("id"));
        new GsonRequest(this).function("https://api.example/index.php?g=cgapij&m=article&a=getPostsComment", params, PostsCommentBean.class, new CallBack<PostsCommentBean>() {
            @Override
            public void onResponse(PostsCommentBean result) {
                // Rows are filled only for code 1 with a non-null, non-empty list; a server error
                // code and an empty list alike show "暂无评论".
                if (result.getCode() == 1 && result.getData() != null && !result.getData().isEmpty()) {
                    mInnerAdapter.refresh(result.getData());
                    mRecyclerView.onDragState(result.getData().size());
                } else {
                    mRecyclerView.showEmptyView("暂无评论");
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure replaces the list with the error text; nothing retries the
                // request.
                mRecyclerView.showErrorView(error);
            }
        });
    }

    class InnerAdapter extends CommonAdapter<PostsCommentBean.Comment> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_act_new_comment_view, null);
            // The reply button is hidden when each row view is made, so every row, recycled or
            // not, stays without it.
            view.findViewById(R.id.tv_hui_fu).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PostsCommentBean.Comment comment = mTList.get(position);
            // String.valueOf below turns a null avatar into the text "null" instead of passing
            // null to Uri.parse.
            View view = holder.itemView;
            ((SimpleDraweeView) view.findViewById(R.id.sdv_comment_avatar)).setImageURI(Uri.parse(String.valueOf(comment.getAvatar())));
            ((TextView) view.findViewById(R.id.tv_comment_name)).setText(comment.getFull_name());
            ((TextView) view.findViewById(R.id.tv_comment_time)).setText(comment.getCreatetime());
            ((TextView) view.findViewById(R.id.tv_message)).setText(comment.getContent());
        }
    }
}
