/*
 * Binds saved PlanBean records to plan rows: text, date, and an image loaded by Glide from the
 * stored file path. While the image loads, and if the load fails, the row shows the bundled
 * default picture. A rounded copy of that default serves as the thumbnail, and the loaded image is
 * rounded with radius 16, which matches how DetailActivity shows the same plan.
 */
package com.tk.exchangerate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tk.exchangerate.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {
    private List<PlanBean> list = new ArrayList<>();
    private Context context;

    public PlanAdapter(List<PlanBean> list, Context context) {
        super(R.layout.item_plan);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Row count comes from the constructor's list, not from data set on the adapter later.
        return list.size();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlanBean item) {
        ImageView img = helper.getView(R.id.img);

        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.time, item.getTime());
        // The thumbnail request runs alongside the main load and is displayed until the full image
        // arrives.
        Glide
                .with(context)
                .load(item.getImgPath())
                .error(R.drawable.plan_default)
                .placeholder(R.drawable.plan_default)
                .thumbnail(loadTransform(context, R.drawable.plan_default, 16))
                .transform(new GlideRoundTransform(context, 16))
                .into(img);
    }


    /**
     * Loads the drawable resource resId, centre-cropped and rounded. radius is cast to int, so 16.5
     * becomes 16.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int resId, float radius) {
        return Glide.with(context)
                .load(resId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform(context, (int) radius)));
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
}
