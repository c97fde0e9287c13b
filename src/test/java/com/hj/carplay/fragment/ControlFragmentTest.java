/*
 * Tests the control tab through a full MainActivity and a virtual box described by the ble.devices
 * system property, and supplies static helpers that SettingsFragmentTest reuses. main resets
 * preferences and the BLE singleton, sets the property, optionally stores the box as the linked
 * device, builds the activity and switches tab. box, tabView and finish read the controller that
 * main saved, so main must run first. finish runs after every test so leftover screens and the
 * client do not answer the next test's traffic.
 */
package com.hj.carplay.fragment;

import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.activity.MainActivity;
import com.hj.carplay.adapter.CmdListAdapter;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.bluetooth.BleOperation;
import com.hj.carplay.network.BackendHelper;
import com.hj.carplay.utils.SpUtils;
import com.inuker.bluetooth.library.VirtualBox;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static com.hj.carplay.network.BackendHelper.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlFragmentTest {

    /**
     * This is the same address as in the property and the stored device, so a link made by the
     * home tab reaches the box.
     */
    static final String MAC = "C8:47:8C:10:00:01";
    private static ActivityController<MainActivity> controller;

    /** The BLE client is a singleton: each test gets one made from its own device setting. */
    private static void resetClient() throws Exception {
        Field field = BleOperation.class.getDeclaredField("mClient");
        field.setAccessible(true);
        // With the field null, the next getClient call builds a new client from the device setting
        // current at that point.
        field.set(null, null);
    }

    /**
     * Starts MainActivity with a virtual box (password 654321) in range; with link, the box is the
     * stored device, so the home tab links it by itself. Then opens the given tab.
     */
    static MainActivity main(boolean link, int tab) throws Exception {
        BackendHelper.resetPrefs();
        resetClient();
        // The property must be set after resetClient and before the activity is built, so the new
        // client sees this box.
        System.setProperty("ble.devices", "DXKJ," + MAC + ",36,654321");
        if (link) {
            SpUtils.storeDeviceObject(new DeviceDto("DXKJ", MAC));
            SpUtils.putString(AppConfig.APP_RELINK_MAC, MAC);
            SpUtils.storeDevicePs("654321");
            // A stored device, the relink address, a matching password and an enabled adapter are
            // what let the home tab link on its own.
            BluetoothAdapter.getDefaultAdapter().enable();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Fails early if the link state differs from what was asked.
        assertEquals(link, App.getInstance().isDeviceStatus());
        click(controller.get().findViewById(tab));
        // Clearing toasts here means toast() later reports only toasts raised by the test's own
        // actions.
        ShadowToast.reset();
        return controller.get();
    }

    /** Lets the BLE exchange run: every answer comes later on the main looper. */
    static void idle() {
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    static VirtualBox box() {
        // resetClient ran before main, so getClient returns the client the activity built rather
        // than a new one.
        return BleOperation.getClient(controller.get()).devices.get(0);
    }

    static View tabView(Class<? extends Fragment> type) {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * EventBus outlives the test: its screens stop listening, so they cannot answer the next
     * test's replies. (Destroying the activity fails here: utilcode's lifecycle hook needs
     * androidx.lifecycle, which the build leaves out.)
     */
    static void finish() throws Exception {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            EventBus.getDefault().unregister(fragment);
        }
        EventBus.getDefault().unregister(controller.get());
        System.clearProperty("ble.devices");
        resetClient();
    }

    @After
    public void tearDown() throws Exception {
        finish();
    }

    @Test
    public void confirmedCommandIsSentAndItsResultShown() throws Exception {
        MainActivity activity = main(true, R.id.rbControl);
        GridView grid = tabView(ControlFragment.class).findViewById(R.id.gridView);
        assertEquals(6, grid.getCount());
        // Setting the list the adapter already shows keeps its items.
        CmdListAdapter adapter = (CmdListAdapter) grid.getAdapter();
        adapter.setItems(adapter.getmItemList());
        assertEquals(6, grid.getCount());
        // Item 0 asks for confirmation; confirming sends the command, and the box then reports its
        // engine on.
        grid.performItemClick(null, 0, 0);
        assertEquals("确认启动车辆？", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        click(activity.findViewById(R.id.confirm));
        idle();
        assertTrue(box().engineOn);
        assertEquals("操作成功", toast());
        // Cancelling the item 4 dialog sends nothing, so the box stays unfortified.
        grid.performItemClick(null, 4, 4);
        click(activity.findViewById(R.id.cancel));
        idle();
        assertFalse(box().fortified);
    }

    @Test
    public void withoutLinkAsksToConnect() throws Exception {
        MainActivity activity = main(false, R.id.rbControl);
        ((GridView) tabView(ControlFragment.class).findViewById(R.id.gridView)).performItemClick(null, 1, 1);
        // Without a link, the item click gives the connect prompt and no confirm dialog opens.
        assertEquals("请连接设备", toast());
        assertNull(activity.findViewById(R.id.confirm));
    }

    @Test
    public void showsLinkedDeviceUntilTheLinkBreaks() throws Exception {
        MainActivity activity = main(true, R.id.rbHome);
        TextView mei = activity.controlFragment.getView().findViewById(R.id.tvDeviceMei);
        assertEquals("(" + AppConfig.DEVICE_DEFAULT_IMEI_NUM + ")", mei.getText().toString());
        // Disconnecting from the home tab also updates the control tab's device label, which
        // started as the default IMEI text.
        click(activity.findViewById(R.id.button));
        click(activity.findViewById(R.id.confirm));
        idle();
        assertEquals("( 未连接 )", mei.getText().toString());
    }
}
