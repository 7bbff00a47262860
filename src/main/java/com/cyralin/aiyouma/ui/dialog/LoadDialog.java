/*
 * Builds a spinner box entirely in code, with no layout file, and lets callers change its message
 * while it shows. The constructor sets up a rounded, translucent background, a 40 dp spinner and a
 * hidden message view, and attaches the content right away, so the dialog is ready before show.
 * showLoadDialog is the usual entry point: it updates the message through setMessage and shows the
 * dialog only when needed, so repeated calls just change the text.
 */
package com.cyralin.aiyouma.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * A small progress dialog: a spinner with an optional message under it. Back closes it, a
 * touch outside does not.
 */
public class LoadDialog extends Dialog {

    private final TextView mMessage;

    public LoadDialog(Context context) {
        super(context, R.style.custom_dialog);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Every size is in dp and converted by dp(): at density 2, the 20 dp padding is 40 px and
        // the 110 dp minimum width is 220 px.
        int padding = dp(context, 20);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(context, 110));
        GradientDrawable background = new GradientDrawable();
        // The color is in #AARRGGBB form, so the leading CC sets the alpha of the black fill and
        // the box stays partly see-through.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(context, 10);
        box.addView(mMessage, messageParams);
        // The message view stays hidden until setMessage receives non-empty text, so a dialog
        // without text shows only the spinner, with no blank gap under it.
        mMessage.setVisibility(android.view.View.GONE);

        setContentView(box);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float, and the cast drops the fraction: 20 dp at density 1.5 is
        // 30 px, and 7 dp at density 1.5 is 10.5, giving 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Sets the message (none when empty) and shows the dialog if it is not showing yet. */
    public void showLoadDialog(String text) {
        setMessage(text);
        if (!isShowing()) {
            show();
        }
    }

    public void setMessage(String text) {
        mMessage.setText(text);
        // Both null and empty text hide the view.
        mMessage.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
