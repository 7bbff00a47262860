package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * Progress of the update download (0..100 %), with "后台下载" (download in the background).
 * That button hides the dialog and calls {@link DownDialogCallBack#backgroundUpdate()}; from then
 * on progress updates no longer bring the dialog back, until the download ends with
 * {@link #dismiss()}.
 */
public class DownDialog extends AlertDialog {

    public interface DownDialogCallBack {
        void backgroundUpdate();
    }

    private final View rootview;
    private final ProgressBar mProgressBar;
    private final TextView mTvRate;
    private final TextView mTvBackground;
    private DownDialogCallBack mCallBack;
    private boolean mInBackground;
    private int mRate;

    public DownDialog(Context context) {
        super(context, R.style.custom_dialog);
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_down, null, false);
        mProgressBar = rootview.findViewById(R.id.dialog_down_progress);
        mTvRate = rootview.findViewById(R.id.dialog_down_rate);
        mTvBackground = rootview.findViewById(R.id.dialog_down_background);
        mProgressBar.setMax(100);
        mTvBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInBackground = true;
                DownDialog.super.dismiss();
                if (mCallBack != null) {
                    mCallBack.backgroundUpdate();
                }
            }
        });
    }

    public void setDownDialogCallBack(DownDialogCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the progress (clamped to 0..100), opening the dialog unless the download was sent to
     * the background.
     */
    public void showDialog(int rate) {
        mRate = Math.max(0, Math.min(100, rate));
        mProgressBar.setProgress(mRate);
        mTvRate.setText(mRate + "%");
        if (!mInBackground && !isShowing()) {
            show();
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public int getRate() {
        return mRate;
    }

    public boolean isInBackground() {
        return mInBackground;
    }

    /**
     * Closes the dialog at the end of a download; the next download shows it again.
     */
    @Override
    public void dismiss() {
        mInBackground = false;
        super.dismiss();
    }
}
