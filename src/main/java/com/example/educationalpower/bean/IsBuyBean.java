/*
 * Holds a status code, a message and a nested pair of integer flags, exposed through getters only,
 * so nothing in the class itself sets them.
 */
package com.example.educationalpower.bean;

/**
 * Reply of Baseurl.shifougoumai.
 */
public class IsBuyBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int is_reserve;
        private int is_buy;

        public int getIs_reserve() { return is_reserve; }
        public int getIs_buy() { return is_buy; }
    }
}
