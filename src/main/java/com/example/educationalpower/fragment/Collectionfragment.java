/*
 * Keeps one growing list, lookBeans, that the adapter draws from: inviDate fetches the page named
 * by page from Baseurl.currme and appends it, load-more advances page first, and reload empties
 * the list and restarts at page 1. The String yincang is the edit-mode flag read by the tap
 * handler, the 编辑 handler and every newly loaded row. Each row also keeps its own selecttype,
 * which delete joins into an id list. After each load, the row count decides whether the list or
 * the zhanwu panel is shown.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.adpater.MeCollAdpater;
import com.example.educationalpower.bean.CourseBean;
import com.example.educationalpower.bean.CurBean;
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
 * The favourite courses, a page at a time, reloaded on every resume. A tap opens the course. 编辑
 * shows a marker on each row; taps then select rows, and 删除 removes the selected ones.
 */
public class Collectionfragment extends BaseFragment {

    /**
     * 1-based page index: load-more increments it before fetching, and reload sets it back to 1.
     */
    public int page = 1;
    /**
     * Page size sent as the limit parameter; nothing in this class changes it.
     */
    public int limit = 10;
    /**
     * "1" while editing: the markers show and taps select.
     */
    public String yincang = "0";
    /**
     * Handed to the adapter in init; this class adds, clears and reads rows here by position and
     * calls notifyDataSetChanged after each change.
     */
    public List<CurBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.shanchu)
    TextView shanchu;
    /**
     * Set in init, which runs from onCreateView before onResume, so the reload in onResume finds
     * it non-null.
     */
    private MeCollAdpater seayAdpater;

    @Override
    protected int setLayoutId() {
        return R.layout.collection_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms on its own; it does not wait for the request,
                // which completes later in its own callback.
                refreshLayout.finishRefresh(500);
                reload();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // The increment must come first because inviDate reads page to choose which page
                // to request.
                page++;
                inviDate();
            }
        });
        seayAdpater = new MeCollAdpater(getActivity(), R.layout.hot_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lookBeans directly, so the list and the adapter's rows must
                // stay in the same order.
                CurBean.DataBeanX.DataBean item = lookBeans.get(position);
                // In edit mode a tap flips the row's selecttype instead of opening the course: "0"
                // becomes "1", and a second tap returns it to "0".
                if (yincang.equals("1")) {
                    item.setSelecttype(item.getSelecttype().equals("1") ? "0" : "1");
                    seayAdpater.notifyDataSetChanged();
                    return;
                }
                // Each id is prefixed with an empty string, so it travels as a String extra.
                startActivity(new Intent(getActivity(), ClassTypeDesActivity.class)
                        .putExtra("cate_id", "" + item.getCate_id())
                        .putExtra("course_cate_id", "" + item.getCourse_cate_id())
                        .putExtra("column_id", "" + item.getColumn_id())
                        .putExtra("po", "" + item.getId()));
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: "0" becomes "1" (editing, label 完成, delete shown) and "1" becomes "0"
                // (label 编辑, delete hidden).
                yincang = yincang.equals("1") ? "0" : "1";
                bianji.setText(yincang.equals("1") ? "完成" : "编辑");
                shanchu.setVisibility(yincang.equals("1") ? View.VISIBLE : View.GONE);
                // Every row takes the new mode and is deselected, so leaving and re-entering edit
                // mode starts with nothing selected.
                for (int i = 0; i < lookBeans.size(); i++) {
                    lookBeans.get(i).setYincang(yincang);
                    lookBeans.get(i).setSelecttype("0");
                }
                seayAdpater.notifyDataSetChanged();
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    @Override
    public void fetchData() {

    }

    /**
     * Appends the current page. Every row starts unselected, its marker shown only while editing.
     */
    public void inviDate() {
        // Both values are sent as strings; for example, after one load-more they are page "2" and
        // limit "10".
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // The token is read from preferences on each call and sent as a Bearer value.
        OkGo.<String>get(Baseurl.currme)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CurBean curBean = new Gson().fromJson(response.body(), CurBean.class);
                        // A non-200 reply returns here, leaving the rows, the toast and both views
                        // exactly as they were.
                        if (curBean.getStatus() != 200) {
                            return;
                        }
                        // New rows take the current mode, so a page loaded while editing also
                        // shows markers, and every row starts unselected.
                        for (CurBean.DataBeanX.DataBean item : curBean.getData().getData()) {
                            item.setYincang(yincang);
                            item.setSelecttype("0");
                        }
                        lookBeans.addAll(curBean.getData().getData());
                        // A page_count of 0 never shows the toast; for example, with page_count 3
                        // a request for page 4 shows it after appending whatever rows came back.
                        if (curBean.getData().getPage_count() != 0 && page > curBean.getData().getPage_count()) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // zhanwu replaces the list only when no rows are held at all, counted
                        // after the append.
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

    /**
     * Removes the selected courses, then reloads from page 1.
     */
    public void delete() {
        // Joins the ids of the selected rows with commas, so selected ids 3 and 7 give "3,7"; with
        // nothing selected the request is still sent.
        String ids = "";
        for (int i = 0; i < lookBeans.size(); i++) {
            if (lookBeans.get(i).getSelecttype().equals("1")) {
                ids = ids + (ids.isEmpty() ? "" : ",") + lookBeans.get(i).getId();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        OkGo.<String>post(Baseurl.quxiaodel)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CourseBean courseBean = new Gson().fromJson(response.body(), CourseBean.class);
                        // The server's message is shown whatever the status.
                        MyTools.showToast(getActivity(), courseBean.getMsg());
                        // Only a 200 reply refetches from page 1; on failure the current rows and
                        // their selections stay as they are.
                        if (courseBean.getStatus() == 200) {
                            reload();
                        }
                    }
                });
    }

    /**
     * Clearing and notifying first keeps old rows from showing while page 1 loads, and page must
     * be 1 before inviDate reads it.
     */
    private void reload() {
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        page = 1;
        inviDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }
}
