package com.cyralin.aiyouma.mvp.base;

/**
 * MVP的基类
 *
 * @param <T>
 */
public interface BaseView<T> {

  /**
   * presenter 的使用
   * @param presenter
   */
  void setPresenter(T presenter);

}
