/*
 * Keeps one growing list, lookBeans, that backs the adapter. Each inviDate reply is appended to
 * it, pull-to-refresh empties it and resets page to 1, and load-more raises page before asking
 * again. page and limit are sent as query parameters next to whatever courseUrl adds, with the
 * stored token in the "Authori-zation" header. After each reply the empty placeholder zhanwu or
 * the list is shown, depending on whether any rows are held.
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
 * Paged list of courses requested with type "public". It supports pull-to-refresh and load-more,
 * and a tap opens ClassTypeDesActivity for that row. Screens that list other courses set title and
 * override courseUrl.
 */
public class WelfareActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private BoutiquelistAdpater seayAdpater;
    /**
     * 1-based number of the page last requested; it is sent as-is.
     */
    public int page=1;
    /**
     * Rows per page; both listeners reset it to 10 before each request.
     */
    public  int limit=10;
    /**
     * onCreate passes this to setTitle before any request, so a subclass must assign it in a field
     * initializer or constructor, which run before onCreate.
     */
    public String title="公益课程";
    /**
     * Shared with the adapter; rows are only appended or cleared, never replaced.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner stops after 500 ms whether or not the reply has come back.
                refreshlayout.finishRefresh(500);
                // Cleared and redrawn before page 1 is asked for, so its reply doesn't stack on
                // the old rows.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page=1;
                limit=10;
                inviDate();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // page grows even past page_count: with page_count 3, a load-more at page 3 asks
                // for page 4 and the reply triggers the "no more data" toast.
                page++;
                limit=10;
                inviDate();
            }
        });
        seayAdpater=new BoutiquelistAdpater(getBaseContext(), R.layout.jingpin_view,lookBeans);
        LinearLayoutManager manager=new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        // Sent after the adapter is attached, so the reply's notifyDataSetChanged reaches it.
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lookBeans directly because the adapter shows that same list;
                // each id goes out as a string.
                startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                        .putExtra("cate_id",""+lookBeans.get(position).getCate_id())
                        .putExtra("course_cate_id",""+lookBeans.get(position).getCourse_cate_id())
                        .putExtra("column_id",""+lookBeans.get(position).getColumn_id())
                        .putExtra("po",""+lookBeans.get(position).getId()));
            }
        });
    }
    /**
     * There is no failure callback, so a failed request leaves the list and placeholder as they
     * were.
     */
    public void inviDate(){
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("limit",""+limit);
        // courseUrl runs before params(map), so any keys it adds to map are sent too.
        OkGo.<String>get(""+courseUrl(map) )
                .params(map)
                .headers("Authori-zation","Bearer "+ SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String json=response.body();
                        CourseBean courseBean=new Gson().fromJson(json, CourseBean.class);
                        lookBeans.addAll(courseBean.getData().getData());
                        // A column's reply carries its name as the title.
                        if (courseBean.getData().getTitle()!=null){
                            setTitle(courseBean.getData().getTitle());
                        }
                        // Checked after the rows are appended, so the rows of that reply are still
                        // shown; page 4 with page_count 3 shows the toast.
                        if (page>courseBean.getData().getPage_count()){
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }

                        seayAdpater.notifyDataSetChanged();
                        // Only an empty total list shows the placeholder; an empty later page
                        // leaves earlier rows visible.
                        if (lookBeans.size()==0){
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        }else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Adds the request's own parameters to map and returns the address to ask.
     */
    protected String courseUrl(Map<String, String> map){
        // An override that does not call this leaves type out of the request.
        map.put("type","public");
        return Baseurl.courselist;
    }
}
