/*
 * Checks the launcher activity's three entries and the two guide screens they lead to, under
 * Robolectric. Started activities are observed with getNextStartedActivity, which hands out each
 * recorded start once, so every assertStarted consumes one start and a later null means nothing
 * more was started. open chains a tap with building the started activity from its real intent.
 * launcher, open and assertStarted are public so other screen tests can use them.
 */
package com.evratix.thinksnsplus.modules.guide;

import static com.evratix.thinksnsplus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.modules.guide.start.GuideStartActivity;
import com.evratix.thinksnsplus.modules.guide.start.enterprise.GuideEnterpriseActivity;
import com.evratix.thinksnsplus.modules.guide.start.manager.GuideManagerActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The launcher's three entries and the enterprise and expert guides.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    /**
     * Takes the next recorded start from the activity and fails when there is none or when it
     * targets another class; it returns the intent for further checks.
     */
    public static Intent assertStarted(Activity from, Class<?> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Passes when any extra equals the tag once both are turned into text by String.valueOf,
     * whatever key holds it. The intent must carry extras, or getExtras gives null.
     */
    static void assertHasTag(Intent intent, Object tag) {
        Bundle extras = intent.getExtras();
        boolean found = false;
        for (String key : extras.keySet()) found |= String.valueOf(tag).equals(String.valueOf(extras.get(key)));
        assertTrue("no extra " + tag, found);
    }

    /** Taps the view in from and opens the Activity it started, as the app would. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> target) {
        from.findViewById(id).performClick();
        // Builds the target from the exact intent the tap started, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(target, assertStarted(from, target)).setup().get();
    }

    public static Activity launcher() {
        return Robolectric.buildActivity(GuideStartActivity.class).setup().get();
    }

    /**
     * Waits until the grid has created exactly the given number of child views, so every cell can
     * be reached with getChildAt.
     */
    static RecyclerView laidOutGrid(Activity activity, int cells) {
        RecyclerView rv = activity.findViewById(R.id.rv_categories);
        waitFor(() -> rv.getChildCount() == cells);
        return rv;
    }

    @Test
    public void startOffersThreeEntriesAndOpensEachOnce() {
        Activity a = launcher();
        // The package's launch intent must resolve to GuideStartActivity, making it the app's
        // entry point.
        Intent launch = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
        assertEquals(GuideStartActivity.class.getName(), launch.getComponent().getClassName());

        a.findViewById(R.id.cl_enterprise).performClick();
        a.findViewById(R.id.cl_enterprise).performClick();
        // Only one start is recorded for the two quick taps; the null check after consuming it
        // proves the second tap was ignored.
        assertStarted(a, GuideEnterpriseActivity.class);
        assertNull("a second tap within a second opens nothing", shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.cl_manager).performClick();
        assertStarted(a, GuideManagerActivity.class);

        a.findViewById(R.id.tv_look_around).performClick();
        assertStarted(a, HomeActivity.class);
        // Looking around opens home and also finishes the launcher.
        assertTrue(a.isFinishing());
    }

    @Test
    public void enterpriseGridTogglesChosenStyleAndLeads() {
        Activity a = open(launcher(), R.id.cl_enterprise, GuideEnterpriseActivity.class);
        // Ten category cells laid out in three columns.
        RecyclerView rv = laidOutGrid(a, 10);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        TextView cell = rv.getChildAt(0).findViewById(R.id.tv_item_name);
        int white = ContextCompat.getColor(a, R.color.white);
        int w3 = ContextCompat.getColor(a, R.color.colorW3);
        // An unchosen cell has colorW3 text; a tap switches it to white text on the chosen circle
        // background, and a second tap restores both.
        assertEquals(w3, cell.getCurrentTextColor());
        cell.performClick();
        assertEquals(white, cell.getCurrentTextColor());
        assertEquals(R.drawable.shape_main_type_choosed_circle, shadowOf(cell.getBackground()).getCreatedFromResId());
        cell.performClick();
        assertEquals(w3, cell.getCurrentTextColor());
        assertEquals(R.drawable.shape_main_type_unchoosed_circle, shadowOf(cell.getBackground()).getCreatedFromResId());

        a.findViewById(R.id.tv_publish).performClick();
        // Publishing leads to login, with PUB_REQUEST among the extras.
        assertHasTag(assertStarted(a, LoginContainerActivity.class), LoginContainerActivity.LoginTag.PUB_REQUEST);

        a.findViewById(R.id.tv_look_around).performClick();
        assertStarted(a, HomeActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void managerShowsSixBenefitsAndLeads() {
        Activity a = open(launcher(), R.id.cl_manager, GuideManagerActivity.class);
        RecyclerView rv = laidOutGrid(a, 6);
        // Names span two lines through embedded newlines; the first and last cells are checked,
        // and the last cell's image must be set.
        assertEquals("付费约聊\n赚外快", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("优先参与各种\n线下技术沙龙", ((TextView) rv.getChildAt(5).findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) rv.getChildAt(5).findViewById(R.id.iv_head)).getDrawable());

        a.findViewById(R.id.tv_publish).performClick();
        // Joining leads to login, with APPLY_JOIN among the extras.
        assertHasTag(assertStarted(a, LoginContainerActivity.class), LoginContainerActivity.LoginTag.APPLY_JOIN);

        a.findViewById(R.id.tv_look_around).performClick();
        assertStarted(a, HomeActivity.class);
        assertTrue(a.isFinishing());
    }
}
