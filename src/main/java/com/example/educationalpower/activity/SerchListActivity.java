/*
 * Runs a paged keyword search over courses. The search button and pull-to-refresh both call
 * search, which checks the keyword, clears the list and resets to page 1; load-more raises page
 * instead. Both paths end in inviDate, which requests one page and appends it to lookBeans, the
 * list the adapter shows. The keyword is read from the text box on every request, so editing it
 * between load-more calls changes the query for later pages. A tap passes the course's ids to
 * ClassTypeDesActivity.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BoutiquelistAdpater;
import com.example.educationalpower.bean.CourseBean;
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
 * Searches courses by keyword: a paged list with refresh and load-more as in WelfareActivity. A
 * tap opens the course. An empty keyword is refused before any request.
 */
public class SerchListActivity extends BaseActivity {

    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.sousuo)
    TextView sousuo;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private BoutiquelistAdpater seayAdpater;
    /**
     * The page to request next, counted from 1. search resets it and load-more raises it.
     */
    public int page = 1;
    /**
     * The number of items asked for per page.
     */
    public int limit = 10;
    /**
     * The adapter's backing list. It is cleared and appended in place and never reassigned.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.serch_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after 500 ms whatever the request does. With an
                // empty keyword, search stops at its toast and the list stays as it was.
                refreshlayout.finishRefresh(500);
                search();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request. Past the last page, the reply's items are
                // still appended and a toast reports there is no more.
                refreshlayout.finishLoadMore(500);
                page++;
                inviDate();
            }
        });
        seayAdpater = new BoutiquelistAdpater(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lookBeans, the same list the adapter draws. The course's cate,
                // course_cate, column and own ids are passed as string extras.
                startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                        .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                        .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                        .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                        .putExtra("po", "" + lookBeans.get(position).getId()));
            }
        });
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * Starts a new search from page 1 with the keyword as typed.
     */
    public void search() {
        // Only an empty box is refused; a keyword made only of spaces passes this check.
        if (TextUtils.isEmpty(keyword.getText().toString())) {
            MyTools.showToast(getBaseContext(), "请输入关键字");
            return;
        }
        // Clearing and notifying before the request removes the old results from view before the
        // new page arrives.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        page = 1;
        inviDate();
    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // The keyword is read again here, so load-more uses whatever the box holds at that moment.
        map.put("keyword", keyword.getText().toString());
        OkGo.<String>get(Baseurl.seacherke)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CourseBean yiB = new Gson().fromJson(response.body(), CourseBean.class);
                        // Items are appended before the page check, so a reply for a page past
                        // page_count still adds whatever it carries.
                        lookBeans.addAll(yiB.getData().getData());
                        // For example, with page_count 3 the third load-more sets page to 4, which
                        // is greater than 3, so 没有更多数据了 (no more data) is shown.
                        if (page > yiB.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // After each reply the placeholder and the list swap visibility: zhanwu
                        // shows only when lookBeans is empty.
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
