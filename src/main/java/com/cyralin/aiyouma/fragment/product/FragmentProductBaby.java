/*
 * Shows a two-part checklist of bag items fetched from a server: items with status "0" in an upper
 * list, all others in a lower list, plus a collapsible form for adding items. initView runs from
 * onActivityCreated, after onCreateView has bound the views. It sets up both lists and their
 * listeners, then calls requestList. Each server change goes through mRequest with the fixed type
 * "1": adding an item or switching its status reloads the full list on success, while delete edits
 * the upper list in place. Some callbacks check a bound view for null first, because they can
 * arrive after onDestroyView.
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
import android.widget.ScrollView;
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

public class FragmentProductBaby extends BaseFragment {

    @Bind(R.id.iv_add_bag)
    ImageView       mIvAddBag;
    @Bind(R.id.noRecyclerView)
    RecyclerView    mNoRecyclerView;
    @Bind(R.id.yesRecyclerView)
    RecyclerView    mYesRecyclerView;
    @Bind(R.id.ll_add_bag)
    LinearLayout    mLlAddBag;
    @Bind(R.id.et_name)
    EditText        mEtName;
    @Bind(R.id.et_number)
    EditText        mEtNumber;
    @Bind(R.id.iv_commit)
    ImageView       mIvCommit;
    @Bind(R.id.tv_add_goods)
    TextView        mTvAddGoods;
    @Bind(net.cgsoft.widget.R.id.scrollView)
    ScrollView      mScrollView;
    private HaveBagAdapter mHaveBagAdapter;
    private BagAdapter bagAdapter;
    /**
     * True while the add form is open or opening. It flips at the start of each toggle animation
     * and is forced to false after a successful add.
     */
    private boolean isShow = false;
    /**
     * Items with status "0", shown by bagAdapter. Every requestList call clears and refills it.
     */
    private List<ToolsProductBean.DataBean> mNoList;
    /**
     * Items with any other status, including null, shown by mHaveBagAdapter.
     */
    private List<ToolsProductBean.DataBean> mYesList;
    private GsonRequest mRequest;
    List<GoodsBean> goodsBeanList;
    /**
     * Open height of the add form in pixels, that is 148dp scaled by screen density. It is set in
     * initView.
     */
    private int mHeight;
    private String store_id;
    /**
     * Sent as the type parameter on every request. It is never reassigned in this class;
     * requestList's parameter of the same name shadows it.
     */
    private String type = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_baby, container, false);
        // Views are bound right after inflation, so initView can use every @Bind field when it
        // runs later from onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        // At density 2.0 this gives 296 pixels, and at 2.625 it gives 388.5, which the cast
        // truncates to 388.
        mHeight = (int) (148.0F * getContext().getResources().getDisplayMetrics().density);
        mScrollView.scrollTo(0, 0);
        mRequest = new GsonRequest(mActivity);
        mNoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bagAdapter = new BagAdapter();
        mNoRecyclerView.setAdapter(bagAdapter);
        // Nested scrolling is turned off so each list scrolls with the outer ScrollView instead of
        // on its own.
        mNoRecyclerView.setNestedScrollingEnabled(false);

        // The lists exist only from here on, so requestList must not run before initView.
        mNoList = new ArrayList<>();
        mYesList = new ArrayList<>();

        mYesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mHaveBagAdapter = new HaveBagAdapter();
        mYesRecyclerView.setAdapter(mHaveBagAdapter);
        mYesRecyclerView.setNestedScrollingEnabled(false);

        //添加商品
        mIvAddBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValueAnimator va;
                // When the form is open, animate from the open height down to 0; otherwise animate
                // from 0 up to mHeight.
                if (isShow) {
                    va = ValueAnimator.ofInt(mHeight, 0);
                } else {
                    va = ValueAnimator.ofInt(0, mHeight);
                }

                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int h = (int) valueAnimator.getAnimatedValue();
                        ViewGroup.LayoutParams params = mLlAddBag.getLayoutParams();
                        // Each frame writes the animated value into the form's layout height and
                        // requests a layout, so the form grows or shrinks over 500 ms.
                        params.height = h;
                        mLlAddBag.requestLayout();
                    }
                });
                va.setDuration(500);
                va.start();
                // The flag flips when the animation starts, not when it ends, so it holds the
                // target state.
                isShow = !isShow;
            }
        });

        mIvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString();
                String number = mEtNumber.getText().toString();
                // Name is checked before number, so only one prompt shows at a time.
                // Whitespace-only input passes both checks, since TextUtils.isEmpty tests only for
                // null or zero length.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showMessage(mActivity, "请输入名称");
                } else if (TextUtils.isEmpty(number)) {
                    ToastUtil.showMessage(mActivity, "请输入数量");
                } else {
                    addData(name, number);
                }
            }
        });
        // Initial load. A progress dialog stays up until the server answers.
        requestList(type);
    }

    /*
    新增备包
     */
    private void addData(String name, String number) {
        // The number is sent as the raw typed text, with no numeric parsing.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("name", name);
        params.put("number", number);
        mRequest.function("https://api.bagshop.example/index.php?g=cgapij&m=Standby&a=standby_add", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean response) {
                // Only code 1 counts as success; any other code is ignored without a message.
                if (response.getCode() == 1) {
                    showToast(response.getMessage());
                    // The toast shows first. If the view was destroyed in the meantime, everything
                    // after it is skipped, because it touches bound views.
                    if (mLlAddBag == null) {
                        return;
                    }
                    // Close the form by animating from mHeight to 0, and mark it closed so the
                    // next tap on mIvAddBag opens it.
                    isShow = false;
                    ValueAnimator va = ValueAnimator.ofInt(mHeight, 0);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int h = (int) valueAnimator.getAnimatedValue();
                            ViewGroup.LayoutParams params = mLlAddBag.getLayoutParams();
                            params.height = h;
                            mLlAddBag.requestLayout();
                        }
                    });
                    va.setDuration(500);
                    va.start();
                    mEtName.setText("");
                    mEtNumber.setText("");
                    // The list is reloaded rather than updated locally, so the new item lands in
                    // whichever list its server status puts it.
                    requestList(type);
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    /*
    删除备包
     */
    private void delData(final String id, final int position) {
        // Deletes one item. On code 1 the row with this id is removed from the local top list;
        // nothing is reloaded.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        mRequest.function("https://api.bagshop.example/index.php?g=cgapij&m=Standby&a=standby_del", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean response) {
                // A code other than 1 is ignored without a message.
                if (response.getCode() == 1) {
                    showToast(response.getMessage());
                    // Linear search by id that stops at the first match, so duplicate ids lose
                    // only one row.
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
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    /*
   编辑备包状态
    */
    private void readyData(String id, final int position, String status) {
        // status is "1" when sent from the upper list and "0" from the lower list, which moves the
        // item between them.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        params.put("type", type);
        mRequest.function("https://api.bagshop.example/index.php?g=cgapij&m=Standby&a=standby_ready", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean response) {
                // On success the whole list is reloaded so the item shows in its new list. Other
                // codes show nothing.
                if (response.getCode() == 1) {
                    requestList(type);
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });

    }

    /**
     * 请求备包清单列表
     */
    public void requestList(String type) {
        // Both lists are emptied before the request goes out, so on failure they stay empty until
        // the next call.
        showLoadingProgressDialog();
        mNoList.clear();
        mYesList.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        mRequest.function("https://api.bagshop.example/index.php?g=cgapij&m=Standby&a=my_standby_list", params, ToolsProductBean.class, new CallBack<ToolsProductBean>() {
            @Override
            public void onResponse(ToolsProductBean response) {
                // The dialog is dismissed before the view check, so it is closed even when the
                // view is already gone.
                dismissProgressDialog();
                // mTvAddGoods is null once onDestroyView has unbound the views, and then nothing
                // more is done.
                if (mTvAddGoods == null) {
                    return;
                }
                if (response.getCode() == 1 && response.getData() != null) {
                    List<ToolsProductBean.DataBean> dataBeanList = response.getData();

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        ToolsProductBean.DataBean dataBean = dataBeanList.get(i);
                        // Only the exact string "0" goes to the upper list; null or any other
                        // status goes to the lower one. For example, with statuses "0", "1", "0",
                        // the upper list gets the first and third items.
                        if ("0".equals(dataBean.getStatus())) {
                            mNoList.add(dataBean);
                        } else {
                            mYesList.add(dataBean);
                        }
                    }
                    bagAdapter.refresh(mNoList);
                    mHaveBagAdapter.refresh(mYesList);
                    // mTvAddGoods is visible only when the lower list's adapter reports zero items
                    // after refresh.
                    if (mHaveBagAdapter.getItemCount() == 0) {
                        mTvAddGoods.setVisibility(View.VISIBLE);
                    } else {
                        mTvAddGoods.setVisibility(View.GONE);
                    }
                } else {
                    // A response with code 1 but null data also lands here and shows the server
                    // message.
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null, and the null checks in the request callbacks
        // rely on this.
        ButterKnife.unbind(this);
    }

    /**
     * Adapter for the upper list; each row takes its data from mTList in ViewHolder.bindPosition.
     */
    public class BagAdapter extends CommonAdapter<ToolsProductBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // The row is inflated without a parent, so its root may have no layout params;
            // bindPosition supplies them.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bag_detail, null);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_bag_detail)
            TextView        mTvBagDetail;
            @Bind(R.id.btn_delete)
            Button          mBtnDelete;
            @Bind(R.id.swipeLayout)
            SwipeLayout     mSwipeLayout;
            @Bind(R.id.iv_select)
            ImageView       mIvSelect;
            @Bind(R.id.iv_right)
            ImageView       mIvRight;
            @Bind(R.id.tv_name)
            TextView        mTvName;
            @Bind(R.id.tv_number)
            TextView        mTvNumber;
            @Bind(R.id.ll_status)
            LinearLayout    mLlStatus;
            @Bind(R.id.ll_select)
            LinearLayout    mLlSelect;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(final int position) {
                mSwipeLayout.setDrag(true);
                final ToolsProductBean.DataBean dataBean = mTList.get(position);
                // Rows are forced to the full screen width, with height wrapping the content. New
                // params are created when the parentless inflation left none.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(params);
                // Appending "" turns each value into a String, so a null value shows as the text
                // "null".
                mTvName.setText(dataBean.getName() + "");
                mTvNumber.setText(dataBean.getNumber() + "");
                mTvBagDetail.setText(dataBean.getContent() + "");
                // The expanded state lives on the data item, so it survives view recycling and
                // rebinding.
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
                        // Rows with empty content cannot be expanded, and a tap on them does
                        // nothing.
                        if (TextUtils.isEmpty(dataBean.getContent())) {
                            return;
                        }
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
                // An empty listener makes the row clickable without any action on tap.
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
                        // Sends status "1" for this item, so after the reload it appears in the
                        // lower list.
                        readyData(dataBean.getId(), position, "1");
                    }
                });

            }
        }
    }

    /**
     * Adapter for the lower list. Unlike BagAdapter, its rows have no delete button, and they
     * toggle details even when the content is empty.
     */
    public class HaveBagAdapter extends CommonAdapter<ToolsProductBean.DataBean> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_have_bag, null);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_select)
            ImageView       mIvSelect;
            @Bind(R.id.tv_name)
            TextView        mTvName;
            @Bind(R.id.tv_number)
            TextView        mTvNumber;
            @Bind(R.id.tv_bag_detail)
            TextView        mTvBagDetail;
            @Bind(R.id.ll_status)
            LinearLayout    mLlStatus;
            @Bind(R.id.iv_right)
            ImageView       mIvRight;
            @Bind(R.id.ll_select)
            LinearLayout    mLlSelect;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(final int position) {
                // Width handling and text binding are the same as in BagAdapter.bindPosition.
                final ToolsProductBean.DataBean dataBean = mTList.get(position);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(params);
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
                        // There is no empty-content check here, so a row with no content still
                        // flips its arrow and detail visibility.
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
                        // Sends status "0", so after the reload the item returns to the upper
                        // list.
                        readyData(dataBean.getId(), position, "0");
                    }
                });

            }
        }
    }

}
