/*
 * Drives the search screen, the expert list fragments and the expert filter drawer under
 * Robolectric against the shared test server, reading each fragment's mListDatas to see what the
 * server returned. Search pages take keywords through onEditChanged and report each finished
 * search to a listener. The expert list takes its filters through applyFilter and loads when
 * hosted or made visible. The drawer hands its chosen sort flags and a comma list of tag ids to a
 * callback, then closes.
 */
package com.evratix.thinksnsplus.modules.expter;

import static com.evratix.thinksnsplus.TestServer.login;
import static com.evratix.thinksnsplus.TestServer.waitFor;
import static com.evratix.thinksnsplus.modules.intrest_expert.ContactsScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.data.beans.expert.*;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.home.main.OrderDrawerPopupView;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.teach_service.SearchTeachServiceListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.*;

/** Search, the expert list and the expert filter drawer, against the server. */
@RunWith(RobolectricTestRunner.class)
public class SearchExpertScreensTest {
    @BeforeClass
    public static void startServer() {
        TestServer.ensureStarted();
    }

    /**
     * True only when the list is non-empty and every expert's name or company contains the
     * keyword; an empty list fails so a wait cannot pass before any result arrives.
     */
    private static boolean allMatch(List<ExpertBean> experts, String keyword) {
        for (ExpertBean e : experts) if (!(e.getName() + e.getCompany()).contains(keyword)) return false;
        return !experts.isEmpty();
    }

