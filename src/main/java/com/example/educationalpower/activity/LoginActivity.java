/*
 * Logs in with a phone number and a code sent by text message. A tap on huoqu posts the phone
 * number to request a code. A tap on denglu checks that both fields are filled and calls login.
 * When login replies with status 200, the token is saved under the key "token", where other
 * screens read it for their request headers, and this screen is replaced by MainActivity.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.LoginBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with a phone number and the code the server sends to it. The token is saved for every
 * later request, then the home screen opens.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.huoqu)
    TextView huoqu;
    @BindView(R.id.denglu)
    TextView denglu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the bar's frame before binding, so the @BindView fields can
        // be found.
        setContentView(R.layout.login_view);
        ButterKnife.bind(this);
        setTitle("登录");
        setLeftIcon(R.mipmap.fanhui);
    }

    /**
     * Both buttons arrive here through the generated binding, and the view id picks the action.
     */
    @OnClick({R.id.huoqu, R.id.denglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huoqu:
                //获取验证码
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone.getText().toString());
                OkGo.<String>post(Baseurl.code).params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                        // The server's message is shown whatever the status, so failures are
                        // reported only through this toast.
                        MyTools.showToast(getBaseContext(), loginBean.getMsg());
                    }
                });
                break;
            case R.id.denglu:
                //登录
                if (TextUtils.isEmpty(phone.getText().toString()) || TextUtils.isEmpty(code.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号和验证码");
                    return;
                }
                login();
                break;
        }
    }

    public void login() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString());
        map.put("code", code.getText().toString());
        OkGo.<String>post(Baseurl.login).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                MyTools.showToast(getBaseContext(), loginBean.getMsg());
                // getData is read only on status 200. On any other status the user stays on this
                // screen to try again.
                if (loginBean.getStatus() == 200) {
                    SharedPreferenceUtil.SaveData("token", loginBean.getData().getToken());
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                    // Finishing removes login from the back stack, so Back from the home screen
                    // does not return here.
                    finish();
                }
            }
        });
    }
}
