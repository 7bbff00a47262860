/*
 * The constructor chain runs every path, XML inflation included, into init, which builds one fixed
 * set of children; the public setters only change the text, images, visibility and listeners of
 * those children and never add or remove views. The back menu's click handler walks the context
 * chain to find the Activity to finish. The title is centred on the whole bar and capped in width
 * so it stays clear of the two side menus.
 */
package com.cyralin.aiyouma.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.youga.aiyouma.R;

/**
 * The screens' title bar, built in code: on the left a back menu (arrow and optional text), in
 * the middle the title, on the right a menu holding an optional text and an optional image.
 * The back menu finishes the hosting Activity unless another listener is set.
 */
public class ActionBarView extends RelativeLayout {

    private LinearLayout mLeftMenu;
    private ImageView mLeftImage;
    private TextView mLeftText;
    private TextView mTitle;
    private LinearLayout mRightMenu;
    private TextView mRightText;
    private ImageView mRightImage;

    public ActionBarView(Context context) {
        // Delegates with null attributes, so a bar created in code goes through the same init as
        // one inflated from XML.
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The super constructor applies any XML background first, which lets init tell whether one
        // was given.
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts dp to pixels and truncates toward zero; at density 1.5, dp(12) is 18 and dp(3) is 4
     * (4.5 cut down).
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        // The primary colour is only a default, so a background set in XML is kept.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.actionBarSize));
        int white = ContextCompat.getColor(context, R.color.white);

        mLeftMenu = new LinearLayout(context);
        mLeftMenu.setOrientation(LinearLayout.HORIZONTAL);
        mLeftMenu.setGravity(Gravity.CENTER_VERTICAL);
        mLeftMenu.setPadding(dp(12), 0, dp(12), 0);
        mLeftImage = new ImageView(context);
        mLeftImage.setImageResource(R.drawable.icon_back);
        mLeftMenu.addView(mLeftImage, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mLeftText = new TextView(context);
        mLeftText.setTextColor(white);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Hidden until setLeftText gets a non-empty string.
        mLeftText.setVisibility(GONE);
        LinearLayout.LayoutParams leftTextParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTextParams.leftMargin = dp(4);
        mLeftMenu.addView(mLeftText, leftTextParams);
        // Full bar height, so the whole strip from top to bottom takes the back click, not only
        // the arrow.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftMenu, leftParams);
        // A view holds a single click listener, so setBackListener replaces this one rather than
        // adding to it.
        mLeftMenu.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        // The right menu gets no listener of its own; text and image take clicks through their own
        // setters, and the whole menu through getRightMenu.
        mRightMenu = new LinearLayout(context);
        mRightMenu.setOrientation(LinearLayout.HORIZONTAL);
        mRightMenu.setGravity(Gravity.CENTER_VERTICAL);
        mRightMenu.setPadding(dp(12), 0, dp(12), 0);
        mRightText = new TextView(context);
        mRightText.setTextColor(white);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setVisibility(GONE);
        mRightMenu.addView(mRightText, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRightImage = new ImageView(context);
        // Takes no space until setRightImg makes it visible.
        mRightImage.setVisibility(GONE);
        LinearLayout.LayoutParams rightImageParams = new LinearLayout.LayoutParams(dp(22), dp(22));
        rightImageParams.leftMargin = dp(4);
        mRightMenu.addView(mRightImage, rightImageParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightMenu, rightParams);

        // Added after both menus, so it is drawn above them where they overlap.
        mTitle = new TextView(context);
        mTitle.setTextColor(white);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        // Read once from the screen width at creation; on a 1080 px screen at density 3 the cap is
        // 1080 - 480 = 600 px, and longer titles end in an ellipsis.
        mTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers such as theme wrappers from inflation until an Activity turns up; a
        // chain that ends in a plain Context gives null, and the back click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Returns the view itself, so callers can restyle the title directly.
     */
    public TextView getTitle() {
        return mTitle;
    }

    /** Replaces the back menu's default action (finishing the Activity). */
    public void setBackListener(OnClickListener listener) {
        mLeftMenu.setOnClickListener(listener);
    }

    /** Text beside the back arrow; empty text hides it. */
    public void setLeftText(String text) {
        mLeftText.setText(text);
        mLeftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Hides the back menu but keeps its space. */
    public void setLeftInvisible() {
        mLeftMenu.setVisibility(INVISIBLE);
    }

    public View getLeftMenu() {
        return mLeftMenu;
    }

    /** Shows the image in the right menu. */
    public void setRightImg(int resId) {
        mRightImage.setImageResource(resId);
        mRightImage.setVisibility(VISIBLE);
    }

    /** Click on the right image. */
    public void setRightListener(OnClickListener listener) {
        // Only the image takes this listener; the right text and the rest of the menu are
        // unaffected.
        mRightImage.setOnClickListener(listener);
    }

    /** Shows the text in the right menu; empty text hides it. */
    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Click on the right text. */
    public void setRightTextListener(OnClickListener listener) {
        // Only the text takes this listener, separate from the image's.
        mRightText.setOnClickListener(listener);
    }

    public TextView getRightText() {
        return mRightText;
    }

    /** The right menu (text and image together); a click on it covers both unless they have their own. */
    public View getRightMenu() {
        return mRightMenu;
    }
}
