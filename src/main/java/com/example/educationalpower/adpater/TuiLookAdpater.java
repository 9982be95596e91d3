/*
 * Binds recommended articles from LookDesBean to rows: the cover image is loaded through Glide
 * with the constructor's context, then the title, creation time and read count are filled in.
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
import com.example.educationalpower.bean.LookDesBean;

import java.util.List;

public class TuiLookAdpater extends BaseQuickAdapter<LookDesBean.DataBean.RecommendBean, BaseViewHolder> {
    public Context context;

    public TuiLookAdpater(Context context,int layoutResId, List<LookDesBean.DataBean.RecommendBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookDesBean.DataBean.RecommendBean item) {
        ImageView imageView = helper.getView(R.id.image);

        TextView name = helper.getView(R.id.name);

        TextView time = helper.getView(R.id.time);

        TextView hot = helper.getView(R.id.hot);

        // CenterCrop precedes RoundedCorners(10), so the rounding is applied to the cropped
        // bitmap; R.mipmap.moren appears if loading fails.
        Glide.with(context)
                .load(item
                        .getImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(imageView);

        name.setText(item.getTitle());

        time.setText(item.getCreate_time());

        // Concatenated into a String, so a numeric read count is displayed as text instead of
        // being taken as a resource id.
        hot.setText(""+item.getRead_num());

    }
}
