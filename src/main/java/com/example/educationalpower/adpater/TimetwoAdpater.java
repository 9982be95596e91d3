/*
 * Binds orders to rows: each field gets a fixed Chinese label prefix, and the status text is the
 * same for every item.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.Order;

import java.util.List;

public class TimetwoAdpater extends BaseQuickAdapter<Order.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public TimetwoAdpater(Context context, int layoutResId, List<Order.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper,Order.DataBeanX.DataBean item) {

        TextView order_type = helper.getView(R.id.order_type);

        TextView order_phone = helper.getView(R.id.order_phone);

        TextView name = helper.getView(R.id.name);

        TextView time = helper.getView(R.id.time);

        TextView prices = helper.getView(R.id.prices);

        // The status is not read from the item; every row shows 已完成 (completed).
        order_type.setText("已完成");

        time.setText("下单时间："+item.getAdd_time());

        order_phone.setText("订单号："+item.getOrder_id());

        // The price is appended exactly as getPay_price returns it, with no currency formatting.
        prices.setText("金额："+item.getPay_price());
        name.setText("栏目："+item.getProduct_name());

    }

}
