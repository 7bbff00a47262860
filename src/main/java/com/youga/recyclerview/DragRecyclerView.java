package com.youga.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * A RecyclerView that pages its list: it wraps the adapter it is given, adds a footer row that
 * asks the {@link OnDragListener} for the next page when the list is scrolled to its end, and can
 * replace the rows with an empty, error or loading view.
 * <p>
 * Paging rules: load-more is on only for {@link #setAdapter(RecyclerView.Adapter, boolean)} with
 * {@code true}. When the footer comes into view, the listener is called once and the footer shows
 * "正在加载..." until {@link #onDragState(int)} reports the page: a count below the request count
 * ends paging (footer "没有更多了"), -1 marks a failure (footer "加载失败，点击重试", a tap asks
 * again), and any other count lets the next scroll to the end ask for one more page.
 */
public class DragRecyclerView extends RecyclerView {

    /** Footer texts, also used to tell the footer state apart on screen. */
    static final String TEXT_LOADING = "正在加载...";
    static final String TEXT_NO_MORE = "没有更多了";
    static final String TEXT_FAILURE = "加载失败，点击重试";

    /** View types of the rows this widget adds; far from the small ids adapters use. */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 11;
    private static final int TYPE_STATE = Integer.MIN_VALUE + 12;

    /** Default page size, the "pagenumber" most screens send. */
    private static final int DEFAULT_REQUEST_COUNT = 10;

    /** What the widget shows instead of (or with) the rows. */
    private enum Display { ITEMS, EMPTY, ERROR, LOADING }

    /** State of the load-more footer. */
    private enum Footer { IDLE, LOADING, NO_MORE, FAILURE }

    /**
     * Asks the screen for the next page.
     */
    public interface OnDragListener {
        /**
         * Called once each time the list reaches its end while load-more is on and no page is
         * being loaded; the screen answers with {@link DragRecyclerView#onDragState(int)}.
         */
        void onLoadMore();
    }

    private OnDragListener mOnDragListener;
    private WrapAdapter mWrapAdapter;
    private boolean mLoadMore;
    private int mRequestCount = DEFAULT_REQUEST_COUNT;
    private Display mDisplay = Display.ITEMS;
    private Footer mFooter = Footer.IDLE;
    /** A page was reported since the adapter was set: before the first one, no more is asked. */
    private boolean mPaged;
    private String mStateText;
    private int mStateDrawable;

    /** Code constructor. */
    public DragRecyclerView(Context context) {
        this(context, null);
    }

    /** Constructor used when the widget is inflated from a layout. */
    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Constructor used when the widget is inflated with a style attribute. */
    public DragRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the adapter without load-more: no footer is shown and the drag listener is never
     * called.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        setAdapter(adapter, false);
    }

    /**
     * Sets the adapter. With {@code loadMore} true a footer follows the rows and the drag
     * listener is asked for more pages. The paging state starts over and the rows are shown. A
     * vertical LinearLayoutManager is installed when none is set yet.
     */
    public void setAdapter(@Nullable Adapter adapter, boolean loadMore) {
        mLoadMore = loadMore;
        mFooter = Footer.IDLE;
        mPaged = false;
        mDisplay = Display.ITEMS;
        if (getLayoutManager() == null) {
            super.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        installSpanLookup(getLayoutManager());
    }

    /**
     * Sets the layout manager, then the adapter as {@link #setAdapter(RecyclerView.Adapter,
     * boolean)} does.
     */
    public void setAdapter(@Nullable Adapter adapter, boolean loadMore, LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
        setAdapter(adapter, loadMore);
    }

    /**
     * Sets the layout manager. With a GridLayoutManager the footer and the empty/error/loading
     * view take a whole row.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        installSpanLookup(layout);
    }

    /** Sets the listener that is asked for the next page. */
    public void setOnDragListener(OnDragListener listener) {
        mOnDragListener = listener;
    }

    /**
     * Sets the page size the screen asks for; a page with fewer items is the last one. Default
     * 10.
     */
    public void setRequestCount(int requestCount) {
        mRequestCount = requestCount;
    }

    /**
     * Reports the page that just arrived. {@code count} is the number of items the page held,
     * or -1 when the request failed. A count below the request count ends load-more (footer
     * "没有更多了"); -1 turns the footer into a retry row; otherwise more pages may follow. Any
     * count of 0 or more also brings the rows back in place of an empty, error or loading view.
     */
    public void onDragState(int count) {
        mPaged = true;
        if (count < 0) {
            mFooter = Footer.FAILURE;
        } else if (count < mRequestCount) {
            mFooter = Footer.NO_MORE;
        } else {
            mFooter = Footer.IDLE;
        }
        if (count >= 0 && mDisplay != Display.ITEMS) {
            mDisplay = Display.ITEMS;
            refreshAll();
        } else {
            refreshFooter();
        }
    }

    /** Replaces the rows with a text-only empty view. */
    public void showEmptyView(String text) {
        showEmptyView(text, 0);
    }

    /**
     * Replaces the rows with an empty view: the drawable (0 for none) above the text (empty
     * text for none).
     */
    public void showEmptyView(String text, int drawableRes) {
        showState(Display.EMPTY, text, drawableRes);
    }

    /** Replaces the rows with an error view showing the message. */
    public void showErrorView(String text) {
        showState(Display.ERROR, text, 0);
    }

    /** Replaces the rows with a loading view (a spinner and "正在加载..."). */
    public void showLoadingView() {
        showState(Display.LOADING, TEXT_LOADING, 0);
    }

    /** Shows the rows again in place of an empty, error or loading view. */
    public void showItemView() {
        if (mDisplay != Display.ITEMS) {
            mDisplay = Display.ITEMS;
            refreshAll();
        }
    }

    private void showState(Display display, String text, int drawableRes) {
        mDisplay = display;
        mStateText = text;
        mStateDrawable = drawableRes;
        if (mWrapAdapter == null) {
            // Nothing to page yet: the state view alone is shown.
            if (getLayoutManager() == null) {
                super.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            mWrapAdapter = new WrapAdapter(null);
            super.setAdapter(mWrapAdapter);
            installSpanLookup(getLayoutManager());
        } else {
            refreshAll();
        }
    }

    /** Checks for the end of the list after every scroll and every layout pass. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    private void checkLoadMore() {
        if (mWrapAdapter == null || mOnDragListener == null || mFooter != Footer.IDLE || !mPaged
                || !mWrapAdapter.footerShown()) {
            return;
        }
        int footerPosition = mWrapAdapter.getItemCount() - 1;
        boolean footerInView = false;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAdapterPosition(getChildAt(i)) == footerPosition) {
                footerInView = true;
                break;
            }
        }
        if (footerInView) {
            requestMore();
        }
    }

    /** Marks a page as loading and asks the listener, outside any layout pass. */
    private void requestMore() {
        mFooter = Footer.LOADING;
        final OnDragListener listener = mOnDragListener;
        if (isComputingLayout()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        } else {
            listener.onLoadMore();
        }
    }

    private void refreshAll() {
        if (mWrapAdapter != null) {
            mWrapAdapter.dispatchAllChanged();
        }
    }

    private void refreshFooter() {
        if (mWrapAdapter != null && mWrapAdapter.footerShown()) {
            mWrapAdapter.notifyItemChanged(mWrapAdapter.getItemCount() - 1);
        }
    }

    private void installSpanLookup(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
            if (!(current instanceof FullRowLookup)) {
                grid.setSpanSizeLookup(new FullRowLookup(grid, current));
            }
        }
    }

    private boolean isHorizontal() {
        LayoutManager layout = getLayoutManager();
        return layout != null && layout.canScrollHorizontally() && !layout.canScrollVertically();
    }

    /** Gives the footer and the state view a full row, other rows keep the original lookup. */
    private class FullRowLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGrid;
        private final GridLayoutManager.SpanSizeLookup mOriginal;

        FullRowLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup original) {
            mGrid = grid;
            mOriginal = original;
        }

        @Override
        public int getSpanSize(int position) {
            Adapter adapter = getAdapter();
            if (adapter instanceof WrapAdapter && ((WrapAdapter) adapter).isOwnRow(position)) {
                return mGrid.getSpanCount();
            }
            return mOriginal.getSpanSize(position);
        }
    }

    private static class OwnHolder extends ViewHolder {
        final ProgressBar progress;
        final ImageView image;
        final TextView text;

        OwnHolder(LinearLayout root, ProgressBar progress, ImageView image, TextView text) {
            super(root);
            this.progress = progress;
            this.image = image;
            this.text = text;
        }
    }

    /**
     * Shows the given adapter's rows followed by the footer, or one state row in place of them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;
        /** Footer presence at the last notification, so row changes can be forwarded exactly. */
        private boolean mFooterWasShown;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                innerChanged(null);
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                innerChanged(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeChanged(positionStart, itemCount);
                    }
                });
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
                innerChanged(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeChanged(positionStart, itemCount, payload);
                    }
                });
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                innerChanged(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeInserted(positionStart, itemCount);
                    }
                });
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                innerChanged(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeRemoved(positionStart, itemCount);
                    }
                });
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
                innerChanged(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < itemCount; i++) {
                            notifyItemMoved(fromPosition + i, toPosition + i);
                        }
                    }
                });
            }
        };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            if (inner != null && inner.hasStableIds()) {
                setHasStableIds(true);
            }
            mFooterWasShown = footerShown();
        }

        int innerCount() {
            return mInner == null ? 0 : mInner.getItemCount();
        }

        boolean footerShown() {
            return mDisplay == Display.ITEMS && mLoadMore && innerCount() > 0;
        }

        boolean isOwnRow(int position) {
            return mDisplay != Display.ITEMS || position >= innerCount();
        }

        void dispatchAllChanged() {
            mFooterWasShown = footerShown();
            notifyDataSetChanged();
        }

        /** Inner rows changed: bring the rows back if they refilled, else forward the change. */
        private void innerChanged(Runnable exact) {
            if (mDisplay != Display.ITEMS) {
                if (innerCount() > 0) {
                    mDisplay = Display.ITEMS;
                    dispatchAllChanged();
                }
                return;
            }
            if (exact != null && footerShown() == mFooterWasShown) {
                exact.run();
            } else {
                dispatchAllChanged();
            }
        }

        @Override
        public int getItemCount() {
            if (mDisplay != Display.ITEMS) {
                return 1;
            }
            return innerCount() + (footerShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (mDisplay != Display.ITEMS) {
                return TYPE_STATE;
            }
            if (position >= innerCount()) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            if (isOwnRow(position)) {
                return position >= innerCount() && mDisplay == Display.ITEMS ? Long.MIN_VALUE + 1 : Long.MIN_VALUE + 2;
            }
            return mInner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER || viewType == TYPE_STATE) {
                return createOwnHolder(parent.getContext(), viewType == TYPE_STATE);
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof OwnHolder) {
                bindOwn((OwnHolder) holder, holder.getItemViewType() == TYPE_STATE);
            } else {
                mInner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof OwnHolder) {
                onBindViewHolder(holder, position);
            } else {
                mInner.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof OwnHolder)) {
                mInner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (!(holder instanceof OwnHolder)) {
                return mInner.onFailedToRecycleView(holder);
            }
            return false;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof OwnHolder)) {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof OwnHolder)) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (mInner != null) {
                mInner.registerAdapterDataObserver(mObserver);
                mInner.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (mInner != null) {
                mInner.unregisterAdapterDataObserver(mObserver);
                mInner.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }

    private OwnHolder createOwnHolder(Context context, boolean state) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (24 * density);
        ImageView image = new ImageView(context);
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        if (state) {
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumHeight((int) (200 * density));
            root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            root.addView(progress, new LinearLayout.LayoutParams(size * 2, size * 2));
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = pad;
            root.addView(text, textParams);
        } else {
            boolean horizontal = isHorizontal();
            root.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            root.setLayoutParams(horizontal
                    ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            root.addView(progress, new LinearLayout.LayoutParams(size, size));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = pad / 2;
            root.addView(text, textParams);
        }
        return new OwnHolder(root, progress, image, text);
    }

    private void bindOwn(OwnHolder holder, boolean state) {
        View root = holder.itemView;
        if (state) {
            root.setOnClickListener(null);
            root.setClickable(false);
            holder.progress.setVisibility(mDisplay == Display.LOADING ? VISIBLE : GONE);
            if (mDisplay != Display.LOADING && mStateDrawable != 0) {
                holder.image.setImageResource(mStateDrawable);
                holder.image.setVisibility(VISIBLE);
            } else {
                holder.image.setImageDrawable(null);
                holder.image.setVisibility(GONE);
            }
            holder.text.setText(mStateText);
            holder.text.setVisibility(TextUtils.isEmpty(mStateText) ? GONE : VISIBLE);
            return;
        }
        holder.text.setVisibility(VISIBLE);
        switch (mFooter) {
            case NO_MORE:
                holder.progress.setVisibility(GONE);
                holder.text.setText(TEXT_NO_MORE);
                root.setOnClickListener(null);
                root.setClickable(false);
                break;
            case FAILURE:
                holder.progress.setVisibility(GONE);
                holder.text.setText(TEXT_FAILURE);
                root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFooter == Footer.FAILURE && mOnDragListener != null) {
                            requestMore();
                            refreshFooter();
                        }
                    }
                });
                break;
            default:
                holder.progress.setVisibility(VISIBLE);
                holder.text.setText(TEXT_LOADING);
                root.setOnClickListener(null);
                root.setClickable(false);
                break;
        }
    }
}
