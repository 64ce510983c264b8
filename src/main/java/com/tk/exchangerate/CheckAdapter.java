/*
 * Binds each RateBean to a row in the currency picker: name, upper-case code, a drawable looked up
 * by its icon name, and a selection marker shown only for checked items. The row count comes from
 * the list given to the constructor, which CheckActivity shares with the adapter and changes in
 * place.
 */
package com.tk.exchangerate;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckAdapter extends BaseQuickAdapter<RateBean, BaseViewHolder> {
    private  List<RateBean> list = new ArrayList<>();
    private Context context;

    public CheckAdapter(List<RateBean> list, Context context) {
        super(R.layout.item_check);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list rather than data set later on the adapter, so the caller
        // must keep changing that same list object.
        return list.size();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RateBean item) {
        ImageView icon = helper.getView(R.id.icon);
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.en_name, item.getEnName());
        if(item.isChecked()){
            helper.setVisible(R.id.selected,true);
        }else{
            helper.setVisible(R.id.selected,false);
        }
        // Resolves the drawable by name at runtime, so icon "usd" loads R.drawable.usd.
        icon.setImageResource(context.getResources().getIdentifier(
                item.getIcon(), "drawable", context.getPackageName()));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
