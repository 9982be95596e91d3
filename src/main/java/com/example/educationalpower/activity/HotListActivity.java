package com.example.educationalpower.activity;

import com.example.educationalpower.untlis.Baseurl;

import java.util.Map;

/**
 * Paged list of hot courses, as WelfareActivity lists the public ones.
 */
public class HotListActivity extends WelfareActivity {
    {
        title = "热门课程";
    }

    @Override
    protected String courseUrl(Map<String, String> map) {
        map.put("type", "hot");
        return Baseurl.courselist;
    }
}
