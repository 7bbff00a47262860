package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

/**
 * Asks for the avatar and nickname a member needs before posting. A tap on the avatar asks the
 * caller to pick a picture ({@link Callback#callImage()}); once uploaded the caller shows it with
 * {@link #showImage(String)}. "确定" hands the trimmed nickname to {@link Callback#submit(String)}
 * (an empty one is refused with a toast); the caller closes the dialog when the server accepted
 * it.
 */
public class NickImageDialog extends AlertDialog {

    public interface Callback {
        void submit(String nick);

        void callImage();
    }

    private final View rootview;
    private final ImageView mIvAvatar;
    private final EditText mEtNick;
    private final TextView mTvSubmit;
    private final TextView mTvClose;
    private final Callback mCallback;
    private String mImageUrl;

    public NickImageDialog(Context context, Callback callback) {
        super(context, R.style.custom_dialog);
        mCallback = callback;
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_nick_image, null, false);
        mIvAvatar = rootview.findViewById(R.id.dialog_nick_avatar);
        mEtNick = rootview.findViewById(R.id.dialog_nick_name);
        mTvSubmit = rootview.findViewById(R.id.dialog_nick_submit);
        mTvClose = rootview.findViewById(R.id.dialog_nick_close);
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.callImage();
                }
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick = getNick();
                if (TextUtils.isEmpty(nick)) {
                    Toast.makeText(getContext(), "请输入您的昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mCallback != null) {
                    mCallback.submit(nick);
                }
            }
        });
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The nickname typed, trimmed.
     */
    public String getNick() {
        return mEtNick.getText().toString().trim();
    }

    /**
     * Shows the avatar at this URL (or file path) in the dialog.
     */
    public void showImage(String url) {
        mImageUrl = url;
        if (TextUtils.isEmpty(url)) {
            mIvAvatar.setImageResource(R.drawable.photo_normal);
            return;
        }
        Picasso.with(getContext()).load(url).placeholder(R.drawable.photo_normal)
                .error(R.drawable.photo_normal).into(mIvAvatar);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // Lets the nickname field bring up the keyboard inside an AlertDialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
