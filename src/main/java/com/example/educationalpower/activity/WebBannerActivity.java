/*
 * Shows a web page in a WebView built in code. onCreate sets the title from the "title" extra,
 * adds the view to the bound container at full size and calls inviDate, which loads the "baseurl"
 * extra. Subclasses override inviDate to fill webView another way, relying on the view being
 * created before that call.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page at the "baseurl" extra under the "title" extra.
 */
public class WebBannerActivity extends BaseActivity {

    @BindView(R.id.mRelativeLayout)
    LinearLayout mRelativeLayout;
    /**
     * Public so subclasses and helpers can load content into it. It stays null until onCreate
     * creates it.
     */
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wab_view);
        ButterKnife.bind(this);
        setTitle("" + getIntent().getStringExtra("title"));
        setLeftIcon(R.mipmap.fanhui);
        webView = new WebView(this);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        mRelativeLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This must run after webView is created and attached, because overrides of inviDate use
        // webView.
        inviDate();
    }

    public void inviDate() {
        webView.loadUrl("" + getIntent().getStringExtra("baseurl"));
    }
}
