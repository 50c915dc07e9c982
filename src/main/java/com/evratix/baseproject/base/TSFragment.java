/*
 * Base fragment that wraps every page's body layout in a shared frame: an optional toolbar, a
 * divider, and a strip the height of the status bar. The view is built in onCreateView from
 * overridable switches and then bound with ButterKnife. initData is run once per view lifetime by
 * tryInitData. tryInitData is tried both when the view is created and when a presenter is set on
 * the main thread, so the order in which those two arrive does not matter. Subclasses change
 * behaviour only by overriding the protected hooks.
 */
package com.evratix.baseproject.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evratix.common.R;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: an optional toolbar (left back arrow, centre title, divider) above the body layout.
 * initView runs once the view exists; initData runs once both the view and the presenter are there.
 */
public abstract class TSFragment<P extends IBasePresenter> extends Fragment implements IBaseView<P> {
    public P mPresenter;
    public Activity mActivity;
    /**
     * The whole page: toolbar and body.
     */
    public View mRootView;
    public View mToolbarLeft;
    private TextView mToolbarCenter;
    public RxPermissions mRxPermissions;
    public SystemConfigBean mSystemConfigBean;
    private Unbinder mUnbinder;
    private boolean mDataInited;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context fails this cast.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already set mActivity, because the fragment lifecycle calls onAttach before
        // onCreate.
        mRxPermissions = new RxPermissions(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tsfragment, container, false);
        View toolbar = mRootView.findViewById(R.id.rl_tsfragment_toolbar);
        mToolbarLeft = mRootView.findViewById(R.id.tv_tsfragment_left);
        mToolbarCenter = mRootView.findViewById(R.id.tv_tsfragment_center);
        toolbar.setVisibility(showToolbar() ? View.VISIBLE : View.GONE);
        toolbar.setBackgroundResource(setToolBarBackgroud());
        mRootView.findViewById(R.id.v_tsfragment_divider)
                .setVisibility(showToolbar() && showToolBarDivider() ? View.VISIBLE : View.GONE);
        mToolbarCenter.setText(setCenterTitle());
        // The back arrow finishes the whole host activity, not only this fragment.
        mToolbarLeft.setOnClickListener(v -> mActivity.finish());
        if (setUseSatusbar()) {
            // The page is drawn under a transparent status bar.
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (showToolbar() && setUseStatusView()) {
                // A strip in the toolbar's colour keeps the toolbar below the status bar.
                View status = mRootView.findViewById(R.id.v_tsfragment_status);
                // The strip takes the status bar's height, so the toolbar starts just below the
                // transparent status bar, in a strip of the same colour.
                status.getLayoutParams().height = DeviceUtils.getStatuBarHeight(mActivity);
                status.setBackgroundResource(setToolBarBackgroud());
                status.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup body = mRootView.findViewById(R.id.fl_tsfragment_body);
        // Inflating with the body as parent but not attached gives the layout its FrameLayout
        // params; it is then added explicitly.
        body.addView(inflater.inflate(getBodyLayoutId(), body, false));
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // This covers a presenter that was set before the view existed; setPresenter covers a
        // presenter that arrives afterwards.
        tryInitData();
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A page with no bindings gets Unbinder.EMPTY, which needs no unbinding.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        // Resetting the flag lets initData run again when the view is recreated, for example when
        // the page comes back from the back stack.
        mDataInited = false;
        super.onDestroyView();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        // A presenter set from a background thread is left to the page to start (see autoLoadInitData).
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tryInitData();
        }
    }

    private void tryInitData() {
        // All four must hold: not yet run for this view, the view exists, a presenter exists or is
        // not awaited, and the page allows auto-loading. For example, a presenter set before
        // onCreateView fails on getView() and is retried from onViewCreated.
        if (!mDataInited && getView() != null && (mPresenter != null || !waitsForPresenter()) && autoLoadInitData()) {
            mDataInited = true;
            initData();
        }
    }

    /**
     * Whether initData waits for a presenter (pages without one override this to false).
     */
    boolean waitsForPresenter() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hook fires only once the view exists; a hint that arrives before onCreateView is not
        // replayed.
        if (isVisibleToUser && getView() != null) {
            onVisibleHook();
        }
    }

    protected abstract int getBodyLayoutId();

    /**
     * Called once the view exists (getView() works here).
     */
    protected void initView(View rootView) {
    }

    /**
     * Called once both the view and the presenter exist.
     */
    protected void initData() {
    }

    /**
     * false: initData is not called by the base; the page calls it itself (e.g. after injecting its
     * presenter in the background).
     */
    protected boolean autoLoadInitData() {
        return true;
    }

    /**
     * Called when the page becomes visible to the user in a pager.
     */
    protected void onVisibleHook() {
    }

    /**
     * true: the page is laid out under a transparent status bar.
     */
    protected boolean setUseSatusbar() {
        return false;
    }

    /**
     * With setUseSatusbar() and a toolbar: a status-bar-high strip above the toolbar.
     */
    protected boolean setUseStatusView() {
        return true;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    protected String setCenterTitle() {
        return "";
    }

    /**
     * Needs the view to exist: mToolbarCenter is only set in onCreateView.
     */
    protected void setCenterText(String text) {
        mToolbarCenter.setText(text);
    }

    /**
     * Colour resource of the toolbar.
     */
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    /**
     * true: the page is registered with the EventBus while its view exists.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * true for pages that ask runtime permissions (mRxPermissions is ready for every page).
     */
    protected boolean usePermisson() {
        return false;
    }

    public void showSnackErrorMessage(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showErrorTips(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    protected void dismissPop(PopupWindow popupWindow) {
        // Accepts null or a window that is already hidden, and then does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * @return true when the page handled back itself
     */
    public boolean onBackPressed() {
        return false;
    }
}