    @Test
    public void searchHandsEachKeywordToBothPagesOnceAndKeepsOnlyOpenTopics() {
        SearchContainerActivity search = Robolectric.buildActivity(SearchContainerActivity.class).setup().get();
        SearchTeachServiceListFragment[] services = new SearchTeachServiceListFragment[1];
        SearchExpertListFragment[] experts = new SearchExpertListFragment[1];
        // The container hosts a service page and an expert page; this finds both and waits until
        // each shows its default, unfiltered list.
        waitFor(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchTeachServiceListFragment) services[0] = (SearchTeachServiceListFragment) f;
                if (f instanceof SearchExpertListFragment) experts[0] = (SearchExpertListFragment) f;
            }
            return services[0] != null && experts[0] != null && !services[0].mListDatas.isEmpty() && !experts[0].mListDatas.isEmpty();
        });
        EditText keyword = search.findViewById(R.id.et_search_keyword);
        // Text typed into the shared search box reaches both pages; the wait ends when every
        // expert and every service matches the keyword.
        keyword.setText("涂料");
        waitFor(() -> allMatch(experts[0].mListDatas, "涂料") && !services[0].mListDatas.isEmpty()
                && services[0].mListDatas.stream().allMatch(s -> s.getName().contains("涂料")));

        // the same keyword again asks nothing
        int[] answers = new int[1];
        // From here the listeners count finished searches. Resending the current keyword to both
        // pages and letting a second of main-looper time pass must produce none.
        services[0].setSearchSuccessListener(k -> answers[0]++);
        experts[0].setOnSearchSuccessListener(k -> answers[0]++);
        services[0].onEditChanged("涂料");
        experts[0].onEditChanged("涂料");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, answers[0]);

        // experts by name or company; only topics with status 1 and off_type 1 are kept
        keyword.setText("研究");
        // A new keyword yields exactly one answer from each page, so the count reaches 2.
        waitFor(() -> answers[0] == 2);
        assertEquals("王强", experts[0].mListDatas.get(0).getName());
        assertEquals(2, experts[0].mListDatas.size());
        List<String> topics = new ArrayList<>();
        // Collects the first expert's topic titles in order, so the check covers both which topics
        // are kept and their order.
        for (QATopicListBean t : experts[0].mListDatas.get(0).getUser_info().getConversation()) topics.add(t.getTitle());
        assertEquals(Arrays.asList("水性涂料耐水性怎么提高", "油墨附着力测试方法"), topics);
    }

    @Test
    public void searchPagesByPageAndAnEmptyKeywordDropsTheFallback() {
        // Created with a keyword, so the first load is already a search.
        SearchExpertListFragment list = host(SearchExpertListFragment.Companion.newInstance("涂料"));
        waitFor(() -> allMatch(list.mListDatas, "涂料"));
        int shown = list.mListDatas.size();
        // Loading more moves to page 2 but must leave the shown rows unchanged, because the
        // keyword's matches all fit on the first page.
        list.onLoadMore(list.mRefreshlayout);
        waitFor(() -> !list.mRefreshlayout.isLoadingMore());
        assertEquals(2, list.getPage());
        assertEquals(shown, list.mListDatas.size());

        // An empty keyword is stored as empty, and the list returns to the seven experts shown
        // without a keyword.
        list.onEditChanged("");
        assertEquals("", list.getCurrenKeyWords());
        waitFor(() -> list.mListDatas.size() == 7);
    }

    @Test
    public void expertListFiltersSortsAndPagesThroughTheServer() {
        login("13800000001");
        ExpertListFragment list = ExpertListFragment.Companion.newInstance();
        // The filter is set before hosting so the first load already uses it; the fourth argument
        // requests the same city.
        list.applyFilter(null, false, false, true, null);
        host(list);
        // same city without a chosen city: the logged-in user's (杭州市)
        waitFor(() -> !list.mListDatas.isEmpty());
        for (ExpertBean e : list.mListDatas) assertTrue(e.getUser_info().getLocation().contains("杭州市"));

        // Tag ids form a comma list with a trailing comma. Each of the four experts returned must
        // carry one of the two tag names, and help_num must not increase down the list.
        list.applyFilter(null, true, false, false, "3,7,");
        waitFor(() -> list.mListDatas.size() == 4);
        int last = Integer.MAX_VALUE;
        for (ExpertBean e : list.mListDatas) {
            boolean tagged = false;
            for (ExpertiseBean x : e.getExpertise()) tagged |= Arrays.asList("涂料", "水处理").contains(x.getTag().getName());
            assertTrue(tagged);
            assertTrue(e.getHelp_num() <= last);
            last = e.getHelp_num();
        }

        list.applyFilter(null, false, true, false, null);
        waitFor(() -> list.mListDatas.size() == 7);
        // by the score the rows show: a fictitious expert shows its fictitious score
        double score = 5;
        // Starts from 5; each parsed getEvalute value must be no greater than the one before, and
        // the assignment inside the assert carries the previous score forward.
        for (ExpertBean e : list.mListDatas) assertTrue(score >= (score = Double.parseDouble(ExpertBeanKt.getEvalute(e))));
        // Row 2 in the server's data is fictitious, so getEvalute returns its fictitious_score,
        // while a real expert such as row 0 gets evaluate_fraction.
        ExpertBean fictitious = list.mListDatas.get(2);
        assertEquals(1, fictitious.is_fictitious());
        assertEquals(fictitious.getFictitious_score(), ExpertBeanKt.getEvalute(fictitious));
        assertEquals(list.mListDatas.get(0).getEvaluate_fraction(), ExpertBeanKt.getEvalute(list.mListDatas.get(0)));

        // load more from the offset of the rows shown
        list.onLoadMore(list.mRefreshlayout);
        waitFor(() -> !list.mRefreshlayout.isLoadingMore());
        // All seven experts are already shown, so the next offset returns nothing new.
        assertEquals(7, list.mListDatas.size());

        // Tapping row 0 starts the expert page whose URL carries that row's id.
        list.onItemClick(null, null, 0);
        assertEquals(expertUrl(list.mListDatas.get(0).getId()), startedUrl(list.getActivity()));
    }

    @Test
    public void updateLocationWaitsForVisibilityAndRecommendListReportsFullRefreshes() {
        ExpertListFragment list = host(ExpertListFragment.Companion.newInstance());
        waitFor(() -> list.mListDatas.size() == 7);
        // While the list is hidden, updateLocation must not reload: after a second of looper time
        // it still has seven rows. Becoming visible runs the deferred reload with the newly set
        // city.
        list.setUserVisibleHint(false);
        list.setChoosedSameCity(true);
        list.setCity("北京市");
        list.updateLocation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, list.mListDatas.size());
        list.setUserVisibleHint(true);
        waitFor(() -> list.mListDatas.size() != 7);
        for (ExpertBean e : list.mListDatas) assertTrue(e.getUser_info().getLocation().contains("北京市"));

        int[] closed = new int[1];
        // The callback fires on each full refresh: once for the first load, not for load more, and
        // again for onRefreshStart.
        RcommendExpertListFragment recommend = host(RcommendExpertListFragment.Companion.newInstance(() -> closed[0]++));
        waitFor(() -> recommend.mListDatas.size() == 7 && closed[0] == 1);
        recommend.onLoadMore(recommend.mRefreshlayout);
        waitFor(() -> !recommend.mRefreshlayout.isLoadingMore());
        assertEquals(1, closed[0]);
        recommend.onRefreshStart();
        waitFor(() -> closed[0] == 2);
    }

    /**
     * Clicks the name text in the row at the given adapter position; the row must already be laid
     * out, since findViewHolderForAdapterPosition returns null for rows that are not attached.
     */
    private static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_name).performClick();
    }

    @Test
    public void drawerReportsTheChosenFlagsAndTagsThenCloses() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The tags have ids 3, 1 and 7 in that order, so tapping positions 0 and 2 chooses ids 3
        // and 7.
        ExpertTagContainerBean tags = new ExpertTagContainerBean(1, new ArrayList<>(Arrays.asList(
                new ExpertTagBean(3, "涂料", 1, 0, false), new ExpertTagBean(1, "油墨", 1, 0, false),
                new ExpertTagBean(7, "水处理", 1, 0, false))));
        List<Object> got = new ArrayList<>();
        OrderDrawerPopupView drawer = new OrderDrawerPopupView(host, tags, (pop, high, city, ids) -> got.addAll(Arrays.asList(pop, high, city, ids)));
        drawer.show();
        RecyclerView sort = drawer.findViewById(R.id.rv_comprehensive);
        RecyclerView pro = drawer.findViewById(R.id.rv_pro);
        // Layout gives the rows view holders and measured widths before they are read or tapped.
        layout(drawer);
        // the panel is wide enough for each option on one line
        TextView most = sort.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_name);
        // The text width left inside the padding must hold the first option's label as measured
        // with the view's own paint.
        assertTrue(most.getWidth() - most.getTotalPaddingLeft() - most.getTotalPaddingRight() >= most.getPaint().measureText("帮助人最多"));
        tap(sort, 0);
        tap(sort, 1);
        // Reset clears the choices made by the two taps; the drawer is laid out again before the
        // next taps so the rows have holders.
        drawer.findViewById(R.id.tv_reset).performClick();
        assertFalse(drawer.getDataComp().get(0).getChoosed());
        layout(drawer);
        tap(sort, 0);
        tap(sort, 2);
        tap(pro, 0);
        tap(pro, 2);
        // Confirming passes the first and third sort flags as true, the second as false, and tag
        // ids 3 and 7 as a comma list with a trailing comma, then closes the drawer.
        drawer.findViewById(R.id.tv_sure).performClick();
        assertEquals(Arrays.asList(true, false, true, "3,7,"), got);
        assertFalse(drawer.isShow());
    }
}
