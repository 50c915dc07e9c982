/*
 * Drives the phone login form. Taps on the login, mode-switch, send-code and social buttons become
 * presenter calls through RxView; the presenter answers through the View methods, which toggle
 * buttons, show the error tip or go to Home. The mIsVertifyLogin flag decides which fields the
 * login button reads, and onResume fills the account dropdown from the presenter's remembered
 * accounts.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wynsbin.vciv.VerificationCodeInputView;

import java.util.concurrent.TimeUnit;

/**
 * Phone login: account and password, or phone and verification code; QQ, Weibo and WeChat go
 * through the sign-in service. The views are bound by LoginFragment_ViewBinding.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View {

    /**
     * These stay null until the binding runs, which is why showErrorTips and onResume check for
     * null.
     */
    EditText mEtLoginPhone;
    EditText mEtLoginPassword;
    LoadingButton mBtLoginLogin;
    TextView mTvErrorTip;
    TextView mTvLoginByWechat;
    AppCompatAutoCompleteTextView mEtCompleteInput;
    TextView mTvLoginByQq;
    TextView mTvLoginByWeibo;
    TextView mTvVerifyLogin;
    View mFlPlaceholder;
    LinearLayout mRlLoginByVertify;
    VerificationCodeInputView mEtLoginVertifyCode;
    TextView mBtLoginSendVertifyCode;
    ImageView mIvVertifyLoading;

    /**
     * False: account and password; true: phone and verification code.
     */
    private boolean mIsVertifyLogin;

    /**
     * The arguments are the host activity's extras.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.bt_login);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // throttleFirst passes the first tap and drops any further tap within one second, so a
        // double tap sends one request; setLogining covers the rest of the request.
        RxView.clicks(mBtLoginLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mIsVertifyLogin) {
                        // Code mode reads the phone field and password mode reads the
                        // auto-complete account field, so the two modes never share an input.
                        mPresenter.loginByCode(mEtLoginPhone.getText().toString().trim(),
                                mEtLoginVertifyCode.getText().toString().trim());
                    } else {
                        // The password is not trimmed, so spaces typed at either end are sent as
                        // they are.
                        mPresenter.login(mEtCompleteInput.getText().toString().trim(),
                                mEtLoginPassword.getText().toString());
                    }
                });
        RxView.clicks(mTvVerifyLogin)
                .subscribe(aVoid -> {
                    // Flipping the flag first lets the three updates below read the new mode; an
                    // old error tip is cleared because it belonged to the other form.
                    mIsVertifyLogin = !mIsVertifyLogin;
                    showErrorTips("");
                    mFlPlaceholder.setVisibility(mIsVertifyLogin ? View.GONE : View.VISIBLE);
                    mRlLoginByVertify.setVisibility(mIsVertifyLogin ? View.VISIBLE : View.GONE);
                    // The label always names the mode the user can switch to, e.g. in code mode it
                    // offers password login.
                    mTvVerifyLogin.setText(mIsVertifyLogin ? R.string.login_by_password : R.string.login_by_code);
                });
        // Throttled like the login button; setVertifyCodeLoading then disables it while the code
        // is being sent.
        RxView.clicks(mBtLoginSendVertifyCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPresenter.sendVertifyCode(mEtLoginPhone.getText().toString().trim()));
        RxView.clicks(mTvLoginByQq).subscribe(aVoid -> thirdPartyLogin(SHARE_MEDIA.QQ));
        RxView.clicks(mTvLoginByWeibo).subscribe(aVoid -> thirdPartyLogin(SHARE_MEDIA.SINA));
        RxView.clicks(mTvLoginByWechat).subscribe(aVoid -> thirdPartyLogin(SHARE_MEDIA.WEIXIN));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injection is complete once the host is resumed, so the accounts can be read here.
        if (mPresenter != null && mEtCompleteInput != null) {
            // Rebuilt on every resume, so an account saved meanwhile shows up when the user comes
            // back.
            mEtCompleteInput.setAdapter(new ArrayAdapter<>(mActivity,
                    android.R.layout.simple_dropdown_item_1line, mPresenter.getAllAccounts()));
        }
    }

    /**
     * Signs in through the sign-in service, which reports sign-in as unavailable.
     */
    protected void thirdPartyLogin(SHARE_MEDIA media) {
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
                showErrorTips(getString(R.string.login_third_unsupported));
            }
        });
    }

    @Override
    public void showErrorTips(String message) {
        if (mTvErrorTip == null) {
            return;
        }
        mTvErrorTip.setText(message);
        // INVISIBLE rather than GONE keeps the tip's space, so the form does not shift when a
        // message appears.
        mTvErrorTip.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setLogining(boolean logining) {
        // Disabled for the whole request, so a second login cannot start until the presenter
        // reports failure or success.
        mBtLoginLogin.setEnabled(!logining);
    }

    @Override
    public void loginSuccess() {
        // Home starts a new task, so no login screen is left under it.
        startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        mActivity.finish();
    }

    @Override
    public void setVertifyCodeLoading(boolean loading) {
        // The send button stays disabled and the spinner shows until the presenter reports the end
        // of the send, success or failure.
        mBtLoginSendVertifyCode.setEnabled(!loading);
        mIvVertifyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
