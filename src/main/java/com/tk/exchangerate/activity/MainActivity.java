/*
 * Launcher screen that shows one of two fragments in flFragmentLayout and switches between them on
 * tab clicks; the index fragment is shown in onCreate so the rates list appears first.
 */
package com.tk.exchangerate.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;
import com.tk.exchangerate.fragment.IndexFragment;
import com.tk.exchangerate.fragment.MineFragment;

/**
 * The launcher: the rates tab first, and a second tab for Mine.
 */
public class MainActivity extends BaseActivity {

    /**
     * Both fragments are created once with the activity and reused, so each tab click puts the
     * same instance back instead of a new one.
     */
    private final IndexFragment indexFragment = new IndexFragment();
    private final MineFragment mineFragment = new MineFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.llStudyPageTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(indexFragment);
            }
        });
        findViewById(R.id.llBookStorePageTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(mineFragment);
            }
        });
        // Without this call the container stays empty until a tab is clicked.
        showFragment(indexFragment);
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds, so only one tab's views exist at
        // a time; commit schedules the change rather than running it at once, which is why tests
        // idle the main looper after a tap.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragmentLayout, fragment)
                .commit();
    }
}
