/*
 * Shows one photo order as a horizontal gallery of process steps, and puts the page for the chosen
 * step into a child container. Loading is chained: HttpRequest fetches the order details and fills
 * the header, then orderProgress fetches the step list, which feeds both the gallery adapter and
 * the choice of the first step to show. That step is either the server's current position or the
 * one given by mTypeid. Picking a gallery item or finishing that chain calls orderProcessSwitch,
 * which maps a step name to a child fragment, passes it the order and shop ids, and replaces the
 * container's content. Alongside this, separate requests update the message icon, the red-packet
 * entry and popup, and open the order-list screen when the server asks for it.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_ServiceCenter;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.fragment.Frg_Coment;
import com.cyralin.aiyouma.fragment.Frg_FinishingDate;
import com.cyralin.aiyouma.fragment.Frg_OrderInformation;
import com.cyralin.aiyouma.fragment.Frg_PhotographerAndMakeupArtist;
import com.cyralin.aiyouma.fragment.Frg_ReserveChoicePhotoDate;
import com.cyralin.aiyouma.fragment.Frg_ReserveExpressDate;
import com.cyralin.aiyouma.fragment.Frg_ReservePhotographDate;
import com.cyralin.aiyouma.fragment.Frg_Template;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.ConfirmBean;
import com.cyralin.aiyouma.model.FirstOrderBean;
import com.cyralin.aiyouma.model.HaveRedBagBean;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.model.OrderBean;
import com.cyralin.aiyouma.model.TopicMessageForm;
import com.cyralin.aiyouma.ui.activity.MessageActivity;
import com.cyralin.aiyouma.ui.activity.noorder.NoOrderListActivity;
import com.cyralin.aiyouma.ui.activity.order.OrderListActivity;
import com.cyralin.aiyouma.ui.activity.redbag.OpenRedBagActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.log.Tools;
import com.cyralin.aiyouma.view.gallery.EcoGallery;
import com.cyralin.aiyouma.view.gallery.EcoGalleryAdapterView;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;

/*
    订单首页
 */
