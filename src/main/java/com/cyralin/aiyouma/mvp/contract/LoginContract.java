/*
 * Pairs the login screen's view callbacks with its presenter actions. The presenter sends a
 * verification code or logs in, and reports back through the loading, success, failure and
 * countdown calls on the view.
 */
package com.cyralin.aiyouma.mvp.contract;

import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.mvp.base.BasePresenter;
import com.cyralin.aiyouma.mvp.base.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void dismissLoading();

        void requestVerificationSuccess();

        void requestVerificationFailure(String error);

        void LoginSuccess(UserCommon userCommon);

        void LoginFailure(String error);

        void countDown();
    }

    interface Presenter extends BasePresenter {

        void sendVerification(String phone);

        void login(String phone,String inputed,String type);

    }
}
