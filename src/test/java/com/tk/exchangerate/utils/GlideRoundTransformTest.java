/*
 * Tests GlideRoundTransform two ways. Transforming a red 200 by 100 bitmap to 64 by 64 with radius
 * 16 must give the target size, clear corners and an untouched red center. Its equals, hashCode
 * and disk-cache digest must differ by radius and from a plain CenterCrop, so Glide's caches never
 * hand one transform's result to another.
 */
package com.tk.exchangerate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, which the alpha and color checks depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideRoundTransformTest {

    @Test
    public void cropsToTheSizeAndRoundsTheCorners() {
        Context context = RuntimeEnvironment.getApplication();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        Resource<Bitmap> rounded = new GlideRoundTransform(context, 16)
                .transform(context, BitmapResource.obtain(source, pool), 64, 64);
        Bitmap result = rounded.get();

        assertEquals(64, result.getWidth());
        assertEquals(64, result.getHeight());
        // Corner pixels (0,0) and (63,63) lie outside the radius-16 arcs, so their alpha is 0.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        assertEquals(0, Color.alpha(result.getPixel(63, 63)));
        // The center, far from every corner, keeps the full red.
        assertEquals(Color.RED, result.getPixel(32, 32));
    }

    @Test
    public void cacheKeysTellRadiiAndPlainCropApart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GlideRoundTransform sixteen = new GlideRoundTransform(context, 16);
        GlideRoundTransform ten = new GlideRoundTransform(context, 10);

        // Transforms with the same radius must be equal and hash alike so a cached result is
        // reused for them.
        assertEquals(sixteen, new GlideRoundTransform(context, 16));
        assertEquals(sixteen.hashCode(), new GlideRoundTransform(context, 16).hashCode());
        assertNotEquals(sixteen, ten);
        assertNotEquals(sixteen, new CenterCrop());
        assertNotEquals(new CenterCrop().hashCode(), sixteen.hashCode());
        assertFalse(Arrays.equals(digest(sixteen), digest(ten)));
        assertFalse(Arrays.equals(digest(sixteen), digest(new CenterCrop())));
    }

    /**
     * Feeds the key's disk-cache bytes into a SHA-256 digest, so two keys can be compared by what
     * they write.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(messageDigest);
        return messageDigest.digest();
    }
}
