package com.cyralin.aiyouma.view.time;

/**
 * 滚动事件
 */
public interface OnWheelScrollListener {
    /**
     * 开始滚动
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 结束滚动
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}
