/*
 * Wraps a status, a message and one page of article rows together with the total page count, so a
 * caller can tell whether more pages exist.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A page of articles (Baseurl.articlelist).
 */
public class LookBean {
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;
        private int page_count;

        public List<DataBean> getData() { return data; }
        public int getPage_count() { return page_count; }

        /**
         * Empty subclass, so each row has exactly the fields of HomeBean.DataBean.ArticleListBean.
         */
        public static class DataBean extends HomeBean.DataBean.ArticleListBean {
        }
    }
}
