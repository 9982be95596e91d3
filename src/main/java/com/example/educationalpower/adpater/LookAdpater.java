/*
 * Binds article entries from LookBean to rows using the same view ids and steps as ArticleAdpater:
 * cover image, title, creation time and read count, with the image fetched through Glide using the
 * constructor's context.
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
import com.example.educationalpower.bean.LookBean;

import java.util.List;

public class LookAdpater extends BaseQuickAdapter<LookBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public LookAdpater(Context context,int layoutResId, List<LookBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookBean.DataBeanX.DataBean item) {
        ImageView imageView = helper.getView(R.id.image);

        TextView name = helper.getView(R.id.name);

        TextView time = helper.getView(R.id.time);

        TextView hot = helper.getView(R.id.hot);

        // CenterCrop comes first, so RoundedCorners(10) rounds the visible cropped edges;
        // R.mipmap.moren replaces an image that fails to load.
        Glide.with(context)
                .load(item
                        .getImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                .into(imageView);

        name.setText(item.getTitle());

        time.setText(item.getCreate_time());

        // String concatenation keeps setText on its CharSequence overload, whatever the read
        // count's type is.
        hot.setText(""+item.getRead_num());

    }
}
