/*
 * Lists the course categories of one parent-classroom menu and opens a category's courses on tap.
 * onCreate sets up the bar, inflates the list layout, binds its views, sets up pull-to-refresh and
 * the adapter, and then loads the data once. Each load and each refresh runs inviDate, which
 * fetches with the "id" extra and the saved token, then replaces the shared list in place. An
 * empty result, or any status other than 200, leaves the list empty and shows the placeholder
 * view.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassJiatypeAdpater;
import com.example.educationalpower.bean.ClassjiaBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The categories of the menu with the "id" extra (家长课堂). A tap opens the courses of that
 * category, starting with the first.
 */
public class ClassjiaDesActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private ClassJiatypeAdpater seayAdpater;
    /**
     * The same list object is held by the adapter, so inviDate must clear and refill it rather
     * than swap in a new one, and then notify the adapter.
     */
    List<ClassjiaBean.DataBean.CateBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家长课堂");
        setLeftIcon(R.mipmap.fanhui);
        // The layout must be set before ButterKnife.bind, because the bound views live in it.
        // Before binding, the @BindView fields are null.
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        // Pull-down refresh only; all categories arrive in one response, so there is nothing more
        // to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends after 500 ms whether or not the request has finished.
                refreshlayout.finishRefresh(500);
                inviDate();
            }
        });
        seayAdpater = new ClassJiatypeAdpater(getBaseContext(), R.layout.type_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Concatenating with "" turns a missing "id" extra into the text "null". column_id
                // and po are always "0", so the course screen starts with the first item.
                startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                        .putExtra("cate_id", "" + getIntent().getStringExtra("id"))
                        .putExtra("course_cate_id", "" + lookBeans.get(position).getId())
                        .putExtra("column_id", "0")
                        .putExtra("po", "0"));
            }
        });
        inviDate();
    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + getIntent().getStringExtra("id"));
        // The token saved at login is sent as a Bearer value in the header, named exactly as the
        // header key shown here.
        OkGo.<String>get(Baseurl.classdesteo)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ClassjiaBean classjiaBean = new Gson().fromJson(response.body(), ClassjiaBean.class);
                        lookBeans.clear();
                        // The list is cleared before the status check, so a refresh that fails
                        // empties the screen instead of keeping old rows.
                        if (classjiaBean.getStatus() == 200) {
                            setTitle(classjiaBean.getData().getTitle());
                            lookBeans.addAll(classjiaBean.getData().getCate());
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The placeholder is shown exactly when no rows are left, e.g. a 200 reply
                        // with an empty cate array or any other status.
                        zhanwu.setVisibility(lookBeans.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
