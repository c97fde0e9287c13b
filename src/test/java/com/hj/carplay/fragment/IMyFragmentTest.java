/*
 * Checks which Glide transformations IMyFragment puts on its three image views by reading them
 * from each view's pending request. One view gets a circle crop and one gets rounded corners of
 * radius 20. The third view's transformation is run on a white 40 by 40 bitmap, with native
 * graphics so the pixels are really drawn.
 */
package com.hj.carplay.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.hj.carplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IMyFragmentTest {

    /** The bitmap transformation of the Glide request the view holds. */
    @SuppressWarnings("unchecked")
    private static Transformation<Bitmap> transformation(ImageView view) throws Exception {
        // SingleRequest keeps its options in a private field, so reflection reads them from the
        // request that Glide stored on the view.
        Field options = SingleRequest.class.getDeclaredField("requestOptions");
        options.setAccessible(true);
        Object request = new DrawableImageViewTarget(view).getRequest();
        // The Bitmap entry is the transformation applied to decoded bitmaps.
        return (Transformation<Bitmap>) ((BaseRequestOptions<?>) options.get(request)).getTransformations().get(Bitmap.class);
    }

    @Test
    public void asksGlideForCircleBorderedCircleAndRoundedCorners() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMyFragment fragment = new IMyFragment();
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the looper lets the fragment start its image requests.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(transformation(fragment.imageView) instanceof CircleCrop);
        // RoundedCorners compares equal by radius, so a new one with radius 20 stands for the
        // expected options.
        assertEquals(new RoundedCorners(20), transformation(fragment.imageView3));
        Bitmap white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        Bitmap bordered = transformation(fragment.imageView2)
                .transform(host, BitmapResource.obtain(white, Glide.get(host).getBitmapPool()), 40, 40).get();
        // The centre stays white, the pixel one in from the left edge has the red border colour,
        // and the corner is fully transparent since it lies outside the circle.
        assertEquals(Color.WHITE, bordered.getPixel(20, 20));
        assertEquals(ContextCompat.getColor(host, R.color.main_color_red), bordered.getPixel(1, 20));
        assertEquals(0, Color.alpha(bordered.getPixel(0, 0)));
    }
}
