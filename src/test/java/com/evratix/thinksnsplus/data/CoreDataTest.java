/*
 * Exercises the data layer under Robolectric against a local test server. Repositories return rx
 * Observables, and each one is subscribed with an Outcome that records which of the three
 * BaseSubscribeForV2 callbacks fired. waitFor polls until one has fired, running main-looper tasks
 * between polls so callbacks delivered on the main thread can run. The server is started once
 * before any test in the class, and tests that depend on its state call TestServer.reset first.
 * Login state lives in AppApplication, so a saved login changes what later requests send.
 */
package com.evratix.thinksnsplus.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.ExpertRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class CoreDataTest {

    @BeforeClass
    public static void startServer() {
        // Runs before any test in the class so every request has a server to reach.
        TestServer.ensureStarted();
    }

    /** What a BaseSubscribeForV2 was told. */
    static class Outcome<T> extends BaseSubscribeForV2<T> {
        T data;
        String message;
        int code;
        Throwable exception;
        /**
         * Volatile because the callback may run on a different thread from the polling loop in
         * waitFor; each callback sets this last, after its result fields, so a reader that sees
         * true also sees those fields.
         */
        volatile boolean done;

        @Override
        protected void onSuccess(T d) {
            data = d;
            done = true;
        }

        @Override
        protected void onFailure(String m, int c) {
            message = m;
            code = c;
            done = true;
        }

        @Override
        protected void onException(Throwable t) {
            exception = t;
            done = true;
        }
    }

    /**
     * Checks the condition every 10 ms for up to 10 seconds, idling the main looper between checks
     * so posted deliveries happen. Once the deadline passes with the condition still false, the
     * assertion fails the test with "timed out".
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Subscribes once and blocks until any callback has fired; callers then check which fields
     * were set, while the fields of callbacks that never ran stay null or 0.
     */
    private static <T> Outcome<T> run(Observable<T> observable) throws Exception {
        Outcome<T> outcome = new Outcome<>();
        observable.subscribe(outcome);
        waitFor(() -> outcome.done);
        return outcome;
    }

    private static AppComponent component() {
        return AppApplication.AppComponentHolder.getAppComponent();
    }

    @Test
    public void appStartStoresSystemConfigAndAdverts() throws Exception {
        // Waits for the startup loads: the advert list has been stored and the local system config
        // reports cash as enabled. The test server serves two adverts.
        waitFor(() -> component().localStore().advertListDao().getAllAdverList() != null
                && component().systemRepository().getLocalSystemConfig().getWallet().getCash().isStatus());
        assertEquals(2, component().localStore().advertListDao().getAllAdverList().getMRealAdvertListBeen().size());
    }

    @Test
    public void serverErrorGoesToOnFailureWithItsMessage() throws Exception {
        TestServer.reset();
        // A wrong password makes the server answer 422, which must arrive through onFailure with a
        // non-empty message and no exception, and must leave no login saved.
        Outcome<?> outcome = run(new AuthRepository(component().serviceManager()).loginByPassword("13800000001", "wrong"));
        assertEquals(422, outcome.code);
        assertNotNull(outcome.message);
        assertTrue(outcome.message.length() > 0);
        assertNull(outcome.exception);
        assertNull(AppApplication.getAuthBean());
    }

    @Test
    public void noServerGoesToOnException() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the connection fails, and the
        // error must surface as an IOException in onException rather than through onFailure.
        ServiceManager nowhere = new ServiceManager("http://127.0.0.1:1/");
        Outcome<?> outcome = run(new ExpertRepository(nowhere).getExpertList(0, 15, null, null, false, null, false, false, null));
        assertTrue(outcome.exception instanceof IOException);
        assertNull(outcome.message);
    }

    @Test
    public void tokenIsSentOnceTheLoginIsSaved() throws Exception {
        TestServer.reset();
        ExpertRepository experts = new ExpertRepository(component().serviceManager());
        // Before login this request is refused with 401. After a successful login, the same
        // repository's next request succeeds, and code stays 0 because onFailure never ran.
        assertEquals(401, run(experts.getInterestedExpertList(0, 15, 1)).code);

        Outcome<?> login = run(new AuthRepository(component().serviceManager()).loginByPassword("13800000001", "123456"));
        assertNotNull(login.data);
        assertEquals(1L, AppApplication.getMyUserId());

        Outcome<?> interested = run(experts.getInterestedExpertList(0, 15, 1));
        assertNotNull(interested.data);
        assertEquals(0, interested.code);
    }

    @Test
    public void accountsAreNewestFirstWithoutDuplicates() {
        AccountBeanGreenDaoImpl accounts = new AccountBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        // Saving an account that is already stored moves it to the front instead of adding a
        // second entry, so the list ends newest first with each account once.
        accounts.saveAccount("13800000001");
        accounts.saveAccount("13800000002");
        accounts.saveAccount("13800000001");
        assertEquals(Arrays.asList("13800000001", "13800000002"), accounts.getAllAccounts());
    }
}
