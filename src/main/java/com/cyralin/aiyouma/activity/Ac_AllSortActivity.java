/*
 * Lists every store category passed in through the intent in a four-column grid. Each cell shows
 * the category name and, when a URL is present, its image. Tapping a cell opens the activity list
 * for that category, carrying its id and the city name this screen received. initData reads the
 * data once, and the adapter reads the shared storeClasses_tmp list both for its count and for
 * binding each cell.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.HomeMoreActBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 全部分类
 */
public class Ac_AllSortActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView)
    RecyclerView mDragRecyclerView;
    /**
     * Stays null when no "bean" extra is given; the adapter then reports zero items and the grid
     * stays empty.
     */
    private ArrayList<HomeMoreActBean.StoreClasses_tmp> storeClasses_tmp;
    /**
     * The received city name, passed along unchanged on every category tap.
     */
    private String cityname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__all_sort);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mToolbarTitle.setText("全部分类");
        // The navigation icon only closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    public void initData() {
        cityname = getIntent().getStringExtra("cityname");
        HomeMoreActBean homeMoreActBean = (HomeMoreActBean) getIntent().getSerializableExtra("bean");
        if (homeMoreActBean!=null){
            storeClasses_tmp = homeMoreActBean.getStoreClasses_tmp();
        }
        // Four columns laid out vertically: for example, 10 categories fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mDragRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the grid takes no part in nested scrolling with an
        // enclosing scroll parent.
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mDragRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_home_title_layout, null);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }

            @Override
            public int getItemCount() {
                return storeClasses_tmp == null ? 0 : storeClasses_tmp.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                TextView tv_type;
                ImageView img_pic;

                public ViewHolder(View itemView) {
                    super(itemView);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                }

                public void bindPosition(int position) {
                    // The item is held in a final local so that the click listener created below
                    // keeps the category bound at this time.
                    final HomeMoreActBean.StoreClasses_tmp storeClasses_tmp = Ac_AllSortActivity.this.storeClasses_tmp.get(position);
                    tv_type.setText(storeClasses_tmp.getSc_name());
                    // The image is loaded only for a non-empty URL; with an empty one the image
                    // view is left untouched.
                    if (!TextUtils.isEmpty(storeClasses_tmp.getSc_url())) {
                        Picasso.with(mActivity).load(storeClasses_tmp.getSc_url()).into(img_pic);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Ac_AllSortActivity.this, Ac_ActListActivity.class);
                            intent.putExtra("id", storeClasses_tmp.getSc_id());
                            intent.putExtra("cityname", cityname);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

    }
}
