/*
 * Fills the fragment's view fields with views found by id in a source view, and clears them again
 * in unbind. The constructor needs the inflated layout. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.evratix.guitanshu.R;

public class MainFindTechFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; unbind sets this to null, which marks the binding as cleared.
   */
  private MainFindTechFragment target;

  @UiThread
  public MainFindTechFragment_ViewBinding(MainFindTechFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.banner_home_top, "field 'mTopBanner'", Banner.class);
    target.tvHomeTopSearch = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_home_top_search, "field 'tvHomeTopSearch'", TextView.class);
    target.mMainToolbar = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.toolbar, "field 'mMainToolbar'", Toolbar.class);
    target.mLlMainContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_main_contiaenr, "field 'mLlMainContainer'", LinearLayout.class);
    target.mTopRightIcon = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_homt_top_right, "field 'mTopRightIcon'", TextView.class);
    target.mTopRightLeftIcon = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_homt_top_right_left, "field 'mTopRightLeftIcon'", TextView.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_open, "field 'mTvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindTechFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail on the check above instead of
    // nulling the fields again.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mAppBarLayout = null;
    target.mTopBanner = null;
    target.tvHomeTopSearch = null;
    target.mMainToolbar = null;
    target.mLlMainContainer = null;
    target.mTopRightIcon = null;
    target.mTopRightLeftIcon = null;
    target.mTvOpen = null;
  }
}
