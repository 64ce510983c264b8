/*
 * Center-crops an image to the requested size through Glide, then redraws it with rounded corners.
 * transform lets the parent crop first and hands the cropped bitmap to roundCrop. roundCrop draws
 * it through a shader into a same-sized ARGB_8888 bitmap, taken from the pool or newly created.
 * getId joins the class name with the rounded radius. The disk cache key, equals and hashCode all
 * come from getId, so two instances with the same rounded radius count as one transformation.
 */
package com.tk.exchangerate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop {
 
   private float radius = 16f;
 
    public GlideRoundTransform(Context context) {
        this(context, 10);
    }
 
    public GlideRoundTransform(Context context, int dp) {
        // The value is used directly as a pixel radius with no dp conversion, and it always
        // replaces the 16f initializer.
        radius = dp;
    }
 
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }
 
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
 
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
 
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
 
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && getId().equals(((GlideRoundTransform) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public String getId() {
        // A radius of 10.4 and one of 10 both give the same id, so they share cache entries.
        return getClass().getName() + Math.round(radius);
    }
}
