package com.example.educationalpower.activity;

import com.example.educationalpower.untlis.Baseurl;

import java.util.Map;

/**
 * A base garden column (extras "id" and "cate_id"): its name as the title and its courses, listed
 * as WelfareActivity lists courses.
 */
public class BaseClassDesActivity extends WelfareActivity {
    {
        title = "";
    }

    @Override
    protected String courseUrl(Map<String, String> map) {
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        return Baseurl.Baseclassdes;
    }
}
