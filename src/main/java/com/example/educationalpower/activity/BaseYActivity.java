/*
 * Shows a screen with an image banner, a live-stream list, a recommended-course list and four
 * column tiles, all filled from one authenticated GET whose JSON is parsed into BaseBean. onCreate
 * binds the views, sets up pull-to-refresh, and builds both adapters over the lists startDates and
 * startDateszhi, which are shared with the success callback. It then calls invi(). When the reply
 * arrives, invi() refills those lists and list_path in place, rebuilds the banner through
 * initView(), notifies the adapters and shows or hides the live sections. Clicks on rows, banner
 * images and tiles open other activities, using ids and URLs read from the last parsed response in
 * baseybean.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BaseHotAdpater;
import com.example.educationalpower.adpater.ZhiboAdpaterhome;
import com.example.educationalpower.bean.BaseBean;
import com.example.educationalpower.untlis.Baseurl;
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
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnBannerListener so that taps on banner images reach OnBannerClick with the index of
 * the tapped image.
 */
public class BaseYActivity extends BaseActivity implements OnBannerListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.jingpin_lin)
    LinearLayout jingpinLin;
    @BindView(R.id.Boutique_recy)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.kecheng_recy)
    RecyclerView kechengRecy;
    @BindView(R.id.jiaoshitoayang)
    LinearLayout jiaoshitoayang;
    @BindView(R.id.shaungxiangyangyu)
    LinearLayout shaungxiangyangyu;
    @BindView(R.id.ertongneiqu)
    LinearLayout ertongneiqu;
    @BindView(R.id.guanlizhiyao)
    LinearLayout guanlizhiyao;
    /**
     * Holds the banner image URLs. The same instance is handed to each BannerImageAdapter, so it
     * must be refilled, never reassigned. list_title gets one empty entry per banner so both lists
     * keep the same length.
     */
    private List<String> list_path;
    private List<String> list_title;
    /**
     * The last successful response. It stays null until the first reply, and the tile and banner
     * click handlers read their targets from it.
     */
    private BaseBean baseybean;
    @BindView(R.id.zhibolin)
    LinearLayout zhibolin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseHotAdpater hotAdpater;
    private ZhiboAdpaterhome melistAdpater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // id in the content view and fails if one is absent.
        setContentView(R.layout.base_yuan_view);
        ButterKnife.bind(this);
        setTitle("基地园");
        setLeftIcon(R.mipmap.fanhui);

        list_path = new ArrayList<>();
        list_title = new ArrayList<>();

        // Load-more is switched off, so the listener at 102 runs only if it is enabled elsewhere.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//设置 Header 为刷新头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置 Footer 为加载底部
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after a fixed 500 ms, whether or not the request has returned.
                // The old entries stay on show until the reply replaces them.
                refreshLayout.finishRefresh(500);
                invi();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
            }
        });
        // The first call builds a banner adapter over the still-empty list_path and registers the
        // lifecycle observer once, before any data exists.
        initView();
        // The adapter wraps startDateszhi itself, so refilling that list and calling
        // notifyDataSetChanged is enough to update the rows.
        melistAdpater = new ZhiboAdpaterhome(getBaseContext(),R.layout.zhibo_view,startDateszhi);
        LinearLayoutManager kechenglinearLayoutManager = new LinearLayoutManager(getBaseContext());
        kechenglinearLayoutManager .setOrientation(OrientationHelper.VERTICAL);
        BoutiqueRecy.setLayoutManager(kechenglinearLayoutManager );
        BoutiqueRecy.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  // position indexes startDateszhi directly, which matches the rows because the
                  // adapter shows that same list.
                  startActivity(new Intent(getBaseContext(),WebBannerActivity.class).putExtra("baseurl", startDateszhi.get(position).getLive_url()).putExtra("title",""+ startDateszhi.get(position).getTitle()));
            }
        });
        zhibolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳直播
                startActivity(new Intent(getBaseContext(),ZhiListActivity.class));
            }
        });
        //精品课程
        hotAdpater = new BaseHotAdpater(getBaseContext(),R.layout.hot_view,startDates);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager .setOrientation(OrientationHelper.VERTICAL);
        kechengRecy.setLayoutManager(linearLayoutManager );
        kechengRecy.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each extra is turned into a String by concatenating it with an empty string. A
                // number 5 becomes "5", and a null value becomes "null".
                startActivity(new Intent(getBaseContext(),ClassTypeDesActivity.class)
                        .putExtra("cate_id",""+ startDates.get(position).getCate_id())
                        .putExtra("course_cate_id",""+ startDates.get(position).getCourse_cate_id())
                        .putExtra("column_id",""+ startDates.get(position).getColumn_id())
                        .putExtra("po",""+ startDates.get(position).getId()));
            }
        });
        // Runs last because the success callback notifies hotAdpater and melistAdpater, and both
        // must already exist by then.
        invi();
    }
    /**
     * These lists are initialised when the instance is created, so they exist before onCreate
     * hands them to the adapters.
     */
    List<BaseBean.DataBean.RecommendCourseBean> startDates= new ArrayList<>();
    List<BaseBean.DataBean.LiveStreamingBean> startDateszhi= new ArrayList<>();
    /**
     * Sends a GET to Baseurl.jidides with a bearer token read from shared preferences. Only
     * onSuccess is handled, so a failed request leaves every list and view as it was.
     */
    public  void  invi(){
        Map<String, String> map = new HashMap<>();
        map.put("","");
        OkGo.<String>get(Baseurl.jidides)
                .params(map)
                .headers("Authori-zation","Bearer "+ SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        baseybean = new Gson().fromJson(body,BaseBean.class);
                        // The lists are cleared in place rather than reassigned because the banner
                        // and both adapters hold these same instances. Clearing here, and not when
                        // the refresh starts, keeps the rows on show in step with their adapters
                        // until the reply, and a second reply replaces the first instead of being
                        // appended to it.
                        list_path.clear();
                        list_title.clear();
                        startDates.clear();
                        startDateszhi.clear();
                        // Adds one URL per banner entry, in order, so banner position i in
                        // OnBannerClick refers to getBanner().get(i).
                        for (int i = 0; i < baseybean.getData().getBanner().size(); i++){
                            list_path.add(baseybean.getData().getBanner().get(i).getImage());
                            list_title.add("");
                        }
                        // Builds a fresh banner adapter over the refilled list_path, replacing the
                        // previous adapter.
                        initView();
                        // The list is added to in place and then notified, so that kechengRecy's
                        // adapter sees the new rows.
                        startDates.addAll(baseybean.getData().getRecommendCourse());
                        hotAdpater.notifyDataSetChanged();
                        // With no live streams, both this section and zhibolin below are hidden,
                        // and a later refresh that returns streams shows them again.
                        if (baseybean.getData().getLiveStreaming().size() == 0){
                            jingpinLin.setVisibility(View.GONE);
                        } else {
                            jingpinLin.setVisibility(View.VISIBLE);
                        }
                        startDateszhi.addAll(baseybean.getData().getLiveStreaming());
                        melistAdpater.notifyDataSetChanged();

                        if (baseybean.getData().getLiveStreaming().size() == 0){
                            zhibolin.setVisibility(View.GONE);
                        } else {
                            zhibolin.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Gives the banner a new image adapter backed by list_path and routes its clicks to this
     * activity. It is called once from onCreate and again after each successful response.
     */
    public  void   initView(){
        //设置生命周期
        // Only once, with the first adapter, because each call adds another observer.
        if (banner.getAdapter() == null) {
            banner.addBannerLifecycleObserver(this);
        }
        // 图片适配器
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {

                // Glide center-crops the image to the view first, then rounds the corners with a
                // radius of 20 px. Because of this order, the corners are cut on the final cropped
                // shape.
                Glide.with(getBaseContext()).load(data).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into(holder.imageView);


            }
        };
        // Replacing the adapter makes the banner show the current contents of list_path.
        banner.setAdapter(bannerImageAdapter);

        //设置监听事件
        banner.setOnBannerListener(this);
    }
    /**
     * Each tile looks up the column whose column_name equals its label. If several match, each one
     * starts an activity; if none match, the click does nothing. Before an invi() response has
     * filled baseybean, the click does nothing either.
     */
    @OnClick({ R.id.jiaoshitoayang, R.id.shaungxiangyangyu, R.id.ertongneiqu, R.id.guanlizhiyao})
    public void onViewClicked(View view) {
        if (baseybean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.jiaoshitoayang:
                //教师陶养
                for (int i = 0; i <baseybean.getData().getColumn().size(); i++){
                    if (baseybean.getData().getColumn().get(i).getColumn_name().equals("教师陶养")){
                        // Passes the matching column's id and cate_id as strings.
                        startActivity(new Intent(getBaseContext(),BaseClassDesActivity.class)
                                .putExtra("id",""+ baseybean.getData().getColumn().get(i).getId())
                                .putExtra("cate_id",""+ baseybean.getData().getColumn().get(i).getCate_id()));
                    }
                }
                break;
            case R.id.shaungxiangyangyu:
                //双向养育
                for (int i = 0; i <baseybean.getData().getColumn().size(); i++){
                    if (baseybean.getData().getColumn().get(i).getColumn_name().equals("双向养育")){
                        startActivity(new Intent(getBaseContext(),BaseClassDesActivity.class)
                                .putExtra("id",""+ baseybean.getData().getColumn().get(i).getId())
                                .putExtra("cate_id",""+ baseybean.getData().getColumn().get(i).getCate_id()));
                    }
                }
                break;
            case R.id.ertongneiqu:
                //儿童内驱
                for (int i = 0; i <baseybean.getData().getColumn().size(); i++){
                    if (baseybean.getData().getColumn().get(i).getColumn_name().equals("儿童内驱")){
                        startActivity(new Intent(getBaseContext(),BaseClassDesActivity.class)
                                .putExtra("id",""+ baseybean.getData().getColumn().get(i).getId())
                                .putExtra("cate_id",""+ baseybean.getData().getColumn().get(i).getCate_id()));
                    }
                }
                break;
            case R.id.guanlizhiyao:
                //管理治要
                for (int i = 0; i <baseybean.getData().getColumn().size(); i++){
                    if (baseybean.getData().getColumn().get(i).getColumn_name().equals("管理治要")){
                        startActivity(new Intent(getBaseContext(),BaseClassDesActivity.class)
                                .putExtra("id",""+ baseybean.getData().getColumn().get(i).getId())
                                .putExtra("cate_id",""+ baseybean.getData().getColumn().get(i).getCate_id()));
                    }
                }
                break;
        }
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        // Banner type 1 opens WebBannertopActivity and passes the banner's id under the key
        // "baseurl". Type 2 opens WebBannerActivity with the banner's url. Any other type does
        // nothing.
        if (baseybean.getData().getBanner().get(position).getType() == 1){
            startActivity(new Intent(getBaseContext(),WebBannertopActivity.class).putExtra("baseurl",""+baseybean.getData().getBanner().get(position).getId()).putExtra("title",""+baseybean.getData().getBanner().get(position).getTitle()));
        }
        if (baseybean.getData().getBanner().get(position).getType() == 2){
            startActivity(new Intent(getBaseContext(),WebBannerActivity.class).putExtra("baseurl",baseybean.getData().getBanner().get(position).getUrl()).putExtra("title",""+baseybean.getData().getBanner().get(position).getTitle()));
        }
    }
}
