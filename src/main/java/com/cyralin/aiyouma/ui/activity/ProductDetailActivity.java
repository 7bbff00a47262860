package com.cyralin.aiyouma.ui.activity;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.ShopClassBean;
import com.cyralin.youga.aiyouma.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One wedding-goods item, the Serializable extra "TaoBaoProduct": picture, title, price with the
 * original price struck through, the shop kind (shop_type "C" a Taobao shop, else Tmall) and free
 * post unless the buyer pays it.
 */
public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.imageView)
    SimpleDraweeView mImageView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_primary_price)
    TextView mTvPrimaryPrice;
    @Bind(R.id.tv_shop_type)
    TextView mTvShopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("商品详情");
        ShopClassBean.TaoBaoProduct product = (ShopClassBean.TaoBaoProduct) getIntent().getSerializableExtra("TaoBaoProduct");
        mImageView.setImageURI(Uri.parse(product.getPic_url()));
        mTvTitle.setText(product.getTitle());
        mTvPrice.setText("￥" + product.getPromotion_price());
        mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvPrimaryPrice.setText("￥" + product.getPrice());
        mTvShopType.setText(("C".equals(product.getShop_type()) ? "淘宝" : "天猫")
                + ("buyer".equals(product.getFreight_payer()) ? "" : " 包邮"));
    }
}
