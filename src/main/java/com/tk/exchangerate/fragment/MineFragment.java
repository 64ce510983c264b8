/*
 * A settings-style screen with five tappable rows: four start PlanActivity, FeedbackActivity,
 * UserPrivacyActivity or PrivacyActivity, and the clean row only shows a short toast. All views
 * and listeners are wired once in initView, which onCreateView calls.
 */
package com.tk.exchangerate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tk.exchangerate.R;
import com.tk.exchangerate.activity.FeedbackActivity;
import com.tk.exchangerate.activity.PlanActivity;
import com.tk.exchangerate.activity.PrivacyActivity;
import com.tk.exchangerate.activity.UserPrivacyActivity;
import com.tk.exchangerate.base.BaseFragment;

public class MineFragment extends BaseFragment {

    /**
     * Row containers from fragment_mine; if one of these ids is missing, findViewById returns null
     * and setting that row's listener throws.
     */
    private LinearLayout plan, feed, clean, privacy, user_privacy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        plan = view.findViewById(R.id.plan);
        feed = view.findViewById(R.id.feed);
        clean = view.findViewById(R.id.clean);
        privacy = view.findViewById(R.id.privacy);
        user_privacy = view.findViewById(R.id.user_privacy);
        plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity, inherited from BaseFragment, serves as the context of the explicit
                // Intent.
                startActivity(new Intent(mActivity, PlanActivity.class));
            }
        });
        feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, FeedbackActivity.class));
            }
        });
        // The clean row starts nothing; a tap only displays the toast text "清理缓存成功" for
        // Toast.LENGTH_SHORT.
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity, "清理缓存成功", Toast.LENGTH_SHORT).show();
            }
        });
        user_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, UserPrivacyActivity.class));
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, PrivacyActivity.class));
            }
        });
    }

}
