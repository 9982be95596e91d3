/*
 * Confirms and pays for one product. onCreate fetches the product name and price for the
 * "productId" and "type" extras and wires the 提交订单 button. payOrder posts the same parameters to
 * create an order; when the reply's status is 200, it passes the order number to WxShareUtils.pay.
 * params rebuilds the map from the intent on each call, so both requests send the same values.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.OrderDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms the product of the "productId" and "type" extras (type "menu" or "column") with its
 * price. 提交订单 creates an unpaid order and pays it through WeChat.
 */
public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.tijiao)
    TextView tijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_view);
        ButterKnife.bind(this);
        setTitle("确认订单");
        setLeftIcon(R.mipmap.fanhui);
        OkGo.<String>get(Baseurl.subaddshopdes)
                .params(params())
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDesBean orderDesBean = new Gson().fromJson(response.body(), OrderDesBean.class);
                        // A non-200 reply shows the server message and leaves the name and price
                        // as laid out.
                        if (orderDesBean.getStatus() != 200) {
                            MyTools.showToast(getBaseContext(), orderDesBean.getMsg());
                            return;
                        }
                        name.setText(orderDesBean.getData().getProduct_name());
                        // The price follows a ¥ sign; a pay_price of 9.9 shows as ¥9.9.
                        prices.setText("¥" + orderDesBean.getData().getPay_price());
                    }
                });
        // The button works before the details arrive, because payOrder builds its own parameters
        // and does not use the fetched data.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrder();
            }
        });
    }

    private Map<String, String> params() {
        // A missing extra becomes the text "null" through the empty-string concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("productId", "" + getIntent().getStringExtra("productId"));
        map.put("type", "" + getIntent().getStringExtra("type"));
        return map;
    }

    /**
     * Creates the order, then hands its number to WeChat to pay.
     */
    public void payOrder() {
        OkGo.<String>post(Baseurl.payOrder)
                .params(params())
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDesBean orderDesBean = new Gson().fromJson(response.body(), OrderDesBean.class);
                        // The message is shown whatever the status, and each tap sends a new order
                        // request.
                        MyTools.showToast(getBaseContext(), orderDesBean.getMsg());
                        if (orderDesBean.getStatus() == 200) {
                            WxShareUtils.pay(SubmitOrderActivity.this, "YOUR_WECHAT_APP_ID", orderDesBean.getData().getOrder_id());
                        }
                    }
                });
    }
}
