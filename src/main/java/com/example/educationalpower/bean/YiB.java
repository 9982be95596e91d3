/*
 * Models a page of coin records: a status, a message, and a page of rows together with its
 * page_count. Each row holds a title and time string, an integer number and the pm flag.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A page of coin records (Baseurl.setmonylist). pm 1 is income, 0 spending.
 */
public class YiB {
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

        public static class DataBean {
            private String title;
            private String add_time;
            /**
             * Whether this amount counts as income or spending is read from pm, not from this
             * field.
             */
            private int number;
            private int pm;

            public String getTitle() { return title; }
            public String getAdd_time() { return add_time; }
            public int getNumber() { return number; }
            public int getPm() { return pm; }
        }
    }
}
