/*
 * Checks the contacts page inside HomeActivity and the interested and contacted expert lists
 * against the test server. host attaches a fragment to a new activity and returns at once, so each
 * test waits for list data itself. layout gives a RecyclerView a fixed size so that view holders
 * exist, and startedUrl with expertUrl compares the web page an action opens with the expected
 * expert page. assertUnderlined draws the tab row into a bitmap and reads the bottom pixel under
 * each tab's centre to find the underline.
 */
package com.evratix.thinksnsplus.modules.intrest_expert;

import static com.evratix.thinksnsplus.TestServer.login;
import static com.evratix.thinksnsplus.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.H5PathConfig;
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.main.MainfContractsFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

/** The contacts page and the interested / contacted expert lists, against the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsScreensTest {
    @BeforeClass
    public static void startServer() {
        // Starts the server if needed without resetting it, so state left by other test classes
        // stays.
        TestServer.ensureStarted();
    }

    /**
     * Unlike the host in the circle tests, this waits for nothing after commitNow; callers poll
     * mListDatas or views themselves.
     */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Exact specs of 1080 by 5000 px leave room for every row of the three-row list, so
     * findViewHolderForAdapterPosition afterwards finds holders for positions 0 to 2.
     */
    public static void layout(View view) {
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly));
        view.layout(0, 0, 1080, 5000);
    }

    /**
     * Consumes the next started intent, so consecutive calls check consecutive starts. If nothing
     * was started, getComponent throws NullPointerException on the null intent.
     */
    public static String startedUrl(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(CustomWEBActivity.KEY_URL);
    }

    /**
     * Builds the page the list should open for an expert: for expert 4 it passes the path with
     * "?expert_id=4".
     */
    public static String expertUrl(int expertId) {
        return H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=" + expertId);
    }

    /**
     * Collects the user_expert id of each bean in list order, so list comparisons check the order
     * as well as the members.
     */
    private static List<Integer> ids(TSListFragment<?, InterestedExpertListBean> list) {
        List<Integer> ids = new ArrayList<>();
        for (InterestedExpertListBean b : list.mListDatas) ids.add(b.getUser_expert().getId());
        return ids;
    }

    /**
     * The header background is swapped with the chosen tab; this returns the resource id its
     * drawable was created from.
     */
    private static int header(View root) {
        return shadowOf(root.findViewById(R.id.ll_top_bg).getBackground()).getCreatedFromResId();
    }

    /**
     * Idles the main looper first so posted layout and drawing work has run; the tabs must already
     * have a size, because createBitmap throws on a zero width or height.
     */
    private static void assertUnderlined(ViewGroup tabs, int chosen) {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap drawn = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(drawn));
        int line = ContextCompat.getColor(tabs.getContext(), R.color.themeColor);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Exactly the chosen tab must have the theme colour at its centre on the bottom pixel
            // row. For a tab spanning 0 to 360 that is x = 180, y = height - 1; every other tab
            // must show any other colour there.
            assertEquals(i == chosen, drawn.getPixel((tab.getLeft() + tab.getRight()) / 2, tabs.getHeight() - 1) == line);
        }
    }

    @Test
    public void contactsPageHoldsBothListsSwitchesTabsAndOpensSearch() {
        login("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The contacts fragment is attached as a child of the home container some time after the
        // tap, so the wait polls the child fragments until one has a view.
        home.findViewById(R.id.tv_home_contacts).performClick();
        MainfContractsFragment[] found = new MainfContractsFragment[1];
        waitFor(() -> {
            for (Fragment f : home.mContanierFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof MainfContractsFragment && f.getView() != null) found[0] = (MainfContractsFragment) f;
            }
            return found[0] != null;
        });
        MainfContractsFragment contacts = found[0];
        IntrestExpertListFragment interested = (IntrestExpertListFragment) contacts.mFragmentList.get(0);
        IntrestExpertListFragment contacted = (IntrestExpertListFragment) contacts.mFragmentList.get(1);
        // pages of type 1 and 2 of user 1, newest first: interested experts 4, 2, 1 and contacted 6, 3
        waitFor(() -> interested.mListDatas.size() == 3 && contacted.mListDatas.size() == 2);
        assertEquals(Arrays.asList(4, 2, 1), ids(interested));
        assertEquals(Arrays.asList(6, 3), ids(contacted));

        View root = contacts.getView();
        TextView intresting = root.findViewById(R.id.tv_intresting);
        ViewGroup tabs = root.findViewById(R.id.ll_tabselect_tabs);
        assertUnderlined(tabs, 0);
        // The left edge of the second tab is taken before the switch, so the later comparison
        // shows that the titles did not move.
        int left = tabs.getChildAt(1).getLeft();
        // Tapping the contacted frame selects page 1, swaps the title colours and puts the
        // right-hand header image in place.
        root.findViewById(R.id.fl_contacted).performClick();
        assertEquals(1, contacts.mVpFragment.getCurrentItem());
        // the titles keep their places; the line moves under the chosen one
        assertUnderlined(tabs, 1);
        assertEquals(left, tabs.getChildAt(1).getLeft());
        assertEquals(ContextCompat.getColor(home, R.color.important_for_content), ((TextView) root.findViewById(R.id.tv_contacted)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(home, R.color.colorW2), intresting.getCurrentTextColor());
        assertEquals(R.mipmap.ic_renmai_right, header(root));
        root.findViewById(R.id.fl_intresting).performClick();
        assertEquals(0, contacts.mVpFragment.getCurrentItem());
        assertEquals(ContextCompat.getColor(home, R.color.important_for_content), intresting.getCurrentTextColor());
        assertEquals(R.mipmap.ic_renmai_left, header(root));

        // The right toolbar text opens the search container.
        contacts.mTsvToolbar.getRightTextView().performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchContainerActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void interestedRowsBindByKindPageByOffsetAndOpenTheExpertPage() {
        login("13800000001");
        // Type 1 is the interested list; it must show three experts.
        IntrestExpertListFragment list = host(IntrestExpertListFragment.Companion.newInstance(1));
        waitFor(() -> list.mListDatas.size() == 3);
        // the row with chemistry_services is bound by TeachServiceDelegte, the others by IntrestExpertListAdapter
        assertNull(list.mListDatas.get(0).getChemistry_services());
        assertNotNull(list.mListDatas.get(1).getChemistry_services());
        assertFalse(new IntrestExpertListAdapter().isForViewType(list.mListDatas.get(1), 1));
        RecyclerView rv = list.getView().findViewById(R.id.rv_tslist);
        // Laying out first creates the view holders read below; without it
        // findViewHolderForAdapterPosition returns null.
        layout(rv);
        assertNotEquals(rv.getAdapter().getItemViewType(0), rv.getAdapter().getItemViewType(1));
        View expertRow = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杨帆", ((TextView) expertRow.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) expertRow.findViewById(R.id.tv_help)).getText().toString().contains("200"));
        assertTrue(((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type)).getText().toString().startsWith("类型："));

        // a row tap and the name open the expert page of that row
        list.onItemClick(null, null, 0);
        assertEquals(expertUrl(4), startedUrl(list.getActivity()));
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name).performClick();
        assertEquals(expertUrl(1), startedUrl(list.getActivity()));

        // load more asks from the offset of the rows shown: no row comes twice
        list.onLoadMore(list.mRefreshlayout);
        waitFor(() -> !list.mRefreshlayout.isLoadingMore());
        assertEquals(Arrays.asList(4, 2, 1), ids(list));
    }

    @Test
    public void withoutLoginTheServerRefusesAndTheListEndsLoading() {
        // No login here. The contacted list ends with its empty view shown, the base network error
        // toast, no refresh running and the loading bar gone.
        IntrestExpertListFragment list = host(IntrestExpertListFragment.Companion.newInstance(2));
        View empty = list.getView().findViewById(R.id.iv_tslist_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(list.mListDatas.isEmpty());
        assertEquals(list.getString(com.evratix.common.R.string.base_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(list.mRefreshlayout.isRefreshing());
        assertEquals(View.GONE, list.getView().findViewById(R.id.pb_tslist_loading).getVisibility());
    }
}
