package com.example.educationalpower.activity;

/**
 * Shows the page at the "baseurl" extra, as WebBannerActivity does.
 */
public class WebActivity extends WebBannerActivity {
}
