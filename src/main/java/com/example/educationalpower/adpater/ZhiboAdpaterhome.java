/*
 * Binds live-stream entries to rows: the state text, start time and title are shown, a circular
 * image is loaded, and the row background is chosen from the state string.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.BaseBean;

import java.util.List;

public class ZhiboAdpaterhome extends BaseQuickAdapter<BaseBean.DataBean.LiveStreamingBean, BaseViewHolder> {
    public Context context;

    public ZhiboAdpaterhome(Context context,int layoutResId, List<BaseBean.DataBean.LiveStreamingBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean.DataBean.LiveStreamingBean item) {
        TextView type = helper.getView(R.id.type);

        TextView name = helper.getView(R.id.name);

        TextView time = helper.getView(R.id.time);

        ImageView image = helper.getView(R.id.image);

        LinearLayout lin_back = helper.getView(R.id.lin_back);

        type.setText(item.getState());

        time.setText(item.getStart_time());

        name.setText(item.getTitle());

        // Uses the base adapter's mContext, not the context field set in the constructor.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().transforms(new CircleCrop())).into(image);

        // Each of the three states (直播中 live, 未开始 not started, 已结束 ended) picks its own drawable.
        // Any other state leaves the background as it was, which on a recycled row is the previous
        // item's; getState must not be null.
        if (item.getState().equals("直播中")){
            lin_back.setBackgroundResource(R.drawable.red);
        }

        if (item.getState().equals("未开始")){
            lin_back.setBackgroundResource(R.drawable.lanque);
        }
        if (item.getState().equals("已结束")){
            lin_back.setBackgroundResource(R.drawable.huique);
        }

    }
}
