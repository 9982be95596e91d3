package com.example.educationalpower.activity;

import com.example.educationalpower.untlis.Baseurl;

import java.util.Map;

/**
 * The public column, shown as BaseClassDesActivity shows a column.
 */
public class ClassGongDesActivity extends BaseClassDesActivity {
    @Override
    protected String courseUrl(Map<String, String> map) {
        return Baseurl.gongyides;
    }
}
