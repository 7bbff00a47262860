/*
 * Shows the pregnant home screen. The "date" argument read in onCreate is posted to the server,
 * and a successful reply sets a date text, a countdown to birth, a size or reassurance line, and a
 * picture chosen by the whole weeks left. The layout is inflated and its views found only once,
 * and initView runs only on that first creation, so data loads once per fragment instance and is
 * not reloaded on resume. A progress dialog is shown before the request and dismissed first in
 * both callbacks; a failure appears as a toast.
 */
package com.cyralin.aiyouma.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.YesBabyHomeBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * Described ：
 * 怀孕
 */

public class Frag_yes_baby extends BaseFragment {

    /**
     * Kept so a later onCreateView returns the first inflated layout instead of inflating again.
     */
    private View rootView;
    /**
     * Looked up by id once with the kept rootView, so they stay valid for every later onCreateView
     * call.
     */
    private TextView mTvBabyAge;
    private TextView mTvBabyHeight;
    private TextView mTvBirthday;
    private ImageView mIvBabyPhoto;

    /**
     * Replaced in onCreate by the "date" argument before any request is made, so the empty default
     * is never sent.
     */
    private String date = "";
    private GsonRequest mGsonRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle; a missing "date" key leaves null here.
        date = getArguments().getString("date");
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the same view is returned as it is, so no new request is sent and no new
        // GsonRequest is made.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_yes_baby, container, false);
            mTvBabyAge = (TextView) rootView.findViewById(R.id.tv_baby_age);
            mTvBabyHeight = (TextView) rootView.findViewById(R.id.tv_baby_height);
            mTvBirthday = (TextView) rootView.findViewById(R.id.tv_birthday);
            mIvBabyPhoto = (ImageView) rootView.findViewById(R.id.iv_baby_photo);
            // Must exist before initView, because the request that initView starts uses this
            // helper.
            mGsonRequest = new GsonRequest(mActivity);
            initView();
        }
        return rootView;
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    /**
     * Called only from the first onCreateView, unlike the sibling fragment, which reloads on
     * resume.
     */
    public void initView() {
        getYesBabyData();
    }
    /**
     * Builds a one-entry parameter map holding date, posts it to the pregnant_index endpoint and
     * parses the reply as YesBabyHomeBean.
     */
    public void getYesBabyData() {
        showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // A null date goes into the map as it is, because HashMap accepts null values.
        params.put("date", date);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=Index&a=pregnant_index", params, YesBabyHomeBean.class, new CallBack<YesBabyHomeBean>() {
            @Override
            public void onResponse(YesBabyHomeBean result) {
                // Dismissed first so the dialog closes on every reply, including replies that the
                // checks below ignore.
                dismissProgressDialog();
                // A code other than 1, a null info object, or a page the pager has already
                // dropped (its resources are gone) leaves every view as it was.
                if (result.getCode()==1 && isAdded()){
                    YesBabyHomeBean.MemberPregnantHealthInfoBean info = result.getMember_pregnant_health_info();
                    if(info!=null){
                        // Days count down to birth, and this one value drives the countdown text,
                        // the size line and the picture.
                        int days = result.getMember_pregnant_health_info().getDays();
                        // Concatenating with an empty string turns whatever getDate returns into
                        // text, and a null reference shows as "null".
                        mTvBabyAge.setText(""+result.getMember_pregnant_health_info().getDate());
                        // Height and weight are read as strings and shown exactly as received,
                        // with no units added.
                        String height = result.getMember_pregnant_health_info().getHeight();
                        String weight = result.getMember_pregnant_health_info().getWeight();
                        // Only exactly zero shows the born text. Any other value, negative ones
                        // included, goes into the countdown, e.g. days 45 gives "距离宝宝出生还有 45 天".
                        if (days==0){
                            mTvBirthday.setText("宝宝出生了");
                        }else {
                            mTvBirthday.setText("距离宝宝出生还有 "+days+" 天");
                        }
                        // Integer division truncates toward zero: 20 days gives week 2, 280 gives
                        // 40, and -3 gives 0.
                        int week = (days / 7);
                        // Week 36 or more means at least 252 days are left; then the reassurance
                        // line replaces the size line, so height and weight appear only below
                        // that.
                        if (week >=36){
                            mTvBabyHeight.setText("宝宝正在酝酿萌芽，妈妈请安心期待。");
                        }else {
                            mTvBabyHeight.setText("身高  "+height+"  体重  "+weight);
                        }

                        // Picks the picture by weeks left. For weeks 0 to 38 the drawable number
                        // is 40 minus the week, e.g. 100 days gives week 14 and baby26, and weeks
                        // 39 and 40 both use baby1. A week outside 0 to 40, meaning 287 or more
                        // days left or 7 or more days past, matches no case and leaves the picture
                        // unchanged.
                        switch (week){

                            case 0:
                                // getResources needs the fragment to be attached, and the isAdded
                                // check above ensures this for every case.
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby40));
                                break;

                            case 1:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby39));
                                break;

                            case 2:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby38));
                                break;

                            case 3:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby37));
                                break;
                            case 4:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby36));
                                break;
                            case 5:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby35));
                                break;
                            case 6:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby34));
                                break;
                            case 7:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby33));
                                break;
                            case 8:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby32));
                                break;
                            case 9:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby31));
                                break;
                            case 10:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby30));
                                break;
                            case 11:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby29));
                                break;
                            case 12:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby28));
                                break;
                            case 13:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby27));
                                break;
                            case 14:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby26));
                                break;
                            case 15:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby25));
                                break;
                            case 16:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby24));
                                break;
                            case 17:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby23));
                                break;
                            case 18:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby22));
                                break;
                            case 19:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby21));
                                break;
                            case 20:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby20));
                                break;
                            case 21:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby19));
                                break;
                            case 22:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby18));
                                break;
                            case 23:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby17));
                                break;
                            case 24:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby16));
                                break;
                            case 25:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby15));
                                break;
                            case 26:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby14));
                                break;
                            case 27:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby13));
                                break;
                            case 28:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby12));
                                break;
                            case 29:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby11));
                                break;
                            case 30:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby10));
                                break;
                            case 31:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby9));
                                break;
                            case 32:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby8));
                                break;
                            case 33:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby7));
                                break;
                            case 34:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby6));
                                break;
                            case 35:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby5));
                                break;
                            case 36:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby4));
                                break;
                            case 37:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby3));
                                break;
                            case 38:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby2));
                                break;
                            case 39:
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby1));
                                break;
                            case 40:
                                // Week 40 repeats week 39's picture, so baby1 covers 273 to 286
                                // days left.
                                mIvBabyPhoto.setImageDrawable(getResources().getDrawable(R.drawable.baby1));
                                break;

                        }

                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the error text from the callback is shown as a toast and no view
                // changes.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
