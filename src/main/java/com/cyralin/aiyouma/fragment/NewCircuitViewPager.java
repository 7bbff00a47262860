/*
 * Shows one shooting route: a header with its photo, name, description and a collect marker, above
 * a two-column grid of the scenes on that route. The route is chosen by the orderid, lineid and
 * shopid arguments, which are read once in onCreateView and reused for every request and for each
 * scene's detail screen. requestNetWork fetches data on each onResume and on pull-to-refresh. A
 * successful reply is kept in mResponse, drawn into the header by setData and handed to
 * InnerAdapter for the grid, and tapping a scene opens SceneDetails with the same three ids plus
 * the scene's own fields.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.model.CircuitViewPagerBean;
import com.cyralin.aiyouma.ui.activity.shootstrategy.SceneDetails;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.SpacesItemDecoration;
import com.cyralin.aiyouma.util.log.Tools;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class NewCircuitViewPager extends BaseFragment {

    private ImageView mIvPhoto;
    private ImageView mIvSign;
    private TextView mTvTitle;
    private TextView mTvDes;
    private InnerAdapter mInnerAdapter;
    private CircuitViewPagerBean mResponse;
    private DragRecyclerView mMyRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private String mOrderId;
    private String mLineid;
    private String mShopid;
    private final String URL="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circuit_view_pager, container, false);
        mIvPhoto = ((ImageView) view.findViewById(R.id.iv_photo));
        mIvSign = ((ImageView) view.findViewById(R.id.iv_sign));
        mTvTitle = ((TextView) view.findViewById(R.id.tv_circuit_title));
        mTvDes = ((TextView) view.findViewById(R.id.tv_circuit_des));
        mMyRecyclerView = ((DragRecyclerView) view.findViewById(R.id.dragRecyclerView));
        mRefreshLayout = ((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout));
        // Argument keys here are all lower case. Any missing key leaves its id null, and null ids
        // are left out of the request.
        Bundle arguments = getArguments();
        mOrderId =  arguments.getString("orderid");
        mLineid =  arguments.getString("lineid");
        mShopid = arguments.getString("shopid");
        // Must run after the RecyclerView and refresh layout are found above, since it configures
        // both.
        initViewData();
        return view;
    }

    private void initViewData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);//两列展示
        // The adapter is attached empty; rows appear only after onResponse calls refresh.
        mMyRecyclerView.addItemDecoration(new SpacesItemDecoration(30));//设置item间距
        mInnerAdapter = new InnerAdapter();
        mMyRecyclerView.setAdapter(mInnerAdapter);
        mMyRecyclerView.setLayoutManager(gridLayoutManager);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNetWork();
            }
        });
    }

    /**
     * Because the data reloads on every resume, the header and grid are fetched again each time
     * the user comes back, for example from SceneDetails.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestNetWork();
    }

    public void requestNetWork() {
        showLoadingProgressDialog();
        HashMap<String, String> mParams = new HashMap<>();
        // The user id is taken from the user held by the application object, so a user must be
        // loaded before this request runs.
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderId != null) {
            mParams.put("orderid", mOrderId);
        }
        if (mShopid != null) {
            mParams.put("shopid", mShopid);
        }
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        }
        ((PostFormBuilder) OkHttpUtils
                .post()
                .url("https://app.example/index.php?g=cgapij&m=Raidersnew&a=linedetail&token=YOUR_API_TOKEN&"))
                .params(mParams)
                .build()
                .execute(new Callback<CircuitViewPagerBean>() {
                    @Override
                    public CircuitViewPagerBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The dialog is closed as soon as the body arrives, before it is parsed
                        // into CircuitViewPagerBean.
                        dismissProgressDialog();
                        return new Gson().fromJson(response.body().string(), CircuitViewPagerBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Ends the pull-to-refresh spinner and re-enables the gesture so the user
                        // can retry. Earlier data stays on screen.
                        dismissProgressDialog();
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(CircuitViewPagerBean response, int id) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.setRefreshing(false);
                        // A code other than 1 only stops the spinner and leaves the previous
                        // header and grid in place.
                        if (response.getCode() == 1) {
                            mResponse = response;
                            setData();
                            // An empty scene list shows the placeholder view instead of refreshing
                            // the adapter, while the header is still filled by setData.
                            if (Tools.isEmpty(response.getLinescenes())) {
                                mMyRecyclerView.showEmptyView("暂无场景", R.drawable.no_scene);
                            } else {
                                mInnerAdapter.refresh(response.getLinescenes());
                            }
                        }
                    }
                });
    }

    /**
     * Draws the header from mResponse, which onResponse sets just before calling this. A null line
     * leaves the header unchanged, and an empty picture address skips the image load so the old
     * photo stays.
     */
    private void setData() {

        CircuitViewPagerBean.Line line = mResponse.getLine();
        if (line != null) {
            if (!TextUtils.isEmpty(line.getPic())) {
                Picasso.with(getActivity()).load(line.getPic()).into(mIvPhoto);
            }
            mTvDes.setText(line.getText());
            // When the route is marked collected with "1", the sign image is shown and the title
            // gets leading tab characters that push the name right. Any other value hides the sign
            // and shows the name as is.
            if ("1".equals(line.getIscollect())){
                mIvSign.setVisibility(View.VISIBLE);
                mTvTitle.setText("\t\t\t\t\t\t\t\t\t\t\t"+line.getName());
            }else {
                mIvSign.setVisibility(View.GONE);
                mTvTitle.setText(line.getName());
            }
        }
    }

    /**
     * Grid adapter over the route's scenes. It reads its items from mTList, inherited from
     * MyBaseAdapter.
     */
    class InnerAdapter extends MyBaseAdapter<CircuitViewPagerBean.Linescenes> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated with a null parent, so the root attributes of the item layout
            // do not supply its layout params and the RecyclerView's defaults apply.
            View view = View.inflate(getActivity(), R.layout.item_shoot_strategy, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.iv_photo)
            ImageView mIvPhoto;
            @Bind(R.id.iv_delete_collect)
            ImageView mIvDelete;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_size)
            TextView mTvSize;
            @Bind(R.id.tv_select_count)
            TextView mTvSelectCount;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Sets each view for the scene at position. The delete icon is hidden on every bind in
             * this screen, and the collect icon shows only when iscollect equals "1". The photo is
             * loaded only when a picture address is present.
             */
            public void bindPosition(int position) {
                mIvDelete.setVisibility(View.GONE);
                final CircuitViewPagerBean.Linescenes linescenes = mTList.get(position);
                mIvIcon.setVisibility("1".equals(linescenes.getIscollect()) ? View.VISIBLE : View.GONE);
                mTvTitle.setText(linescenes.getName());
                mTvSize.setText(linescenes.getCount());
                if (!TextUtils.isEmpty(linescenes.getPic())) {
                    Picasso.with(getActivity()).load(linescenes.getPic()).into(mIvPhoto);
                }
                // A new listener is set on each bind, so a recycled cell opens the scene it now
                // shows. The route ids come from the fragment, and the url, name, collect flag and
                // scene id come from the item.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, SceneDetails.class);
                        intent.putExtra("url",linescenes.getUrl());
                        intent.putExtra("title",linescenes.getName());
                        intent.putExtra("iscollect",linescenes.getIscollect());
                        intent.putExtra("orderid",mOrderId);
                        intent.putExtra("shopid",mShopid);
                        intent.putExtra("lineid",mLineid);
                        intent.putExtra("id",linescenes.getSceneid());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
