package com.example.educationalpower.adpater;

import android.content.Context;

import com.example.educationalpower.bean.CourseBean;

import java.util.List;

/**
 * Course rows of a course list, bound as HotAdpater binds hot_view.
 */
public class BoutiquelistAdpater extends HotAdpater {
    public BoutiquelistAdpater(Context context, int layoutResId, List<CourseBean.DataBeanX.DataBean> data) {
        super(context, layoutResId, (List) data);
    }
}
