package com.maning.mnvideoplayerlibrary.listener;

/**
 * Stand-in for MNVideoPlayer's OnScreenOrientationListener: told when the player switches
 * between portrait and full-screen landscape.
 */
public interface OnScreenOrientationListener {
    void orientation_portrait();

    void orientation_landscape();
}
