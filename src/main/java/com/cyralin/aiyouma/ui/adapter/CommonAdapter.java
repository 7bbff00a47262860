/*
 * Base RecyclerView adapter that shows a data list and, after a full batch, one extra footer row.
 * The footer either shows a loading state and asks a listener for more, or shows a failure state
 * that retries on tap. Subclasses build and bind only the data rows; this class picks row types
 * from the list size and binds the footer itself. Callers feed results back through refresh,
 * loadMore or requestNew, which clear the loading flag, record the batch size that getItemCount
 * checks, and set footState from whether data arrived.
 */
package com.cyralin.aiyouma.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final String TAG = "CommonAdapter";
    private static final int ITEM_VIEW = 22;
    private static final int FOOTER_VIEW = 33;

    /**
     * When false, getItemCount never adds the footer row; only the three-argument constructor sets
     * it.
     */
    private boolean footView = true;

    public enum FootState {
        NULL, FAULT
    }

    protected final Context mContext;
    protected ArrayList<T> mDataList;
    private FootState footState = FootState.NULL;

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemBodyClickListener mOnItemBodyClickListener;

    public CommonAdapter(ArrayList<T> dataList, Context context) {
        // A null list is replaced by an empty one, so mDataList is never null after construction.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mDataList = dataList;
        mContext = context;
    }

    public CommonAdapter(ArrayList<T> dataList, Context context, boolean isfootview) {
        this(dataList, context);
        footView = isfootview;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_VIEW:
                viewHolder = onCreateItemViewHolder(parent, viewType);
                break;
            case FOOTER_VIEW:
                View footerView = inflater.inflate(R.layout.common_footer_view, parent, false);
                viewHolder = new FooterViewHolder(footerView);
                break;
            // getItemViewType here returns only ITEM_VIEW or FOOTER_VIEW, so this branch runs only
            // if a subclass returns another type.
            default:
                viewHolder = new RecyclerView.ViewHolder(null) {
                };
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM_VIEW:
                onBindItemViewHolder(holder, position);
                break;
            case FOOTER_VIEW:
                final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // In the NULL state the footer shows its loading frame and calls the load-more
                // listener once per load. The footer sits at the position equal to the list size,
                // so position - 1 is the last data item. A listener must be set before the footer
                // is bound. Setting loading keeps later rebinds from asking again until a result
                // method clears it.
                if (footState == FootState.NULL) {
                    footerViewHolder.footViewFault.setVisibility(View.GONE);
                    footerViewHolder.footViewLoading.setVisibility(View.VISIBLE);
                    if (!loading) {
                        mOnLoadMoreListener.onLoadMore(mDataList.get(position - 1), footState);
                        loading = true;
                    }
                } else if (footState == FootState.FAULT) {
                    footerViewHolder.footViewFault.setVisibility(View.VISIBLE);
                    footerViewHolder.footViewLoading.setVisibility(View.GONE);
                    footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener.onLoadMore(mDataList.get(position - 1), footState);
                            }
                        }
                    });
                }
                break;
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.footView_loading)
        FrameLayout footViewLoading;
        @Bind(R.id.footView_fault)
        FrameLayout footViewFault;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void requestNew(ArrayList<T> dataList) {
        loading = false;
        // New data goes to the front of the list. On a null batch loadMoreCount keeps its old
        // value, so a footer already showing stays and switches to the failure frame.
        if (dataList != null) {//数据不为空，重置状态
            footState = FootState.NULL;
            loadMoreCount = dataList.size();
            mDataList.addAll(0, dataList);
        } else {//获取数据失败，显示失败页面
            footState = FootState.FAULT;
        }
        notifyDataSetChanged();
    }

    //刷新
    public void refresh(ArrayList<T> dataList) {
        footState = FootState.NULL;
        loading = false;
        // dataList must not be null here, since its size is read before anything else.
        loadMoreCount = dataList.size();
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    //加载更多
    public void loadMore(ArrayList<T> dataList) {
        loading = false;
        if (dataList != null) {//数据不为空，重置状态
            footState = FootState.NULL;
            loadMoreCount = dataList.size();
            // Appends at the end; for example, a batch of 40 after 40 items gives 80 items, with
            // the footer at position 80.
            mDataList.addAll(mDataList.size(), dataList);
        } else {//获取数据失败，显示失败页面
            footState = FootState.FAULT;
        }
        notifyDataSetChanged();
    }

    //清空数据集
    public void clear() {
        // The data is emptied and loadMoreCount reset so the footer is hidden; footState keeps its value.
        mDataList.clear();
        loadMoreCount = 0;
        notifyDataSetChanged();
    }

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    public int getDataSize() {
        return mDataList.size();
    }

    /**
     * Marks a load as already running, so binding the footer shows the loading frame without
     * calling the listener again.
     */
    public void setLoading() {
        footState = FootState.NULL;
        loading = true;
        notifyDataSetChanged();
    }

    private boolean loading;//是否正在加载
    private int loadMoreCount;

    @Override
    public int getItemCount() {

        // The footer appears only when the last batch had at least 40 items and footView is true.
        // After a batch of 25, for example, the count is just the list size.
        if (loadMoreCount < Integer.valueOf("40")) {
            return mDataList.size();
        } else if (footView) {
            return mDataList.size() + 1;
        } else {
            return mDataList.size();
        }
    }

    public Object getItem(int position) {
        return mDataList.get(position);
    }

    public Object getFirstItem() {
        return mDataList.get(0);
    }

    @Override
    public int getItemViewType(int position) {
        // The row right after the last item is the footer; every other position is a data row.
        return position == mDataList.size() ? FOOTER_VIEW : ITEM_VIEW;
    }

    private OnLoadMoreListener mOnLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore(Object lastOrderPostManage, FootState footState);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        mOnLoadMoreListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemBodyClickListener {
        void onItemBodyClick(View view, int position);
    }

    public void setOnItemBodyClickListener(OnItemBodyClickListener l) {
        mOnItemBodyClickListener = l;
    }

}
