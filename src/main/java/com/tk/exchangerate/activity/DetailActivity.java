/*
 * Shows one saved plan and can delete it. The plan is chosen by the "index" extra, which is
 * compared with each PlanBean's own index field, not its list position. onResume reloads the whole
 * "plan" list from SPUtils each time, so the screen follows the stored data. The delete button
 * works on that loaded list and then writes it back.
 */
package com.tk.exchangerate.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.tk.exchangerate.PlanBean;
import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;
import com.tk.exchangerate.utils.GlideRoundTransform;
import com.tk.exchangerate.utils.SPUtils;
import com.tk.exchangerate.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {

    private TextView content;
    private TextView time;
    private ImageView img;

    /**
     * Defaults to 0 when the starting intent carries no "index" extra, which then selects the plan
     * whose index is 0.
     */
    int index = 0;
    private PlanBean planBean = new PlanBean();
    private List<PlanBean> planBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        index = getIntent().getIntExtra("index", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        planBeans.clear();
        planBeans.addAll(SPUtils.getDataList(DetailActivity.this, "plan", new TypeToken<List<PlanBean>>() {
        }.getType()));
        // Scans the whole list, so if several entries shared the index the last one would win. If
        // none match, planBean keeps its previous value, which is an empty PlanBean on the first
        // load.
        for (int i = 0; i < planBeans.size(); i++) {
            if (index == planBeans.get(i).getIndex()) {
                planBean = planBeans.get(i);
            }
        }
        time.setText(planBean.getTime());
        content.setText(planBean.getContent());

        // With an image path, loads it the same way PlanAdapter does: default picture while
        // loading and on failure, rounded thumbnail, radius 16. Otherwise the image view is taken
        // out of the layout.
        if (!TextUtils.isNull(planBean.getImgPath())) {
            img.setVisibility(View.VISIBLE);
            Glide
                    .with(this)
                    .load(planBean.getImgPath())
                    .error(R.drawable.plan_default)
                    .placeholder(R.drawable.plan_default)
                    .thumbnail(loadTransform(this, R.drawable.plan_default, 16))
                    .transform(new GlideRoundTransform(DetailActivity.this, 16))
                    .into(img);
        }else{
            img.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the thumbnail request: the default drawable, centre-cropped and rounded, with the
     * radius cast to int.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int resId, float radius) {
        return Glide.with(context)
                .load(resId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform(context, (int) radius)));
    }

    private void initView() {
        content = findViewById(R.id.content);
        time = findViewById(R.id.time);
        img = findViewById(R.id.img);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < planBeans.size(); i++) {
                    if (index == planBeans.get(i).getIndex()) {
                        // i-- makes the loop recheck the slot the next element shifts into.
                        // Removing at 1 from [a, b, c] moves c to slot 1, and the loop's i++
                        // brings i back to 1.
                        planBeans.remove(i--);
                    }
                }
                SPUtils.saveDataList(DetailActivity.this, "plan", planBeans);
                finish();
            }
        });
    }
}
