/*
 * Reuses WebBannerActivity's screen but replaces its loading step. inviDate requests the banner
 * whose id is the "baseurl" extra. On a 200 reply it sets the title and passes webView and the
 * HTML content to Curriculumfragment.showInfo. The parent's onCreate calls this override after
 * creating webView, so the view exists when the reply arrives.
 */
package com.example.educationalpower.activity;

import com.example.educationalpower.bean.LookDesBean;
import com.example.educationalpower.fragment.Curriculumfragment;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a banner's title and HTML content. The "baseurl" extra carries the banner's id.
 */
public class WebBannertopActivity extends WebBannerActivity {

    @Override
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        // Here the extra holds an id, not a URL, and it is sent as the id parameter.
        map.put("id", "" + getIntent().getStringExtra("baseurl"));
        OkGo.<String>get(Baseurl.banner)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LookDesBean lookDesBean = new Gson().fromJson(response.body(), LookDesBean.class);
                        // On any other status, the title stays as the parent set it from the
                        // "title" extra and nothing is loaded.
                        if (lookDesBean.getStatus() == 200) {
                            setTitle(lookDesBean.getData().getTitle());
                            Curriculumfragment.showInfo(webView, lookDesBean.getData().getContent());
                        }
                    }
                });
    }
}
