/*
 * Plays one video whose address is passed in through the fragment arguments. newInstanse stores
 * the address, and onCreateView inflates and binds the player view. onActivityCreated then reads
 * the address back and sets up the player with its aspect ratio, listeners and data source.
 * Playback pauses when the fragment is paused or hidden from the user, and the player is destroyed
 * when the view is torn down.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.youga.aiyouma.R;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class VedioFragment extends BaseFragment {
    @Bind(R.id.video_player)
    MNViderPlayer mnViderPlayer;
    private String url;

    /**
     * Callers must create the fragment here, since onActivityCreated reads the "url" argument and
     * has no other source for the address.
     */
    public static VedioFragment newInstanse(String url) {
        VedioFragment vedioFragment = new VedioFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        vedioFragment.setArguments(args);
        return vedioFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_vedio, container, false);
        ButterKnife.bind(this,rootview);
        return rootview;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mnViderPlayer is already bound when initPlayer uses it.
        url = getArguments().getString("url");
        initPlayer();
    }
    /**
     * Sets the 16:9 ratio and the battery and network watching, then hands over the address with a
     * fixed title, then registers the completion, orientation and network callbacks.
     */
    private void initPlayer() {
        //比例
        mnViderPlayer.setWidthAndHeightProportion(16, 9);
        //设置需要监听电池广播
        mnViderPlayer.setIsNeedBatteryListen(true);
        //设置监听网络变化
        mnViderPlayer.setIsNeedNetChangeListen(true);

        //设置视频地址
        //设置显示视频的标题
        mnViderPlayer.setDataSource(url, "搞笑视频");
        //播放完成监听
        mnViderPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成----");
            }
        });
        //横竖屏切换监听
        mnViderPlayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_portrait() {
                //竖屏
                Toast.makeText(getActivity(), "竖屏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void orientation_landscape() {
                //横屏
                Toast.makeText(getActivity(), "横屏", Toast.LENGTH_SHORT).show();
            }
        });
        //网络变化监听
        mnViderPlayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer player) {
                //$ 此时是wifi
            }

            @Override
            public void onMobile(MediaPlayer player) {
                //$ 此时是移动网络

                Toast.makeText(getActivity(), "请注意,当前网络状态切换为3G/4G网络", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onNoAvailable(MediaPlayer player) {
                //$ 链接不可用
                Toast.makeText(getActivity(), "当前网络不可用,检查网络设置", Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            if (mnViderPlayer!=null){
                mnViderPlayer.pauseVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mnViderPlayer.pauseVideo();
    }

    @Override
    public void onDestroyView() {
        if (mnViderPlayer != null) {
            mnViderPlayer.destroyVideo();
            mnViderPlayer = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
