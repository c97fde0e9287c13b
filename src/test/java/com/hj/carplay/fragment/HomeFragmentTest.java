/*
 * Tests the home tab's device actions end to end: MainActivity drives BleOperation, which talks to
 * virtual boxes listed in the ble.devices property, and the test reads labels, popups, toasts,
 * stored preferences and the box's own state. setUp resets preferences and the BleOperation and
 * EventBus singletons, enables the adapter and grants location permissions. Helpers then open the
 * activity, optionally with a device stored as linked, and advance the main looper by set amounts
 * so searches, links and replies complete. Several helpers are public static and reused by other
 * test classes.
 */
package com.hj.carplay.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.activity.MainActivity;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.bluetooth.BleOperation;
import com.hj.carplay.dialog.CenterListView;
import com.hj.carplay.dialog.EditCenterView;
import com.hj.carplay.dialog.TextCenterView;
import com.hj.carplay.dialog.TextTestCenterView;
import com.hj.carplay.dialog.TextUpdatePsView;
import com.hj.carplay.utils.SpUtils;
import com.inuker.bluetooth.library.VirtualBox;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static com.hj.carplay.network.BackendHelper.start;
import static com.hj.carplay.network.BackendHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's device actions, through MainActivity, BleOperation and the virtual box. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Shared with BleOperationTest; it is also the address that answers when ble.devices is unset,
     * as the tests without the property show.
     */
    public static final String MAC = "C8:47:8C:10:00:01";
    /**
     * Property value for one box at MAC whose password is 654321, the password the tests store.
     */
    private static final String BOX = "DXKJ," + MAC + ",36,654321";
    private MainActivity activity;

    /** BleOperation and EventBus are singletons: give each test fresh ones and a fresh box. */
    @Before
    public void setUp() throws Exception {
        resetPrefs();
        setStatic(BleOperation.class, "mClient", null);
        setStatic(EventBus.class, "defaultInstance", null);
        System.clearProperty("ble.devices");
        // The enabled adapter and granted location permissions are set up front for the search and
        // link paths.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // The property is global to the JVM, so leaving it set would change the boxes the next
        // test sees.
        System.clearProperty("ble.devices");
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // Reflection reaches private static fields; the tests use it to null singletons.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void idle(long millis) {
        // Advances the paused main looper by that much virtual time and runs everything that falls
        // due; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    static void click(View view) {
        view.performClick();
        // Idling with 0 runs the work the click posted for immediate execution.
        idle(0);
    }

    /** The topmost popup of that type over the activity, or null. */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Scans from the last child because popups added later draw above earlier ones.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private VirtualBox box() {
        // The first box of the home fragment's client; the tests that call this list only one box.
        return activity.homeFragment.bleOperation.devices.get(0);
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
    }

    /** A device linked before, with its stored password (null: none stored). */
    private void storeLinked(String storedPassword) {
        SpUtils.storeDeviceObject(new DeviceDto("DXKJ", MAC));
        SpUtils.putString(AppConfig.APP_RELINK_MAC, MAC);
        // With null, no password is stored, and the relink then brings up the change-password
        // popup, as the default-password test shows.
        if (storedPassword != null) {
            SpUtils.storeDevicePs(storedPassword);
        }
    }

    /** Opens the app with a device linked before; the app links it again. */
    private void openLinked(String storedPassword) {
        storeLinked(storedPassword);
        open();
        idle(2000);
    }

    /** Connect button, search list, pick the first device, confirm. */
    private void searchAndLink() {
        click(activity.findViewById(R.id.button));
        // Five seconds of looper time let the search list fill before a row is picked.
        idle(5000);
        CenterListView list = popup(activity, CenterListView.class);
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        click(list.findViewById(R.id.confirm));
        idle(2000);
    }

    private void enterPassword(String password) {
        EditCenterView edit = popup(activity, EditCenterView.class);
        ((EditText) edit.findViewById(R.id.editText)).setText(password);
        click(edit.findViewById(R.id.confirm));
        idle(2000);
    }

    @Test
    public void searchListsEachDxkjBoxOnceAndLinksThePickedOne() {
        // Two boxes are in range, separated by a semicolon, but only the DXKJ one may appear in
        // the list.
        System.setProperty("ble.devices", "DXKJ," + MAC + ";OTHER,C8:47:8C:10:00:02");
        open();
        click(activity.findViewById(R.id.button));
        idle(16000);
        CenterListView list = popup(activity, CenterListView.class);
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(1, listView.getAdapter().getCount());
        click(list.findViewById(R.id.confirm));
        // Confirming with no row picked is refused with the pick prompt.
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());

        listView.performItemClick(null, 0, 0);
        click(list.findViewById(R.id.confirm));
        idle(2000);
        assertEquals("DXKJ", text(R.id.tvDevice));
        assertEquals("(" + AppConfig.DEVICE_DEFAULT_IMEI_NUM + ")", text(R.id.tvDeviceMei));
        assertEquals("60", text(R.id.text1));
        assertEquals("断开连接", text(R.id.button));
        assertTrue(App.getInstance().isDeviceStatus());
    }

    @Test
    public void olderFirmwareIsAskedForItsHardwareData() {
        // A fifth field supplies an IMEI. With 20 in the third field instead of 36, the app asks
        // the box for hardware data, and that IMEI is shown and stored.
        System.setProperty("ble.devices", "DXKJ," + MAC + ",20,654321,861234567890123");
        openLinked("654321");
        assertEquals("(861234567890123)", text(R.id.tvDeviceMei));
        assertEquals("60", text(R.id.text1));
        assertEquals("861234567890123", SpUtils.getDeviceObject().getIMei());
    }

    @Test
    public void storedDeviceIsLinkedAgainWhenTheTabOpens() {
        System.setProperty("ble.devices", BOX);
        openLinked("654321");
        assertEquals("断开连接", text(R.id.button));
        assertTrue(App.getInstance().isDeviceStatus());
        // A matching stored password links without any change-password popup.
        assertNull(popup(activity, TextUpdatePsView.class));
    }

    @Test
    public void confirmedDisconnectDropsTheLink() {
        System.setProperty("ble.devices", BOX);
        openLinked("654321");
        click(activity.findViewById(R.id.button));
        click(popup(activity, TextCenterView.class).findViewById(R.id.confirm));
        idle(1000);
        assertEquals("( 未连接 )", text(R.id.tvDeviceMei));
        assertEquals("连接", text(R.id.button));
        assertFalse(App.getInstance().isDeviceStatus());
    }

    @Test
    public void engineButtonsNeedALinkThenSendTheirCommand() {
        System.setProperty("ble.devices", BOX);
        storeLinked("654321");
        open();
        // Right after opening, the relink has not finished, so the engine button only toasts the
        // connect prompt; after two more seconds the link is up.
        click(activity.findViewById(R.id.button1));
        assertEquals("请连接设备", ShadowToast.getTextOfLatestToast());

        idle(2000);
        click(activity.findViewById(R.id.button1));
        TextCenterView confirm = popup(activity, TextCenterView.class);
        assertEquals("确认启动车辆？", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        click(confirm.findViewById(R.id.confirm));
        idle(1000);
        assertTrue(box().engineOn);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // button2 goes through the same confirm popup and turns the engine back off.
        click(activity.findViewById(R.id.button2));
        click(popup(activity, TextCenterView.class).findViewById(R.id.confirm));
        idle(1000);
        assertFalse(box().engineOn);
    }

    @Test
    public void defaultPasswordMustBeChangedBeforeTheNewOneIsStored() {
        // With no property set, the default box answers; with no stored password, the
        // change-password popup opens once the box is linked.
        openLinked(null);
        TextUpdatePsView change = popup(activity, TextUpdatePsView.class);
        ((EditText) change.findViewById(R.id.editText1)).setText("111111");
        ((EditText) change.findViewById(R.id.editText2)).setText("654321");
        ((EditText) change.findViewById(R.id.editText3)).setText("654322");
        click(change.findViewById(R.id.confirm));
        // The two new entries are compared first, so their mismatch is reported even though the
        // old password is also wrong.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.editText3)).setText("654321");
        click(change.findViewById(R.id.confirm));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", box().password);

        ((EditText) change.findViewById(R.id.editText1)).setText("123456");
        // With the right old password the popup closes at once, but the box and the preferences
        // take the new password only after the exchange runs.
        click(change.findViewById(R.id.confirm));
        assertNull(popup(activity, TextUpdatePsView.class));
        idle(2000);
        assertEquals("654321", box().password);
        assertEquals("654321", SpUtils.getDevicePs());
        assertEquals("设备密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledPasswordChangeIsAskedAgainOnTheNextLink() throws Exception {
        openLinked(null);
        // Cancelling closes the popup but stores nothing, so after a disconnect and a fresh search
        // the popup returns.
        click(popup(activity, TextUpdatePsView.class).findViewById(R.id.cancel));
        assertNull(popup(activity, TextUpdatePsView.class));
        click(activity.findViewById(R.id.button));
        click(popup(activity, TextCenterView.class).findViewById(R.id.confirm));
        idle(1000);
        // Besides looper time, the sleep lets real wall-clock time pass before searching again.
        Thread.sleep(1200);
        searchAndLink();
        assertNotNull(popup(activity, TextUpdatePsView.class));
    }

    @Test
    public void rightPasswordAfterAWrongStoredOneLinksAndIsStored() {
        System.setProperty("ble.devices", BOX);
        // A wrong stored password makes the relink fail and opens the entry popup with five tries
        // left. The right entry then links and is stored, and the error count stays at that one
        // failure.
        openLinked("111111");
        EditCenterView edit = popup(activity, EditCenterView.class);
        assertEquals("还可以输入5次", ((TextView) edit.findViewById(R.id.tips)).getText().toString());
        enterPassword("654321");
        assertEquals("654321", SpUtils.getDevicePs());
        assertEquals("断开连接", text(R.id.button));
        assertEquals(1, SpUtils.getDeviceErrorCount());
    }

    @Test
    public void fiveWrongEntriesLockTheBoxAndDropTheLink() {
        System.setProperty("ble.devices", BOX);
        open();
        searchAndLink();
        // The first prompt already counts one failure, so four wrong entries take the count
        // through 2, 3, 4 and 5. The fifth entry, though right, meets the lock toast, and the link
        // drops.
        for (int i = 1; i <= 4; i++) {
            enterPassword("000000");
            assertEquals(i + 1, SpUtils.getDeviceErrorCount());
        }
        enterPassword("654321");
        assertEquals("密码锁定状态", ShadowToast.getTextOfLatestToast());
        assertEquals("( 未连接 )", text(R.id.tvDeviceMei));
        assertFalse(App.getInstance().isDeviceStatus());
    }

    @Test
    public void wrongPasswordWithTheTriesUsedUpDropsTheLinkAndStoresTheLockTime() {
        System.setProperty("ble.devices", BOX);
        open();
        SpUtils.storeDeviceObject(new DeviceDto("DXKJ", MAC));
        // With the count preset to DEVICE_PS_ERROR_TIMES and time 0, the next link gets no
        // password prompt. Instead the count resets to 0, a lock time later than now is stored,
        // and the link drops.
        SpUtils.storeDeviceErrorTime(AppConfig.DEVICE_PS_ERROR_TIMES, 0);
        searchAndLink();
        assertNull(popup(activity, EditCenterView.class));
        assertEquals(0, SpUtils.getDeviceErrorCount());
        assertTrue(SpUtils.getDeviceErrorTime() > System.currentTimeMillis());
        assertEquals("( 未连接 )", text(R.id.tvDeviceMei));
    }

    /**
     * These are the same four keys that CmdUtilsTest checks; with 36 as the software version, the
     * box's status passes the check.
     */
    private void saveSystemTestValues(int softwareVersion) {
        SpUtils.putInt("system_td", 30);
        SpUtils.putInt("system_bike", 10);
        SpUtils.putInt("system_soft_vs", softwareVersion);
        SpUtils.putInt("system_hard_vs", 2);
    }

    @Test
    public void autoTestResumesWhereItPausedAndUploadsWhenTheCheckPasses() throws Exception {
        // A local backend records uploads so the test can see the passed check being sent.
        Backend backend = start("2.0", false);
        try {
            System.setProperty("ble.devices", BOX);
            openLinked("654321");
            saveSystemTestValues(36);
            click(activity.findViewById(R.id.testButton));
            TextTestCenterView test = popup(activity, TextTestCenterView.class);
            TextView content = test.findViewById(R.id.content);
            TextView percent = test.findViewById(R.id.percent);
            click(test.findViewById(R.id.start));
            idle(1000);
            // One second in, the run stands at 10.00%; while it is paused, five more seconds leave
            // it there.
            assertEquals("10.00%", percent.getText().toString());
            click(test.findViewById(R.id.pause));
            assertEquals("已暂停!", content.getText().toString());
            idle(5000);
            assertEquals("10.00%", percent.getText().toString());

            click(test.findViewById(R.id.start));
            assertEquals("启动...", content.getText().toString());
            // Sixty seconds carry the resumed run through every step.
            idle(60000);
            assertEquals("执行完成", content.getText().toString());
            assertEquals("100%", percent.getText().toString());
            // waitFor polls until the backend holds exactly one upload.
            waitFor(() -> backend.getPrints().size() == 1);

            click(test.findViewById(R.id.cancel));
            assertNull(popup(activity, TextTestCenterView.class));
            // After cancelling, a new run started from the dialog begins at the engine-off step,
            // not with the start text.
            Thread.sleep(1000);
            click(activity.findViewById(R.id.testButton));
            test = popup(activity, TextTestCenterView.class);
            click(test.findViewById(R.id.start));
            assertEquals("熄火...", ((TextView) test.findViewById(R.id.content)).getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void autoTestStopsAtAParameterMismatch() {
        System.setProperty("ble.devices", BOX);
        openLinked("654321");
        // 35 disagrees with what the box reports, so the run stops at 90.00% with the
        // software-version message.
        saveSystemTestValues(35);
        click(activity.findViewById(R.id.testButton));
        TextTestCenterView test = popup(activity, TextTestCenterView.class);
        click(test.findViewById(R.id.start));
        idle(60000);
        assertEquals("设备参数:软件版本号异常", ((TextView) test.findViewById(R.id.content)).getText().toString());
        assertEquals("90.00%", ((TextView) test.findViewById(R.id.percent)).getText().toString());
    }
}
