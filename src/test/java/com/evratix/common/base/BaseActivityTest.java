/*
 * Exercises BaseActivity through GuideStartActivity and a small Probe subclass under Robolectric,
 * with the stub server started first. The tests cover layout and presenter wiring, the float
 * window staying attached until pause, the presenter being injected before initData, EventBus
 * registration lasting the activity's lifetime, and the permission flow. That flow covers an
 * immediate grant, the rationale dialog, a result after recreation, and the settings dialog after
 * a permanent refusal. A shared callback collects permission outcomes into results; JUnit makes a
 * fresh instance for each test, so results always starts empty.
 */
package com.evratix.common.base;

import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evratix.common.R;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.guide.start.GuideStartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BaseActivity's services, through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final List<String> results = new ArrayList<>();
    /**
     * Records each outcome in order, so a test can assert both how many callbacks ran and which
     * ones.
     */
    private final BaseActivity.RequestPermissionCallBack callBack = new BaseActivity.RequestPermissionCallBack() {
        @Override
        public void granted() {
            results.add("granted");
        }

        @Override
        public void denied() {
            results.add("denied");
        }
    };

    /** Test-only: presenter seen in initData; events received. */
    public static class Probe extends BaseActivity<BasePresenter> {
        boolean presenterInInitData;
        int events;

        @Override public int getLayoutId() { return R.layout.activity_ts; }
        @Override public void initView(Bundle savedInstanceState) { }
        /**
         * The presenter is set in componentInject by calling the members injector directly, built
         * with a null argument. initData then records whether it was already present.
         */
        @Override public void componentInject() { BaseActivity_MembersInjector.injectMPresenter(this, new BasePresenter<>(null)); }
        @Override public void initData() { presenterInInitData = mPresenter != null; }
        /**
         * Returning true makes BaseActivity register the activity with EventBus, so onProbe
         * receives posts tagged "base_probe".
         */
        @Override public boolean useEventBus() { return true; }

        @Subscriber(tag = "base_probe")
        public void onProbe(String event) {
            events++;
        }
    }

    @BeforeClass
    public static void startServer() {
        // The server must run before any activity creates the Application, because the app reads
        // its base URLs from the properties this sets.
        TestServer.ensureStarted();
    }

    private static GuideStartActivity start() {
        return Robolectric.buildActivity(GuideStartActivity.class).setup().get();
    }

    private static void clickLatestDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posts, so its effects are visible to the
        // assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void layoutPresenterFloatWindow() {
        ActivityController<GuideStartActivity> controller = Robolectric.buildActivity(GuideStartActivity.class).setup();
        GuideStartActivity activity = controller.get();
        assertNotNull(activity.rootView.findViewById(R.id.fl_ts_container));
        assertNotNull(activity.mContanierFragment.getView());
        assertNotNull(activity.mPresenter);
        assertSame(activity.mPresenter, activity.mContanierFragment.mPresenter);

        activity.showFloatWindow();
        View floatView = (View) activity.getFloatWindowManager().getFloatView();
        assertSame(activity.getWindow().getDecorView(), floatView.getParent());
        controller.pause();
        assertNull(floatView.getParent());
        assertNull(activity.getFloatWindowManager().getFloatView());
    }

    @Test
    public void presenterBeforeInitData_eventBusWhileAlive() {
        ActivityController<Probe> controller = Robolectric.buildActivity(Probe.class).setup();
        Probe probe = controller.get();
        assertTrue(probe.presenterInInitData);
        // A tagged post reaches only subscribers of that tag, here once while the activity is
        // alive.
        EventBus.getDefault().post("hello", "base_probe");
        assertEquals(1, probe.events);
        // After destroy the activity is no longer registered, so the second post leaves the count
        // at 1.
        controller.pause().stop().destroy();
        EventBus.getDefault().post("hello", "base_probe");
        assertEquals(1, probe.events);
    }

    @Test
    public void heldPermission_grantedAtOnce() {
        // Because the permission is already held, granted() runs immediately and no system request
        // is made; that is why the last requested permission is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        GuideStartActivity activity = start();
        activity.requestPermissions(activity, new String[]{CAMERA}, callBack);
        assertEquals(singletonList("granted"), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void refusedBefore_rationaleDialogThenRequest() {
        GuideStartActivity activity = start();
        // With the rationale flag set, requestPermissions first shows an explanation dialog, and
        // confirming it issues the system request checked next.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.requestPermissions(activity, new String[]{CAMERA}, callBack);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1024, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(singletonList("denied"), results);

        // backing out of the explanation is a refusal too
        activity.requestPermissions(activity, new String[]{CAMERA}, callBack);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("denied", "denied"), results);
    }

    @Test
    public void resultAfterRecreate_noCallbackToCall() {
        ActivityController<GuideStartActivity> controller = Robolectric.buildActivity(GuideStartActivity.class).setup();
        controller.get().requestPermissions(controller.get(), new String[]{CAMERA}, callBack);
        // recreate replaces the activity. The result goes to the new instance, which never
        // received the callback, so nothing is recorded and no exception escapes.
        controller.recreate().get().onRequestPermissionsResult(1024, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(results.isEmpty());
    }

    @Test
    public void permanentRefusal_settingsDialog() {
        GuideStartActivity activity = start();
        activity.requestPermissions(activity, new String[]{CAMERA}, callBack);
        // A denial without the rationale flag counts as permanent and opens a dialog. Confirming
        // it starts ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this app, and
        // denied() still runs.
        activity.onRequestPermissionsResult(1024, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals(singletonList("denied"), results);

        activity.onRequestPermissionsResult(1024, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The negative button, and cancelling the dialog afterwards, each also end in denied(),
        // for three calls in all.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        activity.onRequestPermissionsResult(1024, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("denied", "denied", "denied"), results);
    }
}
