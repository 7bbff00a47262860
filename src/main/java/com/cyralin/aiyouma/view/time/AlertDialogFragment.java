package com.cyralin.aiyouma.view.time;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.cyralin.youga.aiyouma.R;

/**
 * A confirm dialog: title, message, a positive and a negative button (params in that order; a
 * missing or empty entry leaves that part out). The callback gets the dialog and
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_PARAMS = "params";

    /** Receives the button that was pressed. */
    public interface AlertDialogFragmentCallBack {
        void onClick(DialogInterface dialog, int which);
    }

    /** Kept in the instance only: after the dialog is recreated its buttons just close it. */
    private AlertDialogFragmentCallBack mCallBack;

    public static AlertDialogFragment newInstance(boolean cancelable, AlertDialogFragmentCallBack callBack, String... params) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putStringArray(ARG_PARAMS, params);
        fragment.setArguments(args);
        fragment.mCallBack = callBack;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean cancelable = args != null && args.getBoolean(ARG_CANCELABLE);
        String[] params = args != null ? args.getStringArray(ARG_PARAMS) : null;
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        String title = param(params, 0);
        String message = param(params, 1);
        String positive = param(params, 2);
        String negative = param(params, 3);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (mCallBack != null) {
                mCallBack.onClick(dialog, which);
            }
        };
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, listener);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, listener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    private static String param(String[] params, int index) {
        return params != null && params.length > index ? params[index] : null;
    }
}
