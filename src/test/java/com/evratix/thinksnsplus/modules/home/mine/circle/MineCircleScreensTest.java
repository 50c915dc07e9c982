/*
 * Checks the circle list and circle card fragments against the logged-in test server: titles,
 * rows, follow icons, follow taps and row taps. Each test logs in, then list or cards builds a
 * fragment from an args bundle, and host attaches it to a new activity and waits until the
 * RecyclerView shows the expected number of rows. row finds the bound row for a circle id, and
 * icon reads the resource its drawable came from. serverCircle reads a circle back through
 * CircleRepository to see what the server holds after a follow tap.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.evratix.thinksnsplus.TestServer.assertShows;
import static com.evratix.thinksnsplus.TestServer.login;
import static com.evratix.thinksnsplus.TestServer.served;
import static com.evratix.thinksnsplus.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.CircleRepository;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My circles (lists and cards) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineCircleScreensTest {
    /**
     * Each call to host(...) overwrites this, so it always holds the activity of the latest
     * fragment; a started intent must be read from it before the next fragment is hosted.
     */
    private AppCompatActivity host;

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, not before each test, so nothing here resets server state
        // between the tests of this class.
        TestServer.reset();
    }

    /**
     * The bean is stored in a one-element array because a lambda can only capture effectively
     * final locals; waitFor blocks until the first emission of getCircle has been stored.
     */
    static CircleListBean serverCircle(long id) {
        CircleListBean[] got = new CircleListBean[1];
        new CircleRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).getCircle(id).subscribe(c -> got[0] = c);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    <F extends TSListFragment<?, CircleListBean>> F host(F fragment, int rows) {
        // The fragment is committed synchronously into the content view; the wait then compares
        // attached child views, not mListDatas, and needs exact equality, so a list showing more
        // or fewer rows never satisfies it.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> rows(fragment).getChildCount() == rows);
        return fragment;
    }

    MineCircleListFragment list(boolean lookAll, long userId, int rows) {
        // lookAll picks the list kind: true gives all circles of the user, false only the followed
        // ones, as the titles in the second test show.
        return host(new MineCircleListFragment().newInstance(args(lookAll, userId)), rows);
    }

    MineCircleCardListFragment cards(boolean lookAll, long userId) {
        // Card lists always wait for two rows, so every user the card tests ask for must show
        // exactly two circle cards.
        return host(new MineCircleCardListFragment().newInstance(args(lookAll, userId)), 2);
    }

    /**
     * These keys carry lookAll and the user id into newInstance; the fragment reads them under
     * exactly these names.
     */
    static Bundle args(boolean lookAll, long userId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_find_all", lookAll);
        bundle.putLong("belong_user_id", userId);
        return bundle;
    }

    static String title(TSListFragment<?, ?> fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.tv_tsfragment_center)).getText().toString();
    }

    static RecyclerView rows(TSListFragment<?, ?> fragment) {
        return fragment.getView().findViewById(R.id.rv_tslist);
    }

    /**
     * Walks the data by index and returns the row of the first bean with that id whose position
     * has a view holder; returns null if the circle is absent or not bound, and callers that go
     * straight to findViewById then throw NullPointerException.
     */
    static View row(TSListFragment<?, CircleListBean> fragment, long circleId) {
        for (int i = 0; i < fragment.mListDatas.size(); i++) {
            RecyclerView.ViewHolder holder = rows(fragment).findViewHolderForAdapterPosition(i);
            if (fragment.mListDatas.get(i).getId() == circleId && holder != null) return holder.itemView;
        }
        return null;
    }

    static int icon(View row, int id) {
        // A null row gives 0, which matches no resource id, so a polling check such as the one
        // after the unfollow keeps waiting instead of throwing.
        return row == null ? 0 : shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followedCirclesFollowTapAndRowTap() throws Exception {
        login("13800000001");
        // User 1's followed list shows four rows; circle 1 starts followed with 3 followers.
        MineCircleListFragment fragment = list(false, 1, 4);
        CircleListBean circle = fragment.mListDatas.stream().filter(c -> c.getId() == 1).findFirst().get();
        assertEquals(3, circle.getFollowers_count());
        assertEquals("涂料技术交流圈", ((TextView) row(fragment, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.mipmap.ico_me_followed, icon(row(fragment, 1), R.id.iv_follow));
        assertShows(served("circle1.png"), row(fragment, 1).findViewById(R.id.iv_head));

        // Tapping the icon of a followed circle changes the bean at once, before the server
        // answers: has_followed becomes false and the count goes from 3 to 2. The icon and the
        // server count are then polled until they agree.
        row(fragment, 1).findViewById(R.id.iv_follow).performClick();
        assertFalse(circle.getHas_followed());
        assertEquals(2, circle.getFollowers_count());
        waitFor(() -> icon(row(fragment, 1), R.id.iv_follow) == R.mipmap.ico_me_follow);
        waitFor(() -> serverCircle(1).getFollowers_count() == 2);

        // The row tap starts CircleDetailActivity with circle id 1; building it from that same
        // intent checks that the detail page shows the updated count of 2.
        row(fragment, 1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(1L, detail.getLongExtra(CircleDetailActivity.CIRCLE_ID_KEY, 0));
        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, detail).setup().get();
        TextView followers = page.findViewById(R.id.tv_circle_followers);
        waitFor(() -> followers.getText().toString().equals("2 人关注"));
        assertEquals("涂料技术交流圈", ((TextView) page.findViewById(R.id.tv_circle_name)).getText().toString());

        // Following again brings the server count back from 2 to 3 and the flag back to true, so
        // the count ends where this test began.
        row(fragment, 1).findViewById(R.id.iv_follow).performClick(); // follow again
        waitFor(() -> serverCircle(1).getFollowers_count() == 3 && circle.getHas_followed());
    }

    @Test
    public void titlesFollowIconAndTheCountNeverGoesBelowZero() {
        login("13800000001");
        // lookAll with the logged-in user's own id gives the own-circles title; with user 2 the
        // title changes.
        assertEquals("我的圈子", title(list(true, 1, 2)));
        // no follow icon on all circles of a user; by state on followed ones and on others' cards
        MineCircleListFragment all = list(true, 2, 2);
        assertEquals("TA的圈子", title(all));
        // On the all-circles list the follow icon is GONE even for circle 3, which the followed
        // list below shows as followed.
        assertEquals(View.GONE, row(all, 3).findViewById(R.id.iv_follow).getVisibility());
        MineCircleListFragment followed = list(false, 2, 2);
        assertEquals("关注的圈子", title(followed));
        assertEquals(View.VISIBLE, row(followed, 3).findViewById(R.id.iv_follow).getVisibility());
        assertEquals(R.mipmap.ico_me_followed, icon(row(followed, 3), R.id.iv_follow));
        // A new bean is followed with 0 followers; onFollowClick with a null view and position 0
        // unfollows it and leaves the count at 0 instead of taking it to -1.
        CircleListBean circle = new CircleListBean();
        circle.setHas_followed(true); // with 0 followers
        followed.onFollowClick(null, circle, 0);
        assertFalse(circle.getHas_followed());
        assertEquals(0, circle.getFollowers_count());

        // On cards, the own list hides the follow icon. Another user's cards show it by state:
        // circle 3 shows the followed icon and circle 6 the follow icon.
        MineCircleCardListFragment mine = cards(true, 1);
        assertEquals("我的圈子", title(mine));
        assertEquals(View.GONE, row(mine, 1).findViewById(R.id.iv_circle_follow).getVisibility());
        MineCircleCardListFragment others = cards(true, 2);
        assertEquals(View.VISIBLE, row(others, 3).findViewById(R.id.iv_circle_follow).getVisibility());
        assertEquals(R.mipmap.ico_me_followed, icon(row(others, 3), R.id.iv_circle_follow));
        assertEquals(R.mipmap.ico_me_follow, icon(row(others, 6), R.id.iv_circle_follow));
        // host now points at the activity of the others' cards, so the intent read here comes from
        // the tap on card 6.
        row(others, 6).performClick();
        assertEquals(6L, shadowOf(host).getNextStartedActivity().getLongExtra(CircleDetailActivity.CIRCLE_ID_KEY, 0));
        assertEquals("关注的圈子", title(cards(false, 2)));
    }
}
