/*
 * Binds paid course entries from the home data to rows: convert shows sales, category name and
 * title, hides the description view and loads the recommend image through Glide, using the context
 * passed to the constructor.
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
import com.example.educationalpower.bean.HomeBean;

import java.util.List;

public class BoutiqueAdpater extends BaseQuickAdapter<HomeBean.DataBean.ChargeCourseBean, BaseViewHolder> {
    public Context context;

    public BoutiqueAdpater(Context context,int layoutResId, List<HomeBean.DataBean.ChargeCourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ChargeCourseBean item) {
        ImageView img = helper.getView(R.id.img);

        TextView hot_text = helper.getView(R.id.hot_text);

        TextView type_name = helper.getView(R.id.type_name);

        TextView name = helper.getView(R.id.name);

        TextView msg = helper.getView(R.id.msg);

        // Sales and category are concatenated into Strings, so setText never treats a numeric
        // value as a resource id; a null category shows as the text "null".
        hot_text.setText(""+item.getSales());

        type_name.setText(""+item.getCate_name());

        name.setText(item.getTitle());

        // The description view in this row layout is hidden on every bind, so it never takes space
        // in this list.
        msg.setVisibility(View.GONE);

        Glide.with(context)
                .load(item
                        .getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(img);
    }
}
