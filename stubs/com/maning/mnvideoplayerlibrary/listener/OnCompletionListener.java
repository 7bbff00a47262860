package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

/**
 * Stand-in for MNVideoPlayer's OnCompletionListener: told when the video played to its end.
 */
public interface OnCompletionListener {
    void onCompletion(MediaPlayer mediaPlayer);
}
