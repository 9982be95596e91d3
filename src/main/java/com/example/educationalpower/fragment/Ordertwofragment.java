/*
 * Shows a paged list of orders requested with paid=1, using a TimetwoAdpater in a RecyclerView
 * inside a SmartRefreshLayout. Pulling down, pulling up and resuming the fragment each set page
 * and limit and call inviDate. Its callback parses the reply, empties lookBeans when the request
 * was for page 1, appends the rows, refreshes the adapter and chooses between the list and the
 * zhanwu placeholder. Because the adapter wraps lookBeans itself, a tapped position maps straight
 * to a list entry, whose order id goes to OrderDesActivity as the "id" extra.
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
import com.example.educationalpower.adpater.TimetwoAdpater;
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

public class Ordertwofragment extends BaseFragment {

    /**
     * Page number for the next request, counted from 1. It is reset by refresh and onResume and
     * incremented by load-more before the call; the reply handler compares it with page_count.
     */
    public int page = 1;
    public int limit = 10 ;
    /**
     * Shared with the adapter by reference, so the code only mutates it (clear, addAll) and never
     * points the field at a new list, which the adapter would not see.
     */
    public List<Order.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimetwoAdpater seayAdpater;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header stops after 500 ms whether or not the reply has come back.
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
                // After page 1 is shown, this asks for page 2, and its rows go after the existing
                // ten.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new TimetwoAdpater(getActivity(), R.layout.activity_orderone_view,lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into lookBeans because the adapter displays that same
                // list; the id is sent as a String.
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
     * Query carries page, limit and paid=1, and the stored token is sent as a Bearer value. A later
     * page is appended, and page 1 replaces the list.
     */
    public void inviDate() {
        // This map is captured by the callback, so its "page" value stays the page this request
        // was for, whatever the field holds when the reply arrives.
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("limit",""+limit);
        map.put("paid","1");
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
                        // page_count 0 means no check. If page_count is 2 and load-more moves to
                        // page 3, the reply adds nothing and the toast shows; page is not lowered,
                        // so another pull asks for page 4.
                        if (look.getData().getPage_count() != 0) {
                            //如果加载的页码比总页数大则提示数据数据加载完成
                            if (page > look.getData().getPage_count()) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The placeholder shows only when the whole list is empty, such as a
                        // page-1 reply without rows; an empty later page keeps earlier rows
                        // visible.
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
        // Every resume, such as coming back from OrderDesActivity, requests page 1 again, and that
        // reply replaces the shown rows.
        page = 1;
        limit = 10;
        inviDate();
    }
}
