/*
 * Lists lessons as numbered rows and shows or hides a play icon for each item. Beside convert sit
 * two helpers: getPlayTime reads a media duration from a URL into the duration field, and the
 * static getTimeFromInt formats milliseconds as minutes:seconds.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurricBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ClasslistAdpater extends BaseQuickAdapter<CurricBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;


    public ClasslistAdpater(Context context,int layoutResId, List<CurricBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CurricBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        ImageView img_bofang = helper.getView(R.id.img_bofang);
        TextView time = helper.getView(R.id.time);

        // Adapter position is zero-based, so the first row reads "1. Title".
        name.setText((helper.getAdapterPosition() + 1) + ". " + item.getTitle());

        // Cleared on each bind, so a recycled row keeps no earlier text.
        time.setText("");

        // A value of "0" hides the play icon and any other value shows it; a null value would make
        // equals throw.
        if (item.getTypene().equals("0")) {

            img_bofang.setVisibility(View.GONE);
        } else {
            img_bofang.setVisibility(View.VISIBLE);

        }

    }

    private String duration;

    //计算时长方法
    private String getPlayTime(String url) throws IOException {
        // The retriever is released in finally, so its resources are freed whether extraction
        // succeeds or throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, " +
                        "like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }
            duration = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            retriever.release();
        }
        // Returns the shared field, so after a caught exception the result is whatever an earlier
        // call stored, or null on the first call.
        return duration;
    }

    //获取播放的时间方法
    public static String getTimeFromInt(int timelong) {
        String time = "0:00";
        if (timelong <= 0) {
            return time;
        }
        // For example, 125000 ms becomes 125 s, which gives minute 2 and second 5; the under-10
        // branch pads this to "2:05". Zero or negative input already returned "0:00" above.
        timelong /= 1000;
        int minute = timelong / 60;
        int second = timelong % 60;
        if (second >= 10) {
            time = String.valueOf(minute) + ":" + String.valueOf(second);
        } else {
            time = String.valueOf(minute) + ":0" + String.valueOf(second);
        }
        return time;
    }

}
