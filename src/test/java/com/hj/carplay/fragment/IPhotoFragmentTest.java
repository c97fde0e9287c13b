/*
 * Checks that IPhotoFragment shows its image once attached and logs the link and command events
 * posted on the default EventBus.
 */
package com.hj.carplay.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.hj.carplay.R;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.bluetooth.CmdLinkObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IPhotoFragmentTest {

    private static boolean logged(String message) {
        // Matches a whole log message exactly, not a prefix.
        return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg));
    }

    @Test
    public void showsImageAndLogsBleEvents() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IPhotoFragment fragment = new IPhotoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling after commitNow lets the fragment's posted work finish before the view is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = host.findViewById(R.id.image);
        assertTrue(image.isShown());
        assertNotNull(image.getDrawable());

        // A successful link with no search result and a 16-byte all-zero command are posted; the
        // test expects the second to log "photo data=" with nothing after it.
        EventBus.getDefault().post(new CmdLinkObject(true, null));
        EventBus.getDefault().post(new CmdCommandObject(new byte[16]));
        assertTrue(logged("连接监听 data=true"));
        assertTrue(logged("photo data="));
    }
}
