/*
 * Shows live streams one page at a time from Baseurl.zhibolist and opens a tapped stream's
 * live_url in WebBannerActivity. Pull-to-refresh and load-more both change page and then call
 * inviDate. inviDate's reply is appended to lookBeans, the same list the adapter was given, and
 * each change to that list is followed by notifyDataSetChanged. When the list ends up empty,
 * zhanwu is shown in place of the list view.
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
import com.example.educationalpower.adpater.ZhiboAdpaterhome;
import com.example.educationalpower.bean.BaseBean;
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
 * Paged list of live streams, with refresh and load-more as in WelfareActivity. A tap opens the
 * stream's page.
 */
public class ZhiListActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private ZhiboAdpaterhome seayAdpater;
    /**
     * Page number sent to the server, starting at 1; refresh resets it to 1 and load-more raises
     * it by one before each request.
     */
    public int page = 1;
    public int limit = 10;
    List<BaseBean.DataBean.LiveStreamingBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("直播");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed after 500 ms whether or not the request has answered by
                // then.
                refreshlayout.finishRefresh(500);
                // Old rows are dropped and the adapter told before page 1 is fetched, because
                // onSuccess appends and would otherwise stack the fresh page under the stale rows.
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
                // The next page is requested; rows already shown stay and the reply is added after
                // them.
                page++;
                inviDate();
            }
        });
        // The adapter receives lookBeans itself, so clearing or adding to that list and then
        // notifying is how rows change on screen.
        seayAdpater = new ZhiboAdpaterhome(getBaseContext(), R.layout.zhibo_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lookBeans directly, which lines up because the adapter shows
                // that same list and no header view is added here.
                startActivity(new Intent(getBaseContext(), WebBannerActivity.class)
                        .putExtra("baseurl", lookBeans.get(position).getLive_url())
                        .putExtra("title", "" + lookBeans.get(position).getTitle()));
            }
        });
        // The first page loads once the list, adapter and listeners are in place.
        inviDate();
    }

    /**
     * Fetches page number page with limit rows, sending the stored token as a Bearer header; only
     * the success callback is handled.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        OkGo.<String>get(Baseurl.zhibolist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean yiB = new Gson().fromJson(response.body(), BaseBean.class);
                        // Rows are appended, never replaced; refresh clears the list before asking
                        // for page 1.
                        lookBeans.addAll(yiB.getData().getLiveStreaming());
                        // With page_count 3, a load-more from page 3 requests page 4, and 4 > 3
                        // shows the no-more-data toast.
                        if (page > yiB.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Checked after appending, so the placeholder appears only when no page so
                        // far has produced any row.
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
