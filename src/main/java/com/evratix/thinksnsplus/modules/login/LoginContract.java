/*
 * Defines the MVP pair for phone login: the presenter checks input and talks to the server, the
 * fragment shows the outcome.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * Phone login: password login, verification-code login and the remembered accounts.
 */
public interface LoginContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows a message in the error tip; an empty message hides it.
         */
        void showErrorTips(String message);

        /**
         * True while a login request runs.
         */
        void setLogining(boolean logining);

        /**
         * Called once the login is stored.
         */
        void loginSuccess();

        /**
         * True while the verification code is being sent.
         */
        void setVertifyCodeLoading(boolean loading);
    }

    interface Presenter extends IBasePresenter {
        /**
         * An empty account or password ends in an error tip without a request.
         */
        void login(String account, String password);

        /**
         * The phone must be 1 followed by ten digits, and the code must not be empty.
         */
        void loginByCode(String phone, String code);

        /**
         * The same phone check applies; setVertifyCodeLoading brackets the request.
         */
        void sendVertifyCode(String phone);

        /**
         * Accounts that logged in before, newest first.
         */
        List<String> getAllAccounts();
    }
}
