/*
 * Initialises xUtils once at process start and passes Android's memory-pressure callbacks to
 * Glide, so its image caches shrink when the app goes to the background or memory runs low.
 */
package com.tk.exchangerate;

import android.app.Application;

import com.bumptech.glide.Glide;

import org.xutils.x;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) { //app切到后台时回收内存
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //清理内存使用，防止出现OOM
        Glide.get(this).clearMemory();
    }
}
