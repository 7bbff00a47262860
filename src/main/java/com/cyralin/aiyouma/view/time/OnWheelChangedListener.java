package com.cyralin.aiyouma.view.time;

/**
 * 更改事件
 */
public interface OnWheelChangedListener {
    /**
     * 焦点改变回调函数
     * @param wheel   属于哪个控件
     * @param oldValue 原来的位置
     * @param newValue 新的位置
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
