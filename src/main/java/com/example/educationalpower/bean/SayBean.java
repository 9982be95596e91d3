/*
 * Models a course's comment list: a status, a message and a list of comment rows, each holding a
 * nickname, creation time, text and avatar, all as strings. Unlike LookBean, Order and YiB it has
 * no page_count, so the page total cannot be read from this object.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A course's comments (Baseurl.pinglunlise).
 */
public class SayBean {
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String nickname;
            private String create_time;
            private String content;
            private String avatar;

            public String getNickname() { return nickname; }
            public String getCreate_time() { return create_time; }
            public String getContent() { return content; }
            public String getAvatar() { return avatar; }
        }
    }
}
