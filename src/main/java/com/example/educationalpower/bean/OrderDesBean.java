package com.example.educationalpower.bean;

/**
 * One order: the product to confirm (Baseurl.subaddshopdes), a new order (Baseurl.payOrder,
 * Baseurl.Rechagre) or an order's details (Baseurl.getOrderdes).
 */
public class OrderDesBean {
    private int status;
    private String msg;
    private Order.DataBeanX.DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public Order.DataBeanX.DataBean getData() { return data; }
}
