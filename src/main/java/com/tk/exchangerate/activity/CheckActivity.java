/*
 * Shows the eleven currencies from two parallel arrays in a two-column grid, lets the user mark
 * one, and on confirm stores that currency's lower-case code under the "check" key with SPUtils.
 * rateBeans is a single list shared with CheckAdapter, so the click handler changes it in place
 * and then refreshes the whole grid. onCreate must find the views before building the adapter, and
 * must build the adapter before getData, which hands the list to it.
 */
package com.tk.exchangerate.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tk.exchangerate.CheckAdapter;
import com.tk.exchangerate.R;
import com.tk.exchangerate.RateBean;
import com.tk.exchangerate.base.BaseActivity;
import com.tk.exchangerate.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckActivity extends BaseActivity {

    private CheckAdapter checkAdapter;
    private RecyclerView recycler;

    /**
     * Same order and length as rateFlag; getData pairs the two by position, so adding a currency
     * means adding it to both arrays.
     */
    private String[] rateName = {"人民幣", "美元", "港幣", "澳門幣", "歐元", "英鎊", "日元",
            "澳大利亞元", "加拿大元", "印度盧比", "新加坡元"};

    private String[] rateFlag = {"cny", "usd", "hkd", "mop","eur","gbp","jpy", "aud","cad", "inr","sgd"};

    private List<RateBean> rateBeans = new ArrayList();

    /**
     * Code saved on confirm; it stays "cny" if the user confirms without tapping any item.
     */
    private String flag = "cny";

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        initView();
        initAdapter();
        getData();
    }

    private void initAdapter() {
        checkAdapter = new CheckAdapter(rateBeans, this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        recycler.setAdapter(checkAdapter);

        checkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares upper-case codes, so every item with the tapped code is checked and all
                // others are cleared. flag takes the tapped item's lower-case icon code.
                for (int i = 0; i < rateBeans.size(); i++) {
                    if (rateBeans.get(i).getEnName().equals(rateBeans.get(position).getEnName())) {
                        rateBeans.get(i).setChecked(true);
                        flag = rateBeans.get(i).getIcon();
                    } else {
                        rateBeans.get(i).setChecked(false);
                    }
                }
                checkAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        rateBeans.clear();
        for (int i = 0; i < rateName.length; i++) {
            RateBean rateBean = new RateBean();
            rateBean.setName(rateName[i]);
            rateBean.setIcon(rateFlag[i]);
            // Locale.ROOT keeps the code independent of the device language; under a Turkish
            // locale "inr" would otherwise become İNR, with a dotted capital I.
            rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
            rateBeans.add(rateBean);
        }
        checkAdapter.setNewData(rateBeans);
    }

    private void initView() {
        recycler = findViewById(R.id.recycler);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(CheckActivity.this, "check", flag);
                finish();
            }
        });
    }
}
