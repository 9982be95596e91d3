/*
 * Shows one row per category with its name and an update-count label; convert only fills the two
 * TextViews and loads no images.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ClassjiaBean;

import java.util.List;

public class ClassJiatypeAdpater extends BaseQuickAdapter<ClassjiaBean.DataBean.CateBean, BaseViewHolder> {
    public Context context;

    public ClassJiatypeAdpater(Context context,int layoutResId, List<ClassjiaBean.DataBean.CateBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassjiaBean.DataBean.CateBean item) {

        TextView name = helper.getView(R.id.name);

        TextView type = helper.getView(R.id.type);

        name.setText(item.getCate_name());

        // Wraps the count as "updated to issue N"; for example, a count of 12 gives 已更新至12期.
        type.setText("已更新至"+item.getCount()+"期");

    }
}
