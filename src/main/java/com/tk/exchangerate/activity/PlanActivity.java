/*
 * Lists plans saved under the "plan" preference key in a RecyclerView and shows the nodata view
 * when there are none. onCreate wires the adapter and buttons once, while onResume reloads the
 * list each time the screen comes back, so plans written by the add and detail screens appear on
 * return. A tap sends the plan's stored index, not its position, to DetailActivity.
 */
package com.tk.exchangerate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.tk.exchangerate.PlanAdapter;
import com.tk.exchangerate.PlanBean;
import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;
import com.tk.exchangerate.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved plans; add opens AddActivity and a tap on a plan opens it in DetailActivity.
 */
public class PlanActivity extends BaseActivity {

    private View nodata;
    private PlanAdapter planAdapter;
    /**
     * This one list object is shared with the adapter and refilled in place, so the adapter and
     * the click handler always see the latest load.
     */
    private List<PlanBean> planBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        nodata = findViewById(R.id.nodata);
        RecyclerView recycler = findViewById(R.id.recycler);
        planAdapter = new PlanAdapter(planBeans, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlanActivity.this, DetailActivity.class);
                // The plan's own index is sent, so after a delete shifts positions the detail
                // screen still gets the tapped plan; PlanTest checks this case.
                intent.putExtra("index", planBeans.get(position).getIndex());
                startActivity(intent);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlanActivity.this, AddActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a plan added or deleted shows on return.
        planBeans.clear();
        // getDataList gives an empty list when nothing is saved yet, so on a first run the list is
        // empty and nodata shows.
        planBeans.addAll(SPUtils.getDataList(this, "plan", new TypeToken<List<PlanBean>>() {
        }.getType()));
        // setNewData is given the same list that was just refilled, which makes the adapter redraw
        // it.
        planAdapter.setNewData(planBeans);
        nodata.setVisibility(planBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
