/*
 * Turns login-screen actions into HTTP requests and passes the parsed results back to the view.
 * The constructor registers itself with the view. start must run before either request method,
 * because it creates the GsonRequest that both of them use. A verification request starts the
 * view's countdown before sending; a login shows a loading dialog first and dismisses it on either
 * callback. A response code of 1 counts as success in both flows.
 */
package com.cyralin.aiyouma.mvp.presenter;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.mvp.contract.LoginContract;

import java.util.HashMap;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    private GsonRequest mGsonRequest;

    /**
     * Login type tags compared in login; any value other than PHONELOGIN takes the password
     * branch.
     */
    final public static String
            PHONELOGIN = "PHONELOGIN",
            VERIFICATIONLOGIN = "VERIFICATIONLOGIN";

    public LoginPresenter(LoginContract.View view) {
        mView = view;
        // Registering here means the caller need not keep the constructed object; the view holds
        // it through setPresenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mGsonRequest = new GsonRequest(AppApplication.app);
    }

    @Override
    public void sendVerification(String phone) {
        String URL = "https://api.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_API_TOKEN&";
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("phone", phone);
        // The countdown starts before the request is sent, so it runs even when sending fails.
        mView.countDown();
        mGsonRequest.function(
                URL, parmars, Common.class, new CallBack<Common>() {
                    @Override
                    public void onResponse(Common common) {
                        // A null body or any code other than 1 is a failure; a message is passed
                        // only when a body exists, otherwise null.
                        if (common == null || common.getCode() != 1) {
                            mView.requestVerificationFailure(common != null ? common.getMessage() : null);
                        } else {
                            mView.requestVerificationSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        mView.requestVerificationFailure(e);
                    }
                });
    }

    @Override
    public void login(String userName, String inputed, String type) {

        String URL;
        HashMap<String, String> params = new HashMap<>();
        params.put("username", userName);
        // Example: type PHONELOGIN sends username plus code to the code-login endpoint;
        // VERIFICATIONLOGIN sends username plus password to a different endpoint.
        if (type.equals(PHONELOGIN)) {
            params.put("code", inputed);
            URL = "https://api.example/index.php?g=cgapij&m=login&a=loginusercode&token=YOUR_API_TOKEN&";
        } else {
            params.put("password", inputed);
            URL = "https://api.example/index.php?g=cgapij&m=login&a=do_login&";
        }
        mView.showLoading();
        mGsonRequest.function(
                URL, params, UserCommon.class, new CallBack<UserCommon>() {
                    @Override
                    public void onResponse(UserCommon userCommon) {
                        mView.dismissLoading();
                        if (userCommon.getCode() == 1) {
                            mView.LoginSuccess(userCommon);
                        } else {
                            mView.LoginFailure(userCommon.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        mView.dismissLoading();
                        mView.LoginFailure(error);
                    }

                });
    }

}
