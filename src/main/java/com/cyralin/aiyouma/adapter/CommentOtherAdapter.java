/*
 * Turns a list of remark items into rows, each a name and a strip of MAX_SCORE star images built
 * in code. getView caches the views in a holder on each row and redraws the stored value with
 * showScore. Then it either gives every star a listener or clears them all, depending on the
 * status fixed at construction. Scores are written into the beans in the caller's list, so the
 * list and the rows stay in step without a notify call.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.listener.CustomCommentOnClick;
import com.cyralin.aiyouma.model.RemarkBean;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

/**
 * Rating rows of the service review: each remark item shows its name and five stars. With status
 * 0 (not yet reviewed) a tap on star n scores the item n (1..5): the row redraws and the listener
 * gets click(position, n). Any other status shows the stored scores read-only.
 */
public class CommentOtherAdapter extends BaseAdapter {

    public static final int MAX_SCORE = 5;

    private Context mContext;
    private ArrayList<RemarkBean> mList;
    private int mStatus;
    private CustomCommentOnClick mOnClick;

    public CommentOtherAdapter(Context context, ArrayList<RemarkBean> list, int status, CustomCommentOnClick onClick) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getView never meet null.
        this.mList = list != null ? list : new ArrayList<RemarkBean>();
        this.mStatus = status;
        this.mOnClick = onClick;
    }

    /**
     * Shows the given items (kept by reference, so scores written into them show here) and
     * redraws.
     */
    public void setList(ArrayList<RemarkBean> list) {
        this.mList = list != null ? list : new ArrayList<RemarkBean>();
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return mStatus == 0;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_other_adapter_row, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.comment_other_name);
            holder.ll_stars = convertView.findViewById(R.id.comment_other_stars);
            // The stars are built only when a row is inflated. A recycled row already holds its
            // five stars, so ll_stars never gets more than five.
            holder.stars = new ImageView[MAX_SCORE];
            for (int i = 0; i < MAX_SCORE; i++) {
                ImageView star = new ImageView(mContext);
                // 24dp in pixels: at density 2.0 the star is 48x48 px with a 12 px left margin.
                int size = (int) (24 * mContext.getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = size / 4;
                star.setLayoutParams(lp);
                star.setImageResource(R.drawable.icon_bottom_select_star);
                holder.ll_stars.addView(star);
                holder.stars[i] = star;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RemarkBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName() == null ? "" : bean.getName());
        // Applied before the listeners, so a recycled row drops the previous item's stars and
        // shows this item's score.
        showScore(holder, bean.getValue());
        for (int i = 0; i < MAX_SCORE; i++) {
            // Final copies for the listener to capture: star i scores i + 1, so the third star (i
            // = 2) scores 3.
            final int score = i + 1;
            final ViewHolder h = holder;
            if (isEditable()) {
                holder.stars[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes into the bean held in mList, so a later redraw of this row keeps
                        // the tapped score.
                        bean.setValue(score);
                        // Only this row's stars are redrawn; no notifyDataSetChanged is needed.
                        showScore(h, score);
                        if (mOnClick != null) {
                            mOnClick.click(position, score);
                        }
                    }
                });
            } else {
                holder.stars[i].setOnClickListener(null);
                // setOnClickListener(null) leaves the star clickable, so it is switched off
                // afterwards.
                holder.stars[i].setClickable(false);
            }
        }
        return convertView;
    }

    /**
     * Lit stars up to the score, dimmed after it.
     */
    private void showScore(ViewHolder holder, int score) {
        for (int i = 0; i < MAX_SCORE; i++) {
            // Score 3 keeps stars 0 to 2 at full alpha and dims 3 and 4. A score of 0 or below
            // dims all five, and anything above 5 lights all five.
            holder.stars[i].setAlpha(i < score ? 1f : 0.25f);
        }
    }

    class ViewHolder {
        TextView tv_name;
        LinearLayout ll_stars;
        ImageView[] stars;
    }
}
