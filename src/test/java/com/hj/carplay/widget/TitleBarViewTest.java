/*
 * Builds a TitleBarView from the application context with no attributes and checks that each
 * setter reaches the view it names. The title keeps its last non-empty text, and each ButtonType
 * maps to its own button's text and visibility. setButtonColor resolves a color resource onto the
 * right button.
 */
package com.hj.carplay.widget;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.hj.carplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TitleBarViewTest {

    @Test
    public void settersReachTheirButtonsAndKeepTitleOnEmpty() {
        TitleBarView bar = new TitleBarView(RuntimeEnvironment.getApplication(), null);
        bar.setTitleText("标题");
        // An empty title and then a null title are both ignored, leaving "标题".
        bar.setTitleText("");
        bar.setTitleText(null);
        assertEquals("标题", bar.titleText.getText().toString());

        // Paired by position with ButtonType.values(), so this id order must follow the enum's
        // declaration order.
        int[] ids = {R.id.buttonReturn, R.id.buttonMenu, R.id.buttonClose, R.id.buttonMenuSub};
        TitleBarView.ButtonType[] types = TitleBarView.ButtonType.values();
        for (int i = 0; i < types.length; i++) {
            bar.setButtonText(types[i], types[i].name());
            bar.setButtonVisibility(types[i], View.INVISIBLE);
            assertEquals(types[i].name(), ((TextView) bar.findViewById(ids[i])).getText().toString());
            assertEquals(View.INVISIBLE, bar.findViewById(ids[i]).getVisibility());
        }
        // Takes a color resource id, not a color value; the right type is checked on buttonMenu.
        bar.setButtonColor(TitleBarView.ButtonType.right, R.color.main_color_red);
        assertEquals(ContextCompat.getColor(bar.getContext(), R.color.main_color_red), bar.buttonMenu.getCurrentTextColor());
    }
}
