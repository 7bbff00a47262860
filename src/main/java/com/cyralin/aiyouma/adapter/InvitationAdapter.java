/*
 * Lists Invitation entries in a ListView, each row with a cover, a delete button and an optional
 * logo, all SimpleDraweeViews loaded from URI strings. Taps on both the delete button and the
 * cover go to the CustomOnClick from the constructor. Each tap passes the clicked view and the row
 * position as a string, so the receiver tells the two actions apart by the view.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.listener.CustomOnClick;
import com.cyralin.aiyouma.model.Invitation;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public class InvitationAdapter extends BaseAdapter {
	private Context mContext;
	
	private ArrayList<Invitation> beans;
	private CustomOnClick customOnClick;
	public InvitationAdapter(Context mContext,ArrayList<Invitation> beans,CustomOnClick customOnClick){
		this.mContext = mContext;
		this.beans = beans;
		this.customOnClick = customOnClick;
	}
	public void setList(ArrayList<Invitation> beans){
		this.beans = beans;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return (beans != null)?beans.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Invitation.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Invitation bean = beans.get(position);
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invitat, null);
			holder.iv_cover = (SimpleDraweeView)convertView.findViewById(R.id.iv_cover);
			holder.iv_delete = (SimpleDraweeView)convertView.findViewById(R.id.iv_delete);
			holder.iv_logo = (SimpleDraweeView)convertView.findViewById(R.id.iv_logo);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		 //头部图
		if(bean.getImgbgurl() != null){
			// imgbgurl wins whenever it is non-null; only a null imgbgurl falls back to
			// coverbgimg.
			holder.iv_cover.setImageURI(Uri.parse(bean.getImgbgurl()));
		}else{
			holder.iv_cover.setImageURI(Uri.parse(bean.getCoverbgimg()));
		}
		//LOGO图
		if(!(TextUtils.isEmpty(bean.getLogoimg()))){
			// The logo shows only for a non-empty string; null or an empty string hides it, and
			// both branches set visibility because rows are recycled.
			holder.iv_logo.setVisibility(View.VISIBLE);
			holder.iv_logo.setImageURI(Uri.parse(bean.getLogoimg()));
		}else{
			holder.iv_logo.setVisibility(View.GONE);
		}
		//删除
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the row position as text, e.g. the fourth row sends "3"; the listener is
				// replaced on each getView, so it matches the row now shown.
				customOnClick.click(v, position+"");
			}
		});
		//进入模板
		holder.iv_cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customOnClick.click(v, position+"");
			}
		});
		return convertView;
	}
	public class ViewHolder{
		SimpleDraweeView iv_cover;
		SimpleDraweeView iv_delete;
		SimpleDraweeView iv_logo;
	}
}
