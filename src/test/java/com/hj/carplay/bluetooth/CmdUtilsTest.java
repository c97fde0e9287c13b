/*
 * Checks CmdUtils.checkDeviceParams on a 16-byte status reply built to match four saved
 * preferences, with one byte changed per case. The result is "success" or the message for the
 * mismatched field.
 */
package com.hj.carplay.bluetooth;

import com.hj.carplay.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CmdUtilsTest {

    /** A 0x18 reply that matches the values saved in the system test dialog, one byte changed. */
    private static byte[] status(int navi, int index, int value) {
        // Index 7 is the navi flag; the stored values 30, 36, 10 and 2 sit at indexes 6, 11, 13
        // and 14.
        byte[] data = {(byte) 0xA4, 0x18, 1, 25, 8, 1, 30, (byte) navi, 1, 0, 0, 36, 60, 10, 2, 1};
        data[index] = (byte) value;
        return data;
    }

    @Test
    public void checkDeviceParamsNamesTheFirstMismatch() throws Exception {
        resetPrefs();
        SpUtils.putInt("system_td", 30);
        SpUtils.putInt("system_bike", 10);
        SpUtils.putInt("system_soft_vs", 36);
        SpUtils.putInt("system_hard_vs", 2);
        // Each case is navi flag, index, new value and expected text. For example, {1, 6, 31}
        // moves 30 to 31 and names the threshold, while {1, 12, 61} changes a byte that is not
        // checked and still succeeds.
        Object[][] cases = {
                {1, 12, 61, "success"}, {1, 2, 0, "sim异常!"}, {1, 3, 19, "gsm异常!"}, {1, 5, 0, "定位异常"},
                {1, 6, 31, "推动检车阈值异常"}, {1, 10, 1, "使用天数异常"}, {1, 11, 35, "软件版本号异常"},
                {1, 13, 11, "骑行检测阈值异常"}, {1, 14, 3, "硬件版本号异常"}, {1, 15, 0, "TCP链路异常"},
                // a box without navigation checks neither sim, gsm, location nor TCP
                {0, 15, 0, "success"}, {0, 9, 1, "使用天数异常"}, {0, 6, 31, "推动检车阈值异常"},
                {0, 11, 35, "软件版本号异常"}, {0, 13, 11, "骑行检测阈值异常"}, {0, 14, 3, "硬件版本号异常"},
        };
        for (Object[] c : cases) {
            assertEquals(c[3], CmdUtils.checkDeviceParams(status((int) c[0], (int) c[1], (int) c[2])));
        }
    }
}
