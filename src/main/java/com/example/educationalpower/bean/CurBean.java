package com.example.educationalpower.bean;

import java.util.List;

/**
 * A page of the user's favourite courses. yincang and selecttype are set on the client: "0" hides
 * the marker, selecttype "1" marks a row chosen for deletion.
 */
public class CurBean {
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

        public static class DataBean extends HomeBean.DataBean.HotListBean {
            private String yincang;
            private String selecttype;

            public String getYincang() { return yincang; }
            public void setYincang(String yincang) { this.yincang = yincang; }
            public String getSelecttype() { return selecttype; }
            public void setSelecttype(String selecttype) { this.selecttype = selecttype; }
        }
    }
}
