/*
 * Drives the register (type 1) and forgot-password (type 0) modes of one screen against a local
 * backend. Each test asks for a code through the screen, reads the code the backend issued,
 * submits it with passwords, and proves the outcome by logging in on a fresh login screen. Local
 * phone and password checks toast at once, while a wrong code gets the backend's error toast
 * asynchronously.
 */
package com.hj.carplay.activity;

import android.content.Intent;
import android.widget.Button;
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
import org.robolectric.RuntimeEnvironment;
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
public class RegisterForgetActivityTest {

    private static final String PHONE = "13800138000";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = start("1.0", false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The screen's mode is chosen by the int extra "type" on the starting intent.
     */
    private RegisterForgetActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterForgetActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(RegisterForgetActivity.class, intent).setup().get();
    }

    private void submit(RegisterForgetActivity activity, String code, String password, String again) {
        ((EditText) activity.findViewById(R.id.editTextCode)).setText(code);
        ((EditText) activity.findViewById(R.id.editTextPs)).setText(password);
        ((EditText) activity.findViewById(R.id.editTextPs2)).setText(again);
        click(activity.findViewById(R.id.button));
    }

    /**
     * Waiting for the success toast before reading the code means the backend has issued it by
     * then.
     */
    private String requestCode(RegisterForgetActivity activity) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editTextUser)).setText(PHONE);
        click(activity.findViewById(R.id.codeButton));
        waitFor(() -> activity.getString(R.string.get_code_succeed).equals(ShadowToast.getTextOfLatestToast()));
        return backend.lastCode(PHONE);
    }

    /** Logs in on the login screen; true when it opens MainActivity. */
    private boolean logsIn(String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUser)).setText(PHONE);
        ((EditText) login.findViewById(R.id.editTextPs)).setText(password);
        // Clearing toasts first means the wait below ends on this attempt's outcome, not on an old
        // toast; success is judged only by whether an activity was started.
        ShadowToast.reset();
        click(login.findViewById(R.id.button));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(login).peekNextStartedActivity() != null;
    }

    @Test
    public void registerChecksPhoneCodeAndPasswordsThenTheUserLogsIn() throws Exception {
        RegisterForgetActivity activity = open(1);
        Button codeButton = activity.findViewById(R.id.codeButton);
        ((EditText) activity.findViewById(R.id.editTextUser)).setText("138");
        click(codeButton);
        assertEquals(activity.getString(R.string.please_input_username_sure), ShadowToast.getTextOfLatestToast());
        // A rejected phone leaves the code button enabled, with no countdown.
        assertTrue(codeButton.isEnabled());

        String code = requestCode(activity);
        // Once a code is sent, the button is disabled and shows a countdown whose text ends in "
        // s".
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith(" s"));

        submit(activity, code, "1234567", "1234567");
        assertEquals(activity.getString(R.string.please_input_pass_8_16), ShadowToast.getTextOfLatestToast());
        submit(activity, code, "12345678", "12345679");
        assertEquals(activity.getString(R.string.please_input_pass_error), ShadowToast.getTextOfLatestToast());
        // Prefixing "0" makes a code the backend cannot match, so its error toast arrives
        // asynchronously.
        submit(activity, "0" + code, "12345678", "12345678");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(activity, code, "12345678", "12345678");
        // Registration finishes the screen and leaves the stored password empty.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.register_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString(AppConfig.USER_PWD));

        assertTrue(logsIn("12345678"));
    }

    @Test
    public void forgetResetsThePassword() throws Exception {
        // Forget needs an existing account, so one is registered first with the old password.
        register(backend, PHONE, "12345678");
        RegisterForgetActivity activity = open(0);
        String code = requestCode(activity);
        submit(activity, code, "87654321", "87654321");
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.get_pass_success), ShadowToast.getTextOfLatestToast());

        // After the reset, only the new password logs in.
        assertFalse(logsIn("12345678"));
        assertTrue(logsIn("87654321"));
    }
}
