/*
 * Requests pages from Baseurl.setmonylist and appends each reply's rows to lookBeans, which backs
 * the adapter. Pull-to-refresh clears the list and sets page back to 1; load-more raises page
 * first, and both then call inviDate. The stored token is sent in the "Authori-zation" header, and
 * after each reply either the empty placeholder zhanwu or the list is shown.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.YiListAdpater;
import com.example.educationalpower.bean.YiB;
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

public class YIListActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private YiListAdpater seayAdpater;
    public int page=1;
    public  int limit=10;
    /**
     * Shared with the adapter; replies append to it and refresh clears it.
     */
    List<YiB.DataBeanX.DataBean> lookBeans=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("易币明细");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stops the refresh spinner after 500 ms, not when the reply arrives.
                refreshlayout.finishRefresh(500);
                // Emptied and redrawn before page 1 is requested, so the fresh rows don't pile
                // onto old ones.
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
                // No upper bound: with page_count 2, load-more at page 2 requests page 3.
                page++;
                limit=10;
                inviDate();
            }
        });
        seayAdpater=new YiListAdpater(getBaseContext(),R.layout.yi_view,lookBeans);
        LinearLayoutManager manager=new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
    }
    /**
     * Only success is handled; a failed request changes nothing on screen.
     */
    public void inviDate(){
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("limit",""+limit);
        OkGo.<String>get(Baseurl.setmonylist +"")
                .params(map)
                .headers("Authori-zation","Bearer "+SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String json=response.body();
                        YiB yiB=new Gson().fromJson(json,YiB.class);
                        lookBeans.addAll(yiB.getData().getData());
                        // The toast needs at least one row held, so an empty first reply shows
                        // only the placeholder; page 3 with page_count 2 and ten rows held shows
                        // it.
                        if (lookBeans.size()>0&&page>yiB.getData().getPage_count()){
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }

                        seayAdpater.notifyDataSetChanged();
                        // Decided from the whole list, so an empty later page keeps earlier rows
                        // visible.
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
}
