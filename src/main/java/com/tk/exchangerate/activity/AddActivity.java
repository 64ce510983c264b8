/*
 * Lets the user write a financial plan, optionally pick one photo from the gallery, and append the
 * result to the plan list that SPUtils keeps under the "plan" key. Picking a photo goes through
 * PictureSelector with request code 188; onActivityResult stores the chosen file path in realPath
 * and shows a preview. Saving reads the whole stored list, adds a new PlanBean dated in GMT+08
 * with the next free index, writes the list back and closes the screen.
 */
package com.tk.exchangerate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tk.exchangerate.PlanBean;
import com.tk.exchangerate.R;
import com.tk.exchangerate.base.BaseActivity;
import com.tk.exchangerate.utils.GlideEngine;
import com.tk.exchangerate.utils.SPUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AddActivity extends BaseActivity {

    private EditText edit;
    private RelativeLayout addRl;
    private ImageView addImg;

    /**
     * Path of the picked photo. It stays empty when no photo was picked and is saved into the plan
     * as is.
     */
    private String realPath = "";

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        initView();
    }


    private void initView() {
        edit = findViewById(R.id.edit);
        addRl = findViewById(R.id.addRl);
        addImg = findViewById(R.id.img);

        addRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePics();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is refused; text made only of spaces is still saved.
                if(edit.getText().toString().equals("")){
                    Toast.makeText(AddActivity.this,"請輸入你的理財計劃",Toast.LENGTH_SHORT).show();
                }else {

                    List<PlanBean> planBeans = new ArrayList<>();
                    // Copies the stored list into a new ArrayList so the new plan can be appended
                    // before the whole list is written back.
                    planBeans.addAll(SPUtils.getDataList(AddActivity.this, "plan", new TypeToken<List<PlanBean>>() {
                    }.getType()));

                    //获取当前时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Fixing the zone to GMT+08 makes the saved day the same whatever zone the
                    // device uses.
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    String time = sdf.format(new Date(System.currentTimeMillis()));

                    PlanBean planBean = new PlanBean();
                    planBean.setContent(edit.getText().toString());
                    planBean.setTime(time);
                    planBean.setImgPath(realPath);
                    // The new index is one past the last saved plan's index (0 when none is saved),
                    // so indexes stay unique after deletes. DetailActivity finds a plan by this value.
                    planBean.setIndex(planBeans.isEmpty() ? 0 : planBeans.get(planBeans.size() - 1).getIndex() + 1);
                    // Appending keeps the list ordered by index, which the next-index rule above
                    // relies on: with saved indexes 0, 1 and 3, the new plan gets 4.
                    planBeans.add(planBean);
                    SPUtils.saveDataList(AddActivity.this, "plan", planBeans);
                    finish();
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<LocalMedia> mSelectList;
        switch (requestCode) {
            // 188 matches the request code passed to forResult in choosePics.
            case 188:
                //用于保存获取到的照片的信息
                mSelectList = PictureSelector.obtainMultipleResult(data);
                if (mSelectList != null && mSelectList.size() != 0) {
                    // Only the first selection is used, since maxSelectNum(1) allows no more;
                    // picking again replaces the earlier path.
                    realPath = mSelectList.get(0).getRealPath();
                    File file = new File(realPath);
                    addImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(file.toString()).into(addImg);
                }
                break;
        }
    }


    private void choosePics() {
        // Opens the gallery for images only, one item, with the camera and cropping off. The
        // result comes back to onActivityResult with code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .isEnableCrop(false)
                .previewImage(true)
                .circleDimmedLayer(true)//圆形图片裁剪
                .showCropFrame(false)//仅圆形时可用，是否显示裁剪矩形边框
                .isZoomAnim(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .videoQuality(0)
                .videoMaxSecond(120)
                .rotateEnabled(false)
                .withAspectRatio(7, 7)
                .compress(true)
                .minimumCompressSize(80)
                .isCamera(false)
                .forResult(188);
    }


}
