/*
 * Fills a coin record row with its title, add time and signed amount.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.YiB;

import java.util.List;

/**
 * Binds one coin record: its title, time and amount, "+" for income and "-" for spending.
 */
public class YiListAdpater extends BaseQuickAdapter<YiB.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public YiListAdpater(Context context, int layoutResId, List<YiB.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YiB.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);

        TextView time = helper.getView(R.id.time);

        TextView prices = helper.getView(R.id.prices);

        name.setText(item.getTitle());

        time.setText(item.getAdd_time());

        // pm 1 is shown as income and any other value as spending: pm 1 with number 20 gives
        // "+20", pm 0 with number 20 gives "-20".
        prices.setText((item.getPm() == 1 ? "+" : "-") + item.getNumber());
    }
}
