/*
 * Builds and drives the home screen: a banner, a logo, a paid-course row, a hot list, a benefit
 * row and an article list, each tile opening a detail screen when tapped. init first sets up the
 * adapters and listeners, then sends the home request. Its reply fills the shared lists, rebuilds
 * the banner through initView and refreshes every adapter. Pull-to-refresh can call inviDate,
 * which repeats the same request and replaces the list contents. The last reply is kept in
 * homeBean, and the banner, menu and article-banner taps read it at tap time.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassFuDesActivity;
import com.example.educationalpower.activity.ClassGongDesActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.ClassjiaDesActivity;
import com.example.educationalpower.activity.HotListActivity;
import com.example.educationalpower.activity.JingpinActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.SerchListActivity;
import com.example.educationalpower.activity.WebActivity;
import com.example.educationalpower.activity.WebBannerActivity;
import com.example.educationalpower.activity.WebBannertopActivity;
import com.example.educationalpower.activity.WelfareActivity;
import com.example.educationalpower.activity.YiActivity;
import com.example.educationalpower.adpater.ArticleAdpater;
import com.example.educationalpower.adpater.BoutiqueAdpater;
import com.example.educationalpower.adpater.HotAdpater;
import com.example.educationalpower.adpater.MainAdpater;
import com.example.educationalpower.bean.HomeBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
 * Implements OnBannerListener so that initView can register this fragment itself, and banner taps
 * arrive in OnBannerClick with the tapped position.
 */
