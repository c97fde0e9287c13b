/*
 * Drives the login screen against a local backend holding one registered account, recreated for
 * each test. It covers local input checks that toast at once, server-side rejection and success,
 * the remember-password checkbox across reopened screens, and offline login after the backend
 * stops. Each successful attempt is confirmed by waitForMain, which consumes the started intent.
 */
package com.hj.carplay.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.hj.carplay.network.BackendHelper.click;
import static com.hj.carplay.network.BackendHelper.register;
import static com.hj.carplay.network.BackendHelper.start;
import static com.hj.carplay.network.BackendHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "12345678";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend with the account already registered, and tearDown stops
        // it after the test, whether it passed or failed.
        backend = start("1.0", false);
        register(backend, PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.editTextUser)).setText(phone);
        ((EditText) activity.findViewById(R.id.editTextPs)).setText(password);
        click(activity.findViewById(R.id.button));
    }

    /**
     * Polls until any activity has been started, then consumes that intent so a later call waits
     * for a new one; the login screen must also be finishing.
     */
    private void waitForMain(LoginActivity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesBadInputAndWrongPasswordThenLogsIn() throws Exception {
        LoginActivity activity = open();
        // A seven-digit phone and a seven-character password are refused before the toast check,
        // which runs right after the click without waiting.
        login(activity, "1380013", PASSWORD);
        assertEquals(activity.getString(R.string.please_input_username_sure), ShadowToast.getTextOfLatestToast());
        login(activity, PHONE, "1234567");
        assertEquals(activity.getString(R.string.please_input_pass_8_16), ShadowToast.getTextOfLatestToast());
        // A wrong password gets its error toast asynchronously, and the failed login must leave no
        // token stored.
        login(activity, PHONE, "87654321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.getString(AppConfig.USER_TOKEN));

        login(activity, PHONE, PASSWORD);
        waitForMain(activity);
        // Success stores the token, session id, user name and the plain password; the password is
        // kept because the remember checkbox starts checked.
        assertFalse(SpUtils.getString(AppConfig.USER_TOKEN).isEmpty());
        assertFalse(SpUtils.getString(AppConfig.USER_SESSION_ID).isEmpty());
        assertEquals(PHONE, SpUtils.getString(AppConfig.USER_NAME));
        assertEquals(PASSWORD, SpUtils.getString(AppConfig.USER_PWD));
    }

    @Test
    public void remembersPasswordOnlyWhileChecked() throws Exception {
        LoginActivity first = open();
        login(first, PHONE, PASSWORD);
        waitForMain(first);

        LoginActivity second = open();
        assertEquals(PHONE, ((EditText) second.findViewById(R.id.editTextUser)).getText().toString());
        assertEquals(PASSWORD, ((EditText) second.findViewById(R.id.editTextPs)).getText().toString());
        ((CheckBox) second.findViewById(R.id.checkBox)).setChecked(false);
        login(second, PHONE, PASSWORD);
        waitForMain(second);
        assertEquals("", SpUtils.getString(AppConfig.USER_PWD));

        LoginActivity third = open();
        assertFalse(((CheckBox) third.findViewById(R.id.checkBox)).isChecked());
        assertEquals("", ((EditText) third.findViewById(R.id.editTextUser)).getText().toString());
        assertEquals("", ((EditText) third.findViewById(R.id.editTextPs)).getText().toString());
    }

    @Test
    public void offlineLoginAcceptsOnlyTheLastSuccessfulUser() throws Exception {
        LoginActivity online = open();
        login(online, PHONE, PASSWORD);
        waitForMain(online);
        // With the backend gone, the login is decided against the credentials kept from the last
        // successful online login.
        backend.stop();

        LoginActivity activity = open();
        login(activity, PHONE, "87654321");
        // The wrong password is refused with the local user_error toast rather than a server
        // message.
        waitFor(() -> activity.getString(R.string.user_error).equals(ShadowToast.getTextOfLatestToast()));
        login(activity, PHONE, PASSWORD);
        waitForMain(activity);
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }
}
