/*
 * Shows a fixed agreement text from the layout with a back button that only closes the screen;
 * MineTest checks the text's opening heading.
 */
package com.tk.exchangerate.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;

/**
 * Shows the user agreement, whose text activity_user_privacy's privacy_txt holds.
 */
public class UserPrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
        // Finishing returns to whichever screen started this one.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