public class Homefragment extends BaseFragment implements OnBannerListener {
    @BindView(R.id.esay_recy)
    RecyclerView esayRecy;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.seacher)
    TextView seacher;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.Boutique_recy)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.jingpin_lin)
    LinearLayout jingpinLin;
    @BindView(R.id.yiyan_lin)
    LinearLayout yiyanLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.yiyanyixing)
    LinearLayout yiyanyixing;
    @BindView(R.id.hot_lin)
    LinearLayout hotLin;
    @BindView(R.id.hot_recy)
    RecyclerView hotRecy;
    @BindView(R.id.gongyi_lin)
    LinearLayout gongyiLin;
    @BindView(R.id.give_recy)
    RecyclerView giveRecy;
    @BindView(R.id.jiaclass)
    LinearLayout jiaclass;
    @BindView(R.id.gognyi)
    LinearLayout gognyi;
    @BindView(R.id.jidi)
    LinearLayout jidi;
    @BindView(R.id.yuguo)
    ImageView yuguo;
    /**
     * The four adapters below are built in init around the public lists of this class, not copies
     * of them. Filling or clearing one of those lists and then calling notifyDataSetChanged on its
     * adapter is how the rows change.
     */
    private HotAdpater hotAdpater;
    private BoutiqueAdpater melistAdpater;
    /**
     * Banner titles are collected in step with list_path, one per banner entry, but only list_path
     * is handed to the banner adapter.
     */
    private List<String> list_title;
    private MainAdpater giveAdpater;
    public List<HomeBean.DataBean.ChargeCourseBean> jingList = new ArrayList<>();
    /**
     * Image paths shown by the banner. The same list object is given to each new
     * BannerImageAdapter in initView.
     */
    private List<String> list_path;
    public List<HomeBean.DataBean.HotListBean> hotlist = new ArrayList<>();
    public List<HomeBean.DataBean.BenefitListBean> startDates = new ArrayList<>();
    public List<HomeBean.DataBean.ArticleListBean> zixunlist = new ArrayList<>();
    private ArticleAdpater seayAdpater;
    /**
     * Null until the first home reply arrives. It is then replaced by each reload, so click
     * handlers that read it always see the latest response.
     */
    private HomeBean homeBean;
    /**
     * Counts refresh gestures. It is never reset, so reloads keep coming on a fixed five-pull
     * cycle.
     */
    public int pullCount = 1;
    private long lastpausetime;
    public boolean home = true;

    @Override
    public void fetchData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        Map<String, String> map1 = new HashMap<>();
        // Fetches the profile-style data only to show its home logo. The reply is parsed as
        // MeBean, and getHome_logo is loaded into the logo view.
        OkGo.<String>get("" + Baseurl.me).params(map1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MeBean meBean = new Gson().fromJson(body, MeBean.class);
                Glide.with(getActivity()).load("" + meBean.getData().getHome_logo()).into(logo);
            }
        });
        // Only the pull-down gesture is offered. The load-more listener further down just ends its
        // animation after 500 ms and loads nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pullCount starts at 1, so the first reload comes on the fourth pull (pullCount
                // becomes 5). Later reloads come on the 9th, 14th, and so on.
                pullCount++;
                // The spinner closes after 800 ms whether or not a reload is sent, so its end is
                // not tied to any request finishing.
                refreshLayout.finishRefresh(800);
                // Only every fifth pull actually reloads the home data
                if ((pullCount % 5) == 0) {
                    inviDate();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
            }
        });
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        // Paid courses scroll horizontally. The adapter reads jingList directly, so it is empty
        // until the home reply adds to it.
        melistAdpater = new BoutiqueAdpater(getActivity(), R.layout.rechar_view, jingList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        BoutiqueRecy.setLayoutManager(linearLayoutManager);
        BoutiqueRecy.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A paid course opens with its column_id sent under the key "id", plus cate_id.
                // The "" + turns each number into a String extra. The banner's cate_id 5 branch
                // builds the same intent.
                startActivity(new Intent(getActivity(), ClassFuDesActivity.class).putExtra("id", "" + jingList.get(position).getColumn_id()).putExtra("cate_id", "" + jingList.get(position).getCate_id()));
            }
        });
        yiyanyixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), YiActivity.class));
            }
        });
        seacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SerchListActivity.class));
            }
        });
        // Hot courses scroll vertically.
        hotAdpater = new HotAdpater(getActivity(), R.layout.hot_view, hotlist);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        hotRecy.setLayoutManager(linearLayoutManager1);
        hotRecy.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The hot list and the benefit row both open ClassTypeDesActivity with the same
                // four extras: cate_id, course_cate_id, column_id, and the item's own id under
                // "po".
                startActivity(new Intent(getActivity(), ClassTypeDesActivity.class).
                        putExtra("cate_id", "" + hotlist.get(position).getCate_id()).
                        putExtra("course_cate_id", "" + hotlist.get(position).getCourse_cate_id()).putExtra("column_id", "" + hotlist.get(position).getColumn_id()).
                        putExtra("po", "" + hotlist.get(position).getId()));
            }
        });
        gognyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ClassGongDesActivity.class));
            }
        });
        // Benefit items scroll horizontally and are backed by startDates.
        giveAdpater = new MainAdpater(getActivity(), R.layout.give_view, startDates);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        giveRecy.setLayoutManager(linearLayoutManager2);
        giveRecy.setAdapter(giveAdpater);
        giveAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), ClassTypeDesActivity.class).
                        putExtra("cate_id", "" + startDates.get(position).getCate_id()).
                        putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + startDates.get(position).getColumn_id()).
                        putExtra("po", "" + startDates.get(position).getId()));
            }
        });

        // Articles scroll vertically and are backed by zixunlist.
        seayAdpater = new ArticleAdpater(getActivity(), R.layout.esay_view, zixunlist);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        esayRecy.setLayoutManager(linearLayoutManager3);
        esayRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An article opens with its id and its image path, both as Strings.
                startActivity(new Intent(getActivity(), LookDesActivity.class).
                        putExtra("id", "" + zixunlist.get(position).getId()).putExtra("image", "" + zixunlist.get(position).getImage()));

            }
        });
        jidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BaseYActivity.class));
            }
        });
        jiaclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a menu entry whose name matches this exact text opens the screen. Each
                // match starts one activity, and with no match, or before the home response, the
                // tap does nothing.
                if (homeBean == null) {
                    return;
                }
                for (int i = 0; i < homeBean.getData().getMenu().size(); i++) {
                    if (homeBean.getData().getMenu().get(i).getMenu_name().equals("家长课堂")) {
                        startActivity(new Intent(getActivity(), ClassjiaDesActivity.class).
                                putExtra("id", "" + homeBean.getData().getMenu().get(i).getId()));
                    }
                }
            }
        });
        // Same request as inviDate: the token saved under "token" is sent after "Bearer " in the
        // header named exactly as written here.
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkGo.<String>get(Baseurl.home).params(map).headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                homeBean = new Gson().fromJson(body, HomeBean.class);
                // Either of these two status codes ends the session. The saved token is blanked,
                // the login screen opens and the host activity finishes, so none of the lists are
                // filled.
                if (homeBean.getStatus() == 410002 || homeBean.getStatus() == 410000) {
                    MyTools.showToast(getActivity(), homeBean.getMsg());
                    SharedPreferenceUtil.SaveData("token", "");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    // list_path and list_title are filled in banner order. This keeps a banner
                    // position equal to its index in homeBean's banner list, which OnBannerClick
                    // depends on.
                    for (int i = 0; i < homeBean.getData().getBanner().size(); i++) {
                        list_path.add("" + homeBean.getData().getBanner().get(i).getImage());
                        list_title.add("" + homeBean.getData().getBanner().get(i).getTitle());
                    }
                    // Called after list_path is filled, so the banner adapter is created over the
                    // complete list of images.
                    initView();
                    jingList.addAll(homeBean.getData().getChargeCourse());
                    melistAdpater.notifyDataSetChanged();
                    hotlist.addAll(homeBean.getData().getHotList());
                    hotAdpater.notifyDataSetChanged();
                    // Expects articleBanner to hold at least one entry, because only index 0 is
                    // read. The image is center-cropped with 20 px rounded corners, and
                    // R.mipmap.moren is shown if loading fails.
                    Glide.with(getActivity()).load(homeBean.getData().getArticleBanner().get(0).getImage()).apply(RequestOptions.bitmapTransform(new MultiTransformation
                            (new CenterCrop(),
                                    new RoundedCorners(20)))
                            .error(R.mipmap.moren)).into(yuguo);
                    // The listener reads homeBean when tapped, not when set, so after a reload it
                    // opens the newest article banner.
                    yuguo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), WebBannertopActivity.class).
                                    putExtra("baseurl", "" + homeBean.getData().getArticleBanner().get(0).getId()).
                                    putExtra("title", "" + homeBean.getData().getArticleBanner().get(0).getTitle()));
                        }
                    });

                    startDates.addAll(homeBean.getData().getBenefitList());
                    giveAdpater.notifyDataSetChanged();
                    zixunlist.addAll(homeBean.getData().getArticleList());
                    seayAdpater.notifyDataSetChanged();
                    // The article section header is hidden for an empty article list and shown
                    // again when a later reply has articles.
                    if (homeBean.getData().getArticleList().size() == 0) {
                        yiyanLin.setVisibility(View.GONE);
                    } else {
                        yiyanLin.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reloads the home data, replacing what init loaded. The callback clears the lists before it
     * refills them with addAll. Without the clear, every item would appear twice. Clearing there,
     * and not before the request, keeps the rows on show in step with their adapters until the
     * reply.
     */
    private void inviDate() {
        // Before init has created the adapters, no request is sent.
        if(melistAdpater==null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkGo.<String>get(Baseurl.home).params(map).headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                homeBean = new Gson().fromJson(body, HomeBean.class);
                // Set to true on each reload reply, before the status check.
                home = true;
                if (homeBean.getStatus() == 410002 || homeBean.getStatus() == 410000) {
                    MyTools.showToast(getActivity(), homeBean.getMsg());
                    SharedPreferenceUtil.SaveData("token", "");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    // list_path and list_title are cleared as well, because initView below builds
                    // a new banner from list_path. Without this, the banner would keep the old
                    // images in front of the new ones.
                    zixunlist.clear();
                    jingList.clear();
                    list_path.clear();
                    list_title.clear();
                    hotlist.clear();
                    startDates.clear();
                    for (int i = 0; i < homeBean.getData().getBanner().size(); i++) {
                        list_path.add("" + homeBean.getData().getBanner().get(i).getImage());
                        list_title.add("" + homeBean.getData().getBanner().get(i).getTitle());
                    }
                    // Replaces the banner adapter, so the banner shows only the reloaded images.
                    initView();
                    jingList.addAll(homeBean.getData().getChargeCourse());
                    melistAdpater.notifyDataSetChanged();
                    hotlist.addAll(homeBean.getData().getHotList());
                    hotAdpater.notifyDataSetChanged();
                    Glide.with(getActivity()).load(homeBean.getData().getArticleBanner().get(0).getImage()).apply(RequestOptions.bitmapTransform(new MultiTransformation
                            (new CenterCrop(),
                                    new RoundedCorners(20)))
                            .error(R.mipmap.moren)).into(yuguo);
                    yuguo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), WebBannertopActivity.class).
                                    putExtra("baseurl", "" + homeBean.getData().getArticleBanner().get(0).getId()).
                                    putExtra("title", "" + homeBean.getData().getArticleBanner().get(0).getTitle()));
                        }
                    });

                    startDates.addAll(homeBean.getData().getBenefitList());
                    giveAdpater.notifyDataSetChanged();
                    zixunlist.addAll(homeBean.getData().getArticleList());
                    seayAdpater.notifyDataSetChanged();
                    if (homeBean.getData().getArticleList().size() == 0) {
                        yiyanLin.setVisibility(View.GONE);
                    } else {
                        yiyanLin.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the banner from whatever list_path holds at the moment of the call. Both reply
     * handlers fill list_path first and call this only after that.
     */
    public void initView() {
        // Ties the banner to this fragment's lifecycle. Only once, with the first adapter,
        // because each call adds another observer.
        if (banner.getAdapter() == null) {
            banner.addBannerLifecycleObserver(this);
        }
        //设置图片加载器，图片加载器在下方
        banner.setAdapter(new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(getActivity()).load(data).apply(RequestOptions.bitmapTransform(new MultiTransformation
                        (new CenterCrop(),
                                new RoundedCorners(20)))).into(holder.imageView);
            }
        });
        // Setting the listener again on a later call replaces the earlier one, so taps are still
        // handled once.
        banner.setOnBannerListener(this);
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner type picks the screen. Type 1 opens WebBannerActivity and type 2 opens
        // WebActivity, both with the banner url and title. Type 3 opens a course. Any other type
        // does nothing. Example: type 3 with cate_id 5 and column_id 12 opens ClassFuDesActivity
        // with id "12" and cate_id "5".
        if (homeBean.getData().getBanner().get(position).getType() == 1) {
            // Unlike type 2, the url is passed without "" +, so it goes into the intent as the
            // String it already is.
            startActivity(new Intent(getActivity(), WebBannerActivity.class).putExtra("baseurl", homeBean.getData().getBanner().get(position).getUrl()).putExtra("title", "" + homeBean.getData().getBanner().get(position).getTitle()));
        }
        if (homeBean.getData().getBanner().get(position).getType() == 2) {
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("baseurl", "" + homeBean.getData().getBanner().get(position).getUrl()).putExtra("title", "" + homeBean.getData().getBanner().get(position).getTitle()));
        }
        if (homeBean.getData().getBanner().get(position).getType() == 3) {
            // A cate_id of 5 uses the paid-course detail screen. Every other category uses the
            // same four extras as a hot-list tap.
            if (homeBean.getData().getBanner().get(position).getCate_id() == 5) {
                startActivity(new Intent(getActivity(), ClassFuDesActivity.class).putExtra("id", "" + homeBean.getData().getBanner().get(position).getColumn_id()).putExtra("cate_id", "" + homeBean.getData().getBanner().get(position).getCate_id()));
            } else {
                startActivity(new Intent(getActivity(), ClassTypeDesActivity.class)
                        .putExtra("cate_id", "" + homeBean.getData().getBanner().get(position).getCate_id())
                        .putExtra("course_cate_id", "" + homeBean.getData().getBanner().get(position).getCourse_cate_id())
                        .putExtra("column_id", "" + homeBean.getData().getBanner().get(position).getColumn_id())
                        .putExtra("po", "" + homeBean.getData().getBanner().get(position).getId()));
            }
        }
    }

    /**
     * ButterKnife binds these four headers to this one method. yiyan_lin opens the same screen as
     * the yiyanyixing entry set up in init.
     */
    @OnClick({R.id.jingpin_lin, R.id.yiyan_lin, R.id.hot_lin, R.id.gongyi_lin})
    public void onViewClicked(View view) {
        // Each id maps to one list screen. Any other view id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.jingpin_lin:
                startActivity(new Intent(getActivity(), JingpinActivity.class));
                break;
            case R.id.yiyan_lin:
                startActivity(new Intent(getActivity(), YiActivity.class));
                break;
            case R.id.hot_lin:
                startActivity(new Intent(getActivity(), HotListActivity.class));
                break;
            case R.id.gongyi_lin:
                startActivity(new Intent(getActivity(), WelfareActivity.class));
                break;
        }
    }
}
