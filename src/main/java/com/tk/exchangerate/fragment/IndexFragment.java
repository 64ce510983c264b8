/*
 * Shows a two-column grid of currency rows, one per entry of rateName, whose values come from a
 * hard-coded table chosen by the selected currency code. onCreateView inflates the layout, binds
 * the views and attaches the adapter to the shared rateBeans list. onResume then reads the
 * selected code from SPUtils under key "check" and calls setRate, which rebuilds rateBeans and
 * passes it to the adapter. The header row opens CheckActivity, and because the code is reread on
 * every resume, a value stored while that screen is in front is picked up on return.
 */
package com.tk.exchangerate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tk.exchangerate.R;
import com.tk.exchangerate.RateAdapter;
import com.tk.exchangerate.RateBean;
import com.tk.exchangerate.activity.CheckActivity;
import com.tk.exchangerate.base.BaseFragment;
import com.tk.exchangerate.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IndexFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayout checkLl;
    private TextView checkName;
    private ImageView checkFlag;
    /**
     * The single list given to the adapter in initAdapter and refilled in place by setRate; it is
     * cleared before each refill so rows never pile up across resumes.
     */
    private List<RateBean> rateBeans = new ArrayList<>();
    private RateAdapter rateAdapter;

    /**
     * Display names, parallel by index to rateFlag and to each money table; this array's length
     * sets how many rows setRate builds.
     */
    private String[] rateName = new String[]{"人民幣", "美元", "港幣", "澳門幣", "歐元", "英鎊", "日元", "澳大利亞元", "加拿大元", "印度盧比", "新加坡元"};
    /**
     * Table used when flag is "cny": element i becomes the money of the row for rateName[i]. In
     * each table "100" sits at the index of that table's own code in rateFlag, e.g. rateMoney4 for
     * "eur" has "100" at index 4.
     */
    private String[] rateMoney = new String[]{"100", "14.38", "112.83", "116.27", "13.62", "12.03", "1961.91", "21.73", "19.57", "1192", "19.40", "0.0006"};
    /**
     * Tables rateMoney1 to rateMoney10 follow rateFlag order after "cny": rateMoney1 for "usd",
     * rateMoney2 for "hkd", and so on up to rateMoney10 for "sgd", as the switch in setRate pairs
     * them.
     */
    private String[] rateMoney1 = new String[]{"695.63", "100", "784.88", "808.80", "94.80", "83.71", "13648", "148.68", "136.12", "8292", "134.99", "0.0006"};
    private String[] rateMoney2 = new String[]{"88.62", "12.74", "100", "103.05", "12.07", "10.66", "1738.82", "18.95", "17.35", "1056", "17.20", "0.0006"};
    private String[] rateMoney3 = new String[]{"86.01", "12.36", "97.04", "100", "11.72", "10.35", "1687.38", "18.38", "16.82", "1025", "16.69", "0.0006"};
    private String[] rateMoney4 = new String[]{"733.75", "105.48", "827.88", "853.09", "100", "88.30", "14396", "156.83", "143.58", "8747", "142.39", "0.0006"};
    private String[] rateMoney5 = new String[]{"831", "119.46", "937.61", "966.18", "113.25", "100", "16304", "177.61", "162.61", "9906", "161.25", "0.0006"};
    private String[] rateMoney6 = new String[]{"5.09", "0.73", "5.75", "5.92", "0.69", "0.61", "100", "1.08", "0.99", " 60.76", " 0.98", "0.0006"};
    private String[] rateMoney7 = new String[]{"467.88", "67.25", "527.70", "543.98", "63.76", "56.30", "9179.36", "100", "91.55", "5577", "109.15", "0.0006"};
    private String[] rateMoney8 = new String[]{"511.06", "73.46", "576.36", "594.20", "69.64", "61.49", "10026", "109.22", "100", "6092", "119.23", "0.0006"};
    private String[] rateMoney9 = new String[]{"8.38", "1.20", "9.46", "9.75", "1.14", "1.01", "164.57", "1.79", "1.64", "100", "1.62", "0.0006"};
    private String[] rateMoney10 = new String[]{"515.34", "74.07", "581.39", "599.16", "70.22", "62.01", "10110", "110.15", "100.84", "6143", "100", "0.0006"};
    /**
     * Lowercase codes, used as the drawable name for each row's icon and, upper-cased, as its
     * English label; their order must match rateName.
     */
    private String[] rateFlag = new String[]{"cny", "usd", "hkd", "mop", "eur", "gbp", "jpy", "aud", "cad", "inr", "sgd"};

    /**
     * Currently selected code; starts as "cny" and is overwritten from SPUtils in onResume before
     * every call to setRate.
     */
    private String flag = "cny";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached to container because the fragment system
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        // initView must run first, since initAdapter uses the recyclerView that it finds.
        initView(view);
        initAdapter();
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        checkLl = view.findViewById(R.id.checkLl);
        checkName = view.findViewById(R.id.checkName);
        checkFlag = view.findViewById(R.id.checkFlag);
        // The new selection is not applied here; it takes effect only when onResume runs again
        // after CheckActivity.
        checkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, CheckActivity.class));
            }
        });
    }

    private void initAdapter() {
        // The adapter receives the still-empty rateBeans list; rows are added once onResume calls
        // setRate.
        rateAdapter = new RateAdapter(rateBeans, mActivity);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(rateAdapter);
    }

    /**
     * Rebuilds the grid for the current flag: it updates the header label and icon, clears
     * rateBeans, refills it from the matching table and passes the list to the adapter. Example:
     * for "usd", row 2 gets name "港幣", money rateMoney1[2] = "784.88", icon "hkd" and label "HKD".
     */
    private void setRate() {
        // Locale.ROOT keeps upper-casing independent of the device language, so "cny" always
        // becomes "CNY".
        checkName.setText(flag.toUpperCase(Locale.ROOT));
        // Looks up a drawable whose resource name equals flag, so each code needs a matching
        // drawable; Resources.getIdentifier returns 0 when there is none.
        int resId = getResources().getIdentifier(flag, "drawable", mActivity.getPackageName());
        checkFlag.setImageResource(resId);
        // Clearing first is needed because the same list is reused on every resume.
        rateBeans.clear();
        Log.e("FLAG","@@  flag:"+flag);
        // Only the eleven codes in rateFlag have a case; with no default, any other stored value
        // leaves rateBeans empty.
        switch (flag) {
            case "cny":
                // Every case runs this same loop and differs only in which money table it reads;
                // the selected currency's own row is included.
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "usd":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney1[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "hkd":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney2[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "mop":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney3[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "eur":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney4[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "gbp":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney5[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "jpy":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney6[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "aud":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney7[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "cad":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney8[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "inr":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney9[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
            case "sgd":
                for (int i = 0; i < rateName.length; i++) {
                    RateBean rateBean = new RateBean();
                    rateBean.setName(rateName[i]);
                    rateBean.setMoney(rateMoney10[i]);
                    rateBean.setIcon(rateFlag[i]);
                    rateBean.setEnName(rateFlag[i].toUpperCase(Locale.ROOT));
                    rateBeans.add(rateBean);
                }
                break;
        }
        // The list is handed to the adapter on every call, including when it has ended up empty.
        rateAdapter.setNewData(rateBeans);
    }

    /**
     * Runs after onCreateView has set up the views and the adapter, which setRate relies on.
     * Rereading the key on each resume keeps the grid in step with the stored selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        // SPUtils.get returns an Object; "cny" is the fallback when key "check" is unset, and
        // toString yields the code that setRate switches on.
        Object check = SPUtils.get(mActivity, "check", "cny");
        flag = check.toString();
        setRate();
    }

}
