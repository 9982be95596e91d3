/*
 * Builds the launcher screen. After binding the tab strip and pager, it creates four fragments and
 * four matching tab titles and hands them to a pager adapter. It then links the tab strip to the
 * pager, so each tab shows the fragment at the same index.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.Collectionfragment;
import com.example.educationalpower.fragment.Homefragment;
import com.example.educationalpower.fragment.Orderonefragment;
import com.example.educationalpower.fragment.Ordertwofragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: tabs for home, favourites, unpaid and completed orders.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The order of fragments must match the titles list below: 0 is home, 1 favourites, 2
        // unpaid orders and 3 completed orders.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Homefragment());
        fragments.add(new Collectionfragment());
        fragments.add(new Orderonefragment());
        fragments.add(new Ordertwofragment());
        List<String> titles = Arrays.asList("首页", "收藏", "待支付", "已完成");
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        // This runs after setAdapter, so the tab strip builds its tabs from the adapter already in
        // place.
        tlTabs.setupWithViewPager(vpContent);
    }
}
