/*
 * Shows a popup listing the messages fetched for one comment id, page by page from a server, with
 * an input row for sending a new message. A caller builds it with a CallBack, calls setData with
 * the comment, activity and store ids, which loads page one, and calls showPopup to place it at
 * the bottom of the screen. Scrolling to the end fires the list's load-more, which asks for the
 * page after the one recorded in pagedefault. Sending posts nothing itself: the typed text and the
 * stored ids go to the CallBack, and the caller can empty the field with clearEdittext.
 */
package com.cyralin.aiyouma.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MessagesBean;
import com.cyralin.aiyouma.model.PageDefault;
import com.cyralin.aiyouma.ui.adapter.MyBaseAdapter;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MessagesPop extends PopupWindow {
    private GsonRequest gsonRequest;//请求网络
    private Context mContext;//上下文
    private CallBack mCallBack;
    /**
     * Sent as massageid with each request when non-empty and passed back through the CallBack;
     * only setData assigns it.
     */
    private String mMessageid;//评论id
    /**
     * Paging state from the last accepted response; it stays null until one arrives, and load-more
     * reads page and pagetime from it.
     */
    private PageDefault pagedefault;//分页
    private String mActivity_id;//活动id
    /**
     * Only stored by setData and handed back to the CallBack; it is not sent with the request.
     */
    private String mStore_id;

    DisplayMetrics metrics;
    private ImageView ivClose;
    private DragRecyclerView recyclerView;
    private TextView tvTotalMessage;
    private EditText editText;
    private ImageView ivSend;
    private InnerAdapter innerAdapter;
    private LinearLayout rlsendMessage;


    public MessagesPop(Context context, CallBack callBack) {
        super();
        this.mContext = context;
        this.mCallBack = callBack;
        metrics = context.getResources().getDisplayMetrics();
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        this.update();
        View rootView = LayoutInflater.from(mContext).inflate(
                R.layout.new_popup_single, null);
        setContentView(rootView);
        init(rootView);
    }

    private void init(View view) {
        gsonRequest = new GsonRequest(mContext);
        FrameLayout popup_body = (FrameLayout) view.findViewById(R.id.popup_body);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        recyclerView = (DragRecyclerView) view.findViewById(R.id.recyclerView);
        tvTotalMessage = (TextView) view.findViewById(R.id.tv_total_message);
        editText = (EditText) view.findViewById(R.id.et_message);
        ivSend = (ImageView) view.findViewById(R.id.iv_send);
        rlsendMessage = (LinearLayout) view.findViewById(R.id.rl_send_message);

        // Tapping the popup_body frame or the close icon dismisses the popup.
        popup_body.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(view1 -> dismiss());
        // Empty text only shows a toast; otherwise the text and the ids from setData go to the
        // CallBack, and the field keeps its text until clearEdittext is called.
        ivSend.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtil.showMessage(mContext, "您还没有输入任何内容");
            } else {
                //回调 发送评论
                mCallBack.success(editText.getText().toString(), mMessageid, mActivity_id, mStore_id);
            }
        });

        innerAdapter = new InnerAdapter();
        recyclerView.setAdapter(innerAdapter, true);
        recyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last accepted one, e.g. page 3 after page 2, passing
                // the server's pagetime back unchanged; it reads pagedefault, which an accepted
                // response must have set first.
                requestMessage("down", pagedefault.getPage() + 1 + "", pagedefault.getPagetime());
            }
        });
    }

    /**
     * 清楚数据
     */
    public void clearEdittext() {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * 设置发送消息数据
     *
     * @param id
     * @param activity_id
     * @param store_id
     * @param login_status
     */
    public void setData(String id, String activity_id, String store_id, String login_status) {
        // The send row is shown only when login_status is non-empty, so a null or empty status
        // hides it.
        if (rlsendMessage != null) {
            if (!TextUtils.isEmpty(login_status)) {
                rlsendMessage.setVisibility(View.VISIBLE);
            } else {
                rlsendMessage.setVisibility(View.GONE);
            }
        }
        this.mMessageid = id;
        this.mActivity_id = activity_id;
        this.mStore_id = store_id;
        // Each call starts a fresh load with pagetype up, page 1 and an empty pagetime, and its
        // result replaces the list instead of adding to it.
        requestMessage("up", "1", "");
    }

    /**
     * 请求
     *
     * @param pageType 加载方式
     * @param page     加载页数
     * @param pagetime 分页时间戳
     */
    private void requestMessage(String pageType, String page, String pagetime) {
        // Ten items are asked for per page; page and pagetime are sent only when non-null, and
        // massageid only when the comment id is non-empty.
        HashMap<String, String> data = new HashMap<>();
        data.put("pagenumber", "10");
        data.put("pagetype", pageType);
        if (page != null) {
            data.put("page", page);
        }
        if (pagetime != null) {
            data.put("pagetime", pagetime);
        }
        if (!TextUtils.isEmpty(mMessageid)) {
            data.put("massageid", mMessageid);
        }
        // The pageType captured here decides how the response is applied: up replaces the list,
        // any other value appends to it.
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Activity&a=massage_child_list&", data, MessagesBean.class, new com.cyralin.aiyouma.http.CallBack<MessagesBean>() {
            @Override
            public void onFailure(String errorMsg) {
                // A failed first load shows the error view only while the list is empty, so
                // messages already shown stay visible; a failed load-more reports -1 to the list's
                // drag state.
                if ("up".equals(pageType)) {
                    if (innerAdapter.getItemCount() == 0) {
                        recyclerView.showErrorView(errorMsg);
                    }
                } else {
                    recyclerView.onDragState(-1);
                }
            }

            @Override
            public void onResponse(MessagesBean response) {
                // The paging state comes from accepted pages only, so a load-more tried again
                // after a refused page asks for the same page.
                if (response.getCode() == 1) {
                    pagedefault = response.getPagedefault();
                    List<MessagesBean.Data> data = response.getData();
                    // A null data list leaves the adapter, the drag state and the total line
                    // untouched.
                    if (data != null) {
                        if ("up".equals(pageType)) {
                            innerAdapter.refresh(response.getData());
                            recyclerView.onDragState(response.getData().size());
                            // An accepted but empty first page shows the empty view.
                            if (innerAdapter.getItemCount() == 0) {
                                recyclerView.showEmptyView("", R.drawable.icon_null_data);
                            }
                        } else {
                            innerAdapter.addMore(response.getData());
                            recyclerView.onDragState(response.getData().size());
                        }
                        // The total comes from the server and the loaded count from the adapter,
                        // e.g. a count of 25 after two pages of 10 shows 25 in all and 20 loaded.
                        tvTotalMessage.setText("共" + response.getCount() + "条评论，已加载" + innerAdapter.getItemCount() + "条");
                    }
                } else {
                    // A refused page is handled as a failed one, with the server's message.
                    onFailure(response.getMessage());
                }
            }
        });
    }

    //展示
    public void showPopup(View view) {
        // Placed at the bottom of the given view's window, centred horizontally, with no offset.
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 发送评论回调
     */
    public interface CallBack {
        /**
         * content is the typed text; the ids are those last given to setData and are null if
         * setData was never called.
         */
        void success(String content, String messageId, String activityId, String storeId);
    }

    /**
     * Rows are read from mTList in bindPosition; the list is changed by the refresh and addMore
     * calls in requestMessage.
     */
    public class InnerAdapter extends MyBaseAdapter<MessagesBean.Data> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.item_message_list, null);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;
            viewHodler.bindPosition(position);

        }

        public class ViewHodler extends RecyclerView.ViewHolder {
            @Bind(R.id.sdv_comment_avatar)
            SimpleDraweeView sdvCommentAvatar;
            @Bind(R.id.tv_comment_name)
            TextView tvCommentName;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.ll)
            LinearLayout ll;
            @Bind(R.id.tv_message)
            TextView tvMessage;

            public ViewHodler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                MessagesBean.Data data = mTList.get(position);
                // The avatar is loaded only when its URL text is non-empty.
                if (!TextUtils.isEmpty(data.getMember_avatar())) {
                    sdvCommentAvatar.setImageURI(Uri.parse(data.getMember_avatar()));
                }
                // An isshangjia of "1" shows a fixed label in textcolor in place of the name; any
                // other value, null included, shows the member's nickname in black.
                if ("1".equals(data.getIsshangjia())) {
                    tvCommentName.setText("商家回复");
                    tvCommentName.setTextColor(mContext.getResources().getColor(R.color.textcolor));
                } else {
                    tvCommentName.setText(data.getMember_nickname());
                    tvCommentName.setTextColor(mContext.getResources().getColor(com.youku.player.ui.R.color.black));
                }
                tvTime.setText(data.getAddtime());
                tvMessage.setText(data.getMassage());
            }
        }
    }
}
