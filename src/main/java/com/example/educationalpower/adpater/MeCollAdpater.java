/*
 * Binds collected courses to rows and drives a check image in each row from two string flags on
 * the item: yincang decides whether the image is shown, and selecttype decides whether it is
 * selected. The text fields and the Glide image follow the same pattern as HotAdpater.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurBean;

import java.util.List;

public class MeCollAdpater extends BaseQuickAdapter<CurBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public MeCollAdpater(Context context,int layoutResId, List<CurBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CurBean.DataBeanX.DataBean item) {
        ImageView img = helper.getView(R.id.image);

        TextView hot_text = helper.getView(R.id.hot_text);

        TextView type_name = helper.getView(R.id.type_name);

        TextView name = helper.getView(R.id.name);

        TextView msg = helper.getView(R.id.msg);

        TextView zhangjie = helper.getView(R.id.zhangjie);

        ImageView agress_img = helper.getView(R.id.agress_img);

        hot_text.setText(""+item.getSales());

        type_name.setText(""+item.getCate_name());

        name.setText(item.getTitle());

        msg.setText(item.getIntroduce());

        // For example, a lesson count of 3 yields 进行至第3章.
        zhangjie.setText("进行至第"+item.getLesson_count()+"章");
        Glide.with(context)
                .load(item
                        .getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(img);

        // A value of "0" hides the check image and any other value shows it; both flags are
        // compared with equals on the item's value, so neither may be null.
        if (item.getYincang().equals("0")){
            agress_img.setVisibility(View.GONE);

        }else {
            agress_img.setVisibility(View.VISIBLE);

        }
        // The selected state is set on every bind, in both directions, so a recycled row never
        // carries the previous item's selection.
        if (item.getSelecttype().equals("1")){
            agress_img.setSelected(true);
        }else {
            agress_img.setSelected(false);
        }

    }
}
