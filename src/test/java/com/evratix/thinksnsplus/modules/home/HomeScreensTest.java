/*
 * Drives the home activity, its find-tech page, the service list tabs and the web page under
 * Robolectric. Native graphics mode is on, so decoded bitmaps and drawn views hold real pixels for
 * assertShows. Expected values come from the same test server the app uses: server() fetches JSON
 * under the ts.api.base system property. Most tests reach home through the launcher's look-around
 * entry via findTech, which also stores the activity in home so later steps can check what it
 * started and read its resources.
 */
package com.evratix.thinksnsplus.modules.home;

import static com.evratix.thinksnsplus.modules.guide.GuideScreensTest.assertStarted;
import static com.evratix.thinksnsplus.modules.guide.GuideScreensTest.launcher;
import static com.evratix.thinksnsplus.modules.guide.GuideScreensTest.open;
import static com.evratix.thinksnsplus.TestServer.assertShows;
import static com.evratix.thinksnsplus.TestServer.served;
import static com.evratix.thinksnsplus.TestServer.waitFor;
import static com.evratix.thinksnsplus.modules.intrest_expert.ContactsScreensTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.H5PathConfig;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean;
import com.evratix.thinksnsplus.modules.home.main.MainFindTechFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.modules.teach_service.TeachServiceListAdapter;
import com.evratix.thinksnsplus.modules.teach_service.TeachServiceListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Home, find tech, the service lists and the web page, against the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest {
    /**
     * Set by findTech; categoryTitles and the start checks read it, so findTech must run first.
     */
    private HomeActivity home;

    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    /**
     * Appends the path to ts.api.base as given and parses the whole response body as one JSON
     * value.
     */
    static JsonElement server(String path) throws Exception {
        URL url = new URL(System.getProperty("ts.api.base") + path);
        try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    private MainFindTechFragment findTech() {
        home = open(launcher(), R.id.tv_look_around, HomeActivity.class);
        return findTechOf(home);
    }

    /**
     * Scans the container's child fragments until the find-tech page exists and has more than one
     * title, meaning the server categories have arrived after the fixed all tab.
     */
    private static MainFindTechFragment findTechOf(HomeActivity home) {
        MainFindTechFragment[] f = new MainFindTechFragment[1];
        waitFor(() -> {
            for (Fragment page : home.mContanierFragment.getChildFragmentManager().getFragments()) {
                if (page instanceof MainFindTechFragment) f[0] = (MainFindTechFragment) page;
            }
            return f[0] != null && f[0].mTitles.size() > 1;
        });
        return f[0];
    }

    /**
     * Opens the city dialog from the top-left text and clicks the list item at the given index in
     * the latest shown dialog.
     */
    private static void chooseCity(MainFindTechFragment f, int which) {
        f.mTopRightLeftIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /**
     * Finds the tab whose category id equals the given one, where null means the all tab, and
     * waits until that tab's view exists; it fails when no tab matches.
     */
    private static TeachServiceListFragment listOf(MainFindTechFragment f, Integer categoryId) {
        for (Object page : f.mFragmentList) {
            if (Objects.equals(categoryId, ((TeachServiceListFragment) page).getCategoryId())) {
                waitFor(() -> ((Fragment) page).getView() != null);
                return (TeachServiceListFragment) page;
            }
        }
        throw new AssertionError("no tab of category " + categoryId);
    }

    @Test
    public void homeOpensOnFindTechAndTellsPagesTheChosenCity() {
        MainFindTechFragment f = findTech();
        ViewPager pages = home.findViewById(R.id.vp_home);
        assertEquals(0, pages.getCurrentItem());
        // Before any choice, the top-left shows the choose-city prompt; afterwards it shows the
        // chosen entry of home_cities.
        assertEquals(home.getString(R.string.choose_city), f.mTopRightLeftIcon.getText().toString());

        chooseCity(f, 1);
        String[] cities = home.getResources().getStringArray(R.array.home_cities);
        assertEquals(cities[1], f.mTopRightLeftIcon.getText().toString());

        // The contacts button switches the pager to page 1.
        home.findViewById(R.id.tv_home_contacts).performClick();
        assertEquals(1, pages.getCurrentItem());

        // after the phone is turned the city still shows, and a new choice reaches the page shown
        ActivityController<HomeActivity> turned = Robolectric.buildActivity(HomeActivity.class).setup();
        chooseCity(findTechOf(turned.get()), 2);
        // recreate replaces both the activity and its fragment, so city 2 must come back through
        // saved state, and the new fragment must still take a later choice.
        MainFindTechFragment restored = findTechOf(turned.recreate().get());
        assertEquals(cities[2], restored.mTopRightLeftIcon.getText().toString());
        chooseCity(restored, 3);
        assertEquals(cities[3], restored.mTopRightLeftIcon.getText().toString());
    }

    @Test
    public void bannerStaysHiddenWithoutAdverts() {
        // Waits for the startup adverts to be stored first, so the empty list saved next is the
        // last one written; with no adverts the banner stays gone.
        waitFor(() -> AppApplication.AppComponentHolder.getAppComponent().localStore().advertListDao().getAllAdverList() != null);
        AppApplication.AppComponentHolder.getAppComponent().localStore().advertListDao().saveAllAdverList(new AllAdverListBean(new ArrayList<>()));
        assertEquals(View.GONE, findTech().mTopBanner.getVisibility());
    }

    @Test
    public void findTechShowsServerCategoriesAdvertsSearchAndBadge() throws Exception {
        waitFor(() -> AppApplication.AppComponentHolder.getAppComponent().localStore().advertListDao().getAllAdverList() != null);
        MainFindTechFragment f = findTech();
        // The titles are the all tab followed by each category_name in the server's order.
        assertEquals(categoryTitles(), f.mTitles);
        waitFor(() -> f.mTopBanner.getVisibility() == View.VISIBLE);
        // The banner's first image must match the served advert picture.
        assertShows(served("advert1.png"), (ImageView) f.mTopBanner.getChildAt(0));
        // the newest services: user 9 has no avatar, user 3 has one
        TeachServiceListFragment all = listOf(f, null);
        waitFor(() -> all.mListDatas.size() > 1);
        ViewGroup rows = all.getView().findViewById(R.id.rv_tslist);
        // The rows are laid out so their image views have sizes and content before the pixels are
        // compared.
        layout(rows);
        assertShows(BitmapFactory.decodeResource(home.getResources(), R.mipmap.img_default_head),
                rows.getChildAt(0).findViewById(R.id.iv_headpic));
        assertShows(served("avatar3.png"), rows.getChildAt(1).findViewById(R.id.iv_headpic));

        f.tvHomeTopSearch.performClick();
        assertStarted(home, SearchContainerActivity.class);

        // An unread count of 3 posted under the web_msg_unread tag must show as a visible badge,
        // which is the last child of the top-right icon's parent.
        EventBus.getDefault().post(3, "web_msg_unread");
        ViewGroup holder = (ViewGroup) f.mTopRightIcon.getParent();
        BadgeView badge = (BadgeView) holder.getChildAt(holder.getChildCount() - 1);
        waitFor(() -> "3".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
    }

    /**
     * Builds the titles expected on the find-tech page from the server's category list; it needs
     * home for the all-tab string.
     */
    private List<String> categoryTitles() throws Exception {
        List<String> titles = new ArrayList<>();
        titles.add(home.getString(R.string.feed_type_all));
        for (JsonElement c : server("api/v2/service/category").getAsJsonArray()) {
            titles.add(c.getAsJsonObject().get("category_name").getAsString());
        }
        return titles;
    }

    @Test
    public void categoriesAskedOnceAndKeptAcrossANewView() throws Exception {
        findTech();
        MainFindTechFragment fresh = MainFindTechFragment.newInstance();
        FragmentManager fm = home.getSupportFragmentManager();
        // A second find-tech page is added directly to the content view, outside the pager.
        fm.beginTransaction().add(android.R.id.content, fresh).commitNow();
        // shown again before the first answer arrives
        fresh.setUserVisibleHint(true);
        fresh.setUserVisibleHint(true);
        waitFor(() -> fresh.mTitles.size() > 1);
        // After the titles arrive, 300 ms and an idle give any repeated request time to answer;
        // the titles must still equal the server list, with nothing added twice.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> expected = categoryTitles();
        assertEquals(expected, fresh.mTitles);

        // Detach and attach destroy and rebuild the view; the titles must stay the same, with one
        // tab fragment per title.
        fm.beginTransaction().detach(fresh).commitNow();
        fm.beginTransaction().attach(fresh).commitNow();
        assertEquals(expected, fresh.mTitles);
        assertEquals(expected.size(), fresh.mFragmentList.size());
    }

    @Test
    public void categoryTabListsOnlyItsServicesPagesOnAndOpensDetails() throws Exception {
        MainFindTechFragment f = findTech();
        TeachServiceListFragment first = listOf(f, 1);
        // The first category fills exactly one page of DEFAULT_PAGE_SIZE. The server holds more,
        // so one load more must bring all of them, each of type 1 with no id repeated.
        waitFor(() -> first.mListDatas.size() == TeachServiceListFragment.DEFAULT_PAGE_SIZE);
        int total = server("api/v2/service?size=100&service_type_id=1").getAsJsonObject().getAsJsonArray("data").size();
        assertTrue(total > TeachServiceListFragment.DEFAULT_PAGE_SIZE);
        first.onLoadMore(first.mRefreshlayout);
        waitFor(() -> first.mListDatas.size() == total);
        HashSet<Integer> ids = new HashSet<>();
        for (TeachServiceBean b : first.mListDatas) {
            assertEquals(1, b.getService_type_id());
            ids.add(b.getId());
        }
        assertEquals(total, ids.size());
        // A further load more past the end adds nothing.
        first.onLoadMore(first.mRefreshlayout);
        waitFor(() -> !first.mRefreshlayout.isLoadingMore());
        assertEquals(total, first.mListDatas.size());

        TeachServiceListFragment solutions = listOf(f, 3);
        ViewGroup rows = solutions.getView().findViewById(R.id.rv_tslist);
        waitFor(() -> !solutions.mListDatas.isEmpty() && rows.getChildCount() > 0);
        // Tapping a row opens the solution detail page with the service id; tapping its name opens
        // the topic page with the owner's expert id.
        rows.getChildAt(0).performClick();
        Intent detail = assertStarted(home, CustomWEBActivity.class);
        assertEquals(H5PathConfig.getH5Url("pages/woDe/solutionDetail", "?id=" + solutions.mListDatas.get(0).getId()),
                detail.getStringExtra(CustomWEBActivity.KEY_URL));
        rows.getChildAt(0).findViewById(R.id.tv_name).performClick();
        assertEquals(H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=" + solutions.mListDatas.get(0).getUser().getExpert().getId()),
                assertStarted(home, CustomWEBActivity.class).getStringExtra(CustomWEBActivity.KEY_URL));
    }

    @Test
    public void serviceTypeChoosesTheDetailPath() {
        TeachServiceListFragment all = listOf(findTech(), null);
        // Types 6, 4, 9 and 1 map to the paths at the same index; ids are 100 plus the type, so
        // each expected URL is distinct, for example type 6 gives id 106.
        List<Integer> types = Arrays.asList(6, 4, 9, 1);
        List<String> paths = Arrays.asList("findPartnerDetail", "transferFormulaDetail", "patentTransferDetail", "techConsultantDetail");
        all.mListDatas.clear();
        for (int type : types) {
            TeachServiceBean b = new TeachServiceBean();
            b.setId(100 + type);
            b.setService_type_id(type);
            all.mListDatas.add(b);
        }
        // The replaced rows are shown through refreshData before each index is tapped.
        all.refreshData();
        for (int i = 0; i < types.size(); i++) {
            all.onItemClick(null, null, i);
            // The expected URL is built by hand from ts.h5.base instead of through H5PathConfig,
            // so it checks the path and id independently.
            assertEquals(System.getProperty("ts.h5.base") + "pages/woDe/" + paths.get(i) + "?id=" + (100 + types.get(i)),
                    assertStarted(home, CustomWEBActivity.class).getStringExtra(CustomWEBActivity.KEY_URL));
        }
    }

    @Test
    public void rowShowsOnlyTheLastPartOfTheLocation() {
        Application app = RuntimeEnvironment.getApplication();
        List<TeachServiceBean> rows = new ArrayList<>();
        // Locations with spaces, a single word and an empty one: only the text after the last
        // space shows, and an empty location makes the field invisible while keeping its space.
        for (String location : new String[]{"中国 浙江省 杭州市", "杭州", ""}) {
            TeachServiceBean b = new TeachServiceBean();
            b.setService_type_id(3);
            UserInfoBean user = new UserInfoBean();
            user.setLocation(location);
            b.setUser(user);
            rows.add(b);
        }
        TeachServiceListAdapter adapter = new TeachServiceListAdapter(app, rows);
        String[] shown = {"杭州市", "杭州", ""};
        for (int i = 0; i < rows.size(); i++) {
            // Each row is created and bound by hand with a FrameLayout as its parent, so no
            // RecyclerView is needed; type 3 gives the fixed type text checked below.
            ViewHolder holder = adapter.createViewHolder(new FrameLayout(app), adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView time = holder.getView(R.id.tv_time);
            assertEquals(shown[i], time.getText().toString());
            assertEquals(shown[i].isEmpty() ? View.INVISIBLE : View.VISIBLE, time.getVisibility());
            assertEquals("类型：解决方案", ((TextView) holder.getView(R.id.tv_type)).getText().toString());
            // no expert record: no company or position to show
            assertEquals(" · ", ((TextView) holder.getView(R.id.tv_area)).getText().toString());
        }
    }

    @Test
    public void newsOpensTheWebPageOnItsH5Url() {
        CustomWEBActivity web = open(findTech().getActivity(), R.id.tv_homt_top_right, CustomWEBActivity.class);
        // The top-right button opens the web page, and its WebView loads the news path under
        // ts.h5.base.
        assertEquals(System.getProperty("ts.h5.base") + "pages/woDe/news", shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }
}
