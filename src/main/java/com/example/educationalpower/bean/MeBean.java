/*
 * Holds only a nested home_logo string, with no status or message, read through a getter.
 */
package com.example.educationalpower.bean;

/**
 * Reply of Baseurl.me.
 */
public class MeBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String home_logo;

        public String getHome_logo() { return home_logo; }
    }
}
