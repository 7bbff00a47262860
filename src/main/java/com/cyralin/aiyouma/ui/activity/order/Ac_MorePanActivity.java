/*
 * Lists the links returned for one order photo, each with its creation time, and lets the user
 * copy a link to the clipboard. onCreate binds the views, then initView attaches an empty adapter
 * and sends the request, so the list starts blank and fills only when the response arrives. The
 * order id comes from the intent's "id" extra. Rows are drawn by the inner adapter, whose holder
 * looks up its own entry in the adapter's list by position.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.WangPanUrlBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.log.Tools;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.List;

public class Ac_MorePanActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mInnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__more_pan);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mActionBarRoot.setTitle("更多网盘链接");
        mInnerAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mInnerAdapter);
        String order_photo_id = getIntent().getStringExtra("id");
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        // A missing extra is left out of the request rather than sent as null, so the request then
        // goes out with no parameters.
        if (order_photo_id != null) {
            parmars.put("order_photo_id", order_photo_id);
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Order&a=disk_make_push_list",
                parmars,
                WangPanUrlBean.class,
                new CallBack<WangPanUrlBean>() {
                    @Override
                    public void onResponse(WangPanUrlBean result) {
                        List<WangPanUrlBean.DataBean> wangpan = result.getData();
                        // An empty result leaves the adapter's rows as they were and only shows a
                        // toast; rows are replaced only when the reply has entries.
                        if (Tools.isEmpty(wangpan)) {
                            ToastUtil.showMessage("没有网盘地址");
                        } else {
                            mInnerAdapter.refresh(wangpan);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.showMessage(error);
                    }
                });


    }

    class InnerAdapter extends CommonAdapter<WangPanUrlBean.DataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout parameters on the item layout's root
            // are not applied to the row.
            View view = View.inflate(parent.getContext(), R.layout.item_more_pan_url, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Binding is handed to the holder, which looks up its entry by position itself.
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_date)
            TextView mTvDate;
            @Bind(R.id.tv_url)
            TextView mTvUrl;
            @Bind(R.id.iv_copy)
            ImageView mIvCopy;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding against itemView ties the holder's three fields to this row only.
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // mTList belongs to the enclosing CommonAdapter, so position must be within the
                // list's current size.
                final WangPanUrlBean.DataBean dataBean = mTList.get(position);
                mTvDate.setText(dataBean.getCreater_time());
                mTvUrl.setText(dataBean.getContent());
                // A new listener is set on every bind, so a recycled row copies the entry it
                // currently shows, captured here as dataBean.
                mIvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty link is not copied, so the clipboard keeps its previous content
                        // and the user gets a toast instead.
                        if (!TextUtils.isEmpty(dataBean.getContent())) {
                            // getSystemService resolves on the outer activity, since the holder is
                            // an inner class of its adapter.
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            ClipData mClipData = ClipData.newPlainText("Label", dataBean.getContent());
                            cm.setPrimaryClip(mClipData);
                            ToastUtil.showMessage("网盘地址复制成功");
                        } else {
                            ToastUtil.showMessage("网盘地址为空");
                        }
                    }
                });
            }
        }
    }
}
