/*
 * Screen with one text box and two buttons: back only closes it, and commit either shows a prompt
 * toast when the box is empty or thanks the user and closes.
 */
package com.tk.exchangerate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;

/**
 * Takes the user's feedback. No server is named, so it is sent nowhere.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Declared final so the anonymous click listener below can read it.
        final EditText edit = findViewById(R.id.edit);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty text is refused; a text of spaces counts as feedback and
                // closes the screen.
                if (edit.getText().toString().equals("")) {
                    Toast.makeText(FeedbackActivity.this, "請輸入你的反饋", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FeedbackActivity.this, "感謝你的反饋", Toast.LENGTH_SHORT).show();
                    // The toast is shown before finish, and MineTest reads it after the screen is
                    // already finishing.
                    finish();
                }
            }
        });
    }
}
