package com.example.educationalpower.bean;

import java.util.List;

/**
 * An article with its HTML content and recommended articles (Baseurl.articledes), or a banner's
 * title and content (Baseurl.banner).
 */
public class LookDesBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean extends HomeBean.DataBean.ArticleListBean {
        private String content;
        private List<RecommendBean> recommend;

        public String getContent() { return content; }
        public List<RecommendBean> getRecommend() { return recommend; }

        public static class RecommendBean extends HomeBean.DataBean.ArticleListBean {
        }
    }
}
