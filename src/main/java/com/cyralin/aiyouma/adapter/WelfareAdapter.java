package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.aiyouma.model.FineFareEntity;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the membership card's welfare carousel: one card per offer, its picture and title.
 * Every instantiateItem builds a new page view, so the same offer may be shown by two pages at
 * once (as a looping pager does).
 */
public class WelfareAdapter extends PagerAdapter {

    private Context mContext;
    private List<FineFareEntity.PanicBean> mDatas = new ArrayList<>();

    public WelfareAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the offers (null = none) and redraws.
     */
    public void setDatas(List<FineFareEntity.PanicBean> datas) {
        mDatas = datas != null ? datas : new ArrayList<FineFareEntity.PanicBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.item_welfare_adapter_page, container, false);
        ImageView iv = page.findViewById(R.id.welfare_image);
        TextView tv = page.findViewById(R.id.welfare_title);
        FineFareEntity.PanicBean bean = mDatas.get(position);
        tv.setText(bean.getTitle() == null ? "" : bean.getTitle());
        if (!TextUtils.isEmpty(bean.getImg())) {
            Picasso.with(mContext).load(bean.getImg()).placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder).into(iv);
        } else {
            iv.setImageResource(R.drawable.image_placeholder);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after setDatas.
        return POSITION_NONE;
    }
}
