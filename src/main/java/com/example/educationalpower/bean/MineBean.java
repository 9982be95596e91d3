/*
 * Holds a status code, a message and a nested integer gold count, all read-only through getters,
 * so any field left unset reads as 0 or null.
 */
package com.example.educationalpower.bean;

/**
 * Reply of Baseurl.mine: the user's coin balance.
 */
public class MineBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int gold;

        public int getGold() { return gold; }
    }
}
