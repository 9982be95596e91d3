/*
 * Shows the comments for the course whose id is stored under "kechengid", lets the user post a new
 * one, and lets them send that course a gift from a bottom dialog. init binds the comment list and
 * the input, then starts three independent requests: the comment list, the MineBean from
 * Baseurl.mine, and the gift catalogue. Pressing Enter posts the typed text, and a 200 reply
 * empties the list and fetches it again. The gift dialog reads the MineBean and the catalogue held
 * in fields and marks one gift with type "1". Posting that gift reloads the MineBean, so the next
 * dialog reads a fresh gold value.
 */
package com.example.educationalpower.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.RechargeActicity;
import com.example.educationalpower.adpater.CommentAdpater;
import com.example.educationalpower.adpater.GitAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.GitBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.SayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Commentfragment extends BaseFragment {


    @BindView(R.id.liwu_lin)
    LinearLayout liwuLin;
    /**
     * Built anew on every ShowDiolog call; gavainvigit dismisses it when the gift post returns
     * status 200.
     */
    private Dialog giftDialog;
    /**
     * Adapter for the gift grid inside the dialog, created again with each dialog and backed by
     * lookBeans.
     */
    private GitAdpater seayAdpater;
    /**
     * Holds the last parsed gift response: first the catalogue from invigit, then each gift-post
     * reply from gavainvigit, which is parsed into the same type.
     */
    private GitBean clpi;
    /**
     * Gift catalogue shared by the dialog grid and gavainvigit; an item's type is "1" for the
     * selected gift and "0" otherwise, and after any tap at most one item is "1".
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Reply of inviDate, replaced after each gift post; ShowDiolog reads the gold value from it.
     */
    private MineBean minrclpi;
    /**
     * Only read inside the send-button handler, which recomputes it from lookBeans on every press.
     */
    private int chosen;
    /**
     * Comment list, hidden in favour of wu when the server returns no comments.
     */
    @BindView(R.id.item_recy)
    RecyclerView reItem;
    @BindView(R.id.pinglun)
    EditText pinglun;
    private CommentAdpater commentAdpater;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        liwuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lookBeans is filled later by invigit's response, and minrclpi by inviDate's.
                // Until both have arrived the dialog is not opened.
                if (lookBeans.size() == 0 || minrclpi == null) {
                    return;
                }
                ShowDiolog();
            }
        });

        // The adapter is given dataBeans, which invilist clears and refills in place before
        // notifying it.
        commentAdpater = new CommentAdpater(getActivity(), R.layout.say_view, dataBeans);
        LinearLayoutManager RecommendManager = new LinearLayoutManager(getActivity());
        RecommendManager.setOrientation(RecyclerView.VERTICAL);
        reItem.setLayoutManager(RecommendManager);
        reItem.setAdapter(commentAdpater);

        // The listener returns false, so the key event still reaches the EditText's own handling
        // after a post is started.
        pinglun.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A single Enter press delivers both a key-down and a key-up event here; while the
                // first post is pending, the second is ignored by the sendState check.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(pinglun.getText().toString())) {
                        Toast.makeText(getActivity(), "评论不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        // sendState is 1 when idle and 2 while a post is in flight. inviDAte sets
                        // it back to 1 when the reply arrives or the request fails.
                        if (sendState == 1) {
                            sendState = 2;
                            inviDAte();
                        }
                    }

                }
                return false;
            }
        });
        // The three replies may arrive in any order; the gift button's guard covers the two the
        // dialog needs, and invilist's reply only touches the comment views.
        invilist();
        inviDate();
        invigit();
    }

    /**
     * Starts at 1 so the first Enter can post.
     */
    public int sendState = 1;
    /**
     * Fetches the comments for the stored course id and replaces dataBeans with them. With an
     * empty result the wu placeholder is shown and the list hidden; otherwise the list is shown
     * and wu hidden.
     */
    public void invilist() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        OkGo.<String>get(Baseurl.pinglunlise + "")//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        SayBean root_clpi = new Gson().fromJson(body, SayBean.class);
                        // Clearing before addAll makes each reply replace the list rather than
                        // extend it.
                        dataBeans.clear();

                        dataBeans.addAll(root_clpi.getData().getData());
                        if (root_clpi.getData().getData().size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            reItem.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            reItem.setVisibility(View.VISIBLE);
                        }
                        commentAdpater.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Posts the current input text as a comment on the stored course. The server's msg is toasted
     * whatever the status; only status 200 triggers a reload through invilist.
     */
    public void inviDAte() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        params.put("content", "" + pinglun.getText().toString());
        OkGo.<String>post(Baseurl.pinglun + "")//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        CurrDesBean root_clpi = new Gson().fromJson(body, CurrDesBean.class);
                        MyTools.showToast(getActivity(),root_clpi.getMsg());
                        // Reset before the status check, so a rejected comment still leaves the
                        // input free for another try.
                        sendState=1;
                        if (root_clpi.getStatus()==200) {
                            // Emptying and notifying first removes the old comments from view
                            // while invilist's request is pending.
                            dataBeans.clear();
                            commentAdpater.notifyDataSetChanged();
                            invilist();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        sendState = 1;
                    }
                });
    }

    /**
     * Loads the MineBean with no parameters and keeps it in minrclpi. It is called from init and
     * again after each gift-post reply.
     */
    public void inviDate() {


        Map<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.mine + "")//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        minrclpi = new Gson().fromJson(body, MineBean.class);


                    }
                });

    }

    /**
     * Builds the gift dialog from diolog_comment_view each time. It shows the gold value, a
     * recharge link, a four-column grid of lookBeans and a send button. Selection state lives in
     * lookBeans, so a gift picked in an earlier dialog is still marked when the dialog reopens.
     */
    private void ShowDiolog() {
        giftDialog = new Dialog(getActivity(), R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.diolog_comment_view, null);
        RecyclerView item_recy = root.findViewById(R.id.recy_item);
        TextView zengsongView = root.findViewById(R.id.zengsong);
        TextView chongzhi_lin = root.findViewById(R.id.chongzhi_lin);
        TextView jine = root.findViewById(R.id.jine);
        chongzhi_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; it stays open when the recharge screen starts.
                startActivity(new Intent(getActivity(), RechargeActicity.class));
            }
        });
        // The gift button opens this only once inviDate's response has set minrclpi.
        jine.setText("" + minrclpi.getData().getGold());
        giftDialog.setContentView(root);
        giftDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = giftDialog.getWindow();
        // Anchored to the bottom of the screen, full width, with the height fitting its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        seayAdpater = new GitAdpater(getActivity(), R.layout.git_view, lookBeans);
        GridLayoutManager RecommendManager = new GridLayoutManager(getActivity(), 4);
        RecommendManager.setOrientation(RecyclerView.VERTICAL);
        item_recy.setLayoutManager(RecommendManager);
        item_recy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //修改bean type 1选中 0未选中
                for (int i = 0; i < lookBeans.size(); i++) {
                    lookBeans.get(i).setType("0");
                }
                lookBeans.get(position).setType("1");
                seayAdpater.notifyDataSetChanged();
            }
        });
        giftDialog.show();
        // Set after show(), which still works because it only runs on a later tap.
        zengsongView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chosen becomes 1 when at least one gift has type "1".
                chosen = 0;
                for (int i = 0; i < lookBeans.size(); i++) {
                    if (lookBeans.get(i).getType().equals("1")) {
                        chosen = 1;
                    }
                }
                if (chosen == 0) {
                    MyTools.showToast(getActivity(), "请选择您要赠送的礼物");
                    return;
                }
                gavainvigit();
            }
        });

    }

    /**
     * Loads the gift catalogue into lookBeans, called once from init, and marks every gift
     * unselected.
     */
    public void invigit() {

        Map<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.gift + "")//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        clpi = new Gson().fromJson(body, GitBean.class);
                        lookBeans.addAll(clpi.getData().getData());
                        // Giving every item "0" makes getType() non-null when the send check and
                        // gavainvigit call equals on it, whatever the server put in that field.
                        for (int i = 0; i < lookBeans.size(); i++) {
                            lookBeans.get(i).setType("0");
                        }
                    }
                });
    }

    /**
     * Posts the selected gift for the stored course as gift_id. The reply's msg is toasted and the
     * MineBean is reloaded whatever the status. Only status 200 closes the dialog, so after a
     * refusal the user can pick again.
     */
    public void gavainvigit() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        for (int i = 0; i < lookBeans.size(); i++) {
            if (lookBeans.get(i).getType().equals("1")) {
                params.put("gift_id", "" + lookBeans.get(i).getId());
            }
        }
        OkGo.<String>post(Baseurl.gagift + "")//增加请求头参数
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        //定义Gson对象
                        clpi = new Gson().fromJson(body, GitBean.class);
                        MyTools.showToast(getActivity(), clpi.getMsg());
                        inviDate();
                        if (clpi.getStatus() == 200) {
                            giftDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Empty: all loading is started from init.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Placeholder shown instead of reItem when invilist gets no comments.
     */
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Backs the comment adapter; invilist replaces its contents on every reply, and inviDAte
     * empties it before a reload.
     */
    public List<SayBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();

}
