/*
 * Reuses TimetwoAdpater's order row binding and then relabels the order_type view as 待支付.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.Order;

import java.util.List;

/**
 * Binds one unpaid order row as TimetwoAdpater does, labelled 待支付.
 */
public class TimeAdpater extends TimetwoAdpater {
    public TimeAdpater(Context context, int layoutResId, List<Order.DataBeanX.DataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.DataBeanX.DataBean item) {
        // The parent binds first so the label set below overwrites whatever it wrote into
        // order_type.
        super.convert(helper, item);
        TextView order_type = helper.getView(R.id.order_type);
        order_type.setText("待支付");
    }
}
