package com.example.educationalpower.adpater;

import android.content.Context;

import com.example.educationalpower.bean.BaseBean;

import java.util.List;

/**
 * Recommended course rows of the base garden, bound as HotAdpater binds hot_view.
 */
public class BaseHotAdpater extends HotAdpater {
    public BaseHotAdpater(Context context, int layoutResId, List<BaseBean.DataBean.RecommendCourseBean> data) {
        super(context, layoutResId, (List) data);
    }
}
