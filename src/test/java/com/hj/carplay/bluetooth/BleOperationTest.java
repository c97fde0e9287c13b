/*
 * Drives BleOperation directly against its simulated box, with no screen, and watches what it
 * posts on the default EventBus. With the ble.devices property cleared, linking MAC succeeds while
 * an address not in range fails. Replies to repeated C_0X03 commands are checked until four
 * distinct keys have been seen. The subscriber methods collect link results and reply data in
 * arrival order.
 */
package com.hj.carplay.bluetooth;

import android.app.Activity;

import com.inuker.bluetooth.library.search.SearchResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.hj.carplay.fragment.HomeFragmentTest.MAC;
import static com.hj.carplay.fragment.HomeFragmentTest.idle;
import static com.hj.carplay.fragment.HomeFragmentTest.setStatic;
import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** BleOperation's link and frame exchange with the virtual box, without a screen. */
@RunWith(RobolectricTestRunner.class)
public class BleOperationTest {

    /**
     * Each posted link result, in order; the first entry belongs to the test's only link attempt.
     */
    private final List<CmdLinkObject> links = new ArrayList<>();
    private final List<byte[]> replies = new ArrayList<>();
    private BleOperation client;

    @Subscribe
    public void onLink(CmdLinkObject link) {
        links.add(link);
    }

    @Subscribe
    public void onReply(CmdCommandObject reply) {
        replies.add(reply.data);
    }

    @Before
    public void setUp() throws Exception {
        resetPrefs();
        // Nulling both singletons makes getClient build a fresh client, and the registration below
        // lands on the fresh default bus.
        setStatic(BleOperation.class, "mClient", null);
        setStatic(EventBus.class, "defaultInstance", null);
        System.clearProperty("ble.devices");
        EventBus.getDefault().register(this);
        client = BleOperation.getClient(Robolectric.buildActivity(Activity.class).get());
    }

    @Test
    public void repliesAreDecodedWithEachOfTheFourKeys() {
        client.linkDevice(new SearchResult("DXKJ", MAC));
        idle(1000);
        assertTrue(links.get(0).linkResult);
        Set<Integer> keys = new HashSet<>();
        // Loops until calcRanNum has yielded four distinct values; the cap of 100 fails the test
        // instead of looping forever if the box's random bytes keep repeating.
        for (int i = 1; keys.size() < 4; i++) {
            assertTrue("the box's random bytes gave too few keys", i < 100);
            client.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(CmdConstant.C_0X03)));
            idle(1000);
            keys.add(CmdUtils.calcRanNum(CmdConstant.CMD_CONTENT[1]));
            // Reply i is the i-th one posted, and it must decode to the expected step, command and
            // success code.
            assertEquals(i, replies.size());
            byte[] reply = replies.get(i - 1);
            assertEquals(CmdConstant.STEP_FOUR, reply[0]);
            assertEquals(CmdConstant.C_0X03, reply[1]);
            assertEquals(CmdConstant.DR_SUCCESS, reply[2]);
        }
    }

    @Test
    public void linkToAnAbsentDeviceReportsFailure() {
        client.linkDevice(new SearchResult("DXKJ", "00:11:22:33:44:55"));
        // Thirty-one seconds of looper time let the link attempt to the absent address end.
        idle(31000);
        assertFalse(links.get(0).linkResult);
        assertNull(links.get(0).searchResult);
    }
}
