/*
 * Binds hot-list courses from the home data: convert fills in sales, category, title, introduction
 * and a chapter-progress label, then loads the recommend image with Glide into the view with id
 * image.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.HomeBean;

import java.util.List;

public class HotAdpater extends BaseQuickAdapter<HomeBean.DataBean.HotListBean, BaseViewHolder> {
    public Context context;

    public HotAdpater(Context context, int layoutResId, List<HomeBean.DataBean.HotListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.HotListBean item) {
        ImageView img = helper.getView(R.id.image);

        TextView hot_text = helper.getView(R.id.hot_text);

        TextView type_name = helper.getView(R.id.type_name);

        TextView name = helper.getView(R.id.name);

        TextView msg = helper.getView(R.id.msg);

        TextView zhangjie = helper.getView(R.id.zhangjie);

        // Sales and category are concatenated into Strings, so setText gets text even when the
        // value is numeric, and a null value shows as "null".
        hot_text.setText("" + item.getSales());

        type_name.setText("" + item.getCate_name());

        name.setText(item.getTitle());

        msg.setText(item.getIntroduce());

        // Builds "in progress to chapter N"; for example, a lesson count of 8 gives 进行至第8章.
        zhangjie.setText("进行至第" + item.getLesson_count() + "章");

        // The image is cropped first and its corners are then rounded by 10 px; if loading fails,
        // it falls back to R.mipmap.moren.
        Glide.with(context)
                .load(item
                        .getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(img);
    }
}
