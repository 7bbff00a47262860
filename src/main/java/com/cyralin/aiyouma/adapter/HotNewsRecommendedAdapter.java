/*
 * Feeds a ListView of posts, each row inflated from one layout that holds two alternative blocks:
 * one for a single image and one for several images. getView picks the block from the size of the
 * post's getNewSmeta() list. It fills the text and the Picasso-loaded images, then sets two
 * divider views from the row position. setData replaces both the post list and the ArticlesBean
 * whose getRecommendedCount() places the type_line divider. getView reads that bean, so setData
 * must run before any row is drawn. The type string fixed at construction decides whether
 * recommended badges can appear at all.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.model.ArticlesBean;
import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HotNewsRecommendedAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Backing rows; when null, getCount reports 0, so getView is never asked for a row.
	 */
	private ArrayList<ArticlesBean.Posts> postses;
	/**
	 * Only getRecommendedCount() is read from it, to mark the last recommended row; it is assigned
	 * only through setData.
	 */
	private ArticlesBean articlesBean;
	/**
	 * Read once at construction; every image is resized to a square one third of the screen width,
	 * e.g. a 1080 px wide screen gives 360 x 360.
	 */
	private DisplayMetrics mMetrics;

	/**
	 * The constructor always overwrites this default; in getView, a type equal to "-1" keeps every
	 * recommended badge hidden whatever the post's own flag says.
	 */
	private String type = "-1";
	public HotNewsRecommendedAdapter(Context mContext, ArrayList<ArticlesBean.Posts> postses,
			String type) {
		this.postses = postses;
		this.mContext = mContext;
		this.type = type;
		mMetrics = mContext.getResources().getDisplayMetrics();
	}

	@Override
	public int getCount() {
		return (postses != null) ? postses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the post itself, while getItemId returns only the position.
		return postses.get(position);
	}

	/**
	 * Swaps the list and the bean together so the recommended count that places type_line matches
	 * the new list, then redraws every row.
	 */
	public void setData(ArrayList<ArticlesBean.Posts> postses, ArticlesBean articlesBean) {
		this.postses = postses;
		this.articlesBean = articlesBean;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ArticlesBean.Posts posts = postses.get(position);
		// View lookups run once per inflated row; recycled rows take the holder back from the tag,
		// so a new view field needs both a holder slot and a lookup here.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the layout params declared on the XML root are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hotnews, null);
			holder.tv_recommendeds = (TextView) convertView
					.findViewById(R.id.tv_recommendeds);
			holder.item_line = convertView.findViewById(R.id.item_line);
			holder.type_line = convertView.findViewById(R.id.type_line);

			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.tv_shopname = (TextView) convertView
					.findViewById(R.id.tv_shopname);
			holder.iv_storlogo = (ImageView) convertView
					.findViewById(R.id.iv_storlogo);
			holder.image = (ImageView) convertView.findViewById(net.cgsoft.widget.R.id.image);

			holder.tv_title1 = (TextView) convertView
					.findViewById(R.id.tv_title1);
			holder.iv_example1 = (ImageView) convertView
					.findViewById(R.id.iv_example1);
			holder.iv_example2 = (ImageView) convertView
					.findViewById(R.id.iv_example2);
			holder.iv_example3 = (ImageView) convertView
					.findViewById(R.id.iv_example3);
			holder.iv_storlogo2 = (ImageView) convertView
					.findViewById(R.id.iv_storlogo2);
			holder.tv_recommendeds1 = (TextView) convertView
					.findViewById(R.id.tv_recommendeds1);
			holder.tv_shopname1 = (TextView) convertView
					.findViewById(R.id.tv_shopname1);

			holder.ll_multiple = (LinearLayout) convertView
					.findViewById(R.id.ll_multiple);
			holder.ll_single = (LinearLayout) convertView
					.findViewById(R.id.ll_single);
            //帖子点赞，评论
			holder .tv_praisecount =(TextView) convertView.findViewById(R.id.tv_praisecount);
			holder .tv_commentcount =(TextView) convertView.findViewById(R.id.tv_commentcount);
			holder .tv_praisecount1 =(TextView) convertView.findViewById(R.id.tv_praisecount1);
			holder .tv_commentcount1 =(TextView) convertView.findViewById(R.id.tv_commentcount1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Zero or one image takes the single block; two or more take the multi block, which is why
		// get(0) and get(1) there need no size check.
		if (posts.getNewSmeta().size() < 2) {
			holder .tv_praisecount.setText(posts.getPost_like()+"");
			holder .tv_commentcount.setText(posts.getComment_count()+"");
			holder.ll_multiple.setVisibility(View.GONE);
			holder.ll_single.setVisibility(View.VISIBLE);

			holder.tv_title.setText(posts.getPost_title());
			holder.tv_shopname.setText(posts.getStore().getStore_name() + "");
			Picasso
					.with(mContext)
					.load(posts.getStore().getStore_avatar() + "")
					.placeholder(com.youku.player.ui.R.color.transparent)
					.resize(mMetrics.widthPixels / 3,
							mMetrics.widthPixels / 3).into(holder.iv_storlogo);
			// With no image, the pending load is cancelled and the drawable cleared, so a recycled
			// row neither keeps nor later receives the previous post's picture.
			if (posts.getNewSmeta().size() > 0) {
				Picasso.with(mContext).load(posts.getNewSmeta().get(0) + "")
						.placeholder(com.youku.player.ui.R.color.transparent)
						.resize(mMetrics.widthPixels / 3,
								mMetrics.widthPixels / 3).into(holder.image);
			} else {
				Picasso.with(mContext).cancelRequest(holder.image);
				holder.image.setImageDrawable(null);
			}
			// The badge shows only when the post's recommended flag is "1" and type is not "-1";
			// both branches set visibility because rows are reused.
			if (posts.getRecommended().equals("1") && !type.equals("-1")) {
				holder.tv_recommendeds.setVisibility(View.VISIBLE);
			} else {
				holder.tv_recommendeds.setVisibility(View.GONE);
			}

		} else {
			holder .tv_praisecount1.setText(posts.getPost_like()+"");
			holder .tv_commentcount1.setText(posts.getComment_count()+"");
			holder.ll_multiple.setVisibility(View.VISIBLE);
			holder.ll_single.setVisibility(View.GONE);

			holder.tv_title1.setText(posts.getPost_title());
			holder.tv_shopname1.setText(posts.getStore().getStore_name() + "");

			Picasso
					.with(mContext)
					.load(posts.getStore().getStore_avatar() + "")
					.placeholder(com.youku.player.ui.R.color.transparent)
					.resize(mMetrics.widthPixels / 3,
							mMetrics.widthPixels / 3).into(holder.iv_storlogo2);

			Picasso.with(mContext).load(posts.getNewSmeta().get(0) + "")
					.placeholder(com.youku.player.ui.R.color.transparent)
					.resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
					.into(holder.iv_example1);
			Picasso.with(mContext).load(posts.getNewSmeta().get(1) + "")
					.placeholder(com.youku.player.ui.R.color.transparent)
					.resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
					.into(holder.iv_example2);
			// The third slot is optional: with exactly two images, any load still pending on a
			// recycled row is cancelled and the slot is reset to the camera_blank drawable.
			if (posts.getNewSmeta().size() > 2) {
			Picasso.with(mContext).load(posts.getNewSmeta().get(2) + "")
			.placeholder(R.drawable.camera_blank)
			.resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
			.into(holder.iv_example3);
			} else {
				Picasso.with(mContext).cancelRequest(holder.iv_example3);
				holder.iv_example3.setImageResource(R.drawable.camera_blank);
			}
			
			if (posts.getRecommended().equals("1") && !type.equals("-1")) {
				holder.tv_recommendeds1.setVisibility(View.VISIBLE);
			} else {
				holder.tv_recommendeds1.setVisibility(View.GONE);
			}
		}
		// Position recommendedCount - 1 is the last recommended post, e.g. a count of 3 shows
		// type_line on position 2; a count of 0 matches no position.
		if ((articlesBean.getRecommendedCount() - 1) == position) {
			holder.type_line.setVisibility(View.VISIBLE);
		} else {
			holder.type_line.setVisibility(View.GONE);
		}
		// The last row hides both dividers and overrides the type_line decision above, e.g. with 3
		// recommended posts in a 3-post list, position 2 shows neither.
		if ((postses.size() - 1) == position) {
			holder.type_line.setVisibility(View.GONE);
			holder.item_line.setVisibility(View.GONE);
		} else {
			holder.item_line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Caches the views of both blocks; the fields ending in 1 or 2 belong to the multi-image
	 * block.
	 */
	class ViewHolder {
		TextView tv_recommendeds;
		TextView tv_title;
		TextView tv_shopname;
		ImageView iv_storlogo;
		ImageView image;

		TextView tv_recommendeds1;
		TextView tv_shopname1;
		ImageView iv_storlogo2;
		TextView tv_title1;
		ImageView iv_example1;
		ImageView iv_example2;
		ImageView iv_example3;

		LinearLayout ll_multiple;
		LinearLayout ll_single;

		View type_line;
		View item_line;
		
		TextView tv_praisecount;
		TextView tv_commentcount;
		TextView tv_praisecount1;
		TextView tv_commentcount1;
	}

}
