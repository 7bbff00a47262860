/*
 * Declares the single start hook that each presenter in this MVP layer implements.
 */
package com.cyralin.aiyouma.mvp.base;

public interface BasePresenter {

  void start();

}
