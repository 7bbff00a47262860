/*
 * Shows message entries in a RecyclerView through CommonAdapter, whose mTList holds the rows.
 * refresh hands the list to the superclass and stores the whole HybridMessageBean alongside it.
 * Each ViewHolder gets its views through ButterKnife. bindPosition fills the text, an unread tag
 * and an icon chosen by type id. It then routes row taps to the Callback given at construction.
 */
package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.HybridMessageBean;
import com.cyralin.youga.aiyouma.R;

import java.util.List;

public class HybridMessageAdapter extends CommonAdapter<HybridMessageBean.Info> {
    HybridMessageBean mHybridMessageBean;
    Callback mCallback;
    private Context mContext;
    public HybridMessageAdapter ( Context context,Callback callback ) {
        mCallback = callback;
        mContext = context;
    }
    @Override
    public Object getItem ( int position ){
        return position;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup parent,
        int viewType ) {
        // View.inflate with a null root drops the layout params declared on the row's XML root.
        View view = View.inflate( parent.getContext(),R.layout.item_hybridmessage,null );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder,final int position ) {
        ViewHolder   viewHolder=(ViewHolder) holder;
        // All binding work, including the click listener, lives in the holder.
        viewHolder.bindPosition( position );
    }

    /**
     * The superclass stores dataList, this adapter keeps the bean, and notifyDataSetChanged then
     * redraws every row.
     */
    public  void refresh ( List<HybridMessageBean.Info> dataList, HybridMessageBean hybridMessageBean ) {
        super.refresh( dataList );
        mHybridMessageBean=hybridMessageBean;
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner, non-static class so that bindPosition can read the adapter's mTList,
     * mContext and mCallback.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind( R.id.iv_message ) ImageView mIvMessage;
        @Bind( R.id.tv_tag ) TextView mTvTag;
        @Bind( R.id.tv_name ) TextView mTvName;
        @Bind( R.id.tv_detail ) TextView mTvDetail;
        @Bind( R.id.tv_date ) TextView mTvDate;
        ViewHolder ( View view ) {
            super( view );
            ButterKnife.bind( this,view );
        }

        public void bindPosition ( int position ) {
            // Held as final so the click listener created below passes the entry bound at this
            // time.
            final HybridMessageBean.Info bean=mTList.get( position );
            mTvName.setText( bean.getTitle() );
            mTvDetail.setText( bean.getMessage() );
            mTvDate.setText( bean.getCreatetime() );
            // The tag shows only when isread is exactly "0"; any other value hides it, and both
            // branches run because holders are reused.
            if(bean.getIsread().equals( "0" )){
                mTvTag.setVisibility( View.VISIBLE );
            }else {
                mTvTag.setVisibility( View.GONE );
            }
            // Maps the type id string to an icon; ids 4, 6, 8, 10 and 12 share one drawable, and
            // an id not listed leaves whatever image the recycled view already had.
            switch ( bean.getTypeid()) {
                case "1":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.pic_order_ok ) );
                    break;
                case "2":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.photo_time_ok ) );
                    break;
                case "3":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.service_team ) );
                    break;
                case "4":
                case "6":
                case "8":
                case "10":
                case "12":

                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.photo_service ) );
                    break;
                case "5":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.select_sample_time ) );
                    break;
                case "7":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.look_truning ) );
                    break;
                case "9":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.look_board_time ) );
                    break;
                case "11":
                    mIvMessage.setImageDrawable( mContext.getResources()
                                                         .getDrawable( R.drawable.pick_up_time ) );
                    break;
            }
            // A new listener is set on each bind and replaces the previous one, so taps follow the
            // entry now shown.
            itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick ( View v ) {

                    mCallback.call(bean);
                }
            } );
        }
    }

    /**
     * Receives the tapped entry from the row's click listener, on the UI thread.
     */
    public interface Callback {
        void call ( HybridMessageBean.Info info );
    }
}
