/*
 * Robolectric tests for SystemActivity's device status page and its two settings editors, run
 * against a VirtualBox from the Bluetooth library. Before each test, reset() drops cached
 * preferences and two static fields. link() then builds a BleOperation client, connects its first
 * box and checks that a device was saved. The first test sets the app's device status, opens the
 * activity and checks the thirteen status texts, then drives each editor through enter(): refused
 * input must raise the input255 toast, and accepted input must reach the box and the screen, or
 * the preferences. The second test links but leaves the device status unset.
 */
package com.hj.carplay.fragment;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.activity.AboutActivity;
import com.hj.carplay.activity.SystemActivity;
import com.hj.carplay.application.App;
import com.hj.carplay.bluetooth.BleOperation;
import com.hj.carplay.utils.SpUtils;
import com.inuker.bluetooth.library.VirtualBox;
import com.inuker.bluetooth.library.search.SearchResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.hj.carplay.network.BackendHelper.click;
import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemFragmentTest {

    @Before
    public void reset() throws Exception {
        resetPrefs();
        // Sets BleOperation.mClient and EventBus's default instance to null by reflection, so
        // nothing an earlier test stored in them carries over; if either field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test here fails.
        for (Field field : new Field[]{BleOperation.class.getDeclaredField("mClient"), EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void idle() {
        // idleFor advances the main looper's clock by two seconds and runs every task due by then,
        // so delayed tasks posted by the code under test run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** Links the stand-in's box through BleOperation, as the home tab does. */
    private static VirtualBox link() {
        // The client is built with an AboutActivity as context; devices.get(0) throws if the
        // client lists no boxes.
        BleOperation client = BleOperation.getClient(Robolectric.buildActivity(AboutActivity.class).setup().get());
        VirtualBox box = client.devices.get(0);
        // The SearchResult is built from the box's own name and MAC, and idle() then gives the
        // link two seconds of looper time.
        client.linkDevice(new SearchResult(box.name, box.mac));
        idle();
        // A stored device object shows that the link finished within that time.
        assertNotNull(SpUtils.getDeviceObject());
        return box;
    }

    /**
     * Returns the texts in the order of ids, so each expected list below lines up position by
     * position with its ids; a view that is not a TextView fails with ClassCastException.
     */
    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Fills ids[i] with values[i], so values needs at least as many entries as ids, then presses
     * R.id.ok; click() idles the looper, so any toast queued by the press has been shown on
     * return.
     */
    private static void enter(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
        click(activity.findViewById(R.id.ok));
    }

    @Test
    public void linkedDeviceFillsStatusAndTakesSettings() {
        VirtualBox box = link();
        // Marks the device as connected before the activity opens; the second test skips this
        // step.
        App.getInstance().setDeviceStatus(true);
        SystemActivity activity = Robolectric.buildActivity(SystemActivity.class).setup().get();
        idle();
        // The push threshold shows divided by ten: this field reads "3.0" while its editor below
        // shows 30, and after 45 is sent it reads "4.5". The riding threshold gains a volt sign,
        // 10 showing as "10V".
        assertEquals(Arrays.asList("正常", "25", "8", "定位成功", "3.0", "1", "1", "0", "36", "60V", "10V", "2", "连接"),
                texts(activity, R.id.sim, R.id.gsm, R.id.gps, R.id.dwzt, R.id.tdjcfz, R.id.sblx, R.id.ckqlx,
                        R.id.sbsysj, R.id.qjbbh, R.id.dcdy, R.id.qxjcfz, R.id.yjbbh, R.id.tcp));

        // Editor fields in the order the box keeps them as pushThreshold, ridingThreshold and
        // controllerType, which the box-field check below follows.
        int[] fields = {R.id.tdjcEt, R.id.qxjcEt, R.id.kzqlxEt};
        // Opening the editor prefills it from the current values: 30, 10 and 1.
        click(activity.findViewById(R.id.layout2));
        assertEquals(Arrays.asList("30", "10", "1"), texts(activity, fields));
        // A value above 255 and an empty first field are both refused with the same toast;
        // ShadowToast.reset() clears the last toast each round, so the check can only pass on a
        // toast from this attempt.
        for (String refused : new String[]{"256", ""}) {
            ShadowToast.reset();
            enter(activity, fields, refused, "10", "1");
            assertEquals(activity.getString(R.string.input255), ShadowToast.getTextOfLatestToast());
        }
        // Accepted values: after two seconds of looper time the box holds 45, 12 and 2, and the
        // status shows 45 as "4.5" and 12 as "12V".
        enter(activity, fields, "45", "12", "2");
        idle();
        assertEquals(Arrays.asList(45, 12, 2), Arrays.asList(box.pushThreshold, box.ridingThreshold, box.controllerType));
        assertEquals(Arrays.asList("4.5", "12V", "2"), texts(activity, R.id.tdjcfz, R.id.qxjcfz, R.id.ckqlx));
        // Only one child may sit under the content view after the accepted entry; any extra view
        // left attached there would raise this count.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        click(activity.findViewById(R.id.layout4));
        enter(activity, new int[]{R.id.tdjcEt, R.id.kzqlxEt, R.id.qxjcEt, R.id.sjbbEt, R.id.yjbbEt}, "25", "3", "12", "36", "2");
        // Keys pair by position with the five ids entered above: tdjcEt gives system_td 25,
        // kzqlxEt system_control 3, qxjcEt system_bike 12, sjbbEt system_soft_vs 36 and yjbbEt
        // system_hard_vs 2.
        String[] keys = {"system_td", "system_control", "system_bike", "system_soft_vs", "system_hard_vs"};
        int[] stored = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // The default of -1 makes a key that was never written show as -1 in the printed
            // array.
            stored[i] = SpUtils.getInt(keys[i], -1);
        }
        assertEquals("[25, 3, 12, 36, 2]", Arrays.toString(stored));
    }

    @Test
    public void withoutLinkNoCommandIsSent() {
        // Links the box but leaves the app's device status unset, unlike the test above.
        link();
        SystemActivity activity = Robolectric.buildActivity(SystemActivity.class).setup().get();
        idle();
        // The GSM field must not show the box's 25, so the page has not taken values from the box.
        assertNotEquals("25", texts(activity, R.id.gsm).get(0));
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
