package com.example.educationalpower.bean;

import java.util.List;

/**
 * Reply of Baseurl.jidilistdes: the lessons of a column or category and recommended courses.
 */
public class CurricBean {
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;
        private List<RecommendBean> recommend;

        public List<DataBean> getData() { return data; }
        public List<RecommendBean> getRecommend() { return recommend; }

        /**
         * type "1" is a video, anything else audio. typene is set on the client and marks the
         * selected row.
         */
        public static class DataBean {
            private int id;
            private String title;
            private String type;
            private String typene;
            private String media_url;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getTypene() { return typene; }
            public void setTypene(String typene) { this.typene = typene; }
            public String getMedia_url() { return media_url; }
        }

        public static class RecommendBean extends HomeBean.DataBean.HotListBean {
        }
    }
}
