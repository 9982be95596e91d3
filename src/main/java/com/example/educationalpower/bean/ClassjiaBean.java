/*
 * Gson target for a menu's reply: a title plus a list of categories, each with an id, a name and a
 * course count.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Reply of Baseurl.classdesteo: a menu's title and its categories, each with its course count.
 */
public class ClassjiaBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private List<CateBean> cate;

        public String getTitle() { return title; }
        public List<CateBean> getCate() { return cate; }

        /**
         * One category; count is an int, so a missing key reads as 0 rather than null.
         */
        public static class CateBean {
            private int id;
            private String cate_name;
            private int count;

            public int getId() { return id; }
            public String getCate_name() { return cate_name; }
            public int getCount() { return count; }
        }
    }
}
