/*
 * Wires the login screen's views from a layout root onto fields of a LoginFragment, and later
 * detaches them. The constructor looks up each view by resource id through the ButterKnife Utils
 * helpers and assigns it straight into the fragment's fields. unbind nulls those same fields and
 * drops its own reference to the fragment. Calls go in one order: construct once, then unbind
 * once; a second unbind throws.
 */
package com.evratix.thinksnsplus.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept only so unbind can reach its fields; it becomes null after unbind,
   * which is how a repeated unbind is detected.
   */
  private LoginFragment fragment;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    // Stored before any lookup, so even a partly filled fragment is the one unbind later clears.
    this.fragment = target;

    // Each lookup is required: if the id is absent under source or the view is not of the given
    // class, the helper throws and the quoted field name identifies which binding failed.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mTvLoginByWechat = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'mTvLoginByWechat'", TextView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvLoginByQq = Utils.findRequiredViewAsType(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq'", TextView.class);
    target.mTvLoginByWeibo = Utils.findRequiredViewAsType(source, R.id.tv_login_by_weibo, "field 'mTvLoginByWeibo'", TextView.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_login, "field 'mTvVerifyLogin'", TextView.class);
    // Looked up without a type check, so mFlPlaceholder accepts any View subclass found at that
    // id.
    target.mFlPlaceholder = Utils.findRequiredView(source, R.id.fl_placeholder, "field 'mFlPlaceholder'");
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", LinearLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", VerificationCodeInputView.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
  }

  /**
   * Must list exactly the fields the constructor set; a field bound there but not cleared here
   * would keep its view reachable from the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFragment fragment = this.fragment;
    // A null reference means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the fragment is released by this binding even if later steps
    // are reached from another path.
    this.fragment = null;

    fragment.mEtLoginPhone = null;
    fragment.mEtLoginPassword = null;
    fragment.mBtLoginLogin = null;
    fragment.mTvErrorTip = null;
    fragment.mTvLoginByWechat = null;
    fragment.mEtCompleteInput = null;
    fragment.mTvLoginByQq = null;
    fragment.mTvLoginByWeibo = null;
    fragment.mTvVerifyLogin = null;
    fragment.mFlPlaceholder = null;
    fragment.mRlLoginByVertify = null;
    fragment.mEtLoginVertifyCode = null;
    fragment.mBtLoginSendVertifyCode = null;
    fragment.mIvVertifyLoading = null;
  }
}
