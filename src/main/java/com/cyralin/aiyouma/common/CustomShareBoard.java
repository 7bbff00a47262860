/*
 * The constructor stores the share data and the optional callback, builds the content once through
 * buildView, and sets the popup up as a full-width, content-tall white sheet with its own
 * animation; the caller decides where to show it. Each choice dismisses the sheet before it acts.
 * Whether a callback was given is fixed at construction and decides both which choices exist and
 * where a copy request goes.
 */
package com.cyralin.aiyouma.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.aiyouma.activity.AC_ActDetailsActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

/**
 * The share sheet that slides up from the bottom. Its choices: "复制链接" (copy the link),
 * "生成海报" (make a poster; only when a callback is given, which makes it) and "分享" (the
 * system share sheet with the title, intro and link). With a callback, "复制链接" and "生成海报"
 * are handed to it by label; without one the link is copied here.
 */
public class CustomShareBoard extends PopupWindow {

    /**
     * The labels are both the button text and the value passed to the callback's dowhat, so
     * changing a label changes what the callback receives.
     */
    public static final String COPY_LINK = "复制链接";
    public static final String MAKE_POSTER = "生成海报";
    public static final String SHARE = "分享";

    private final Activity mActivity;
    private final String mTitle;
    private final String mIntro;
    private final String mUrl;
    /** Address of the share image; the plain-text share does not carry it. */
    private final String mImage;
    private final AC_ActDetailsActivity.CustomShareBoardCallBack mCallBack;

    public CustomShareBoard(Activity activity, String title, String intro, String url, String image) {
        // Without a callback the sheet shows only copy and share, and copying is done here.
        this(activity, title, intro, url, image, null);
    }

    public CustomShareBoard(Activity activity, String title, String intro, String url, String image,
                            AC_ActDetailsActivity.CustomShareBoardCallBack callBack) {
        super(activity);
        mActivity = activity;
        mTitle = title;
        mIntro = intro;
        mUrl = url;
        mImage = image;
        mCallBack = callBack;
        // Must follow the field assignments, since buildView reads mActivity and mCallBack.
        setContentView(buildView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the sheet receives the back key; with outside touches allowed, a tap
        // outside the sheet closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.AnimationPop);
    }

    /**
     * Same truncating dp-to-pixel conversion as the title bar, using the Activity's display
     * metrics.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout choices = new LinearLayout(mActivity);
        choices.setOrientation(LinearLayout.HORIZONTAL);
        choices.setPadding(0, dp(16), 0, dp(16));
        // Each choice gets its own layout params from choiceParams; with three choices each takes
        // a third of the row, with two each takes half.
        choices.addView(choice(COPY_LINK, v -> copyLink()), choiceParams());
        if (mCallBack != null) {
            choices.addView(choice(MAKE_POSTER, v -> {
                dismiss();
                mCallBack.dowhat(MAKE_POSTER);
            }), choiceParams());
        }
        choices.addView(choice(SHARE, v -> share()), choiceParams());
        root.addView(choices, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(mActivity);
        line.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.select_shop_gray));
        // The height of 1 is in pixels, not dp, so the line stays one pixel thick on every
        // density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView cancel = new TextView(mActivity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(ContextCompat.getColor(mActivity, R.color.main_title_text_color));
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return root;
    }

    private LinearLayout.LayoutParams choiceParams() {
        // Zero width with weight 1 lets the row split its width equally among however many choices
        // were added.
        return new LinearLayout.LayoutParams(0, dp(48), 1);
    }

    private TextView choice(String label, View.OnClickListener listener) {
        TextView view = new TextView(mActivity);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(ContextCompat.getColor(mActivity, R.color.main_title_text_color));
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Dismisses before anything else, so the sheet is gone before the callback or the toast runs.
     */
    private void copyLink() {
        dismiss();
        if (mCallBack != null) {
            mCallBack.dowhat(COPY_LINK);
            return;
        }
        // An empty or null link leaves the clipboard untouched and only shows a toast.
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.showMessage(mActivity, "链接地址不存在");
            return;
        }
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", mUrl));
        ToastUtil.showMessage(mActivity, "链接复制成功");
    }

    /** Hands title, intro and link to the apps that can send text. */
    private void share() {
        dismiss();
        // Joins the non-empty parts with newlines and skips empty ones; title "A", empty intro and
        // link "u" give "A\nu", and all three empty give an empty text that is still sent.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(mTitle)) {
            text.append(mTitle);
        }
        if (!TextUtils.isEmpty(mIntro)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(mIntro);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(mUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The subject is set only when there is a title; the body carries the title as well.
        if (!TextUtils.isEmpty(mTitle)) {
            send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser's heading is the SHARE label.
        mActivity.startActivity(Intent.createChooser(send, SHARE));
    }
}
