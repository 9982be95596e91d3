/*
 * Shows one course's courseware, fetched from Baseurl.calssded with the course id read from
 * preferences on each request, so the list follows whichever id was stored last. init builds the
 * adapter over lookBeans and runs the first fetch, and pull-to-refresh reruns it. Each reply
 * replaces the whole list, and a non-200 reply leaves it empty with the zhanwu panel showing.
 * Load-more is turned off, so only a refresh reloads.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.WebpptActivity;
import com.example.educationalpower.adpater.CoursewareAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The courseware of the course stored under "kechengid". A tap opens the file in WebpptActivity.
 */
public class Coursewarefragment extends BaseFragment {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private CoursewareAdpater seayAdpater;
    /**
     * Handed to the adapter in init; a tap reads the row by position from here, so the list and
     * the adapter must keep the same order.
     */
    public List<CurrDesBean.DataBean.CoursewareBean> lookBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.time_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms on its own; the request finishes independently
                // in its callback.
                refreshLayout.finishRefresh(500);
                inviDAte();
            }
        });
        seayAdpater = new CoursewareAdpater(getActivity(), R.layout.type_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's name, type and path as extras, read by position from
                // lookBeans.
                startActivity(new Intent(getActivity(), WebpptActivity.class)
                        .putExtra("name", lookBeans.get(position).getName())
                        .putExtra("type", lookBeans.get(position).getType())
                        .putExtra("path", lookBeans.get(position).getPath()));
            }
        });
        // Runs after seayAdpater is assigned above, so the null check in inviDAte lets this first
        // load through.
        inviDAte();
    }

    /**
     * Reloads the list for the current course. Before the view exists there is nothing to fill;
     * init loads it then.
     */
    public void inviDAte() {
        if (seayAdpater == null) {
            return;
        }
        // The course id is read at call time, so a refresh after the stored id changes loads the
        // other course.
        OkGo.<String>get(Baseurl.calssded + "/" + SharedPreferenceUtil.getStringData("kechengid"))
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CurrDesBean root_clpi = new Gson().fromJson(response.body(), CurrDesBean.class);
                        // Cleared before the status check, so a failed reply leaves an empty list
                        // rather than the previous rows.
                        lookBeans.clear();
                        if (root_clpi.getStatus() == 200) {
                            lookBeans.addAll(root_clpi.getData().getCourseware());
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Exactly one of zhanwu and the list is visible, chosen by the row count
                        // after the update.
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

    @Override
    public void fetchData() {

    }
}