public class OrderFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.gallery)
    EcoGallery mGallery;
    @Bind(R.id.orderpayforkey)
    TextView mOrderpayforkey;
    @Bind(R.id.booksuccessdate)
    TextView mBooksuccessdate;
    @Bind(R.id.photo_name)
    TextView mPhotoName;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.rl_phone_server)
    RelativeLayout mRlPhoneServer;
    @Bind(R.id.rl_redbag)
    RelativeLayout mRlRedBag;
    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_bag_number)
    TextView mTvBagNumber;

    SampleAdapter mAdapter;
    /**
     * Last step list from the shop menu request. The gallery's selection listener reads it, so a
     * tap before the first reply arrives does nothing.
     */
    FirstOrderBean mOrderBean;
    /**
     * Request code for OpenRedBagActivity. An OK result re-checks the red packets.
     */
    private static final int REQUESTCODE = 1;
    /**
     * Request code for MessageActivity. An OK result refreshes the message icon.
     */
    private static final int REQ_MESSAGE = 222;
    /**
     * Indexed directly by mTypeid. Slot 0 is empty, so typeid n names the step at gallery position
     * n - 1.
     */
    private String[] mTitle = {"", "订单详情", "预约拍照", "服务团队",
            "拍摄评价", "预约选样", "选样评价", "看精修", "看精修评价", "看版日期", "看版评价", "取件日期", "取件评价"};

    private GsonRequest gsonRequest;
    private String mOrderId;
    private String mTypeid;
    private String mType;
    private String mShopId;
    /**
     * Shop data from the last order reply. It is handed to the service center screen and stays
     * null until that reply arrives.
     */
    private MyOrderBean.ShopInfo  mShopinfo;
    /**
     * While true, a positive red-packet count opens the popup. Closing the popup sets it to false,
     * and from then on the count only shows in the badge.
     */
    private boolean showRedBag= true;
    /**
     * Count from the last positive red-packet reply. Both the popup text and the badge read it.
     */
    private int redBagCount = 0;

    /**
     * All three values travel in the arguments bundle under the keys that onCreate reads back.
     */
    public static OrderFragment newInstance(String orderId,String typeid,String type) {
        OrderFragment fragment = new OrderFragment ();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("typeid", typeid);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and nowhere else. getBagData and messageNumber check it for null, so calls
        // that arrive before onCreate are skipped.
        gsonRequest = new GsonRequest(mActivity);
        mOrderId = getArguments().getString("orderId");
        mTypeid = getArguments().getString("typeid");
        mType = getArguments().getString("type");
        // A missing or empty order id falls back to "218", so the later order requests always
        // carry an order_photo_id.
        if(TextUtils.isEmpty(mOrderId)){
            mOrderId = "218";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, rootView);
        mAdapter = new SampleAdapter();
        mGallery.setAdapter(mAdapter);
        mTvBack.setOnClickListener(view -> {
            getActivity().finish();
        });
        // The position indexes straight into mOrderBean's data, which is the same list the adapter
        // was given. The gallery and that list must therefore stay in step.
        mGallery.setOnItemSelectedListener(new EcoGalleryAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                Log.d("OrderFragment", "setOnItemSelectedListener:" + position);
                if (mOrderBean != null && !Tools.isEmpty(mOrderBean.getData()))
                    orderProcessSwitch(mOrderBean.getData().get(position).getName());
            }

            @Override
            public void onNothingSelected(EcoGalleryAdapterView<?> parent) {
            }
        });

        // The layout disables itself so a second pull cannot start while loading. HttpRequest's
        // callbacks, or orderProcessSwitch, enable it again and stop the spinner. The four
        // requests run side by side, in no fixed order.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mSwipeRefreshLayout.setEnabled(false);
                mSwipeRefreshLayout.setRefreshing(true);
            getHaveOrder();
            messageNumber();
            getBagData();
            // An empty mTypeid selects the server's current step, and a set one selects that step.
            // The same rule is used for the first load in onActivityCreated.
            if(TextUtils.isEmpty(mTypeid)){
                HttpRequest(true);
            }else{
                HttpRequest(false);
            }
        });
        mRlRedBag.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTvTitle.setText("订单详情");
        // Both header actions open their screen only when loginAlert() returns false.
        mTvLeft.setOnClickListener(v->{
            if(!loginAlert()) {
                startActivity(new Intent(getActivity(), OrderListActivity.class));
            }
        });
        mIvRight.setOnClickListener(v->{
            if(!loginAlert()) {
                Intent intent = new Intent(mActivity, MessageActivity.class);
                startActivityForResult(intent, REQ_MESSAGE);
            }
        });
        // The extras are taken at tap time, so they are null until the order reply has set the
        // shop id and shop info.
        mRlPhoneServer.setOnClickListener(v->{
            Intent IntentService = new Intent();
            IntentService.putExtra("orderid",mOrderId);
            IntentService.putExtra("shopid",mShopId);
            IntentService.putExtra("shopInfo",mShopinfo);
            IntentService.setClass(getActivity(), Ac_ServiceCenter.class);
            startActivity(IntentService);
        });
        // Starts the first load here rather than in onCreateView, once the header listeners are
        // set.
        if(TextUtils.isEmpty(mTypeid)){
            HttpRequest(true);
        }else{
            HttpRequest(false);
        }
        messageNumber();
    }

    /**
     * Each time the fragment becomes visible to the user, the red-packet state is checked again.
     */
    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        if(getUserVisibleHint()){
            getBagData();
        }
    }

    /**
     *  获取有无订单信息
     * */

    private  void  getHaveOrder(){
        // The request carries no parameters, so the reply depends only on what the request helper
        // sends on its own.
        HashMap<String, String> params = new HashMap<String, String>();
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Index&a=is_confirm", params, ConfirmBean.class, new CallBack<ConfirmBean>() {
            @Override
            public void onResponse(ConfirmBean result) {
                // Only code 1 with app_confirm 1 opens NoOrderListActivity, and only while
                // attached. Any other reply, or a failure, does nothing.
                if (result.getCode() == 1 && getActivity() != null){
                    int  app_confirm = result.getApp_confirm();
                    if (app_confirm == 1){
                        startActivity(new Intent(mActivity,NoOrderListActivity.class));
                    }
                }
            }
            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     *  获取是否有红包
     * */
    private void  getBagData(){
        // Skipped until onCreate has created gsonRequest. This method can be reached from
        // setUserVisibleHint, and that may happen earlier.
        if(gsonRequest!=null){
            HashMap<String, String> params = new HashMap<String, String>();
            gsonRequest.function("https://api.example/index.php?g=cgapij&m=Red&a=is_red_packet", params, HaveRedBagBean.class, new CallBack<HaveRedBagBean>() {
                @Override
                public void onResponse(HaveRedBagBean form) {
                    // Views are only touched while attached, as in messageNumber.
                    if (form.getCode() == 1 && getActivity() != null){
                        // A count of 0 hides the entry and leaves redBagCount unchanged. A
                        // positive count is stored first, because showPopupWindow and the badge
                        // read the field, not the reply.
                        if (form.getCount() == 0){
                            mRlRedBag.setVisibility(View.GONE);
                        }else {
                            redBagCount = form.getCount();
                            if (showRedBag){
                                showPopupWindow();
                            }else {
                                mTvBagNumber.setText(redBagCount+"");
                                mRlRedBag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(String error) {
                    // Failures only show a toast. The red-packet entry keeps its last visibility.
                    showToast(error);
                }
            });
        }
    }


    /**
     * Passes true, so once the steps load, the gallery jumps to the server's current position and
     * ignores mTypeid.
     */
    public void refreshOrderBean(String orderId) {
        mOrderId = orderId;
        HttpRequest(true);
    }

    /**
     * Passes false, so the given typeid picks the step. For example, typeid "5" selects gallery
     * position 4 and the page for mTitle[5].
     */
    public void refreshJpushBean(String orderId,String typeid) {
        mOrderId = orderId;
        mTypeid = typeid;
        System.out.println("typeid=="+typeid);
        HttpRequest(false);
    }


    /**
     * Only the red-packet entry is registered here. Its result comes back under REQUESTCODE.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_redbag:
                Intent intent = new Intent(mActivity, OpenRedBagActivity.class);
                startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }
    /**
     * Opens the red-packet screen as if the entry had been tapped, by sending the entry view to
     * onClick.
     */
    public void toRed(){
        onClick(mRlRedBag);
    }
    /**
     * The flag is only passed on to orderProgress. The progress dialog shown here is dismissed by
     * whichever callback runs first, in this request or the chained one.
     */
    private void HttpRequest( boolean isFromPush) {
        showLoadingProgressDialog();

        HashMap<String, String> params = new HashMap<String, String>();
        // A null id leaves order_photo_id out of the request, and the server's reply then decides
        // which order comes back.
        if (mOrderId != null) {
            params.put("order_photo_id", mOrderId);
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Order&a=order_info&", params, MyOrderBean.class, new CallBack<MyOrderBean>() {
            @Override
            public void onResponse(MyOrderBean result) {
                // Nothing is touched once the fragment is detached. In that case orderProgress is
                // never called, and the step list is not reloaded.
                if (getActivity() != null) {
                    mSwipeRefreshLayout.setEnabled(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    dismissProgressDialog();
                    OrderBean order = result.getOrder();
                    mShopinfo = result.getShopinfo();
                    // Shop info and the non-empty shop and super ids are saved to preferences,
                    // where other screens can read them back.
                    if(mShopinfo != null){
                        SpUtil.putEntityPreferences(mActivity, mShopinfo);
                    }
                    if(order != null) {
                        mShopId = order.getServiceshop();
                        if(!TextUtils.isEmpty(mShopId))
                            SpUtil.setStringSharedPerference("shopid",mShopId);
                        String superid = order.getSuperid();
                        if(!TextUtils.isEmpty(superid))
                            SpUtil.setStringSharedPerference("superid",superid);
                        mPhotoName.setText(order.getCombo_name());
                        mTvMoney.setText(order.getOrderprice());
                        mOrderpayforkey.setText(order.getOrderpayforkey());
                        mBooksuccessdate.setText(order.getBespeakdate());
                    }
                    // Runs only after this reply has set mShopId, so the step pages created later
                    // receive it in their bundle.
                    orderProgress(isFromPush);
                }
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() != null) {
                    mSwipeRefreshLayout.setEnabled(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    dismissProgressDialog();
                    CustomToast.makeText(mActivity, error).show();
                }
            }
        });
    }

    void orderProgress( boolean isFromPush) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (mOrderId != null) {
            params.put("order_photo_id", mOrderId);
        }
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Menu&a=shop_menu", params, FirstOrderBean.class, new CallBack<FirstOrderBean>() {
            @Override
            public void onResponse(FirstOrderBean result) {
                // The dialog is dismissed and the adapter refreshed even when detached. Only the
                // gallery selection and the page switch depend on getActivity().
                dismissProgressDialog();
                mOrderBean = result;
                // An empty list is ignored by refresh, and the gallery keeps its previous items.
                mAdapter.refresh(result.getData());
                // The gallery and the step page are only touched while attached.
                if (getActivity() != null && mOrderBean != null && !Tools.isEmpty(mOrderBean.getData())) {
                    // Here the server's current_position is used both as the gallery selection and
                    // as the index into the data. For example, 2 selects the third item and opens
                    // the page named by that item.
                    if (isFromPush) {
                        mGallery.setSelection(result.getCurrent_position());
                        orderProcessSwitch(mOrderBean.getData().get(result.getCurrent_position()).getName());

                    } else {
                        // The typeid is read as a 1-based step number. "3" selects gallery
                        // position 2 and switches to mTitle[3]. With no typeid nothing is
                        // selected, and the container keeps whatever it held.
                        if(!TextUtils.isEmpty(mTypeid)){
                            mGallery.setSelection(Integer.parseInt(mTypeid)-1);
                            orderProcessSwitch(mTitle[Integer.parseInt(mTypeid)]);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // This callback has no getActivity() check, unlike the other order callbacks.
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * 订单流程切换
     */
    public void orderProcessSwitch(String name) {
        // Every switch re-enables the pull-to-refresh and stops its spinner, whether it was
        // started by a pull, a tap or a load.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        Log.i(TAG, "processKey:" + name);
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        bundle.putString("shopId", mShopId);
        // -1 is kept for names that match no case. Such a name still sets the title, but leaves
        // fragment null, so the container is not replaced.
        int index = -1;
        if (name != null) {
            mTvTitle.setText(name);
            // The first seven names map to their own pages, 0 to 6. The five evaluation names
            // share Frg_Coment and differ only in the typeId they pass. Index 9 carries typeId
            // "3", and index 10 carries "4".
            switch (name) {
                case "订单详情"://订单详情
                    index = 0;
                    break;
                case "预约拍照"://预约拍照
                    index = 1;
                    break;
                case "服务团队":
                    index = 2;
                    break;
                case "预约选样":
                    index = 3;
                    break;
                case "看精修":
                    index = 4;
                    break;
                case "看版日期":
                    index = 5;
                    break;
                case "取件日期":
                    index = 6;
                    break;
                case "拍摄评价":
                    index = 7;
                    break;
                case "选样评价":
                    index = 8;
                    break;
                case "看精修评价":
                    index = 10;
                    break;
                case "看版评价":
                    index = 9;
                    break;
                case "取件评价":
                    index = 11;
                    break;
            }
            switch (index) {
                case 0:
                    fragment = new Frg_OrderInformation();
                    break;
                case 1:
                    fragment = new Frg_ReservePhotographDate();
                    break;
                case 2:
                    fragment = new Frg_PhotographerAndMakeupArtist();
                    break;
                case 3:
                    fragment = new Frg_ReserveChoicePhotoDate();
                    break;
                case 4:
                    fragment = new Frg_FinishingDate();
                    break;
                case 5:
                    fragment = new Frg_Template();
                    break;
                case 6:
                    fragment = new Frg_ReserveExpressDate();
                    break;
                case 7:
                    bundle.putString("typeId", "1");/*拍摄评论*/
                    fragment = new Frg_Coment();
                    break;
                case 8:
                    bundle.putString("typeId", "2");/*选样评论*/
                    fragment = new Frg_Coment();
                    break;
                case 9:
                    bundle.putString("typeId", "3");/*看版评论*/
                    fragment = new Frg_Coment();
                    break;
                case 10:
                    bundle.putString("typeId", "4");/*看精修评论*/
                    fragment = new Frg_Coment();
                    break;
                case 11:
                    bundle.putString("typeId", "5");/*取件评论*/
                    fragment = new Frg_Coment();
                    break;
            }
            // commitAllowingStateLoss lets the switch run even after the host's state is saved,
            // for example when a network reply lands while the app is in the background. Without
            // it that commit would throw. The price is that such a replacement is not kept in the
            // saved state.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (fragment != null) {
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or other results do nothing. Each OK result reloads only the data that its
        // screen could have changed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_MESSAGE) {
                messageNumber();
            }else if(requestCode == REQUESTCODE){
                getBagData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field. Any code that runs after this and touches those views
        // must first make sure they were bound again.
        ButterKnife.unbind(this);
    }

    /**
     * Feeds the gallery with the step list. Each cell shows the step name and an icon picked by
     * the name, in a selected or normal variant.
     */
    public class SampleAdapter extends BaseAdapter {

        private ArrayList<FirstOrderBean.Data> mList = new ArrayList();

        /**
         * Replaces the list only when the new one is non-empty. An empty or missing reply keeps
         * the old steps on screen.
         */
        public void refresh(ArrayList<FirstOrderBean.Data> list) {
            if (!Tools.isEmpty(list)) {
                mList = list;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the data item. Callers look the step up through mOrderBean
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder mViewHolder;
            if (convertView == null) {
                // A new cell is inflated only when there is none to recycle. Recycled cells reuse
                // the holder stored in their tag.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sample, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            FirstOrderBean.Data data = mList.get(position);
            mViewHolder.tv_name.setText(data.getName());


            // is_show == 1 selects the highlighted drawable. A name that matches no case leaves
            // the image that the recycled cell already had.
            switch (data.getName()) {
                case "订单详情":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_one_selected : R.drawable.order_one_normal);
                    break;
                case "预约拍照":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_two_selected : R.drawable.order_two_normal);
                    break;
                case "服务团队":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_three_selected : R.drawable.order_three_normal);
                    break;
                case "预约选样":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_eight_selected : R.drawable.order_eight_normal);
                    break;
                case "看精修":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_seven_selected : R.drawable.order_seven_normal);
                    break;
                case "看版日期":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_six_selected : R.drawable.order_six_normal);
                    break;
                case "取件日期":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_six_selected : R.drawable.order_six_normal);
                    break;
                case "拍摄评价":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_five_selected : R.drawable.order_five_normal);

                    break;
                case "选样评价":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_five_selected : R.drawable.order_five_normal);
                    break;
                case "看版评价":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_five_selected : R.drawable.order_five_normal);
                    break;
                case "看精修评价":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_five_selected : R.drawable.order_five_normal);

                    break;
                case"取件评价":
                    mViewHolder.iv.setImageResource(data.getIs_show() == 1 ? R.drawable.order_five_selected : R.drawable.order_five_normal);

                    break;
            }
            return convertView;
        }
    }

    /**
     * Holds a cell's two views so recycled cells skip findViewById.
     */
    static class ViewHolder {
        ImageView iv;
        TextView tv_name;
    }
    /**
     * 获取消息数量
     */
    public void messageNumber() {
        // Skipped until onCreate has created gsonRequest.
        if(gsonRequest!=null){
            HashMap<String, String> params = new HashMap<String, String>();
            gsonRequest.function("https://api.example/index.php?g=cgapij&m=thememessage&a=messagenumber", params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
                @Override
                public void onResponse(TopicMessageForm form) {
                    if(getActivity()!=null){
                        if(form.getCode() == 1){
                            // An appear value of 1 switches to the tip icon, and any other value
                            // restores the plain icon. A reply whose code is not 1 shows its
                            // message as a toast.
                            mIvRight.setImageResource(form.getData().getAppear()==1?R.drawable.message_icon_tips:R.drawable.message_icon);
                        }else{
                            showToast(form.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(String error) {
                    // Unlike the code-not-1 branch, this toast is not gated on getActivity().
                    showToast(error);
                }
            });
        }
    }

    private void showPopupWindow() {
        // Inflated with no parent, because the popup supplies its own window.
        RelativeLayout popView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_red_bag_dialog, null);
        ImageView ivRedClose = (ImageView) popView.findViewById(R.id.iv_red_close);
        ImageView ivOpen = (ImageView) popView.findViewById(R.id.iv_open);
        TextView tvNumber = (TextView) popView.findViewById(R.id.tv_number);
        SpannableString spannableString = new SpannableString("恭喜你收到"+redBagCount+"个神秘红包");
        String countText = String.valueOf(redBagCount);
        // The fixed prefix is five characters long, so the span starts at index 5 and covers
        // exactly the count's digits. For example, redBagCount 12 colors characters 5 to 7, the
        // "12".
        spannableString.setSpan(new ForegroundColorSpan((Color.parseColor("#FF0000"))), 5, 5+countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNumber.setText(spannableString);

        final PopupWindow popupWindow = new PopupWindow(mActivity);
        // A background drawable is set so that, together with outside-touchable and focusable, a
        // touch outside or the back key can close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Sized to the full display, so the popup covers the screen.
        popupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() );
        popupWindow.setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popView);
        // mTvTitle only provides the window to attach to. Gravity.TOP with zero offsets places the
        // popup at the top of the screen.
        popupWindow.showAtLocation(mTvTitle, Gravity.TOP, 0, 0);
        // The badge is filled now, so it is already correct when closing the popup reveals the
        // entry.
        mTvBagNumber.setText(redBagCount+"");

        ivRedClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only path that turns off showRedBag and shows the entry. Later
                // positive counts then update the badge instead of opening the popup.
                popupWindow.dismiss();
                showRedBag = false;
                mRlRedBag.setVisibility(View.VISIBLE);
            }
        });

        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showRedBag stays true on this path, so the next positive count opens the popup
                // again. An OK result comes back under REQUESTCODE and triggers getBagData.
                popupWindow.dismiss();
                Intent intent = new Intent(mActivity, OpenRedBagActivity.class);
                startActivityForResult(intent, REQUESTCODE);
            }
        });
    }
}
