/*
 * Shows the payment-success screen: the paid amount taken from the launching intent, a banner
 * image and a paged list of goods loaded from the server. onCreate binds the views and calls init,
 * which attaches the adapter, makes the first request with page type "up", and registers a
 * load-more listener that requests "down" pages. Each response stores its paging data in
 * pagedefault, and the next load-more request reads it, so every later page depends on the
 * previous response. The screen consumes the back key and closes itself only from its two image
 * buttons, one opening the order screen and one opening the main screen.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HomeMoreActBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class Ac_PaySuccessActivity extends BaseActivity {

    @Bind(R.id.tv_pay_number)
    TextView tvPayNumber;
    @Bind(R.id.iv_look_order)
    ImageView ivLookOrder;
    @Bind(R.id.iv_back_home)
    ImageView ivBackHome;
    @Bind(R.id.recyclerView)
    DragRecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.img)
    ImageView img;

    private String good_id;
    private String price;

    private GsonRequest gsonRequest;
    private Inadapter inadapter;
    /**
     * Paging data from the most recent response; its page and page time are sent with the next
     * load-more request.
     */
    private PageDefault pagedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__pay_success);
        // Binding has to follow setContentView so the ids resolve inside the inflated layout; init
        // reads these fields straight afterwards.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void init() {

        good_id = getIntent().getStringExtra("good_id");
        price = getIntent().getStringExtra("price");

        mTvTitle.setText("支付成功");

        tvPayNumber.setText(price);

        // The adapter is attached and gsonRequest is created before the first request, because the
        // response callback fills inadapter and requestList uses gsonRequest.
        inadapter = new Inadapter();

        recyclerView.setAdapter(inadapter);

        gsonRequest = new GsonRequest(this);

        requestList("up", null, null);

        recyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Builds the next request from the page number and page time kept from the
                // previous response.
                requestList("down", pagedefault.getPage() + 1 + "", pagedefault.getPagetime());
            }
        });

        ivLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ac_PaySuccessActivity.this, Ac_MyBuyInfoActivity.class));
                // Finishing removes this screen from the back stack, so returning from the order
                // screen does not land here again.
                finish();
            }
        });

        ivBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_PaySuccessActivity.this, Ac_MainActivity.class);
                intent.putExtra("POSITION", 3);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Requests one page of 10 goods; pageType "up" replaces the list and any other value appends
     * to it. A null page or pageTime leaves that key out of the parameters, as the first load
     * does.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", 10 + "");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }

        gsonRequest.function("https://app.example/index.php?g=cgapij&m=goods&a=pay_success&", params, HomeMoreActBean.class, new CallBack<HomeMoreActBean>() {
            @Override
            public void onResponse(HomeMoreActBean form) {

                // The banner is loaded only when the response carries a non-empty image URL, so
                // otherwise the image keeps whatever it showed before.
                if(form != null && !TextUtils.isEmpty(form.getImgurl())){
                    Picasso.with(Ac_PaySuccessActivity.this).load(form.getImgurl()).into(img);
                }

                pagedefault = form.getPagedefault();
                // A page counts as a success only when the code is 1 and a goods list is present;
                // everything else goes to the message branch.
                if (form.getCode() == 1 && form.getGoods() != null) {
                    if ("up".equals(pageType)) {
                        inadapter.refresh(form.getGoods());
                        // The number of items received is passed to the list so it can update its
                        // load-more state after each page.
                        recyclerView.onDragState(form.getGoods().size());
                        if (inadapter.getItemCount() == 0) {
                            recyclerView.showEmptyView("", R.drawable.icon_null_data);
                        }
                    } else {
                        inadapter.addMore(form.getGoods());
                        recyclerView.onDragState(form.getGoods().size());
                    }
                } else {
                    // Only a failed load-more reports -1 to the list; a failed first load leaves
                    // its drag state alone.
                    if (!"up".equals(pageType)) {
                        recyclerView.onDragState(-1);
                    }
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // On a failed first load the error view replaces the list only when it holds no
                // items, so rows already shown stay visible.
                if ("up".equals(pageType)) {
                    if (inadapter.getItemCount() == 0) {
                        recyclerView.showErrorView(error);
                    }
                } else {
                    recyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back-key event is consumed, so the system back button never closes this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Supplies rows from mTList, which MyBaseAdapter holds; refresh and addMore called from
     * requestList change that list.
     */
    public class Inadapter extends MyBaseAdapter<HomeMoreActBean.Goodslist> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row is not attached to the list here;
            // RecyclerView attaches it later.
            View view = View.inflate(Ac_PaySuccessActivity.this, R.layout.item_vip_buy, null);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;
            viewHodler.bindPosition(position);
        }

        public class ViewHodler extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_good_push)
            ImageView ivGoodPush;
            @Bind(R.id.iv_good_pic)
            SimpleDraweeView ivGoodPic;
            @Bind(R.id.tv_des)
            TextView tvDes;
            @Bind(R.id.tv_vip_price)
            TextView tvVipPrice;
            @Bind(R.id.tv_really_price)
            TextView tvReallyPrice;
            @Bind(R.id.tv_you_hui_price)
            TextView tvYouHuiPrice;
            @Bind(R.id.iv_panic_buy)
            ImageView ivPanicBuy;
            @Bind(R.id.rl_item)
            LinearLayout rlItem;
            @Bind(R.id.view_line)
            View viewLine;
            @Bind(R.id.iv_first_mian)
            ImageView mIvFirstMian;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // The divider is hidden only on the last row: with 5 items, position 4 hides it
                // and positions 0 to 3 show it.
                final HomeMoreActBean.Goodslist goodslist = mTList.get(position);
                if (position == mTList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
                tvDes.setText(goodslist.getGoods_name());
                // Each visibility is set in both branches because rows are recycled and would
                // otherwise keep the state of an earlier item.
                if (!TextUtils.isEmpty(goodslist.getVipgoodprice())) {
                    tvVipPrice.setText(goodslist.getVipgoodprice());
                    tvVipPrice.setVisibility(View.VISIBLE);
                } else {
                    tvVipPrice.setVisibility(View.GONE);
                }

                // The badge is shown only when getShoudanmian() returns exactly "1"; any other
                // value, including null, hides it.
                if ("1".equals(goodslist.getShoudanmian())) {
                    mIvFirstMian.setVisibility(View.VISIBLE);
                } else {
                    mIvFirstMian.setVisibility(View.GONE);
                }

                tvReallyPrice.setText("￥" + goodslist.getGoods_price());
                tvYouHuiPrice.setText("￥" + goodslist.getGoods_marketprice());
                // setFlags replaces all of the paint's flags with strike-through and anti-alias,
                // so the market price is always drawn crossed out.
                tvYouHuiPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The picture is cleared when the URL is empty.
                if (!TextUtils.isEmpty(goodslist.getPicurl())) {
                    ivGoodPic.setImageURI(Uri.parse(goodslist.getPicurl()));
                } else {
                    // The cast selects the Uri overload of setImageURI, because a bare null would
                    // match more than one overload.
                    ivGoodPic.setImageURI((Uri) null);
                }

                // The listener is set again on every bind so that it captures this row's goodslist
                // rather than an item from an earlier use of the recycled view.
                itemView.setOnClickListener(v -> {
                    if (goodslist.getType().equals("0")){//普通商品
                        Intent intent = new Intent(Ac_PaySuccessActivity.this, Ac_GoodsActivity.class);
                        intent.putExtra("goods_id", goodslist.getGoods_id());
                        startActivity(intent);
                    }else {//活动商品
                        Intent intent = new Intent(Ac_PaySuccessActivity.this, AC_ActDetailsActivity.class);
                        // The activity-details screen reads the id under the key "id", while the
                        // goods screen above reads it under "goods_id".
                        intent.putExtra("id",  goodslist.getGoods_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
