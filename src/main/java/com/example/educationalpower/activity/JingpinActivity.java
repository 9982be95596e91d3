package com.example.educationalpower.activity;

import com.example.educationalpower.untlis.Baseurl;

import java.util.Map;

/**
 * Paged list of paid courses, as WelfareActivity lists the public ones.
 */
public class JingpinActivity extends WelfareActivity {
    {
        title = "精品课程";
    }

    @Override
    protected String courseUrl(Map<String, String> map) {
        map.put("type", "charge");
        return Baseurl.courselist;
    }
}
