package com.example.educationalpower.bean;

import java.util.List;

/**
 * A page of courses (course lists, search, column details; title is the column's name there), and
 * the reply of Baseurl.currculm.
 */
public class CourseBean {
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private String title;
        private List<DataBean> data;
        private int page_count;

        public String getTitle() { return title; }
        public List<DataBean> getData() { return data; }
        public int getPage_count() { return page_count; }

        public static class DataBean extends HomeBean.DataBean.HotListBean {
        }
    }
}
