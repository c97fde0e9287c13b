/*
 * Drives one cold start of the app headlessly. A launcher intent builds the splash activity, and
 * the paused main looper is advanced so the splash's delayed routing fires. Robolectric only
 * records the intent the splash starts, so the test builds that screen itself. Its decor view is
 * then walked once for its visible texts, and finally measured, laid out and drawn into a bitmap
 * that is written as a PNG.
 */
package com.hj.carplay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hj.carplay.activity.SlashActivity;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (launcher intent to SlashActivity) inside Robolectric, lets the
 * splash pass, prints the screen that follows with its texts and draws it to target/screen.png.
 * -Dtoken=... stores a user token first, so the splash routes to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Without the property, the empty string is stored, which overwrites any token kept from
        // an earlier run; SlashActivityTest expects an empty token to route to the login screen.
        String token = System.getProperty("token", "");
        SpUtils.putString(AppConfig.USER_TOKEN, token);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity slash = Robolectric.buildActivity(SlashActivity.class, launcher).setup().get();
        // SlashActivityTest places the splash's routing between 400 and 500 ms of looper time, so
        // 500 ms is enough for it to fire.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(slash).getNextStartedActivity();
        // The target class comes from the recorded intent's component, and that same intent is
        // passed in so the new screen sees its extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that prunes any view that is not VISIBLE, together with its whole subtree.
     * Text views, buttons and edit texts print only when they have text or, for an edit text, a
     * hint.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String hint = view instanceof EditText && tv.getHint() != null ? " (" + tv.getHint() + ")" : "";
            if (tv.getText().length() > 0 || !hint.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + tv.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
