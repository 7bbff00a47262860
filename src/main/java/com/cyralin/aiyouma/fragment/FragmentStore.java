/*
 * Loads the member's favourites for one type from the favourites-list endpoint and shows them in a
 * ListView, with an empty panel when there are none and pull-to-refresh to reload. onCreateView
 * binds the views, wires the adapter, the row click and the refresh listener, then starts the
 * first load through setRefresh. The answer replaces mFavorites, which the adapter and the click
 * listener both read when they run. Subclasses change only the type sent and what a click opens.
 * After onDestroyView the bound views are cleared, so late answers stop at the null check.
 */
package com.cyralin.aiyouma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_ActShopDetailsActivity;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.FavoritesBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "My favourites" tab of shops (ecshop/favorites_userlist, type "1"); a row opens the shop.
 * FragmentGoods and FragmentCase are the same list for goods and cases.
 */
public class FragmentStore extends BaseFragment {

    @Bind(R.id.lv_all_order)
    ListView mListView;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_no_collection)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_goto)
    TextView mTvGoto;
    /**
     * Replaced as a whole by each successful load rather than changed in place. It starts empty,
     * so the adapter counts 0 rows until the first answer arrives.
     */
    private List<FavoritesBean.Favorite> mFavorites = new ArrayList<>();

    /**
     * The kind of favourites listed: "1" shops, "2" goods, "3" cases.
     */
    protected String type() {
        // setRefresh sends this as the "type" form field, so overriding it is enough to list
        // another kind.
        return "1";
    }

    /**
     * Opens the page of a favourite.
     */
    protected void open(FavoritesBean.Favorite favorite) {
        Intent intent = new Intent(mActivity, Ac_ActShopDetailsActivity.class);
        // The favourite's id goes under the "store_id" extra, which fits only when the list holds
        // shops.
        intent.putExtra("store_id", favorite.getId());
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container, false);
        ButterKnife.bind(this, rootView);
        // Reuses the order layout's empty panel: it gets a "no favourites yet" text, and its go-to
        // link is hidden.
        mTvContent.setText("暂无收藏");
        mTvGoto.setVisibility(View.GONE);
        mListView.setAdapter(mAdapter);
        // The position indexes mFavorites directly, which holds because the adapter's rows are
        // that same list in the same order.
        mListView.setOnItemClickListener((parent, view, position, id) -> open(mFavorites.get(position)));
        mRefreshLayout.setOnRefreshListener(this::setRefresh);
        // The first load starts at once, without showing the refresh spinner.
        setRefresh();
        return rootView;
    }

    /**
     * Reloads the list.
     */
    public void setRefresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type());
        // GsonRequest adds the member's uid and runs both callbacks on the main thread.
        new GsonRequest(mActivity).function(MarryConstant.FAVORITESLIST, params, FavoritesBean.class, new CallBack<FavoritesBean>() {
            @Override
            public void onResponse(FavoritesBean result) {
                // The view may be gone by the time the answer arrives. ButterKnife.unbind has then
                // cleared the fields, so touching them would throw.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                // A code of 1 means success. Any other code shows the server's message and keeps
                // the old list on screen.
                if (result.getCode() == 1) {
                    mFavorites = result.getData();
                    // The empty panel shows only when the new list has no entries.
                    mLlEmpty.setVisibility(mFavorites.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.setRefreshing(false);
                showToast(error);
            }
        });
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mFavorites.size();
        }

        @Override
        public Object getItem(int position) {
            return mFavorites.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, the same index the click listener uses.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. Image, name and intro are set again on every call, so a reused
            // row never keeps the previous favourite's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_favorite, parent, false);
            }
            FavoritesBean.Favorite favorite = mFavorites.get(position);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_image)).setImageURI(favorite.getImage());
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(favorite.getName());
            ((TextView) convertView.findViewById(R.id.tv_intro)).setText(favorite.getIntro());
            return convertView;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is what makes the null checks in setRefresh's callbacks
        // work.
        ButterKnife.unbind(this);
    }
}
