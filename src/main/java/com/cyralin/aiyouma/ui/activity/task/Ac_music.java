/*
 * Lists background music and hands the chosen one back to the caller. onCreate reads the current
 * choice from the intent, attaches an InnerAdapter and requests the music list behind a progress
 * dialog. The MusicList reply fills the adapter on code 1; on any other code its message is
 * toasted. Each row's ViewHolder compares its music type id with mMusicId to show the tick, and a
 * tap sets the result and finishes the activity.
 */
package com.cyralin.aiyouma.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.CommonAdapter;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.MusicBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 背景音乐: the album's background music (Albumphoto/musiclist). The music of extra "id" is ticked;
 * a tap returns RESULT_OK with "index" (its musictypeid) and "musicname".
 */
public class Ac_music extends BaseActivity {

    /** Reply of Albumphoto/musiclist. */
    static class MusicList {
        /**
         * The request parses the reply into this class. code 1 means success, message is toasted
         * on any other code, and data becomes the adapter's rows.
         */
        int code;
        String message;
        List<MusicBean> data;
    }

    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    private InnerAdapter mAdapter;
    private int mMusicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_music);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("背景音乐");
        // Defaults to 0 when the extra is absent. In that case the only row ticked is one whose
        // music type id is itself 0.
        mMusicId = getIntent().getIntExtra("id", 0);
        mAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The dialog is dismissed in both callbacks, so it never stays up after a reply or a
        // failure.
        showLoadingProgressDialog();
        new GsonRequest(mActivity).function("https://api.example/index.php?g=cgapij&m=Albumphoto&a=musiclist&",
                new HashMap<String, String>(), MusicList.class, new CallBack<MusicList>() {
                    @Override
                    public void onResponse(MusicList result) {
                        dismissProgressDialog();
                        // On any other code the adapter is not touched. On this first load that
                        // leaves the list empty beneath the toast.
                        if (result.code == 1) {
                            mAdapter.refresh(result.data);
                        } else {
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        mRecyclerView.showErrorView(error);
                    }
                });
    }

    class InnerAdapter extends CommonAdapter<MusicBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent. The holder's constructor binds its child views
            // once, so bindPosition only sets values.
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_music, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.iv_check)
            ImageView mIvCheck;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                final MusicBean music = mTList.get(position);
                mTvName.setText(music.getMusictypename());
                // Both states are set on every bind because holders are reused. INVISIBLE rather
                // than GONE keeps the check's space, so names line up whether a row is ticked or
                // not.
                mIvCheck.setVisibility(music.getMusictypeid() == mMusicId ? View.VISIBLE : View.INVISIBLE);
                // The listener is set again on each bind, so a reused row reports the music it now
                // shows, captured in the final local music.
                itemView.setOnClickListener(v -> {
                    Intent data = new Intent();
                    // "index" carries the music type id, not the row position.
                    data.putExtra("index", music.getMusictypeid());
                    data.putExtra("musicname", music.getMusictypename());
                    setResult(RESULT_OK, data);
                    finish();
                });
            }
        }
    }
}
