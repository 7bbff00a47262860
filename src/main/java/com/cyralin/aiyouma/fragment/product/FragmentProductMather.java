/*
 * Shows a list of items split in two by status and lets the user add, delete and move them through
 * four server calls made with mRequest. requestList clears mNoList and mYesList, refetches
 * everything, and sorts status "0" into the upper BagAdapter list and every other status into the
 * lower HaveBagAdapter list. A successful add or status change reloads through requestList, while
 * a delete trims mNoList in place. The add form sits in mLlAddBag, whose height is animated
 * between 0 and mHeight. Views are bound in onCreateView and unbound in onDestroyView, so the
 * async callbacks null-check a bound view before touching the UI.
 */
package com.cyralin.aiyouma.fragment.product;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.GoodsBean;
import com.cyralin.aiyouma.model.ToolsProductBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.view.SwipeLayout;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentProductMather extends BaseFragment {

    @Bind(R.id.tv_add_goods)
    TextView mTvAddGoods;
    @Bind(R.id.iv_add_bag)
    ImageView mIvAddBag;
    @Bind(R.id.noRecyclerView)
    RecyclerView mNoRecyclerView;
    @Bind(R.id.yesRecyclerView)
    RecyclerView mYesRecyclerView;
    @Bind(R.id.ll_add_bag)
    LinearLayout mLlAddBag;
    private BagAdapter bagAdapter;

    private HaveBagAdapter mHaveBagAdapter;


    /**
     * Whether the add panel is open or opening. It flips as soon as an animation starts, not when
     * it ends, and it is forced back to false after a successful add.
     */
    private boolean isShow = false;
    List<GoodsBean> goodsBeanList;

    /**
     * Open height of the add panel in pixels, which initView works out from 148 dp.
     */
    private int mHeight;
    private String store_id;

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.iv_commit)
    ImageView mIvCommit;
    private GsonRequest mRequest;
    /**
     * Sent as the type parameter with every request. Nothing in this class changes it from "0".
     */
    private String type = "0";
    /**
     * Rows whose status is exactly "0", shown by bagAdapter. requestList rebuilds it, and delData
     * trims it in place.
     */
    private List<ToolsProductBean.DataBean> mNoList;
    /**
     * Rows with any other status, including a null one, shown by mHaveBagAdapter.
     */
    private List<ToolsProductBean.DataBean> mYesList;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment machinery adds the returned view
        // to container itself.
        View view = inflater.inflate(R.layout.fragment_product_mather, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it needs both the views bound in
        // onCreateView and a live activity for getActivity and the request object.
        initView();
    }

    private void initView() {
        // Converts 148 dp to pixels and truncates the result. At density 1.5 that gives 222 px,
        // and at density 3.0 it gives 444 px.
        mHeight = (int) (148 * getContext().getResources().getDisplayMetrics().density);
        mRequest = new GsonRequest(mActivity);
        mNoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bagAdapter = new BagAdapter();
        mNoRecyclerView.setAdapter(bagAdapter);

        // Both lists must exist before requestList runs at the end of this method, because
        // requestList clears them first.
        mNoList = new ArrayList<>();
        mYesList = new ArrayList<>();

        mYesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mHaveBagAdapter = new HaveBagAdapter();
        mYesRecyclerView.setAdapter(mHaveBagAdapter);

        // Toggles the add panel. It collapses from mHeight to 0 when the panel is open, and
        // expands from 0 to mHeight when it is closed.
        mIvAddBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValueAnimator va;
                if (isShow) {
                    va = ValueAnimator.ofInt(mHeight, 0);
                } else {
                    va = ValueAnimator.ofInt(0, mHeight);
                }
                                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        int h = (Integer) valueAnimator.getAnimatedValue();
                                        // Each frame writes the animated value straight into the
                                        // layout height. requestLayout is needed for the new
                                        // height to take effect.
                                        mLlAddBag.getLayoutParams().height = h;
                                        mLlAddBag.requestLayout();
                                    }
                                });
                                va.setDuration(500);
                                va.start();

                                // Flipped immediately, so a second click during the 500 ms run
                                // animates the other way starting from the full end value, not
                                // from the current height.
                                isShow = !isShow;
            }
        });

        mIvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString();
                String number = mEtNumber.getText().toString();
                // The name is checked before the number, so with both empty only the name prompt
                // shows. Input is not trimmed, so a field holding only spaces counts as filled.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage(mActivity, "请输入名称");
                } else if (TextUtils.isEmpty(number)) {
                    ToastUtil.showMessage(mActivity, "请输入数量");
                } else {
                    addData(name, number);
                }
            }
        });

        requestList(type);
    }

    private void addData(String name, String number) {
        // The number text is sent exactly as typed, with no numeric check on this side.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("name", name);
        params.put("number", number);
        mRequest.function("https://app.example/index.php?g=cgapij&m=Standby&a=standby_add", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                // Only code 1 counts as success. Other codes change nothing here and show nothing,
                // while transport errors reach onFailure.
                if (bean.getCode() == 1) {
                    showToast(bean.getMessage());
                    // The response can arrive after onDestroyView has unbound the views. A null
                    // mLlAddBag means the fragment has no views left to update.
                    if (mLlAddBag == null) {
                        return;
                    }
                    // Collapses without looking at the old isShow, so the panel animates from
                    // mHeight down to 0 even if it was already closing.
                    isShow = false;
                    ValueAnimator va;
                        va = ValueAnimator.ofInt(mHeight, 0);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int h = (Integer) valueAnimator.getAnimatedValue();
                            mLlAddBag.getLayoutParams().height = h;
                            mLlAddBag.requestLayout();
                        }
                    });
                    va.setDuration(500);
                    va.start();

                    // The fields are cleared and the lists reloaded, so the new item appears
                    // through requestList rather than being inserted locally.
                    mEtName.setText("");
                    mEtNumber.setText("");
                    requestList(type);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Deletes an item from the upper list. On success it removes the row locally instead of
     * reloading. The row is looked up in mNoList by id when the response arrives.
     */
    private void delData(final String id, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        mRequest.function("https://app.example/index.php?g=cgapij&m=Standby&a=standby_del", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                if (bean.getCode() == 1) {
                    showToast(bean.getMessage());
                    // Stops at the first row with a matching id, so only one row goes even if ids
                    // repeat. If no row matches, the list is unchanged and refresh just redraws
                    // it.
                    for (int i = 0; i < mNoList.size(); i++) {
                        if (TextUtils.equals(id, mNoList.get(i).getId())) {
                            mNoList.remove(i);
                            break;
                        }
                    }
                    bagAdapter.refresh(mNoList);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Asks the server to set an item's status, then reloads both lists so the item lands in
     * whichever list its returned status selects. The upper list sends "1" and the lower list
     * sends "0".
     */
    private void readyData(String id, final int position, final String status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        params.put("type", type);
        mRequest.function("https://app.example/index.php?g=cgapij&m=Standby&a=standby_ready", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean bean) {
                // Other codes end here without a message. Only onFailure shows an error toast.
                if (bean.getCode() == 1) {
                    requestList(type);
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    public void requestList(String type) {
        // Both lists are emptied before the request is sent, so after a failed or non-1 response
        // they stay empty until the next successful call.
        showLoadingProgressDialog();
        mNoList.clear();
        mYesList.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        mRequest.function("https://app.example/index.php?g=cgapij&m=Standby&a=my_standby_list", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override

            public void onResponse(ToolsProductBean bean) {
                // The dialog is dismissed before the null check, so it also closes when the view
                // is already gone.
                dismissProgressDialog();
                if (mTvAddGoods == null) {
                    return;
                }
                if (bean.getCode() == 1 && bean.getData() != null) {
                    List<ToolsProductBean.DataBean> dataBeanList = bean.getData();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        ToolsProductBean.DataBean dataBean = dataBeanList.get(i);
                        // For example, data with statuses "0", "1" and "2" puts the first row in
                        // mNoList and the other two in mYesList. Only the exact string "0"
                        // matches, so a null status also goes to mYesList.
                        if ("0".equals(dataBean.getStatus())){
                            mNoList.add(dataBean);
                        }else {
                            mYesList.add(dataBean);
                        }
                    }
                    bagAdapter.refresh(mNoList);
                    mHaveBagAdapter.refresh(mYesList);
                    // The add-goods hint is visible only when the lower list is empty. The size of
                    // the upper list plays no part.
                    if (mHaveBagAdapter.getItemCount() != 0) {
                        mTvAddGoods.setVisibility(View.GONE);
                    } else {
                        mTvAddGoods.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A code of 1 with null data also lands here and shows the response message.
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }


    /**
     * Adapter for the lower list. Each row shows a name, a number and expandable detail text, and
     * its select area sends status "0" through readyData.
     */
    public class HaveBagAdapter extends CommonAdapter<ToolsProductBean.DataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent leaves the row without layout params from the XML, so
            // bindPosition sets the row width itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_have_bag, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_select)
            ImageView mIvSelect;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_number)
            TextView mTvNumber;
            @Bind(R.id.tv_bag_detail)
            TextView mTvBagDetail;
            @Bind(R.id.ll_status)
            LinearLayout mLlStatus;
            @Bind(R.id.iv_right)
            ImageView mIvRight;
            @Bind(R.id.ll_select)
            LinearLayout mLlSelect;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {
                // Reads the row from mTList, which CommonAdapter holds. The position captured here
                // is what the click handlers below pass on.
                final ToolsProductBean.DataBean dataBean = mTList.get(position);

                // With no params yet, new ones are made at full screen width and wrap_content
                // height. Otherwise only the width is forced, and any height already set is kept.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(layoutParams);


                // Appending "" turns a null value into the text "null" instead of throwing.
                mTvName.setText(dataBean.getName() + "");
                mTvNumber.setText(dataBean.getNumber() + "");
                mTvBagDetail.setText(dataBean.getContent() + "");
                // The expanded state is kept on the bean, not on the holder, so a recycled holder
                // restores each row's own state when it is rebound.
                if (dataBean.isShow()) {
                    mTvBagDetail.setVisibility(View.VISIBLE);
                    mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_bottom));
                } else {
                    mTvBagDetail.setVisibility(View.GONE);
                    mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_right));
                }

                // Unlike the upper list, this toggle runs even when the content text is empty.
                mLlStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.isShow()) {
                            mTvBagDetail.setVisibility(View.GONE);
                            dataBean.setShow(false);
                            mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_right));
                        } else {
                            mTvBagDetail.setVisibility(View.VISIBLE);
                            dataBean.setShow(true);
                            mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_bottom));
                        }
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                mLlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status "0" is the value that requestList sorts into the upper list.
                        readyData(dataBean.getId(), position, "0");
                    }
                });
            }
        }
    }

    /**
     * Adapter for the upper list. Its rows can be swiped to reach a delete button, and the select
     * area sends status "1" through readyData.
     */
    public class BagAdapter extends CommonAdapter<ToolsProductBean.DataBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bag_detail, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_bag_detail)
            TextView mTvBagDetail;
            @Bind(R.id.btn_delete)
            Button mBtnDelete;
            @Bind(R.id.swipeLayout)
            SwipeLayout mSwipeLayout;
            @Bind(R.id.iv_select)
            ImageView mIvSelect;
            @Bind(R.id.ll_select)
            LinearLayout mLlSelect;
            @Bind(R.id.iv_right)
            ImageView mIvRight;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_number)
            TextView mTvNumber;
            @Bind(R.id.ll_status)
            LinearLayout mLlStatus;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(final int position) {
                // Set on every bind because holders are reused across rows.
                mSwipeLayout.setDrag(true);
                final ToolsProductBean.DataBean dataBean = mTList.get(position);

                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                }
                // Same width rule as the lower list, so swiped rows span the full screen width.
                itemView.setLayoutParams(layoutParams);


                mTvName.setText(dataBean.getName() + "");
                mTvNumber.setText(dataBean.getNumber() + "");
                mTvBagDetail.setText(dataBean.getContent() + "");
                if (dataBean.isShow()) {
                    mTvBagDetail.setVisibility(View.VISIBLE);
                    mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_bottom));
                } else {
                    mTvBagDetail.setVisibility(View.GONE);
                    mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_right));
                }

                mLlStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with no content text never expand, so their arrow stays as bind set
                        // it.
                        if (!TextUtils.isEmpty(dataBean.getContent())) {
                            if (dataBean.isShow()) {
                                mTvBagDetail.setVisibility(View.GONE);
                                dataBean.setShow(false);
                                mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_right));
                            } else {
                                mTvBagDetail.setVisibility(View.VISIBLE);
                                dataBean.setShow(true);
                                mIvRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_product_bottom));
                            }
                        }
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                mBtnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // delData removes the item with this id from mNoList on success.
                        delData(dataBean.getId(), position);
                    }
                });

                mLlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any status other than "0" is sorted into the lower list when requestList
                        // reloads.
                        readyData(dataBean.getId(), position, "1");
                    }
                });
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null checks in the response callbacks
        // detect.
        ButterKnife.unbind(this);
    }
}
