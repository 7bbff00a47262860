/*
 * Runs one screen in two modes, chosen by whether the "id" extra is present. Without it, the
 * screen lists invitations through InvitationAdapter; tapping a row starts this same activity
 * again with that invitation's id. With it, the screen lists that invitation's replies through
 * FeedbackAdpater and shows the summary line. load and the delete path in confirm both follow mId,
 * so a delete in either mode reloads the same kind of list.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.InvitationAdapter;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomOnClick;
import com.cyralin.aiyouma.listener.OnClickCallBack;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.FeedbackBean;
import com.cyralin.aiyouma.model.Invitation;
import com.cyralin.aiyouma.model.InvitationForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.adapter.FeedbackAdpater;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 电子请柬: the member's e-invitations; delete one (after a confirm), or open its guest replies.
 * Opened with the extra "id" (an invitation id) the same screen lists that invitation's replies
 * (RSVPs) with their count and the number of guests coming, and deletes a reply after a confirm.
 */
public class Ac_Invitation extends BaseActivity {
    @Bind(R.id.tv_summary)
    TextView mTvSummary;
    @Bind(R.id.lv_list)
    ListView mLvList;
    private GsonRequest mRequest;
    /**
     * Null means the invitation-list mode; any value is the invitation whose replies are shown. It
     * is sent as the "id" parameter of the reply request.
     */
    private String mId;
    /**
     * Replaced by each successful load. Click handlers look rows up here by position, so this list
     * must stay the one last given to the adapter.
     */
    private ArrayList<Invitation> mInvitations = new ArrayList<>();
    private ArrayList<FeedbackBean.InfoEntity> mReplies = new ArrayList<>();
    private InvitationAdapter mInvitationAdapter;
    private FeedbackAdpater mFeedbackAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        mRequest = new GsonRequest(this);
        mId = getIntent().getStringExtra("id");
        if (mId == null) {
            actionBarView.setTitle("电子请柬");
            mInvitationAdapter = new InvitationAdapter(this, mInvitations, new CustomOnClick() {
                @Override
                public void click(View view, String str) {
                    // The adapter passes the row position as a string, which is parsed back to an
                    // index into mInvitations. The delete image asks to delete the row; any other
                    // view opens that invitation's replies.
                    final Invitation invitation = mInvitations.get(Integer.parseInt(str));
                    if (view.getId() == R.id.iv_delete) {
                        confirm("确定删除这张请柬吗？", MarryConstant.INVITATIONDELETE, invitation.getId());
                    } else {
                        Intent intent = new Intent(mActivity, Ac_Invitation.class);
                        intent.putExtra("id", invitation.getId());
                        startActivity(intent);
                    }
                }
            });
            mLvList.setAdapter(mInvitationAdapter);
        } else {
            actionBarView.setTitle("宾客回复");
            mTvSummary.setVisibility(View.VISIBLE);
            // Only delete clicks come through this callback, using the row position as an index
            // into mReplies.
            mFeedbackAdpater = new FeedbackAdpater(this, mReplies, new OnClickCallBack() {
                @Override
                public void OnClickLister(View view, int position, String str) {
                    confirm("确定删除这条回复吗？", MarryConstant.DELFEEDBACK, mReplies.get(position).getId());
                }
            }, mId);
            mLvList.setAdapter(mFeedbackAdpater);
        }
        load();
    }

    private void load() {
        HashMap<String, String> params = new HashMap<>();
        // The same branch as in onCreate, so each mode loads only the list its adapter shows.
        if (mId == null) {
            mRequest.function(MarryConstant.INVITATIONINFO, params, InvitationForm.class, new CallBack<InvitationForm>() {
                @Override
                public void onResponse(InvitationForm result) {
                    if (result.getCode() != 1) {
                        showToast(result.getMessage());
                        return;
                    }
                    // The new list is both stored and given to the adapter, which keeps positions
                    // from clicks in step with mInvitations.
                    mInvitations = new ArrayList<>(result.getInfo());
                    mInvitationAdapter.setList(mInvitations);
                    if (mInvitations.isEmpty()) {
                        showToast("还没有请柬");
                    }
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        } else {
            params.put("id", mId);
            mRequest.function(MarryConstant.FEEDBACK, params, FeedbackBean.class, new CallBack<FeedbackBean>() {
                @Override
                public void onResponse(FeedbackBean result) {
                    if (result.getCode() != 1) {
                        showToast(result.getMessage());
                        return;
                    }
                    // A missing info list becomes an empty list. The adapter and summary then show
                    // zero replies instead of failing.
                    mReplies = result.getInfo() == null ? new ArrayList<FeedbackBean.InfoEntity>() : result.getInfo();
                    mFeedbackAdpater.setFeedbackBeans(mReplies);
                    mTvSummary.setText(summary(mReplies));
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    /**
     * "共N份回复，M人赴宴": N replies, M the sum of their head counts (a count that is not a number
     * counts as 0).
     */
    static String summary(ArrayList<FeedbackBean.InfoEntity> replies) {
        // Sums the head counts of all replies. For example, numbers "2", " 3 ", "abc" and null add
        // up to 2 + 3 + 0 + 0 = 5, giving "共4份回复，5人赴宴".
        int people = 0;
        for (FeedbackBean.InfoEntity reply : replies) {
            try {
                // Surrounding spaces are trimmed before parsing. A null number throws
                // NullPointerException, which is caught below together with bad text.
                people += Integer.parseInt(reply.getNumber().trim());
            } catch (NumberFormatException | NullPointerException e) {
                // no head count given
            }
        }
        return "共" + replies.size() + "份回复，" + people + "人赴宴";
    }

    /**
     * Asks, then sends the deletion of id and reloads the list.
     */
    private void confirm(String message, final String url, final String id) {
        showAlertDialog(false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than the positive one sends nothing, so cancelling the dialog
                // leaves the list as it is.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                mRequest.function(url, params, Entity.class, new CallBack<Entity>() {
                    @Override
                    public void onResponse(Entity result) {
                        showToast(result.getMessage());
                        // The list is reloaded whatever code the server returns, and the toast
                        // carries the server's own message.
                        load();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                    }
                });
            }
        }, "提示", message, "确定", "取消");
    }
}
