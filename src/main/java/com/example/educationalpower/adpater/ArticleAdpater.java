/*
 * Fills one list row per home-page article: BaseQuickAdapter inflates the layout id given to the
 * constructor and calls convert for each visible item, which sets the cover image, title, creation
 * time and read count.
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

public class ArticleAdpater extends BaseQuickAdapter<HomeBean.DataBean.ArticleListBean, BaseViewHolder> {
    public Context context;

    public ArticleAdpater(Context context,int layoutResId, List<HomeBean.DataBean.ArticleListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ArticleListBean item) {
        ImageView imageView = helper.getView(R.id.image);

        TextView name = helper.getView(R.id.name);

        TextView time = helper.getView(R.id.time);

        TextView hot = helper.getView(R.id.hot);

        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the already
        // cropped bitmap; if loading fails, R.mipmap.moren is shown instead.
        Glide.with(context)
                .load(item
                        .getImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(imageView);

        name.setText(item.getTitle());

        time.setText(item.getCreate_time());

        // Concatenating into a String makes setText use its CharSequence overload, so a numeric
        // count is never read as a resource id.
        hot.setText(""+item.getRead_num());



    }
}
