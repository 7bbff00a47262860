package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

/**
 * Stand-in for MNVideoPlayer's OnNetChangeListener: told the network type after it changes.
 */
public interface OnNetChangeListener {
    void onWifi(MediaPlayer mediaPlayer);

    void onMobile(MediaPlayer mediaPlayer);

    void onNoAvailable(MediaPlayer mediaPlayer);
}
