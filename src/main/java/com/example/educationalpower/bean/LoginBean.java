/*
 * Carries a status code, a message and a nested token string, all read-only through getters, so
 * every value comes from whatever filled the fields.
 */
package com.example.educationalpower.bean;

/**
 * Reply of Baseurl.login and Baseurl.code.
 */
public class LoginBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String token;

        public String getToken() { return token; }
    }
}
