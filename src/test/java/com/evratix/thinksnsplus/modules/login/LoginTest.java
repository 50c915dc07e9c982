/*
 * Walks the login flows through real activities against the test server: the publish entry from
 * the enterprise guide, the agreement tick that gates WeChat and phone login, password and
 * SMS-code login, the agreement page, input errors and the offered accounts. started checks and
 * consumes the next started intent; entry and login build LoginContainerActivity and LoginActivity
 * from a given intent. passwordLogin fills the form, taps login and waits for either a started
 * screen or the error tip. The code login reads the texted code from what the server prints to
 * System.out.
 */
package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evratix.thinksnsplus.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.TestServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.guide.start.enterprise.GuideEnterpriseActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The login entry, the phone login (password and code) and the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server if needed without resetting it, so state left by other test classes
        // stays.
        TestServer.ensureStarted();
    }

    private static Intent started(Activity from, Class<?> target) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order, and a start already consumed is not seen again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static LoginContainerActivity entry(Intent intent) {
        return Robolectric.buildActivity(LoginContainerActivity.class, intent).setup().get();
    }

    private static LoginFragment login(Intent intent) {
        // Returns the hosted login fragment; its mActivity is the activity that later starts home.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get().mContanierFragment;
    }

    /** Logs in with the password and waits for home. */
    private static void passwordLogin(LoginFragment f, String account, String password) {
        // The wait uses peek, so the home intent stays queued for started(). Because an error tip
        // also ends the wait, the same helper serves the wrong-password case.
        f.mEtCompleteInput.setText(account);
        f.mEtLoginPassword.setText(password);
        f.mBtLoginLogin.performClick();
        waitFor(() -> shadowOf(f.mActivity).peekNextStartedActivity() != null || f.mTvErrorTip.getVisibility() == View.VISIBLE);
    }

    @Test
    public void publishTickPhoneLoginLandsOnHome() {
        // Both storage permissions are granted first, so the WeChat tap below runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GuideEnterpriseActivity guide = Robolectric.buildActivity(GuideEnterpriseActivity.class).setup().get();
        // Publishing without a login opens the login entry with the PUB_REQUEST tag, which is
        // passed on to LoginActivity when the phone login is tapped.
        guide.findViewById(R.id.tv_publish).performClick();
        Intent entryIntent = started(guide, LoginContainerActivity.class);
        assertEquals(LoginContainerActivity.LoginTag.PUB_REQUEST, entryIntent.getSerializableExtra("bundle_login_tag"));

        LoginContainerActivity entry = entry(entryIntent);
        // The back arrow shows on this entry; opened with bundle_login_out it is GONE, as a later
        // test checks.
        assertEquals(View.VISIBLE, entry.mContanierFragment.mToolbarLeft.getVisibility());
        // Tapping the protocol row ticks the agreement and swaps in the checked icon, so the
        // WeChat and phone taps below are allowed.
        entry.findViewById(R.id.ll_protrol).performClick();
        assertTrue(entry.mContanierFragment.getProtocolChecked());
        assertEquals(R.mipmap.ic_login_checked,
                shadowOf(((android.widget.ImageView) entry.findViewById(R.id.iv_protrol)).getDrawable()).getCreatedFromResId());
        // WeChat: permissions held, but the sign-in service finds no WeChat app.
        entry.findViewById(R.id.tv_login_wechat).performClick();
        // The toast is only shown once the main looper has run the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entry.getString(R.string.please_install_app), ShadowToast.getTextOfLatestToast());

        entry.findViewById(R.id.tv_login_phone).performClick();
        Intent loginIntent = started(entry, LoginActivity.class);
        assertEquals(LoginContainerActivity.LoginTag.PUB_REQUEST, loginIntent.getSerializableExtra("bundle_login_tag"));

        LoginFragment f = login(loginIntent);
        passwordLogin(f, "13800000001", "123456");
        // home takes a new task: no login screen is left under it
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started(f.mActivity, HomeActivity.class).getFlags() & flags);
        assertTrue(f.mActivity.isFinishing());
        assertNotNull(AppApplication.getAuthBean().getToken());
        // The first test account logs in as user 1 and leaves a stored token.
        assertEquals(1L, AppApplication.getMyUserId());
    }

    @Test
    public void codeLoginWithTheTextedCode() {
        LoginFragment f = login(new Intent());
        // Tapping the code-login text shows the code panel and hides the placeholder.
        f.mTvVerifyLogin.performClick();
        assertEquals(View.VISIBLE, f.mRlLoginByVertify.getVisibility());
        assertEquals(View.GONE, f.mFlPlaceholder.getVisibility());
        f.mEtLoginPhone.setText("13800000002");

        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // System.out is redirected only while the code is sent; the finally block puts the old
        // stream back even when an assertion inside fails.
        System.setOut(new PrintStream(sms, true));
        try {
            f.mBtLoginSendVertifyCode.performClick();
            // The send button is disabled as soon as it is tapped; the wait holds until it is
            // enabled again, with output still captured.
            assertFalse(f.mBtLoginSendVertifyCode.isEnabled());
            waitFor(() -> f.mBtLoginSendVertifyCode.isEnabled());
        } finally {
            System.setOut(out);
        }
        // The code is the six digits after the phone number in the printed line; if none is found,
        // the assertion message is the whole captured output.
        Matcher code = Pattern.compile("SMS to 13800000002: (\\d{6})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());

        f.mEtLoginVertifyCode.setText(code.group(1));
        f.mBtLoginLogin.performClick();
        waitFor(() -> shadowOf(f.mActivity).peekNextStartedActivity() != null);
        started(f.mActivity, HomeActivity.class);
        // The second test account maps to user 2.
        assertEquals(2L, AppApplication.getMyUserId());
    }

    @Test
    public void agreementLinkOpensTheUserAgreement() {
        LoginContainerActivity entry = entry(new Intent());
        // Opening the agreement text leaves the box unticked.
        entry.findViewById(R.id.tv_protrol).performClick();
        Intent rule = started(entry, UserRuleActivity.class);
        assertFalse(entry.mContanierFragment.getProtocolChecked());

        UserRuleActivity page = Robolectric.buildActivity(UserRuleActivity.class, rule).setup().get();
        TextView content = page.findViewById(R.id.tv_user_rule_content);
        assertEquals(page.getString(R.string.user_agreement), content.getText().toString());
    }

    @Test
    public void untickedAgreementBlocksBothLogins() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // bundle_login_out hides the back arrow. With the agreement not ticked, both login taps
        // must show the read-first toast and start nothing.
        LoginContainerActivity entry = entry(new Intent().putExtra("bundle_login_out", true));
        assertEquals(View.GONE, entry.mContanierFragment.mToolbarLeft.getVisibility());

        entry.findViewById(R.id.tv_login_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entry.getString(R.string.read_protrol_first), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts ensures that the next check sees a toast from the phone tap, not the
        // one left by the WeChat tap.
        ShadowToast.reset();
        entry.findViewById(R.id.tv_login_phone).performClick();
        assertEquals(entry.getString(R.string.read_protrol_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void emptyOrWrongInputIsRefused() {
        LoginFragment f = login(new Intent());
        // The presenter checks input before any request: an empty account and a seven-digit phone
        // each set their own error text.
        f.mPresenter.login("", "123456");
        assertEquals(f.getString(R.string.login_account_empty), f.mTvErrorTip.getText().toString());
        f.mPresenter.loginByCode("1380000", "123456");
        assertEquals(f.getString(R.string.login_phone_error), f.mTvErrorTip.getText().toString());

        // A wrong password shows a non-empty error, leaves the login button enabled, starts
        // nothing and stores no auth bean.
        passwordLogin(f, "13800000001", "wrong-password");
        assertEquals(View.VISIBLE, f.mTvErrorTip.getVisibility());
        assertTrue(f.mTvErrorTip.getText().length() > 0);
        assertTrue(f.mBtLoginLogin.isEnabled());
        assertNull(shadowOf(f.mActivity).getNextStartedActivity());
        assertNull(AppApplication.getAuthBean());

        // QQ goes through the sign-in service, which is unavailable here.
        f.mTvErrorTip.setText("");
        f.mTvLoginByQq.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(f.getString(R.string.login_third_unsupported), f.mTvErrorTip.getText().toString());
    }

    @Test
    public void accountsThatLoggedInAreOffered() {
        LoginFragment first = login(new Intent());
        // No account is offered before the first successful login; afterwards a new login screen
        // offers that one account.
        assertEquals(0, first.mEtCompleteInput.getAdapter().getCount());
        passwordLogin(first, "13800000002", "123456");
        started(first.mActivity, HomeActivity.class);

        ListAdapter offered = login(new Intent()).mEtCompleteInput.getAdapter();
        assertEquals(1, offered.getCount());
        assertEquals("13800000002", offered.getItem(0));
    }
}
