/*
 * Shows one article, chosen by the "id" extra, with recommended articles below it. onCreate sets
 * up the bar, layout, bindings and adapter, then calls inviDate once. inviDate fetches the article
 * with the saved token and fills the title, the time line, a fresh web view for the HTML content
 * and the shared recommended list. Tapping a recommendation starts another instance of this screen
 * on top with that article's id.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.TuiLookAdpater;
import com.example.educationalpower.bean.LookDesBean;
import com.example.educationalpower.fragment.Curriculumfragment;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The article with the "id" extra: title, time, read count and HTML content, then recommended
 * articles, each of which opens this screen again.
 */
public class LookDesActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.web_lin)
    LinearLayout webLin;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    private TuiLookAdpater seayAdpater;
    /**
     * The adapter holds this same list, so updates clear and refill it and then notify the
     * adapter.
     */
    public List<LookDesBean.DataBean.RecommendBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_des_view);
        ButterKnife.bind(this);
        setTitle("文章详情");
        setLeftIcon(R.mipmap.fanhui);
        seayAdpater = new TuiLookAdpater(getBaseContext(), R.layout.esay_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyItem.setLayoutManager(manager);
        recyItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a new copy of this screen above the current one; Back returns to the
                // previous article.
                startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                        .putExtra("id", "" + lookBeans.get(position).getId())
                        .putExtra("image", "" + lookBeans.get(position).getImage()));
            }
        });
        inviDate();
    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>get(Baseurl.articledes)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LookDesBean lookDesBean = new Gson().fromJson(response.body(), LookDesBean.class);
                        // On any status other than 200 the views keep their layout defaults and no
                        // error is shown.
                        if (lookDesBean.getStatus() != 200) {
                            return;
                        }
                        name.setText(lookDesBean.getData().getTitle());
                        // The time line is built as creation time, two spaces, "阅读 " and the read
                        // count; e.g. a read count of 12 gives "<time>  阅读 12".
                        time.setText(lookDesBean.getData().getCreate_time() + "  阅读 " + lookDesBean.getData().getRead_num());
                        // A new web view is made on each successful load, and the old one is
                        // removed from webLin, so only one is ever shown. It uses the activity
                        // itself as its context.
                        WebView mWebView = new WebView(LookDesActivity.this);
                        webLin.removeAllViews();
                        webLin.addView(mWebView);
                        Curriculumfragment.showInfo(mWebView, lookDesBean.getData().getContent());
                        lookBeans.clear();
                        lookBeans.addAll(lookDesBean.getData().getRecommend());
                        seayAdpater.notifyDataSetChanged();
                    }
                });
    }
}
