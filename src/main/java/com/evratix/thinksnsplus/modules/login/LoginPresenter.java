/*
 * Implements phone login for LoginFragment. Each action first checks its input and reports the
 * first problem through showErrorTips without contacting the server; otherwise it clears the tip,
 * raises the view's loading state and subscribes to the request. Both login paths end in doLogin,
 * which stores the typed account on success so getAllAccounts can offer it next time, and which
 * resets the loading state on every outcome.
 */
package com.evratix.thinksnsplus.modules.login;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;

/**
 * Checks the typed input, logs in through the server and remembers the account that logged in.
 */
public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Exactly eleven digits starting with 1: 12345678901 matches, while 1234567890 (ten digits)
     * and 22345678901 do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * Field injection runs after the constructor, so these two fields are null inside it.
     */
    @Inject
    AccountBeanGreenDaoImpl mAccountBeanGreenDao;
    @Inject
    VertifyCodeRepository mVertifyCodeRepository;

    @Inject
    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void login(String account, String password) {
        // Account is checked before password, so with both empty only the account message shows.
        if (TextUtils.isEmpty(account)) {
            mRootView.showErrorTips(mContext.getString(R.string.login_account_empty));
        } else if (TextUtils.isEmpty(password)) {
            mRootView.showErrorTips(mContext.getString(R.string.login_password_hint));
        } else {
            doLogin(account, authRepository().loginByPassword(account, password));
        }
    }

    @Override
    public void loginByCode(String phone, String code) {
        // A phone that fails the pattern is reported before the code is looked at.
        if (!PHONE.matcher(phone).matches()) {
            mRootView.showErrorTips(mContext.getString(R.string.login_phone_error));
        } else if (TextUtils.isEmpty(code)) {
            mRootView.showErrorTips(mContext.getString(R.string.login_code_hint));
        } else {
            doLogin(phone, authRepository().loginByCode(phone, code));
        }
    }

    @Override
    public void sendVertifyCode(String phone) {
        if (!PHONE.matcher(phone).matches()) {
            mRootView.showErrorTips(mContext.getString(R.string.login_phone_error));
            return;
        }
        // Clears any earlier tip before the request; success only ends the loading state, so no
        // tip is left.
        mRootView.showErrorTips("");
        mRootView.setVertifyCodeLoading(true);
        addSubscribe(mVertifyCodeRepository.sendLoginCode(phone)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.setVertifyCodeLoading(false);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setVertifyCodeLoading(false);
                        mRootView.showErrorTips(message);
                    }

                    @Override
                    protected void onException(Throwable t) {
                        // Exceptions are routed through onFailure with code 0, so the loading
                        // state is reset the same way and the tip shows base_net_error.
                        onFailure(mContext.getString(R.string.base_net_error), 0);
                    }
                }));
    }

    @Override
    public List<String> getAllAccounts() {
        return mAccountBeanGreenDao.getAllAccounts();
    }

    private void doLogin(String account, Observable<AuthBean> login) {
        mRootView.showErrorTips("");
        mRootView.setLogining(true);
        addSubscribe(login.subscribe(new BaseSubscribeForV2<AuthBean>() {
            @Override
            protected void onSuccess(AuthBean data) {
                // Stores the account as typed, the phone for code login, before Home starts; the
                // returned AuthBean is not read here.
                mAccountBeanGreenDao.saveAccount(account);
                mRootView.setLogining(false);
                mRootView.loginSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setLogining(false);
                mRootView.showErrorTips(message);
            }

            @Override
            protected void onException(Throwable t) {
                // Same mapping as in sendVertifyCode: the view leaves the logining state and shows
                // base_net_error.
                onFailure(mContext.getString(R.string.base_net_error), 0);
            }
        }));
    }

    private AuthRepository authRepository() {
        // Built anew on every login from the application component's service manager instead of
        // being injected.
        return new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }
}
