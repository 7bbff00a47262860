/*
 * Shows one member card passed in by the caller: a header with avatar, name and three card
 * figures, a scaling looping pager of welfare items read from an asset file, a scrolling marquee
 * line and three fixed tabs. onCreate reads the card and name from the intent, then sets up the
 * views, pager, page listener, welfare data, tabs and marquee in order. The pager adapter is
 * shared through the adapter field. getCount returns 0 until setWelfareData creates it, and
 * applyTransform depends on that count.
 */
package com.cyralin.aiyouma.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.adapter.WelfareAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.model.CardBean;
import com.cyralin.aiyouma.model.FineFareEntity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.CommonAdapter;
import com.cyralin.aiyouma.util.FileUtils;
import com.cyralin.aiyouma.util.JsonUtils;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.view.CircleImageView;
import com.cyralin.aiyouma.view.HorizonScrollTextView;
import com.cyralin.aiyouma.view.viewpager.LoopViewPager;
import com.cyralin.aiyouma.view.viewpager.ScalePagerTransformer;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardBagHomeActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Bind(R.id.CIV_user_head)
    CircleImageView mCIVUserHead;

    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;

    @Bind(R.id.tv_credits)
    TextView mTvCredits;

    @Bind(R.id.tv_totalprice)
    TextView mTvTotalPrice;

    @Bind(R.id.tv_total_bag)
    TextView mTvTotalBag;

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;

    @Bind(R.id.viewPager)
    LoopViewPager viewPager;

    @Bind(R.id.horizonScrollTextView)
    HorizonScrollTextView mHorizonScrollTextView;

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;

    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;


    private int lastItemIndex = 0;
    private WelfareAdapter adapter;
    private CardBean.DataBean mDataBean;
    private String mMenmberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag_home);
        ButterKnife.bind(this);
        // The caller must put a CardBean.DataBean under "dataBean". Without it this is null, and
        // the title line below and initView would throw on it.
        mDataBean = (CardBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // The key must match the caller's spelling "menmberName". If it is absent the value is
        // null, and the header then shows the text "null".
        mMenmberName = getIntent().getStringExtra("menmberName");
        // Appending "" turns a null super_name into the text "null" instead of failing in
        // setTitle.
        mActionBarRoot.setTitle(mDataBean.getSuper_name()+"");

        mActionBarRoot.setRightText("明细");
        mActionBarRoot.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardBagHomeActivity.this, CardDetailActivity.class);
                // Forwards the same card to the detail screen under the same "dataBean" key.
                intent.putExtra("dataBean", mDataBean);
                startActivity(intent);
            }
        });

        initView();

        initViewPager();

        // The page listener is registered before initWelfare sets the adapter and the starting
        // item, so any page selection made there already reaches applyTransform.
        initListener();

        initWelfare();

        initTabLayout();

        testDate();
    }

    private void initView() {
        // The avatar comes from the app-wide user data. It is loaded only when non-empty, and
        // otherwise the view keeps the layout's default image.
        if (!TextUtils.isEmpty(AppApplication.app.getUserCommon().getData().getAvatar())) {
            Picasso.with(mActivity).load(AppApplication.app.getUserCommon().getData().getAvatar()).into(mCIVUserHead);

        }
        mTvUserPhone.setText("" + mMenmberName);
        mTvCredits.setText("" + mDataBean.getCredits());
        mTvTotalPrice.setText("" + mDataBean.getTotalprice());
        mTvTotalBag.setText("" + mDataBean.getRed_price());

    }

    private void testDate() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("这是一段测试文字1");
        strings.add("这是一段测试文字2");
        strings.add("这是一段测试文字3");
        strings.add("这是一段测试文字4");
        setLampData(strings);
    }

    private void initTabLayout() {

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText("爱优妈"));
        mTabLayout.addTab(mTabLayout.newTab().setText("生活类"));
        mTabLayout.addTab(mTabLayout.newTab().setText("宝宝类"));


        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 设置跑马灯数据
     */

    public void setLampData(List<String> listStr) {

        String lampStr = "";
        for (String str : listStr) {
            // Each entry is followed by fifteen spaces as a gap. For example, ["a","b"] gives "a"
            // + 15 spaces + "b" + 15 spaces, and an empty list gives "".
            lampStr = lampStr + str + "               ";
        }
        mHorizonScrollTextView.setText(lampStr);
    }

    private void initViewPager() {

        // The false argument draws pages in normal order rather than reverse.
        // ScalePagerTransformer is applied to each page as it scrolls.
        viewPager.setPageTransformer(false, new ScalePagerTransformer());

        // The 5dp gap is converted to pixels for the current screen density before it is passed to
        // the pager.
        viewPager.setPageMargin(SpUtil.dp2px(mActivity, 5));
    }

    private void initListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                applyTransform(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    private void applyTransform(int currentPosition) {
        // Clamps the index to the page count. With five pages, a reported position of 7 becomes 5,
        // and while no adapter exists any positive position becomes 0.
        if (currentPosition > getCount()) {
            currentPosition = getCount();
        }

        // When the same index is selected twice, a zero-distance fake drag makes the pager run its
        // scroll handling again without moving. beginFakeDrag returns false while a real drag is
        // in progress, and then nothing is done.
        if (lastItemIndex == currentPosition && viewPager != null) {
            if (viewPager.beginFakeDrag()) {
                viewPager.fakeDragBy(0);
                viewPager.endFakeDrag();
            }

        }
        lastItemIndex = currentPosition;
    }

    private void initWelfare() {
        //先加载文本数据。
        String welfare = FileUtils.readAssert(mActivity, "welfare.txt");
        FineFareEntity entity = JsonUtils.parseJson(welfare, FineFareEntity.class);
        if (entity != null) {
            setWelfareData(entity.panic);
        }
    }

    public void setWelfareData(List<FineFareEntity.PanicBean> datas) {
        adapter = new WelfareAdapter(mActivity);
        adapter.setDatas(datas);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays created. This must run
        // after the adapter field is assigned, because getCount reads it.
        viewPager.setOffscreenPageLimit(getCount());
        // Starts on index 1 whenever there is at least one page, and on 0 otherwise. The true
        // argument makes the move a smooth scroll.
        viewPager.setCurrentItem(adapter.getCount() > 0 ? 1 : 0, true);
    }

    /**
     * Each row inflates item_card_home with no parent and wraps it in a MyViewHolder, which binds
     * the row's child views.
     */
    public class InnerAdapter extends CommonAdapter {

        public InnerAdapter(ArrayList dataList, Context context) {
            super(dataList, context);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View rootView = View.inflate(parent.getContext(), R.layout.item_card_home, null);
            return new MyViewHolder(rootView);
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        }
    }


    /**
     * Static, so it holds no reference to the activity. Its fields are filled by
     * ButterKnife.bind(this, itemView) in the constructor, through the generated binder for this
     * class.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_shop_image)
        ImageView mIvShopImage;

        @Bind(R.id.rl_image)
        RelativeLayout mRlImage;

        @Bind(R.id.im_type)
        ImageView mImType;

        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.tv_integral)
        TextView mTvIntegral;

        @Bind(R.id.tv_money)
        TextView mTvMoney;

        @Bind(R.id.tv_area_name)
        RelativeLayout mTvAreaName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
