/*
 * Shows TermsBean.Term names in a RecyclerView and highlights the one at selectedPos. A tap stores
 * its position, reports the view and position to the CustomOnMenuClick and redraws every item.
 * setSelectedPos moves the highlight from outside, and setDatas swaps the list.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.aiyouma.listener.CustomOnMenuClick;
import com.cyralin.aiyouma.model.TermsBean;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

/**
 * 横向菜单一级类目
 */
public class LevelMenuAdapter extends RecyclerView.Adapter<LevelMenuAdapter.ViewHolder>{ 

    private LayoutInflater mInflater;
	private ArrayList<TermsBean.Term> menus;
	private CustomOnMenuClick onMenuClick;
	/**
	 * Starts at 0, so the first item is highlighted until a tap or setSelectedPos; setDatas does
	 * not reset it, and a value past the list end highlights nothing.
	 */
	private int selectedPos = 0;
	private Context mContext;
    public LevelMenuAdapter(Context mContext,ArrayList<TermsBean.Term> menus,CustomOnMenuClick onMenuClick) { 
    	mInflater = LayoutInflater.from(mContext);
    	this.menus = menus;
    	this.onMenuClick = onMenuClick;
    	this.mContext = mContext;
    } 

    @Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
    	// Inflated against the parent with attachToRoot false so the XML layout params apply; the
    	// holder's only TextView is looked up here rather than in its constructor.
    	View view = mInflater.inflate(R.layout.item_hotnews_menu,parent,false);
    	ViewHolder viewHolder = new ViewHolder(view);
    	viewHolder.bt_menu = (TextView)view.findViewById(R.id.bt_menu);
    	return viewHolder;
	}
    
    public void setDatas(ArrayList<TermsBean.Term> menus){
    	this.menus = menus;
    	notifyDataSetChanged();
    }
    public void setSelectedPos(int selectedPos){
    	this.selectedPos = selectedPos;
    	notifyDataSetChanged();
    }
    @Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
    	TermsBean.Term term = menus.get(position);
    	// Both branches set text color and background because holders are reused; the selected
    	// item gets the bottom_red_border drawable.
    	if(selectedPos == position){
    		holder.bt_menu.setTextColor(mContext.getResources().getColor(R.color.dialog_ok));
    		holder.bt_menu.setBackgroundResource(R.drawable.bottom_red_border);
    	}else{
    		holder.bt_menu.setTextColor(mContext.getResources().getColor(com.youku.player.ui.R.color.black));
    		holder.bt_menu.setBackgroundResource(net.cgsoft.widget.R.color.white);
    	}
    	holder.bt_menu.setText(term.getName());
    	holder.bt_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is stored before the callback runs, and notifyDataSetChanged then
				// rebinds every item so the previous highlight clears.
				selectedPos = position;
				onMenuClick.click(v, position);
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getItemCount() {
		return (menus == null) ? 0 : menus.size();
	} 

    public static class ViewHolder extends RecyclerView.ViewHolder { 
    	TextView bt_menu;
        public ViewHolder(View arg0) { 
            super(arg0); 
        } 
    } 
}
