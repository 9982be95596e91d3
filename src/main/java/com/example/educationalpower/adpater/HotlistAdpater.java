package com.example.educationalpower.adpater;

import android.content.Context;

import com.example.educationalpower.bean.CurricBean;

import java.util.List;

/**
 * Recommended course rows of a course screen, bound as HotAdpater binds hot_view.
 */
public class HotlistAdpater extends HotAdpater {
    public HotlistAdpater(Context context, int layoutResId, List<CurricBean.DataBeanX.RecommendBean> data) {
        super(context, layoutResId, (List) data);
    }
}
