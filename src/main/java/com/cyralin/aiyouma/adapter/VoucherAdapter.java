package com.cyralin.aiyouma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyralin.youga.aiyouma.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of picked image files with a delete mark on each, followed by an "add" cell while fewer
 * than the maximum are picked. The list is the caller's own (kept by reference): the caller
 * changes it and calls notifyDataSetChanged. Taps go to the listener as ("delete", file) and
 * ("add", null).
 */
public class VoucherAdapter extends BaseAdapter {

    public static final String TYPE_DELETE = "delete";
    public static final String TYPE_ADD = "add";

    public interface VoucherOnClickListener {
        void voucherOnClick(String viewType, File Uri);
    }

    private Context mContext;
    private ArrayList<File> mFiles;
    private int mMax;
    private VoucherOnClickListener mListener;

    public VoucherAdapter(Context context, ArrayList<File> files, int max) {
        this.mContext = context;
        this.mFiles = files;
        this.mMax = max;
    }

    public void setVoucherOnClickListener(VoucherOnClickListener listener) {
        this.mListener = listener;
    }

    private int fileCount() {
        return mFiles == null ? 0 : mFiles.size();
    }

    /**
     * The files, plus one add cell while there are fewer than the maximum.
     */
    @Override
    public int getCount() {
        int n = fileCount();
        return n < mMax ? n + 1 : n;
    }

    /**
     * True for the trailing add cell.
     */
    public boolean isAddCell(int position) {
        return position >= fileCount();
    }

    @Override
    public Object getItem(int position) {
        return isAddCell(position) ? null : mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_voucher_adapter_cell, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.voucher_image);
        ImageView del = convertView.findViewById(R.id.voucher_delete);
        if (isAddCell(position)) {
            del.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(iv);
            iv.setImageResource(R.drawable.camera_blank);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.voucherOnClick(TYPE_ADD, null);
                }
            });
        } else {
            final File file = mFiles.get(position);
            del.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(file).resize(200, 200).centerCrop()
                    .placeholder(R.drawable.image_placeholder).into(iv);
            iv.setOnClickListener(null);
            iv.setClickable(false);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.voucherOnClick(TYPE_DELETE, file);
                }
            });
        }
        return convertView;
    }
}
