/*
 * Shows one column's course list and a recommended list, both read using the hosting activity's
 * intent extras cate_id, column_id and course_cate_id, plus the details of the selected course.
 * inviDate loads both lists and picks the course named by the po extra, or the first course when
 * po is "0". It stores that course's type and id in shared preferences under "type" and
 * "kechengid", the id key Commentfragment reads, and calls inviDate2 for its details. Tapping a
 * course does the same and reports its media URL through onclik. inviDate2 fills the title, up to
 * three labels, the introduction and an HTML details page that showInfo renders.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.ClassFuDesActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.adpater.ClasslistAdpater;
import com.example.educationalpower.adpater.HotlistAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Curriculumfragment extends BaseFragment {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_curriclum_view;
    }

    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.allclass)
    TextView allclass;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.web_lin)
    LinearLayout webLin;
    private ClasslistAdpater seayAdpater;
    /**
     * Courses of the column; the selected course has typene "1" and the others "0".
     */
    public List<CurricBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Recommended entries; an entry with cate_id 5 opens ClassFuDesActivity, and any other opens
     * ClassTypeDesActivity.
     */
    public List<CurricBean.DataBeanX.RecommendBean> hotlist = new ArrayList<>();
    private HotlistAdpater hotAdpater;
    /**
     * May stay null; both places that report through it check for null first.
     */
    public Onclik onclik;

    /**
     * Must be called before inviDate's reply arrives, or the first-load report is skipped.
     */
    public void setOnclik(Onclik onclik) {
        this.onclik = onclik;
    }

    /**
     * Sets up both lists and their tap handlers, then calls inviDate. The handlers index into
     * lists that are filled only by inviDate's reply.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        seayAdpater = new ClasslistAdpater(getActivity(), R.layout.class_class_view, lookBeans);
        LinearLayoutManager RecommendManager = new LinearLayoutManager(getActivity());
        RecommendManager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(RecommendManager);
        recyList.setAdapter(seayAdpater);

        hotAdpater = new HotlistAdpater(getActivity(), R.layout.hot_view, hotlist);
        LinearLayoutManager RecommendManager1 = new LinearLayoutManager(getActivity());
        RecommendManager1.setOrientation(RecyclerView.VERTICAL);
        recyItem.setLayoutManager(RecommendManager1);
        recyItem.setAdapter(hotAdpater);
        // The extras sent to ClassTypeDesActivity use the same names this fragment reads from its
        // own activity's intent, with po set to the entry's own id.
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hotlist.get(position).getCate_id() == 5) {
                    startActivity(new Intent(getActivity(), ClassFuDesActivity.class)
                            .putExtra("id", "" + hotlist.get(position).getColumn_id())
                            .putExtra("cate_id", "" + hotlist.get(position).getCate_id())
                    );
                } else {
                    startActivity(new Intent(getActivity(), ClassTypeDesActivity.class)
                            .putExtra("cate_id", "" + hotlist.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + hotlist.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + hotlist.get(position).getColumn_id())
                            .putExtra("po", "" + hotlist.get(position).getId())
                    );
                }
            }
        });
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the details load so that Commentfragment, which lists and posts
                // under "kechengid", works on the tapped course.
                SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                inviDate2("" + lookBeans.get(position).getId());

                if (onclik != null) {
                    // Type 1 marks this as a tap, not the first load.
                    onclik.currion(lookBeans.get(position).getMedia_url(),1);
                }
                // The highlight moves to the tapped row: tapping position 2 of four leaves typene
                // 0,0,1,0.
                for (int i = 0; i < lookBeans.size(); i++) {
                    if (i == position) {
                        lookBeans.get(i).setTypene("1");
                    } else {
                        lookBeans.get(i).setTypene("0");
                    }
                }
                seayAdpater.notifyDataSetChanged();
            }
        });
        inviDate();
    }

    /**
     * Loads the column's courses and recommendations once, from init. Results are appended to the
     * lists, and only a status 200 reply is used.
     */
    public void inviDate() {
        Map<String, String> params = new HashMap<>();
        // Each parameter comes from the hosting activity's intent, so this fragment depends on the
        // extras that activity was started with.
        params.put("cate_id", "" + getActivity().getIntent().getStringExtra("cate_id"));
        params.put("column_id", "" + getActivity().getIntent().getStringExtra("column_id"));
        params.put("course_cate_id", "" + getActivity().getIntent().getStringExtra("course_cate_id"));
        OkGo.<String>get(Baseurl.jidilistdes + "")//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        CurricBean root_clpi = new Gson().fromJson(body, CurricBean.class);
                        if (root_clpi.getStatus() == 200) {
                            lookBeans.addAll(root_clpi.getData().getData());
                            seayAdpater.notifyDataSetChanged();
                            hotAdpater.notifyDataSetChanged();
                            hotlist.addAll(root_clpi.getData().getRecommend());
                            // The intent must carry po, because equals is called on it directly on
                            // every iteration.
                            for (int i = 0; i < lookBeans.size(); i++) {
                                // When po is "0", the first course is selected. Otherwise the
                                // selected course is the one whose id equals po. If no id matches,
                                // no row is highlighted and itemid stays null, so no details are
                                // loaded and nothing is reported.
                                if (getActivity().getIntent().getStringExtra("po").equals("0")) {
                                    // With po "0" and three courses, typene becomes 1,0,0 and
                                    // itemid is the first course's id.
                                    if (i == 0) {
                                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(i).getType());
                                        lookBeans.get(i).setTypene("1");
                                        itemurl = lookBeans.get(i).getMedia_url();
                                        itemid = "" + lookBeans.get(i).getId();
                                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(i).getId());
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                } else {
                                    // The id is compared as text, so po must equal the id's
                                    // decimal form exactly.
                                    if (getActivity().getIntent().getStringExtra("po").equals("" + lookBeans.get(i).getId())) {
                                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(i).getType());
                                        lookBeans.get(i).setTypene("1");
                                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(i).getId());
                                        itemid = "" + lookBeans.get(i).getId();
                                        itemurl = lookBeans.get(i).getMedia_url();
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                }
                            }
                            // itemid is set only when a course was selected above, so the details
                            // load and the type-0 report run only then.
                            if (lookBeans != null && itemid != null) {
                                if (lookBeans.size() > 0) {
                                    inviDate2("" + itemid);
                                }
                                if (lookBeans.size() != 0) {
                                    if (onclik != null) {
                                        onclik.currion(itemurl,0);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Id, as text, of the course selected on first load; null until a course matches.
     */
    private String itemid;
    /**
     * Media URL of that course, passed to onclik with type 0.
     */
    private String itemurl;

    /**
     * Loads one course's details from Baseurl.calssded with the id appended as a path segment, and
     * saves the id under "classid". Earlier requests are not cancelled, so each reply overwrites
     * the views when it arrives.
     */
    public void inviDate2(String id) {
        SharedPreferenceUtil.SaveData("classid", "" + id);
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.calssded + "/" + id)//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        CurrDesBean root_clpi = new Gson().fromJson(body, CurrDesBean.class);
                        // A refused request, such as one with an expired token, has no data.
                        if (root_clpi.getStatus() != 200) {
                            return;
                        }
                        name.setText(root_clpi.getData().getTitle());

                        // Only label counts of 1, 2 or 3 change the label views. ["Math"] shows
                        // just type1, while [""] hides all three.
                        if (root_clpi.getData().getLabel().size() == 1) {
                            type1.setVisibility(View.GONE);
                            type2.setVisibility(View.GONE);
                            type3.setVisibility(View.GONE);
                            if (!root_clpi.getData().getLabel().get(0).equals("")) {
                                type1.setVisibility(View.VISIBLE);
                                type1.setText(root_clpi.getData().getLabel().get(0));
                            }

                        }
                        if (root_clpi.getData().getLabel().size() == 2) {
                            type1.setVisibility(View.VISIBLE);
                            type2.setVisibility(View.VISIBLE);
                            type3.setVisibility(View.GONE);
                            type1.setText(root_clpi.getData().getLabel().get(0));
                            type2.setText(root_clpi.getData().getLabel().get(1));
                        }
                        if (root_clpi.getData().getLabel().size() == 3) {
                            type1.setVisibility(View.VISIBLE);
                            type2.setVisibility(View.VISIBLE);
                            type3.setVisibility(View.VISIBLE);
                            type1.setText(root_clpi.getData().getLabel().get(0));
                            type2.setText(root_clpi.getData().getLabel().get(1));
                            type3.setText(root_clpi.getData().getLabel().get(2));
                        }
                        msg.setText(root_clpi.getData().getIntroduce());
                        SharedPreferenceUtil.SaveData("image", "" + root_clpi.getData().getImage());
                        if (root_clpi.getData().getIntroduce().equals("")) {
                            msg.setVisibility(View.GONE);
                        } else {
                            msg.setVisibility(View.VISIBLE);
                        }
                        // A fresh WebView replaces whatever webLin held, so the details of an
                        // earlier course are not left behind.
                        WebView mWebView = new WebView(getActivity());
                        webLin.removeAllViews();
                        webLin.addView(mWebView);
                        // Empty details hide the section, and showInfo then returns without
                        // loading anything.
                        if (root_clpi.getData().getDetails().equals("")) {
                            xiangqing.setVisibility(View.GONE);
                        } else {
                            xiangqing.setVisibility(View.VISIBLE);
                        }

                        showInfo(mWebView, root_clpi.getData().getDetails());
                    }
                });

    }

    /**
     * Wraps the HTML in a page whose style scales images to the view width, adds side and top
     * margins and sets 15px text. Jsoup.parse gives the fragment its own html, head and body
     * elements, and that whole document is placed inside the outer body.
     */
    public static void showInfo(WebView wv, String strHtml) {
        if (TextUtils.isEmpty(strHtml)) {
            return;
        }

        Document doc = Jsoup.parse(strHtml);

        String strShowHtml = "<html><style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style>" +
                "<body>" + doc.toString() + "</body></html>";

        // Loaded with an empty base URL and no history URL, as UTF-8 HTML.
        wv.loadDataWithBaseURL("", strShowHtml,
                "text/html", "UTF-8", null);
    }

    /**
     * Empty: loading starts from init.
     */
    @Override
    public void fetchData() {

    }
}
