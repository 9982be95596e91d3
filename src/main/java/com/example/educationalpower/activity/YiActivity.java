/*
 * Shows a paged article list. onCreate sets up the refresh layout, the adapter over lookBeans and
 * the first load. Pull-to-refresh clears the list and goes back to page 1, load-more raises page,
 * and both call inviDate, which requests that page and appends its items. Each reply also decides
 * whether the empty placeholder or the list is visible. A tap opens LookDesActivity with the
 * article's id and image.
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
import com.example.educationalpower.adpater.LookAdpater;
import com.example.educationalpower.bean.LookBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of articles (易言易行), with refresh and load-more as in WelfareActivity. A tap opens
 * the article.
 */
public class YiActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private LookAdpater seayAdpater;
    /**
     * The page to request next, counted from 1.
     */
    public int page = 1;
    /**
     * The number of items asked for per page.
     */
    public int limit = 10;
    /**
     * Shared with the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    List<LookBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("易言易行");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes after 500 ms whatever happens to the request, which
                // completes on its own.
                refreshlayout.finishRefresh(500);
                // Clearing before the request keeps page 1 from being appended after the old
                // items.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // page is raised before the request. Past the last page, the reply still appends
                // whatever items it has and a toast reports there is no more.
                page++;
                inviDate();
            }
        });
        seayAdpater = new LookAdpater(getBaseContext(), R.layout.esay_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Id and image are passed as strings; a null image becomes the text "null".
                startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                        .putExtra("id", "" + lookBeans.get(position).getId())
                        .putExtra("image", "" + lookBeans.get(position).getImage()));
            }
        });
        // The first load of page 1. Later loads come only from refresh and load-more.
        inviDate();
    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        OkGo.<String>get(Baseurl.articlelist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LookBean yiB = new Gson().fromJson(response.body(), LookBean.class);
                        // Items are appended, not replaced; after a refresh, page 1 lands in the
                        // list the refresh listener just cleared.
                        lookBeans.addAll(yiB.getData().getData());
                        // For example, with page_count 2 the second load-more asks for page 3,
                        // which is greater than 2, so 没有更多数据了 is shown.
                        if (page > yiB.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // zhanwu, the placeholder, shows only when no items are loaded; otherwise
                        // the list shows.
                        if (lookBeans.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
