/*
 * Tests the settings tab through MainActivity and the virtual box, reusing ControlFragmentTest's
 * helpers. open builds the activity, linked or not, and finds the tab's view; tap clicks a control
 * and waits two seconds of looper time. Each test then compares the switch, label or toast with
 * the box's recorded state. tearDown calls ControlFragmentTest.finish so listeners and the BLE
 * client do not carry into the next test.
 */
package com.hj.carplay.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.activity.MainActivity;
import com.hj.carplay.activity.SystemActivity;
import com.hj.carplay.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hj.carplay.fragment.ControlFragmentTest.box;
import static com.hj.carplay.fragment.ControlFragmentTest.idle;
import static com.hj.carplay.fragment.ControlFragmentTest.main;
import static com.hj.carplay.fragment.ControlFragmentTest.tabView;
import static com.hj.carplay.fragment.ControlFragmentTest.toast;
import static com.hj.carplay.network.BackendHelper.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private MainActivity activity;
    /**
     * Root view of the settings fragment; tap, checked and text look only inside it, while popups
     * are looked up on the activity.
     */
    private View tab;

    private void open(boolean link) throws Exception {
        activity = main(link, R.id.rbSetting);
        tab = tabView(SettingsFragment.class);
    }

    private void tap(int id) {
        click(tab.findViewById(id));
        idle();
    }

    private boolean checked(int id) {
        return ((Switch) tab.findViewById(id)).isChecked();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Picks a row of the list popup that is open. */
    private void pick(int position) {
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, position, position);
        // Two seconds of looper time let the command the pick sends reach the box.
        idle();
    }

    @After
    public void tearDown() throws Exception {
        ControlFragmentTest.finish();
    }

    @Test
    public void switchesAndTheirRowsSetTheDevice() throws Exception {
        open(true);
        // Tapping the row toggles its switch just as tapping the switch does, and each sends a
        // command; a second row tap turns the first switch off again.
        tap(R.id.layout1);
        assertTrue(checked(R.id.button1));
        assertTrue(box().switches[0]);
        tap(R.id.button2);
        assertTrue(box().switches[1]);
        tap(R.id.layout1);
        assertFalse(box().switches[0]);
    }

    @Test
    public void autoFortifyIsKeptOnceAccepted() throws Exception {
        open(true);
        tap(R.id.layout5);
        assertTrue(box().autoFortify);
        assertTrue(SpUtils.getCanFortify());
    }

    @Test
    public void shakingPickIsSentAndShown() throws Exception {
        open(true);
        tap(R.id.button7);
        // Row 0 of the shaking list maps to the value 2 on the box and the label 高.
        pick(0);
        assertEquals(2, box().shaking);
        assertEquals("高", text(R.id.textView5));
    }

    @Test
    public void fortifyTimePickIsSentAndShown() throws Exception {
        open(true);
        tap(R.id.button8);
        // Row 3 of the fortify-time list sends 3 and shows 2分钟.
        pick(3);
        assertEquals(3, box().fortifyTime);
        assertEquals("2分钟", text(R.id.textView6));
    }

    @Test
    public void quietTimeIsSentAndShown() throws Exception {
        open(true);
        tap(R.id.button9);
        ((ListView) activity.findViewById(R.id.picker1)).performItemClick(null, 7, 7);
        ((ListView) activity.findViewById(R.id.picker4)).performItemClick(null, 30, 30);
        // picker1 row 7 and picker4 row 30 become bytes 7 and 30 at the ends of the array; the two
        // untouched pickers stay 0, giving 07:00-00:30.
        click(activity.findViewById(R.id.confirm));
        idle();
        assertArrayEquals(new byte[]{7, 0, 0, 30}, box().quietTime);
        assertEquals("07:00-00:30", text(R.id.textView7));
    }

    @Test
    public void fingerprintSlotsAreRegisteredAndMarked() throws Exception {
        open(true);
        tap(R.id.button10);
        // The registration popup shows its subtitle; picking row 1 marks slot 2 on the box and
        // sets that list item to 1.
        assertTrue(activity.findViewById(R.id.titleSub).isShown());
        pick(1);
        assertTrue(box().fingers[2]);
        assertEquals(1, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getItem(1));
        click(activity.findViewById(R.id.cancel));
        // The second button's row 0 reaches slot 6.
        tap(R.id.button11);
        pick(0);
        assertTrue(box().fingers[6]);
    }

    @Test
    public void fingerprintTestShowsTheResult() throws Exception {
        open(true);
        tap(R.id.button12);
        assertEquals("操作成功", toast());
    }

    @Test
    public void systemParametersOpenSystemActivity() throws Exception {
        open(false);
        // Opening the system parameters needs no link.
        tap(R.id.button13);
        assertEquals(SystemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndIsStoredOnceConfirmed() throws Exception {
        open(true);
        tap(R.id.checkPass);
        ((EditText) activity.findViewById(R.id.editText1)).setText("000000");
        ((EditText) activity.findViewById(R.id.editText2)).setText("111222");
        ((EditText) activity.findViewById(R.id.editText3)).setText("111222");
        click(activity.findViewById(R.id.confirm));
        // A wrong old password is refused with a toast; the right one then changes both the box's
        // password and the stored one.
        assertEquals("原密码错误", toast());
        ((EditText) activity.findViewById(R.id.editText1)).setText("654321");
        click(activity.findViewById(R.id.confirm));
        idle();
        assertEquals("111222", box().password);
        assertEquals("111222", SpUtils.getDevicePs());
    }

    @Test
    public void withoutLinkASwitchGoesBack() throws Exception {
        open(false);
        tap(R.id.layout1);
        assertFalse(checked(R.id.button1));
        // Without a link, the switch flips back and the connect prompt is shown.
        assertEquals("请连接设备", toast());
    }

    @Test
    public void refusedCommandLeavesTheShownValue() throws Exception {
        open(true);
        // With the box's password changed behind the app's back, the box refuses the app's
        // commands. The switch reverts with the failure toast, and a shaking pick leaves the label
        // empty and the box at 0.
        box().password = "000000";
        tap(R.id.layout3);
        assertFalse(checked(R.id.button3));
        assertEquals("操作失败", toast());
        tap(R.id.button7);
        pick(1);
        assertEquals("", text(R.id.textView5));
        assertEquals(0, box().shaking);
    }
}
