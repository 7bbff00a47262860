/*
 * Shows the scheduled date for an order. It inflates the screen, binds its views, configures the
 * embedded WebView, loads a shop-specific page into it and then asks the server for the order's
 * date. onActivityCreated reads the order and shop ids from the arguments and drives both steps,
 * so the arguments must be set before the fragment is attached. The server reply is drawn as one
 * image per digit into the year, month and day views plus a status line, with a progress dialog
 * shown while the request runs.
 */
package com.cyralin.aiyouma.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MyOrderBean;
import com.cyralin.aiyouma.ui.fragment.BaseFragment;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Frg_Template extends BaseFragment {
	
	
	public static final int TOUPDATE = 1206;
	@Bind(R.id.year_1)
	ImageView year_1;
	
	@Bind(R.id.year_2)
	ImageView year_2;
	
	@Bind(R.id.year_3)
	ImageView year_3;
	
	@Bind(R.id.year_4)
	ImageView year_4;
	
	@Bind(R.id.month_1)
	ImageView month_1;
	
	@Bind(R.id.month_2)
	ImageView month_2;
	
	@Bind(R.id.day_1)
	ImageView day_1;
	
	@Bind(R.id.day_2)
	ImageView day_2;
	
	@Bind(R.id.hour_1)
	ImageView hour_1;
	
	@Bind(R.id.hour_2)
	ImageView hour_2;
	
	@Bind(R.id.hour_3)
	ImageView hour_3;
	
	@Bind(R.id.hour_4)
	ImageView hour_4;
	
	@Bind(R.id.ll_year)
	LinearLayout ll_year;
	
	@Bind(R.id.ll_time)
	LinearLayout ll_time;
	
	@Bind(R.id.service_progress)
	TextView service_progress;
	
	@Bind(R.id.tv_content)
	WebView tv_content;
	
	MyOrderBean tEmplateBean;
	private String mShopid;


	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates without attaching to container, since the fragment manager adds the returned
		// view itself. ButterKnife.bind must follow so the fields are set before onActivityCreated
		// uses them.
		View root = inflater.inflate(
                R.layout.template_activity,container, false);
		ButterKnife.bind(Frg_Template.this,root);
		return root;
		
	}
	

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String orderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        tv_content.getSettings().setLoadsImagesAutomatically(true);
        tv_content.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tv_content.getSettings().setBlockNetworkImage(false);
        // Without a shop id the WebView is left empty, but the date request below still runs.
        if (mShopid!=null){
            tv_content.loadUrl("https://app.example/index.php?g=Portal&m=XmsArticle&a=explain&shopid=" + mShopid + "&type=5");
        }
        
        PreselectionDate(orderid);
    }
    
    /**
     * Posts the order id, sent as order_photo_id only when it is not null, and updates the digit
     * views from the reply. A successful result is kept in tEmplateBean.
     */
    public void PreselectionDate(String orderid) {
    	
    	showLoadingProgressDialog();
    	
    	GsonRequest gsonRequest = new GsonRequest(mActivity);

    	HashMap<String, String> parmars = new HashMap<String, String>();
    	if (orderid!=null){
    		parmars.put("order_photo_id", orderid);
    	}
    	
		gsonRequest.function("https://app.example/index.php?g=cgapij&m=Order&a=see_version_date", parmars, MyOrderBean.class, new CallBack<MyOrderBean>() {

			@Override
			public void onResponse(MyOrderBean result) {
				
				// A null result skips both branches and only closes the dialog. A code other than
				// 1 shows the server's message as a toast.
				if (result!=null && result.getCode() == 1) {
					
					tEmplateBean = result;
						if (result.getData()!=null&&!TextUtils.isEmpty(result.getData().getComparedate())){
							service_progress.setText("看版时间已安排");
							// The date string is read by position. With "1234-56-78", characters 0
							// to 3 give 1,2,3,4, characters 5 and 6 give 5,6, and characters 8 and
							// 9 give 7,8, while positions 4 and 7 are skipped as separators. A
							// string shorter than ten characters throws an index exception that
							// the catch absorbs, leaving the digits already set in place.
							String Comparedate = result.getData().getComparedate();
							try {
								year_1.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(0))));
							    year_2.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(1))));
							    year_3.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(2))));
							    year_4.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(3))));
								
							    month_1.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(5))));
							    month_2.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(6))));
								
							    day_1.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(8))));
							    day_2.setImageDrawable(checkNum(String.valueOf(Comparedate.charAt(9))));
							} catch (Exception e) {
								e.printStackTrace();
							}
							  
						}else{
							service_progress.setText("看板时间暂未安排");
						}
                    
				}else if (result != null) {
					showToast(result.getMessage());
				}
				// Reached on each response path shown here, including after the caught index
				// exception, so the dialog opened at the start is closed.
				dismissProgressDialog();
			}
			
			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
				showToast(error);
			}
		});
		
	}
    
}
