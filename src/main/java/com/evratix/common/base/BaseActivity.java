/*
 * Gives every screen of the app a shared setup, a floating-window lifecycle and a
 * runtime-permission flow, while subclasses fill in their layout, views, injection and data
 * through abstract hooks that onCreate calls in a fixed order. The floating window is driven by a
 * FloatWindowManager together with floatWindowType; onPause, onBackPressed and onDestroy close it,
 * and onResume calls showFloatWindowDelay. The window's close button and onPause clear the
 * keep-screen-on flag it sets. requestPermissions and onRequestPermissionsResult share the stored
 * callback and a fixed request code, so one request is meant to be in flight at a time.
 * checkPermissionAndShow checks the overlay permission before trying to show the window.
 */
package com.evratix.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evratix.common.R;
import com.evratix.common.base.i.IBaseActivity;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.fw_permission.FloatWinPermissionCompat;
import com.evratix.common.widget.float_view.FloatViewListener;
import com.evratix.common.widget.float_view.FloatWindowManager;
import com.evratix.common.widget.float_view.IFloatView;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import skin.support.app.SkinCompatActivity;

public abstract class BaseActivity<P extends BasePresenter> extends SkinCompatActivity implements IBaseActivity {
    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Field injection needs a non-private field; onCreate calls componentInject only after
     * initView, so the presenter is not yet set while initView runs.
     */
    @Inject
    public P mPresenter;
    public LayoutInflater mLayoutInflater;
    public View rootView;
    public BaseApplication mApplication;
    /**
     * When set, this listener sees each touch before the activity's views do; see
     * dispatchTouchEvent.
     */
    public FragmentDispatchTouchEventListener mFragmentDispatchTouchEventListener;

    /**
     * onCreate creates the manager only if it is still null, so a subclass may assign its own one
     * beforehand.
     */
    public FloatWindowManager floatWindowManager;
    /**
     * 聊天悬浮窗已存在时为 10，否则为 0
     */
    public int floatWindowType = mChatPopIsShow ? 10 : 0;

    /**
     * Calls showFloatWindow when run; closeFloatWindow removes any pending post of it from
     * rootView, so a queued show cannot fire after a close.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };
    private Unbinder mUnbinder;
    public boolean mIsForeground;
    /**
     * Set by requestPermissions and read when the system returns the result, so a second request
     * overwrites the first one's callback.
     */
    private RequestPermissionCallBack mRequestPermissionCallBack;
    /**
     * Equals 1024; being a compile-time constant, it can serve as the case label in
     * onRequestPermissionsResult.
     */
    private final int mRequestCode = 1 << 10; // 请求权限的请求 code

    /**
     * 聊天悬浮窗是否已经存在
     */
    public static boolean mChatPopIsShow;

