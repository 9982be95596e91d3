/*
 * Fills a row with a gift or recharge item's name and its price in 易币, and marks the row selected
 * from the item's type.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.GitBean;

import java.util.List;

/**
 * Binds one gift or recharge amount: its name and price in coins, selected when type is "1".
 */
public class GitAdpater extends BaseQuickAdapter<GitBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public GitAdpater(Context context, int layoutResId, List<GitBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GitBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);

        TextView prices = helper.getView(R.id.prices);

        name.setText(item.getName());

        prices.setText(item.getPrice() + "易币");

        // Only type "1" selects the row; null or any other value clears selection, which also
        // resets a recycled view that last showed a chosen item.
        helper.itemView.setSelected("1".equals(item.getType()));
    }
}
