package com.cyralin.aiyouma.view.time;

/**
 * 自定义Adapter接口
 * 数据的接口
 */
public interface WheelAdapter {

    /**
     * 获取item数量
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取要显示的item
     * @param index
     * @return
     */
    String getItem(int index);

    /**
     * 获取要显示的最大长度
     * Additional data
     * @return
     */
    int getMaximumLength();
}
