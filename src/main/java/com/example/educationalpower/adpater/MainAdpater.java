/*
 * Binds benefit-list courses from the home data to rows: sales, category and title go into
 * TextViews, and the recommend image is loaded with Glide using the context given to the
 * constructor.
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

public class MainAdpater extends BaseQuickAdapter<HomeBean.DataBean.BenefitListBean, BaseViewHolder> {
    public Context context;

    public MainAdpater(Context context,int layoutResId, List<HomeBean.DataBean.BenefitListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.BenefitListBean item) {
        ImageView img = helper.getView(R.id.img);

        TextView hot_text = helper.getView(R.id.hot_text);

        TextView type_name = helper.getView(R.id.type_name);

        TextView name = helper.getView(R.id.name);

        TextView msg = helper.getView(R.id.msg);

        // Concatenation renders sales and category as text, so numeric values are not mistaken for
        // resource ids, and a null value shows as "null".
        hot_text.setText(""+item.getSales());

        type_name.setText(""+item.getCate_name());

        name.setText(item.getTitle());

        // Transforms apply in order: crop to fill the view, then round the corners by 10 px;
        // R.mipmap.moren is shown on error.
        Glide.with(context)
                .load(item
                        .getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(img);

    }
}
