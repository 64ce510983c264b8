/*
 * Lets content draw behind a transparent status bar on API level M and later, and passes false to
 * StatusBarUtil.setDarkStatusIcon there; on older versions only the standard onCreate runs.
 */
package com.tk.exchangerate.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tk.exchangerate.utils.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 状态栏设为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setDarkStatusIcon(this, false);
        }
    }
}
