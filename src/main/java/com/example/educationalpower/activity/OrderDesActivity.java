/*
 * Shows one order's details. onCreate binds the five text views and requests the order named by
 * the "id" extra, sending the stored token. The callback fills the views from the parsed reply.
 * Any status other than 200 shows the server message and leaves the views as laid out.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.OrderDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The order whose number is the "id" extra: number, product, price, time and state.
 */
public class OrderDesActivity extends BaseActivity {

    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.order_type)
    TextView orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderone_view);
        ButterKnife.bind(this);
        setTitle("订单详情");
        setLeftIcon(R.mipmap.fanhui);
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null map value.
        map.put("order_id", "" + getIntent().getStringExtra("id"));
        // The token is read from shared preferences when the request is made, so the value stored
        // at that moment is the one sent.
        OkGo.<String>get(Baseurl.getOrderdes)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDesBean orderDesBean = new Gson().fromJson(response.body(), OrderDesBean.class);
                        // Only a 200 reply is treated as carrying order data; any other reply
                        // stops after the toast.
                        if (orderDesBean.getStatus() != 200) {
                            MyTools.showToast(getBaseContext(), orderDesBean.getMsg());
                            return;
                        }
                        orderPhone.setText("订单号：" + orderDesBean.getData().getOrder_id());
                        name.setText("栏目：" + orderDesBean.getData().getProduct_name());
                        prices.setText("金额：" + orderDesBean.getData().getPay_price());
                        time.setText("下单时间：" + orderDesBean.getData().getAdd_time());
                        // A paid flag of 1 shows 已完成 (completed); any other value, 0 included,
                        // shows 待支付 (unpaid).
                        orderType.setText(orderDesBean.getData().getPaid() == 1 ? "已完成" : "待支付");
                    }
                });
    }
}
