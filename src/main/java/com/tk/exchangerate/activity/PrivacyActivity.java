/*
 * Shows a fixed policy text from the layout with a back button that only closes the screen;
 * MineTest checks the text's opening heading.
 */
package com.tk.exchangerate.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;

/**
 * Shows the privacy policy, whose text activity_privacy's privacy_txt holds.
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Finishing returns to whichever screen started this one.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
