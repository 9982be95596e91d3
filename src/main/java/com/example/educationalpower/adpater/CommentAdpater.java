/*
 * Binds comments to rows: the nickname, creation time and text go into three TextViews, and Glide
 * loads the avatar URL as a circle using the constructor's context.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.SayBean;

import java.util.List;

public class CommentAdpater extends BaseQuickAdapter<SayBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public CommentAdpater(Context context, int layoutResId, List<SayBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SayBean.DataBeanX.DataBean item) {

        TextView name = helper.getView(R.id.name);

        TextView type = helper.getView(R.id.type);

        TextView msg = helper.getView(R.id.msg);

        ImageView imageView = helper.getView(R.id.img);

        name.setText(item.getNickname());

        type.setText(item.getCreate_time());

        msg.setText(item.getContent());

        // The concatenation turns a null avatar into the text "null" rather than a null model.
        // CircleCrop is the only transform, and no error image is set here, unlike the
        // rounded-image adapters.
        Glide.with(context).load("" + item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
