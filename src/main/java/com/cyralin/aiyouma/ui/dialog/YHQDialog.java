/*
 * Shows a fixed-size, centred dialog whose body area runs a callback and then closes, while a
 * close icon only closes it. getInstance keeps one static instance and rebuilds it only when a
 * different context is passed in. The constructor inflates the layout and wires the views,
 * onCreate installs them, and showDialog shows the dialog before applying its size and background.
 */
package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

public class YHQDialog extends AlertDialog {

    /**
     * One shared dialog per context. A call with a different context replaces the shared dialog;
     * otherwise the kept context and callback stay and later arguments are ignored.
     */
    private static YHQDialog dialog;
    private Context mContext;
    private CallBack mCallBack;

    public interface CallBack {
        void click();
    }

    public static YHQDialog getInstance(Context context, CallBack callBack) {
        // The same check is repeated inside the lock, so a thread that waited there reuses a
        // dialog another thread just built for the same context.
        if (dialog == null || dialog.mContext != context) {
            synchronized (YHQDialog.class) {
                if (dialog == null || dialog.mContext != context) {
                    dialog = new YHQDialog(context, callBack);
                }
            }
        }
        return dialog;
    }

    public YHQDialog(Context context, CallBack callBack) {
        super(context, R.style.custom_dialog);
        this.mContext = context;
        this.mCallBack = callBack;
        rootview = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.yhq_dialog, null, false);
        initView();
    }

    private RelativeLayout rootview;


    private void initView() {

        RelativeLayout rlBoby = (RelativeLayout) rootview.findViewById(R.id.rl_body);
        ImageView ivclose = (ImageView) rootview.findViewById(R.id.iv_close);
        ivclose.setOnClickListener(view -> YHQDialog.this.dismiss());
        rlBoby.setOnClickListener(view -> {
            // The callback runs before dismiss; with a null mCallBack a body tap throws before the
            // dialog closes.
            YHQDialog.this.mCallBack.click();
            YHQDialog.this.dismiss();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        // The back key closes the dialog but an outside touch does not, so a body tap is the only
        // path that reaches the callback.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }


    public void showDialog() {
        if (!isShowing()) {
            show();
        }
        // The window attributes are read after show(), changed, and written back on every call.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Both sizes are given in dp and converted with Tools.dp2px for mContext, so the pixel
        // size follows the screen density.
        layoutParams.width = Tools.dp2px(mContext, 304);
        layoutParams.height = Tools.dp2px(mContext, 323);
        getWindow().setBackgroundDrawableResource(R.drawable.stutas_shape);
        getWindow().setAttributes(layoutParams);
    }
}
