/*
 * Shows a list of cards and opens a card's home screen when its row is tapped; each row shows a
 * name and a card number split into groups. CommonAdapter calls onCreateItemViewHolder and
 * onBindItemViewHolder only for data rows, never for the footer. The inner ViewHolder then reads
 * this adapter's list, context and member name to fill its views and build the click intent.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.CardBean;
import com.cyralin.aiyouma.ui.activity.member.CardBagHomeActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

/**
 * 卡包适配器
 */
public class CardBagAdapter extends CommonAdapter {
    /**
     * Per adapter, so every ViewHolder reads the list, context and member name of the
     * CardBagAdapter that created it.
     */
    private ArrayList<CardBean.DataBean> mDataList;
    private Context mContext;
    private String menmberName;

    /**
     * Uses the two-argument super constructor, so the load-more footer stays enabled. This class
     * keeps its own mDataList next to the superclass field of the same name.
     */
    public CardBagAdapter(ArrayList<CardBean.DataBean> dataList, Context context, String membername) {
        super(dataList, context);
        mDataList = dataList;
        mContext = context;
        menmberName = membername;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_bag, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder recyclerHolder, final int position) {
        ViewHolder viewHolder = (ViewHolder) recyclerHolder;
        viewHolder.bindPosition(position);
    }

    /**
     * Inner class; it reaches adapter data through the fields of its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_card_number)
        TextView mTvCardNumber;
        @Bind(R.id.iv_enjoy)
        ImageView mIvEnjoy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPosition(int position) {
            final CardBean.DataBean dataBean = mDataList.get(position);
            // Appending an empty string turns a null name into the text "null" rather than passing
            // null to setText.
            mTvTitle.setText(dataBean.getSuper_name() + "");

            String number = dataBean.getCardnumber();
            StringBuffer stringBuffer = new StringBuffer(number);
            // Numbers longer than 10 characters get two 3-space gaps. For example "1234567890123"
            // becomes "123456   7890   123": index 13 already counts the first gap, so the groups
            // are 6, 4 and the rest. Shorter numbers show unchanged.
            if (stringBuffer.length() > 10) {
                stringBuffer.insert(6, "   ");
                stringBuffer.insert(13, "   ");
            }
            mTvCardNumber.setText(stringBuffer.toString() + "");

            // The listener is set again on every bind and captures this row's dataBean, so a
            // recycled row opens the card it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CardBagHomeActivity.class);
                    intent.putExtra("dataBean", dataBean);
                    intent.putExtra("menmberName", menmberName);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
