/*
 * Attaches UserInfoFragment's view fields to views found by id in an inflated source tree, and
 * routes clicks on the city row and the change-avatar container to the fragment's onClick. The
 * constructor must run after the layout is inflated. unbind then detaches everything exactly once.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wcy.overscroll.OverScrollLayout;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.guitanshu.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  private View cityContainerView;

  private View changeHeadContainerView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view is of the wrong type, and the
    // quoted field name appears in that error message.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The city row is fetched once as a plain View. It is then cast into the field and also kept
    // in cityContainerView, so unbind can remove its listener.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_city_container, "field 'mLlCityContainer' and method 'onClick'");
    target.mLlCityContainer = Utils.castView(view, com.evratix.thinksnsplus.R.id.ll_city_container, "field 'mLlCityContainer'", LinearLayout.class);
    cityContainerView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // dispatched, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDvViewGroup = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.overscroll, "field 'mDvViewGroup'", OverScrollLayout.class);
    // This container has no field on the fragment. The local reference is the only handle unbind
    // has for clearing its listener.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.rl_change_head_container, "method 'onClick'");
    changeHeadContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A null target marks an instance that is already unbound, so a second unbind call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mEtUserName = null;
    target.mTvCity = null;
    target.mLlCityContainer = null;
    target.mDvViewGroup = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // fragment after unbinding.
    cityContainerView.setOnClickListener(null);
    cityContainerView = null;
    changeHeadContainerView.setOnClickListener(null);
    changeHeadContainerView = null;
  }
}
