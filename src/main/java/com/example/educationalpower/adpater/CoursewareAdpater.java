/*
 * Fills a courseware row with the file's name and a label for its type.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurrDesBean;

import java.util.List;

/**
 * Binds one courseware file: its name and kind.
 */
public class CoursewareAdpater extends BaseQuickAdapter<CurrDesBean.DataBean.CoursewareBean, BaseViewHolder> {
    /**
     * Label per type code, indexed by the code itself: "1" gives PDF, "2" PPT, "3" Word and "4"
     * Excel; index 0 holds an empty label.
     */
    private static final String[] TYPES = {"", "PDF", "PPT", "Word", "Excel"};
    public Context context;

    public CoursewareAdpater(Context context, int layoutResId, List<CurrDesBean.DataBean.CoursewareBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrDesBean.DataBean.CoursewareBean item) {
        TextView name = helper.getView(R.id.name);

        TextView type = helper.getView(R.id.type);

        name.setText(item.getName());

        // type is parsed as an integer; a non-numeric type throws NumberFormatException and a
        // value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        type.setText(TYPES[Integer.parseInt(item.getType())]);
    }
}
