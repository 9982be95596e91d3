package com.example.educationalpower.activity;

import com.example.educationalpower.untlis.Baseurl;

import java.util.Map;

/**
 * A paid column (extras "id" and "cate_id"), shown as BaseClassDesActivity shows a column.
 */
public class ClassFuDesActivity extends BaseClassDesActivity {
    @Override
    protected String courseUrl(Map<String, String> map) {
        super.courseUrl(map);
        return Baseurl.fufeiclassdesteo;
    }
}
