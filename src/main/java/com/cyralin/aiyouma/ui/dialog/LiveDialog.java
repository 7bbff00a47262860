/*
 * Builds a yes/no prompt from an inflated layout and exposes its three text views to the caller.
 * The constructor inflates the view and makes both buttons close the dialog. onCreate attaches
 * that view as the content, and show sizes the window once it is displayed. Callers set the
 * question with setContent and can give either button its own action through the getters.
 */
package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * A confirm prompt: a question with "取消" (cancel) and "确定" (confirm). Cancel closes it; the
 * caller gives the confirm button its action through {@link #getConfirm()} (until then it just
 * closes the dialog).
 */
public class LiveDialog extends AlertDialog {

    private final View rootview;
    private final TextView mTvContent;
    private final TextView mTvCancel;
    private final TextView mTvConfirm;

    public LiveDialog(Context context) {
        super(context, R.style.custom_dialog);
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_live, null, false);
        mTvContent = rootview.findViewById(R.id.dialog_live_content);
        mTvCancel = rootview.findViewById(R.id.dialog_live_cancel);
        mTvConfirm = rootview.findViewById(R.id.dialog_live_confirm);
        // One listener is shared by both buttons. A listener the caller later sets through
        // getConfirm or getCancel replaces it, so that listener must call dismiss itself if the
        // dialog should still close.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvCancel.setOnClickListener(close);
        mTvConfirm.setOnClickListener(close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated in the constructor but attached only here, so setContent and the
        // getters already work on it before the first show.
        setContentView(rootview);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // The width is applied after super.show because the window is laid out when shown: 80% of
        // the screen width, e.g. 864 px on a 1080 px wide screen.
        super.show();
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The question shown.
     */
    public void setContent(String content) {
        // A null question becomes empty text, so the view never receives null.
        mTvContent.setText(content == null ? "" : content);
    }

    public TextView getContent() {
        return mTvContent;
    }

    public TextView getConfirm() {
        return mTvConfirm;
    }

    public TextView getCancel() {
        return mTvCancel;
    }
}
