/*
 * Shows the rating screen for one order. It reads the order id, type id, title and status from the
 * launching Intent, then loads the items to rate from the server. It either lets the user score
 * them and write a message, or shows the comment already left. The list adapter writes tapped
 * scores into remarkBeans through customCommentOnClick, and the submit button reads that same list
 * to check every score and build the JSON posted back. A successful post returns UPDATECOMMENT to
 * the caller and opens the success screen.
 */
package com.cyralin.aiyouma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommentOtherAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomListView;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomCommentOnClick;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.model.RemarkBean;
import com.cyralin.aiyouma.model.RemarkListBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */
public class Ac_Coment extends BaseActivity implements View.OnClickListener {
    /**
     * Result code handed to setResult after a successful post, so the launching screen can tell
     * the comment was accepted.
     */
    public static final int UPDATECOMMENT = 1021;

    @Bind(R.id.clv_comment)
    CustomListView clv_comment;
    @Bind(R.id.ed_comment)
    EditText ed_comment;
    @Bind(R.id.ll_nocomment)
    LinearLayout ll_nocomment;
    @Bind(R.id.tv_remake_name)
    TextView tv_commentuser;
    @Bind(R.id.tv_remake_time)
    TextView tv_commentdate;
    @Bind(R.id.ll_beenCommented)
    LinearLayout ll_beenCommented;
    @Bind(R.id.ll_obstacle)
    LinearLayout ll_obstacle;
    @Bind(R.id.ll_submit)
    LinearLayout ll_submit;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;

    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.tv_comment_info)
    TextView mTvCommentInfo;

    @Bind(R.id.tv_questionnaire_des)
    TextView mTvQuestionnaireDes;
    @Bind(R.id.recycler_question)
    DragRecyclerView mRecyclerQuestion;
    @Bind(R.id.ll_questionnaire)
    LinearLayout mLlQuestionnaire;


    @Bind(R.id.ll_additional_submit)
    LinearLayout mLlAdditionalSubmit;

    private Intent intent;
    private CommentOtherAdapter commentOtherAdapter;
    /**
     * Starts empty so the adapter has a list when it is built; the first successful load replaces
     * it with the server's list.
     */
    private ArrayList<RemarkBean> remarkBeans = new ArrayList<>();
    private RemarkListBean remarkListBean;
    /**
     * Read from the "status" extra with a default of -1. Only 0 turns on the editable form; any
     * other value shows the stored comment.
     */
    private int status;
    private String orderid;
    private String typeid;
    private String title;
    private GsonRequest gsonRequest;

    /**
     * The adapter reports a tapped rating as a row position and a value, and the value is stored
     * directly on that item. A value above zero is what the submit check counts as rated.
     */
    private CustomCommentOnClick customCommentOnClick = new CustomCommentOnClick() {
        @Override
        public void click(int position, int type) {
            remarkBeans.get(position).setValue(type);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_coment);
        initActionBar();
        // setContentView has to come before bind, because the binder looks up the views in the
        // layout that was just set.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        typeid = intent.getStringExtra("typeid");
        title = intent.getStringExtra("tv_main_title");
        status = intent.getIntExtra("status", -1);

        // initView must run before the load, because the response callback calls setList on the
        // adapter created there.
        initView();
        ComentHttpRequest();
    }


    public void initView() {
        if (title != null) {
            actionBarView.setTitle(title);
        }
        // A String switch needs typeid to be non-null, so the "typeid" extra is required. Ids
        // other than "1" to "5" keep the image from the layout, and "3" and "5" share a drawable.
        switch (typeid) {
            case "1":
                mImageView.setImageResource(R.drawable.order_service_logo);
                break;
            case "2":
                mImageView.setImageResource(R.drawable.order_remark4);
                break;
            case "3":
                mImageView.setImageResource(R.drawable.order_remark3);
                break;
            case "4":
                mImageView.setImageResource(R.drawable.order_remark2);
                break;
            case "5":
                mImageView.setImageResource(R.drawable.order_remark3);
                break;
        }
        commentOtherAdapter = new CommentOtherAdapter(this, remarkBeans, status, customCommentOnClick);
        clv_comment.setAdapter(commentOtherAdapter);

    }

    /**
     * Loads the rating items for this type, and for this order when an order id is given. The
     * isFinishing check skips the dialog and the request once the screen is closing.
     */
    public void ComentHttpRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", typeid);

        if (orderid != null) {
            params.put("order_photo_id", orderid);
        }
        if (!isFinishing()) {
            showLoadingProgressDialog();
            gsonRequest.function("https://app.example/index.php?g=cgapij&m=Remark&a=remark_info&", params, RemarkListBean.class, new CallBack<RemarkListBean>() {
                @Override
                public void onResponse(RemarkListBean result) {
                    dismissProgressDialog();
                    remarkListBean = result;
                    // The field then points at the server list. Rating taps, the score check and
                    // checkComment all work on this list from here on.
                    if (remarkListBean != null && remarkListBean.getStatus() != null) {
                        remarkBeans = remarkListBean.getStatus();
                        commentOtherAdapter.setList(remarkBeans);
                    }
                    // status comes from the Intent, not from the response. 0 means not yet rated,
                    // so the form and submit button appear. Every other value, including the
                    // default -1, hides them and fills in the stored comment.
                    if (status == 0) {
                        ll_submit.setVisibility(View.VISIBLE);
                        ll_nocomment.setVisibility(View.VISIBLE);
                        ll_submit.setOnClickListener(Ac_Coment.this);
                        ll_obstacle.setVisibility(View.GONE);
                        ll_beenCommented.setVisibility(View.GONE);

                    } else {
                        ll_submit.setVisibility(View.GONE);
                        ll_nocomment.setVisibility(View.GONE);
                        ll_obstacle.setVerticalGravity(0);
                        ll_beenCommented.setVisibility(View.VISIBLE);
                        RemarkListBean.MessageInfo info = remarkListBean.getMessage_info();
                        if (info != null) {
                            tv_commentuser.setText(info.getCreatorid());
                            tv_commentdate.setText(info.getCreatetime());
                            mTvCommentInfo.setText(info.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    dismissProgressDialog();
                    CustomToast.makeText(Ac_Coment.this, error).show();
                }
            });
        }
    }

    /**
     * Posts the filled parameters. The submit listener is removed first so repeated taps cannot
     * send a second post while this one is pending, and both callbacks put it back.
     */
    public void ComentContentHttpRequest(HashMap<String, String> params) {
        ll_submit.setOnClickListener(null);
        showLoadingProgressDialog();
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Remark&a=remark_post&", params, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                ll_submit.setOnClickListener(Ac_Coment.this);
                dismissProgressDialog();
                // Only a code of 1 counts as success. The result is set before finish so the
                // caller receives UPDATECOMMENT. Any other code shows the server's message and
                // leaves the form as it was.
                if (result.getCode() == 1) {
                    setResult(UPDATECOMMENT);
                    openActivity(Ac_ComentSuccess.class);
                    finish();
                } else {
                    CustomToast.makeText(Ac_Coment.this, result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                ll_submit.setOnClickListener(Ac_Coment.this);
                CustomToast.makeText(Ac_Coment.this, error).show();
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_submit:
                HashMap<String, String> params = new HashMap<>();
                String message;
                if (orderid != null) {
                    params.put("order_photo_id", orderid);
                }
                if (typeid != null) {
                    params.put("type", typeid);
                }

                // The key is sent spelled as "deivceId", with the value built by getDeivceId.
                params.put("deivceId", getDeivceId(this));
                // Any item with a score of zero or below stops the submit with a toast. An empty
                // list passes this check.
                boolean isTrue = true;
                for (RemarkBean remarkBean : remarkBeans) {
                    if (remarkBean.getValue() <= 0) {
                        isTrue = false;
                        break;
                    }
                }
                if (!isTrue) {
                    CustomToast.makeText(this, "请完成所有评分之后再提交").show();
                    return;
                }

                // The message is checked only after all scores pass, and text of only whitespace
                // counts as empty because of trim.
                message = ed_comment.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    CustomToast.makeText(this, "您还没有填写建议，请完成之后再提交").show();
                    return;
                }


                params.put("message", ed_comment.getText().toString().trim());
                params.put("remark_score", checkComment().toString());
                // checkComment builds a fresh array on each call, so this log line serializes the
                // scores a second time without changing what is already in params.
                Log.d("Ac_Coment====", checkComment().toString());
                ComentContentHttpRequest(params);
                break;
        }
    }

    /**
     * Builds one JSON object per item, in list order. remarkid, eid and score are turned into
     * strings, and order_photo_info_id is added as returned. For example, remarkid 3, eid 7 and a
     * value of 5 give {"remarkid":"3","eid":"7","score":"5",...}. If a put throws, the object is
     * still appended with the keys set before the failure.
     */
    public JSONArray checkComment() {

        JSONArray JSONO = new JSONArray();

        for (RemarkBean remarkBean : remarkBeans) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("remarkid", String.valueOf(remarkBean.getRemarkid()));
                jsonObject.put("eid", String.valueOf(remarkBean.getEid()));
                jsonObject.put("score", String.valueOf(remarkBean.getValue()));
                jsonObject.put("order_photo_info_id", remarkBean.getOrder_photo_info_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONO.put(jsonObject);
        }
        return JSONO;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Prefixing "" turns a null from any source into the text "null", so hashCode is never called
     * on null. The UUID takes the Android id hash as its high half. Its low half packs the
     * device-id hash shifted left 32 together with the SIM serial hash: for hashes 1 and 2 it is
     * 0x0000000100000002. The same inputs always give the same UUID string.
     */
    public static String getDeivceId(Context mActivity) {
        TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + android.provider.Settings.Secure.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidId.hashCode(), (long) tmDevice.hashCode() << 32 | tmSerial.hashCode());
        return deviceUuid.toString();
    }

}
