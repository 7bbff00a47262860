/*
 * Builds an update prompt whose views are inflated in the constructor, so callers can fill or
 * rewire them through the getters before it is shown. showDialog sets the notes text, shows the
 * dialog if needed and then widens its window. onCreate, which runs on the first show, attaches
 * the inflated view and blocks outside taps. The update button dismisses and then calls the
 * callback given to setUpdateDialogCallBack, if one is set.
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
 * The new-version prompt: what is new, "以后再说" (later) and "立即更新" (update now). Update
 * closes the prompt and calls {@link UpdateDialogCallBack#onUpdate()}; later only closes it
 * (a forced update gives the cancel button its own action through {@link #getCancelButton()}).
 */
public class UpdateDialog extends AlertDialog {

    public interface UpdateDialogCallBack {
        void onUpdate();
    }

    private final View rootview;
    private final TextView mTvContent;
    private final TextView mTvCancel;
    private final TextView mTvUpdate;
    private UpdateDialogCallBack mCallBack;

    public UpdateDialog(Context context) {
        super(context, R.style.custom_dialog);
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
        mTvContent = rootview.findViewById(R.id.dialog_update_content);
        mTvCancel = rootview.findViewById(R.id.dialog_update_cancel);
        mTvUpdate = rootview.findViewById(R.id.dialog_update_ok);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting a new listener through getCancelButton replaces this plain dismiss.
                dismiss();
            }
        });
        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no callback set, update only closes the prompt.
                if (mCallBack != null) {
                    mCallBack.onUpdate();
                }
            }
        });
    }

    public void setUpdateDialogCallBack(UpdateDialogCallBack callBack) {
        mCallBack = callBack;
    }

    public TextView getCancelButton() {
        return mTvCancel;
    }

    public TextView getUpdateButton() {
        return mTvUpdate;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the prompt with the version notes.
     */
    public void showDialog(String desc) {
        mTvContent.setText(desc == null ? "" : desc);
        // A second call while the prompt is open only changes the text.
        if (!isShowing()) {
            show();
        }
        // Sized after show, when the window is set up: on a 1080 px wide screen the width is 864
        // px, and the height follows the content.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
