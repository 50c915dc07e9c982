/*
 * Checks PayResultActivity's two buttons and the sold-orders container against the test server.
 * soldOrders optionally logs in, waits for the wallet setting in the cached system config, then
 * attaches the container. tabTitles, page and text read its tab row, its list pages and row texts,
 * and withdraw opens the toolbar popup and returns its total. The tests show that each account
 * gets the tabs and pages its permissions allow, in the same order: both kinds, knowledge only, or
 * none.
 */
package com.evratix.thinksnsplus.modules.pay_result;

import static com.evratix.thinksnsplus.TestServer.login;
import static com.evratix.thinksnsplus.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SoldOrderBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pay result and the sold orders against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server if needed without resetting it, so state left by other test classes
        // stays.
        TestServer.ensureStarted();
    }

    static SaledOrderContainerViewPagerFragment soldOrders(String phone) {
        // A null phone skips the login and keeps the current session.
        if (phone != null) login(phone);
        // The container is created only after the cached system config has wallet cash status
        // true.
        waitFor(() -> AppApplication.AppComponentHolder.getAppComponent().systemRepository().getLocalSystemConfig().getWallet().getCash().isStatus());
        SaledOrderContainerViewPagerFragment fragment = SaledOrderContainerViewPagerFragment.Companion.newInstance(null);
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static List<String> tabTitles(Fragment fragment) {
        ViewGroup tabs = fragment.getView().findViewById(com.evratix.common.R.id.ll_tabselect_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return titles;
    }

    @SuppressWarnings("unchecked") static TSListFragment<?, SoldOrderBean> page(SaledOrderContainerViewPagerFragment fragment, int i) {
        // mFragmentList holds plain fragments, so the cast to the list type is unchecked and fails
        // only when a page is used as a list of another kind.
        return (TSListFragment<?, SoldOrderBean>) fragment.mFragmentList.get(i);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String withdraw(SaledOrderContainerViewPagerFragment fragment) {
        // The right toolbar text opens the withdraw popup; the newest popup of the application is
        // the one read, and it must be showing.
        fragment.mTsvToolbar.getRightTextView().performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.isShown());
        return text(popup, R.id.tv_withdraw_total);
    }

    @Test
    public void payResultButtonsOpenTheOrdersPageAndGoHome() {
        // Started without extras, the page still shows its own title.
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        assertEquals("支付完成", text(activity.mContanierFragment.getView(), R.id.tv_tsfragment_center));
        activity.findViewById(R.id.tv_look_order).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), web.getComponent().getClassName());
        // Looking at the order opens the web page whose URL ends in the order-management path.
        assertTrue(web.getStringExtra(CustomWEBActivity.KEY_URL).endsWith("/h5/pages/woDe/dingDanGuanLi"));
        activity.findViewById(R.id.tv_back_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sellerSeesBothKindsOfOwnOrdersAndWithdrawsItsBalance() {
        SaledOrderContainerViewPagerFragment fragment = soldOrders("13800000001");
        assertEquals(Arrays.asList("商品", "知识"), tabTitles(fragment));
        // The goods page loads three orders and the knowledge page two; both load in the
        // background.
        waitFor(() -> page(fragment, 0).mListDatas.size() == 3 && page(fragment, 1).mListDatas.size() == 2);
        // the pages show no toolbar of their own under the tabs
        assertEquals(View.GONE, page(fragment, 1).getView().findViewById(R.id.rl_tsfragment_toolbar).getVisibility());
        // 129900 fen divided by 100 is shown as ¥1299.00.
        View row = ((ViewGroup) page(fragment, 0).getView().findViewById(R.id.rv_tslist)).getChildAt(0); // newest: 129900 fen
        assertEquals("涂层测厚仪", text(row, R.id.tv_order_title));
        assertEquals("¥1299.00", text(row, R.id.tv_order_price));
        assertEquals("买家：赵敏", text(row, R.id.tv_order_buyer));
        assertTrue(fragment.mTsvToolbar.getRightTextView().isShown());
        // For this seller the withdraw button is shown and the popup total reads ¥123.45.
        assertEquals("¥123.45", withdraw(fragment));
    }

    @Test
    public void tabsAndTitlesFollowThePermissionsInTheSameOrder() {
        // The third test account has only the knowledge permission, so a single tab is shown.
        SaledOrderContainerViewPagerFragment knowledgeOnly = soldOrders("13800000003");
        assertEquals(Arrays.asList("知识"), tabTitles(knowledgeOnly));
        // a single tab takes the whole tab row, however often it is laid out
        View row = knowledgeOnly.getView().findViewById(com.evratix.common.R.id.hsv_tabselect);
        // Idling for a second lets repeated layout passes run before the width of the single tab
        // is compared with the width of the whole row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(row.getWidth(), ((ViewGroup) row.findViewById(com.evratix.common.R.id.ll_tabselect_tabs)).getChildAt(0).getWidth());
        assertEquals(KownOrderMsgListFragment.class, knowledgeOnly.mFragmentList.get(0).getClass());
        // Without the goods permission the withdraw button is not visible.
        assertTrue(knowledgeOnly.mTsvToolbar.getRightTextView().getVisibility() != View.VISIBLE);
        SaledOrderContainerViewPagerFragment none = soldOrders("13800000002");
        // The second test account gets no tabs and no pages; a zero sum proves both are empty.
        assertEquals(0, tabTitles(none).size() + none.mFragmentList.size());
    }
}
