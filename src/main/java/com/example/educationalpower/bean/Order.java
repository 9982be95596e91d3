/*
 * Models a paged list of orders: a status, a message, and a page holding order rows plus
 * page_count. Each row keeps its id, time, price and product name as strings and paid as an int.
 * OrderDesBean reuses the same row type for a single order.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A page of orders (Baseurl.orderlist). paid is 1 once the order is paid.
 */
public class Order {
    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * Total number of pages, which lets a caller stop asking for more once its page number
         * passes it.
         */
        private int page_count;

        public List<DataBean> getData() { return data; }
        public int getPage_count() { return page_count; }

        public static class DataBean {
            private String order_id;
            private String add_time;
            /**
             * The price is a String, so a caller must parse it before doing any arithmetic on it.
             */
            private String pay_price;
            private String product_name;
            private int paid;

            public String getOrder_id() { return order_id; }
            public String getAdd_time() { return add_time; }
            public String getPay_price() { return pay_price; }
            public String getProduct_name() { return product_name; }
            public int getPaid() { return paid; }
        }
    }
}
