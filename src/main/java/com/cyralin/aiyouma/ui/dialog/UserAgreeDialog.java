/*
 * Shows a consent dialog that the user cannot dismiss with the back key or an outside touch. Its
 * body text is built from styled runs, and two of those runs are clickable and open
 * Ac_ProductDetail with "name" and "url" extras. The constructor inflates the layout, builds the
 * text and wires the buttons, and onCreate later installs that same inflated root as the content.
 * Agreeing stores "agree" = "yes" in shared preferences, the out button reports "out" to the
 * callback, and the close icon only dismisses.
 */
package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.TextParser;
import com.cyralin.youga.aiyouma.R;

public class UserAgreeDialog extends AlertDialog {


    /**
     * Receives the assembled agreement text; it is the only view here that holds clickable runs.
     */
    private final TextView mTvAgreeUser;
    private ImageView mIvClose;
    private TextView mTvDoUser;
    private TextView mTvOut;
    private RelativeLayout rootview;
    private UserAgreeCallBack callBack;
    /**
     * Colour for the plain runs; textcolor1 below is used only for the two clickable document
     * titles.
     */
    private int textcolor;
    private int textcolor1;
    private int textsize;

    public interface UserAgreeCallBack {

        /**
         * In this dialog the only value passed is "out", from the out button.
         */
        void click(String str);
    }

    private Context context;

    public UserAgreeDialog(Context context, UserAgreeCallBack callBack) {
        super(context, R.style.custom_dialog);
        this.callBack = callBack;
        this.context = context;
        // Inflated without a parent, so the root's own layout_* attributes are ignored; it becomes
        // the content only in onCreate.
        rootview = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.user_dialog, null, false);

        mTvDoUser = (TextView) rootview.findViewById(R.id.tv_do_user);
        mTvOut = (TextView) rootview.findViewById(R.id.tv_out);
        mTvAgreeUser = (TextView) rootview.findViewById(R.id.tv_agree_user);
        mIvClose = (ImageView) rootview.findViewById(R.id.iv_close);
        textcolor = context.getResources().getColor(R.color.user_agree);
        textcolor1 = context.getResources().getColor(R.color.colorAccent);
        // getDimension returns pixels as a float, and the cast drops any fraction before the value
        // is handed to every run.
        textsize = (int) context.getResources().getDimension(R.dimen.user_agree);
        TextParser textParser = new TextParser();
        textParser.append("感谢你使用爱优妈！为帮助你安全使用产品和服务，在你同意并授权的基础上，我们可能会收集你的设备标示、操作日志等信息用于分析、优化应用性能。你可阅读", textsize, textcolor);
        // A run with a listener becomes clickable; this one and the later one differ only in the
        // name and url extras.
        textParser.append("《服务协议》", textsize, textcolor1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(context, Ac_ProductDetail.class);
                intent.putExtra("name", "服务协议");
                String url = "https://www.site.example/index.php?g=Portal&m=XmsArticle&a=service_agreement&";
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });
        textParser.append("和", textsize, textcolor);
        textParser.append("《隐私政策》", textsize, textcolor1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Intent intentConceal = new Intent(context, Ac_ProductDetail.class);
                intentConceal.putExtra("name", "隐私政策");
                String concealurl = "https://www.site.example/index.php?g=Portal&m=XmsArticle&a=privacy_policy&";
                intentConceal.putExtra("url", concealurl);
                context.startActivity(intentConceal);


            }
        });
        textParser.append("了解详细信息。 如果你同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护你的个人信息安全。", textsize, textcolor);
        // The runs must be applied to the view before the parser is cleared, or the view would get
        // nothing.
        textParser.parse(mTvAgreeUser);
        textParser.clear();
        initView();
    }

    private void initView() {
        mTvDoUser.setOnClickListener(v -> {

            // Agreeing saves the flag and dismisses without calling the callback, so the caller
            // learns of consent only through the preference.
            SpUtil.setStringSharedPerference("agree", "yes");
            UserAgreeDialog.this.dismiss();
        });

        // Closing neither saves the flag nor calls the callback, so the consent state stays
        // unchanged.
        mIvClose.setOnClickListener(v -> UserAgreeDialog.this.dismiss());

        mTvOut.setOnClickListener(v -> {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            callBack.click("out");
            UserAgreeDialog.this.dismiss();
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        // With back-key cancel and outside-touch cancel both off, only the three wired views can
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
        // Runs on every call, even when the dialog is already showing, so the window is re-sized
        // to wrap its content each time.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