    /**
     * Only sets flags when focus is gained; losing focus leaves the flags as they are, and
     * onWindowFocusChanged reapplies them each time focus returns.
     */
    private void applyFullScreen(boolean isFocus) {
        if (isFocus) {
            // IMMERSIVE_STICKY needs API 19, so older devices keep their system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * 设置view的全屏
     *
     * @return true 生效
     */
    public boolean useViewFullScreen() {
        return false;
    }

    /**
     * 设置window的全屏
     *
     * @return true 生效
     */
    public boolean useWindowFullScreen() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time or
     * register and unregister will not match.
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    @SuppressLint("ActivityLayoutNameNotPrefixed")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle is null on a fresh start, so restoreData runs only when the activity is
        // recreated, before any view exists.
        if (savedInstanceState != null) {
            restoreData(savedInstanceState);
        }
        // Throws ClassCastException unless the app's Application class extends BaseApplication.
        mApplication = (BaseApplication) getApplication();
        ActivityHandler.getInstance().addActivity(this);
        mLayoutInflater = LayoutInflater.from(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // With a null parent, the layout_ attributes on the XML root are ignored.
        rootView = mLayoutInflater.inflate(getLayoutId(), null);
        setContentView(rootView);

        if (floatWindowManager == null) {
            floatWindowManager = new FloatWindowManager();
        }
        // Binding must follow setContentView so that the annotated views can be found in the
        // hierarchy.
        mUnbinder = ButterKnife.bind(this);
        // Order matters: views come first, then injection, and initData runs last, so only
        // initData can rely on injected fields.
        initView(savedInstanceState);
        componentInject();
        initData();
    }

    public void restoreData(Bundle savedInstanceState) {

    }

    public Bundle saveData(Bundle savedInstanceState) {
        return savedInstanceState;
    }

    public void integrationTaskResult(int cmd, String integrationLimit) {

    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化界面配置
     */
    public abstract void initData();

    /**
     * 构建并注入组件
     */
    public abstract void componentInject();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the floating window unless floatWindowType is 12, then detaches from the activity
        // registry.
        destroyWindow();
        ActivityHandler.getInstance().removeActivityNotFinish(this);
        // Unbinder.EMPTY is returned when there is nothing to unbind, and calling unbind on it is
        // skipped.
        if (mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // If the fragment listener returns true, super is skipped and the activity's views
            // never see the event; otherwise normal dispatch runs.
            return (mFragmentDispatchTouchEventListener != null && mFragmentDispatchTouchEventListener.dispatchTouchEvent(ev)) || super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception during dispatch is printed and the event is reported as not consumed.
        return false;
    }

    public FloatWindowManager getFloatWindowManager() {
        return floatWindowManager;
    }

    private void destroyWindow() {
        // floatWindowType is set once, when the instance is built from the static mChatPopIsShow
        // (10 if it was true, else 0), so later changes to that flag do not reach this activity.
        if (floatWindowType != 12) {
            closeFloatWindow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        destroyWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the window checks, so code reading mIsForeground sees the activity as
        // backgrounded from here until the next onResume.
        mIsForeground = false;
        // 切出去了更不能让屏幕不关闭
        if (floatWindowType != 12) {
            if (isShowFloatWindow()) {
                // The screen flag is cleared before the window closes, so a paused activity does
                // not keep the screen awake.
                clearScreenOn();
                closeFloatWindow();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsForeground = true;
        // Base version does nothing; a subclass override decides whether and when to show the
        // window.
        showFloatWindowDelay();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // applyFullScreen gets false whenever useViewFullScreen is off, so only focus gains on
        // opted-in screens set the immersive flags.
        applyFullScreen(hasFocus && useViewFullScreen());
        if (useWindowFullScreen()) {
            // Applied on every focus change rather than once in onCreate.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    public void registerFragmentDispatchTouchEventListener(FragmentDispatchTouchEventListener fragmentDispatchTouchEventListener) {
        this.mFragmentDispatchTouchEventListener = fragmentDispatchTouchEventListener;
    }

    /**
     * show float window
     */
    public void showFloatWindow() {
        // Closing first cancels any pending show and dismisses an open window, so repeated calls
        // do not stack windows.
        closeFloatWindow();
        floatWindowManager.showFloatWindow(this, floatWindowType);
        // Attaching the listener also turns on keep-screen-on, and only if the manager actually
        // produced a view.
        addFloatWindowClickListener();
    }

    /**
     * Base version does nothing; it is called from onResume and from checkPermissionAndShow once
     * the overlay permission is granted.
     */
    public void showFloatWindowDelay() {
    }

    public void closeFloatWindow() {
        // Both null checks let this run before onCreate has set rootView or the manager.
        if (rootView != null) {
            rootView.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindowManager != null) {
            floatWindowManager.dismissFloatWindow();
        }
    }

    private void addFloatWindowClickListener() {
        IFloatView floatView = floatWindowManager.getFloatView();
        // With no view there is nothing to tap, so the screen is not kept on.
        if (floatView == null) return;

        keepScreenOn();
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClick() {
                onFloatWindowClick();
            }

            @Override
            public void onDoubleClick() {

            }

            @Override
            public void onClose() {
                // Closing from the window itself ends the keep-screen-on period that
                // addFloatWindowClickListener started.
                clearScreenOn();
                closeFloatWindow();
            }

        });
    }

    private void keepScreenOn() {
        // 屏幕保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * overwrite this func to handle event
     */
    public void onFloatWindowClick() {
        // Default handler only shows a toast.
        Toast.makeText(this, "FloatWindow clicked", Toast.LENGTH_LONG).show();
    }

    /**
     * is need show float window
     */
    public boolean isShowFloatWindow() {
        // Consulted only by onPause; returning false leaves the window and screen flag untouched
        // when the activity pauses.
        return true;
    }

    public interface FragmentDispatchTouchEventListener {
        boolean dispatchTouchEvent(MotionEvent ev);
    }

    /**
     * 请求权限 回调
     */
    public interface RequestPermissionCallBack {
        /**
         * 请求权限 成功
         */
        void granted();

        /**
         * 请求权限 失败
         */
        void denied();
    }

    /**
     * 申请权限
     *
     * @param context    activity 上下文
     * @param permission 权限列表
     */
    public void requestPermissions(final Context context, final String[] permission, RequestPermissionCallBack permissionCallBack) {
        // The callback is stored before anything else because the result may arrive later in
        // onRequestPermissionsResult.
        mRequestPermissionCallBack = permissionCallBack;
        boolean requestAccess = true;
        StringBuilder permissionStr = new StringBuilder();
        // Every requested name goes into the dialog text, including ones already granted.
        for (String permissionName : permission) {
            permissionStr.append(permissionName + "\r\n");
        }
        // Stops at the first permission that is not granted and asks for the whole array at once,
        // so at most one dialog or system request starts per call.
        for (String permissionName : permission) {
            if (ContextCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_DENIED) {
                continue;
            }
            // context is cast to Activity, so passing any other Context throws ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissionName)) {
                // 用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle("PermissionTest")
                        .setMessage("您好，需要如下权限：" + permissionStr + " 请允许，否则将影响xit功能的正常使用。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 请求权限
                                ActivityCompat.requestPermissions((Activity) context, permission, mRequestCode);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Cancelling with back or a tap outside reports denial; the
                                // confirm button instead leads to onRequestPermissionsResult.
                                mRequestPermissionCallBack.denied();
                            }
                        })
                        .show();
                requestAccess = false;
            } else {
                // 请求权限
                ActivityCompat.requestPermissions((Activity) context, permission, mRequestCode);
                requestAccess = false;
            }
            break;
        }
        // Still true when every permission is already granted or the array is empty, and then
        // granted() is called before this method returns.
        if (requestAccess) {
            // 权限均已授予，直接回调
            mRequestPermissionCallBack.granted();
        }
    }

    /**
     * 权限申请 回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StringBuilder permissionStr = new StringBuilder();
        for (String permission : permissions) {
            permissionStr.append(permission + "\r\n");
        }
        switch (requestCode) {
            // Results for any other request code are ignored here apart from the super call.
            case mRequestCode:
                // A recreated activity holds no callback: the request's caller is gone.
                if (mRequestPermissionCallBack == null) {
                    break;
                }
                boolean requestSuccess = true;
                // Stops at the first denied entry, so denied() fires at most once, and granted()
                // only when no entry is denied; an empty grantResults array therefore counts as
                // success.
                for (int i = 0, len = grantResults.length; i < len; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        requestSuccess = false;
                        // No rationale after a denial usually means the system will no longer
                        // prompt, so the only route left is the app's settings page.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // 如果用户勾选了 禁止后不在询问按钮，弹框提示是否开启，否则无法获取到
                            new AlertDialog.Builder(BaseActivity.this)
                                    .setTitle("申请权限")
                                    .setMessage("获取相关权限失败:" +
                                            permissionStr +
                                            "将导致部分功能无法正常使用，需要到设置页面手动授权")
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 跳转到应用设置界面相关权限设置
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The package-scheme URI points the settings screen at
                                            // this app's own details page.
                                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                            startActivity(intent);
                                            dialog.dismiss();

                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Runs however the dialog closes, through either
                                            // button or back, so the caller hears denied() once,
                                            // even after going to settings.
                                            mRequestPermissionCallBack.denied();

                                        }
                                    })
                                    .show();
                        } else {
                            // 禁止获取授权
                            mRequestPermissionCallBack.denied();
                        }
                        break;
                    }
                }
                if (requestSuccess) {
                    // 权限获取成功
                    mRequestPermissionCallBack.granted();
                }
                break;
            default:
                break;
        }
    }

    public void checkPermissionAndShow() {
        // When the overlay permission is present, showing is left to showFloatWindowDelay.
        if (FloatWinPermissionCompat.getInstance().check(this)) {
            showFloatWindowDelay();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("悬浮窗权限未开启")
                    .setMessage("你的手机没有授权" + getString(R.string.app_name) + "获得悬浮窗权限，视频悬浮窗功能将无法正常使用")
                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Opening the permission screen can throw on some devices;
                                // failures are printed, and nothing rechecks the permission when
                                // the user returns.
                                FloatWinPermissionCompat.getInstance().apply(BaseActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
