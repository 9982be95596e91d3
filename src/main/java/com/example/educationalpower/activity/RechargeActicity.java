/*
 * Runs the coin recharge screen. onCreate sets up a three-column grid of amounts backed by
 * lookBeans and fetches the amounts once. onResume fetches the balance each time the screen comes
 * to the front, so it is re-read after returning from payment or the records page. Tapping an
 * amount marks it as chosen and calls recharge. When recharge's reply has status 200, the new
 * order number goes to WxShareUtils.pay.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.GitAdpater;
import com.example.educationalpower.bean.GitBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.OrderDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coin balance and the recharge amounts. Choosing an amount creates an unpaid recharge order
 * and pays it through WeChat; 明细 opens the coin records.
 */
public class RechargeActicity extends BaseActivity {

    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    private GitAdpater seayAdpater;
    /**
     * This list is shared with the adapter. It is filled in place and the adapter is then
     * notified, so the list must not be replaced with a new one.
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_view);
        ButterKnife.bind(this);
        setTitle("充值");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("明细");
        setOnRightTextClick(new OnRightTextClick() {
            @Override
            public void rightTextClick(View view) {
                startActivity(new Intent(getBaseContext(), YIListActivity.class));
            }
        });
        seayAdpater = new GitAdpater(getBaseContext(), R.layout.git_view, lookBeans);
        recyItem.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        recyItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item gets type "1" and every other item "0". For example, tapping
                // position 2 of 6 leaves only the third item marked, and the adapter then redraws
                // all items.
                for (int i = 0; i < lookBeans.size(); i++) {
                    lookBeans.get(i).setType(i == position ? "1" : "0");
                }
                seayAdpater.notifyDataSetChanged();
                // Each tap starts a new order request, even when the same amount is tapped again.
                recharge(lookBeans.get(position).getId());
            }
        });
        // Amounts are loaded only here, once per activity creation. A non-200 reply leaves the
        // grid empty.
        OkGo.<String>get(Baseurl.setmony)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GitBean gitBean = new Gson().fromJson(response.body(), GitBean.class);
                        if (gitBean.getStatus() == 200) {
                            lookBeans.addAll(gitBean.getData().getData());
                            seayAdpater.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This sits in onResume rather than onCreate so the balance is fetched again whenever the
        // user comes back, for example after paying.
        OkGo.<String>get(Baseurl.mine)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MineBean mineBean = new Gson().fromJson(response.body(), MineBean.class);
                        if (mineBean.getStatus() == 200) {
                            // The balance is followed by the unit 易币; a gold value of 50 shows as
                            // 50易币.
                            jine.setText(mineBean.getData().getGold() + "易币");
                        }
                    }
                });
    }

    /**
     * Creates the recharge order for the amount id, then hands its number to WeChat to pay.
     */
    public void recharge(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        OkGo.<String>post(Baseurl.Rechagre)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderDesBean orderDesBean = new Gson().fromJson(response.body(), OrderDesBean.class);
                        // The server message is shown on success and on failure alike; only status
                        // 200 goes on to payment.
                        MyTools.showToast(getBaseContext(), orderDesBean.getMsg());
                        if (orderDesBean.getStatus() == 200) {
                            WxShareUtils.pay(RechargeActicity.this, "YOUR_WECHAT_APP_ID", orderDesBean.getData().getOrder_id());
                        }
                    }
                });
    }
}
