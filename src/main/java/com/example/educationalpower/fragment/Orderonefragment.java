/*
 * Shows a paged list of orders requested with paid=0 in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh, load-more and onResume each set page and limit and then
 * call inviDate. Its reply callback clears lookBeans for a page-1 reply, appends the new rows,
 * notifies the adapter and switches between the list and the zhanwu view. The adapter is built on
 * the same lookBeans list, so a clicked position is also an index into that list. Tapping a row
 * opens OrderDesActivity with that row's order id as the "id" extra.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.OrderDesActivity;
import com.example.educationalpower.adpater.TimeAdpater;
import com.example.educationalpower.bean.Order;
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

public class Orderonefragment extends BaseFragment {

    /**
     * 1-based page of the next request. Refresh and onResume set it to 1, and load-more raises it
     * before asking. It is read again when the reply arrives, for the no-more-data check.
     */
    public int page = 1;
    public int limit = 10 ;
    /**
     * The same instance the adapter is built on, so it is changed in place with clear and addAll
     * and never reassigned; a new list object would not reach the adapter.
     */
    public List<Order.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimeAdpater seayAdpater;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after 500 ms without waiting for the reply, which lands later
                // through the callback.
                refreshLayout.finishRefresh(500);
                // Starting from page 1 makes the reply replace the rows.
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // For example, once page 1 has loaded, the next pull asks for page 2, and its rows
                // are appended below the first ten.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new TimeAdpater(getActivity(), R.layout.activity_orderone_view,lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lookBeans directly because the adapter shows that list; the
                // order id is turned into a String for the extra.
                startActivity(new Intent(getActivity(), OrderDesActivity.class)
                        .putExtra("id",""+lookBeans.get(position).getOrder_id())
                );
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.time_view;
    }

    @Override
    public void fetchData() {

    }

    /**
     * Sends page, limit and paid=0, with the saved token as a Bearer value. A later page's rows
     * are appended, and page 1's replace the list.
     */
    public void inviDate() {
        // The callback reads "page" from this map, so it sees the page this request asked for even
        // if the field has changed since.
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("limit",""+limit);
        map.put("paid","0");
        OkGo.<String>get(""+ Baseurl.orderlist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Order look = new Gson().fromJson(json, Order.class);
                        // A page-1 reply replaces the rows. Clearing here, and not when the
                        // request is sent, keeps the rows on show in step with the adapter until
                        // the reply, and a second page-1 reply replaces the first.
                        if (map.get("page").equals("1")) {
                            lookBeans.clear();
                        }
                        lookBeans.addAll(look.getData().getData());
                        // A page_count of 0 skips the check. With page_count 3, a load-more to
                        // page 4 brings no rows and shows the toast; page stays at 4, so the next
                        // load-more asks for 5.
                        if (look.getData().getPage_count() != 0) {
                            //如果加载的页码比总页数大则提示数据数据加载完成
                            if (page > look.getData().getPage_count()) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The empty view appears only when no rows are held at all, e.g. a page-1
                        // reply with none; an empty later page leaves the earlier rows on screen.
                        if(lookBeans.size()==0){
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        }else{
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the return from OrderDesActivity, fetches the first page again,
        // and its reply replaces the list.
        page = 1;
        limit = 10;
        inviDate();
    }
}
