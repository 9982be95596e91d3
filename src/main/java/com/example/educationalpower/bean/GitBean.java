package com.example.educationalpower.bean;

import java.util.List;

/**
 * Gifts (Baseurl.gift) and recharge amounts (Baseurl.setmony): a name and a price in coins. type
 * is set on the client, "1" for the chosen item. Also the reply of Baseurl.gagift.
 */
public class GitBean {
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
            private int id;
            private String name;
            private int price;
            private String type;

            public int getId() { return id; }
            public String getName() { return name; }
            public int getPrice() { return price; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
        }
    }
}
