/*
 * Loads a URL into an ImageView with Glide as a circle, a circle with a coloured ring, or a
 * rounded rectangle. Each call ties the request to the given activity and applies one
 * transformation; the ringed circle uses the private CircleBorder, which crops first and then
 * draws the ring.
 */
package com.hj.carplay.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * 圆形图片
     */
    public static void displayCircle(Activity activity, ImageView view, String url) {
        Glide.with(activity).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * 带边框的圆形图片，borderWidth 为 px，borderColorRes 为颜色资源
     */
    public static void displayCircle(Activity activity, ImageView view, String url, int borderWidth, int borderColorRes) {
        // The colour resource is resolved here, so CircleBorder holds a plain colour value.
        int color = ContextCompat.getColor(activity, borderColorRes);
        Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new CircleBorder(borderWidth, color))).into(view);
    }

    /**
     * 圆角图片，radius 为 px
     */
    public static void displayCorners(Activity activity, ImageView view, String url, int radius) {
        Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(view);
    }

    /**
     * 圆形裁剪后画一圈边框
     */
    private static class CircleBorder extends BitmapTransformation {
        private final int width;
        private final int color;

        CircleBorder(int width, int color) {
            this.width = width;
            this.color = color;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping first means the ring is drawn on the cropped bitmap and follows its round
            // edge.
            Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            // The stroke is centred on the path, so the radius is cut by half the width to keep
            // the ring inside. For example, a 100 px bitmap with width 4 gives r 50 and a circle
            // of radius 48, whose stroke spans 46 to 50.
            float r = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
            new Canvas(bitmap).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, r - width / 2f, paint);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Width and colour are part of the key, so rings of other sizes or colours are not
            // served from the same cached result.
            messageDigest.update(("CircleBorder" + width + "," + color).getBytes());
        }
    }
}
