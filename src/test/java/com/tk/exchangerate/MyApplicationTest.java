/*
 * Checks that MyApplication's memory callbacks empty Glide's bitmap pool: a bitmap put in the pool
 * comes back from get until onLowMemory, or onTrimMemory with TRIM_MEMORY_UI_HIDDEN, has run.
 */
package com.tk.exchangerate;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final BitmapPool pool = Glide.get(app).getBitmapPool();

    @Test
    public void lowMemoryAndHiddenUiDropGlidesMemory() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.put(bitmap);
        // Proves first that the pool returns the very bitmap put in, so a later miss comes from
        // the callback and not from a pool that keeps nothing.
        assertSame(bitmap, pool.get(8, 8, Bitmap.Config.ARGB_8888));

        assertNotSameAfter(app::onLowMemory);
        assertNotSameAfter(() -> app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN));
    }

    /**
     * Puts a bitmap in Glide's pool and runs the callback, after which the pool no longer has it.
     */
    private void assertNotSameAfter(Runnable callback) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.put(bitmap);
        callback.run();
        // BitmapPool.get returns a bitmap of the asked size even on a miss, so the check compares
        // identity rather than testing for null.
        assertNotSame(bitmap, pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }
}
