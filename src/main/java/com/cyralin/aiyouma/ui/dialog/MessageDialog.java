/*
 * Shows a fixed message in an inflated layout with a single button that closes the dialog. The
 * text is set in the constructor and the view is attached in onCreate. showDialog then shows the
 * dialog and sizes its window to 80% of the screen width. getMessageView lets callers restyle or
 * change the text afterwards.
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
 * Shows one explanatory text (a tip, the terms of a membership...) with a button that closes it.
 * Back and a touch outside close it too.
 */
public class MessageDialog extends AlertDialog {

    private final View rootview;
    private final TextView mTvMessage;
    private final TextView mTvOk;

    public MessageDialog(Context context, String message) {
        super(context, R.style.custom_dialog);
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
        mTvMessage = rootview.findViewById(R.id.dialog_message_text);
        mTvOk = rootview.findViewById(R.id.dialog_message_ok);
        // A null message becomes empty text.
        mTvMessage.setText(message == null ? "" : message);
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        // Showing only when hidden makes repeated calls harmless. The width is applied on every
        // call, e.g. 864 px on a 1080 px wide screen.
        if (!isShowing()) {
            show();
        }
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public TextView getMessageView() {
        return mTvMessage;
    }
}
