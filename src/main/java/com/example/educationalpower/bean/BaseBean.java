/*
 * Gson target shared by the base garden reply and the paged live stream reply, which use one data
 * object with different lists filled. ZhiListActivity reads liveStreaming and page_count from it.
 * Gson fills fields by matching JSON keys, so lists a reply lacks stay null and ints stay 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Reply of Baseurl.jidides (the base garden) and of Baseurl.zhibolist (live streams, paged).
 */
public class BaseBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Reuses HomeBean's BannerBean, so banners here carry the same type, url and id fields as
         * home banners.
         */
        private List<HomeBean.DataBean.BannerBean> banner;
        private List<RecommendCourseBean> recommendCourse;
        private List<LiveStreamingBean> liveStreaming;
        private List<ColumnBean> column;
        /**
         * Number of pages; ZhiListActivity shows its no-more-data toast once its page number
         * exceeds this.
         */
        private int page_count;

        public List<HomeBean.DataBean.BannerBean> getBanner() { return banner; }
        public List<RecommendCourseBean> getRecommendCourse() { return recommendCourse; }
        /**
         * ZhiListActivity appends this list to its rows on each page it loads.
         */
        public List<LiveStreamingBean> getLiveStreaming() { return liveStreaming; }
        public List<ColumnBean> getColumn() { return column; }
        public int getPage_count() { return page_count; }

        /**
         * Adds no fields, so a recommended course parses and binds exactly like a HomeBean
         * hot-list course.
         */
        public static class RecommendCourseBean extends HomeBean.DataBean.HotListBean {
        }

        /**
         * state is one of 直播中, 未开始 and 已结束.
         */
        public static class LiveStreamingBean {
            /**
             * Opened in WebBannerActivity when the row is tapped, with title passed as the page
             * title.
             */
            private String live_url;
            private String title;
            private String state;
            private String start_time;
            private String image;

            public String getLive_url() { return live_url; }
            public String getTitle() { return title; }
            public String getState() { return state; }
            public String getStart_time() { return start_time; }
            public String getImage() { return image; }
        }

        public static class ColumnBean {
            private int id;
            private String column_name;
            private int cate_id;

            public int getId() { return id; }
            public String getColumn_name() { return column_name; }
            public int getCate_id() { return cate_id; }
        }
    }
}
