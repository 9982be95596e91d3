/*
 * Gson target for the home reply, whose nested classes are reused by other replies. BannerBean
 * also types BaseBean's banner list, and HotListBean is the base of several course row classes, so
 * BaseHotAdpater, BoutiquelistAdpater and HotlistAdpater can hand their lists to HotAdpater as one
 * row shape. Gson fills fields by JSON key, leaving absent keys null or 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Reply of Baseurl.home: banners, the course lists and articles of the home tab, and its menu.
 */
public class HomeBean {
    /**
     * Same status and msg pair as the other replies parsed in this package.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Top banners; articleBanner below uses the same BannerBean shape for the article section.
         */
        private List<BannerBean> banner;
        private List<ChargeCourseBean> chargeCourse;
        private List<HotListBean> hotList;
        /**
         * benefitList rows add nothing to HotListBean, so they parse and bind like hot-list
         * courses.
         */
        private List<BenefitListBean> benefitList;
        private List<ArticleListBean> articleList;
        private List<BannerBean> articleBanner;
        /**
         * Menu entries of the home tab, each an id and a name.
         */
        private List<MenuBean> menu;

        public List<BannerBean> getBanner() { return banner; }
        public List<ChargeCourseBean> getChargeCourse() { return chargeCourse; }
        public List<HotListBean> getHotList() { return hotList; }
        public List<BenefitListBean> getBenefitList() { return benefitList; }
        public List<ArticleListBean> getArticleList() { return articleList; }
        public List<BannerBean> getArticleBanner() { return articleBanner; }
        public List<MenuBean> getMenu() { return menu; }

        /**
         * A banner. type 1 and 2 carry a url; type 3 names a course by its cate_id, column_id,
         * course_cate_id and id.
         */
        public static class BannerBean {
            private int id;
            private String image;
            private String title;
            private int type;
            private String url;
            private int cate_id;
            private int column_id;
            private int course_cate_id;

            public int getId() { return id; }
            public String getImage() { return image; }
            public String getTitle() { return title; }
            public int getType() { return type; }
            public String getUrl() { return url; }
            public int getCate_id() { return cate_id; }
            public int getColumn_id() { return column_id; }
            public int getCourse_cate_id() { return course_cate_id; }
        }

        /**
         * A paid column.
         */
        public static class ChargeCourseBean {
            /**
             * Shares column_id, cate_id, sales, cate_name, title and recommend_image with
             * HotListBean but lacks id, introduce and lesson_count, and does not extend it, so it
             * cannot go into a course row list.
             */
            private int column_id;
            private int cate_id;
            private int sales;
            private String cate_name;
            private String title;
            private String recommend_image;

            public int getColumn_id() { return column_id; }
            public int getCate_id() { return cate_id; }
            public int getSales() { return sales; }
            public String getCate_name() { return cate_name; }
            public String getTitle() { return title; }
            public String getRecommend_image() { return recommend_image; }
        }

        /**
         * A course row as the server sends it in every course list.
         */
        public static class HotListBean {
            /**
             * BenefitListBean here and row classes in BaseBean, CourseBean, CurBean and CurricBean
             * extend this class; only CurBean's adds fields, and those are set on the client.
             */
            private int id;
            private int cate_id;
            private int course_cate_id;
            private int column_id;
            private int sales;
            private String cate_name;
            private String title;
            private String introduce;
            /**
             * lesson_count and sales are ints, so a missing key reads as 0 rather than null.
             */
            private int lesson_count;
            private String recommend_image;

            public int getId() { return id; }
            public int getCate_id() { return cate_id; }
            public int getCourse_cate_id() { return course_cate_id; }
            public int getColumn_id() { return column_id; }
            public int getSales() { return sales; }
            public String getCate_name() { return cate_name; }
            public String getTitle() { return title; }
            public String getIntroduce() { return introduce; }
            public int getLesson_count() { return lesson_count; }
            public String getRecommend_image() { return recommend_image; }
        }

        /**
         * No fields of its own; it only gives the benefit list a separate type name.
         */
        public static class BenefitListBean extends HotListBean {
        }

        /**
         * An article row as the server sends it in every article list.
         */
        public static class ArticleListBean {
            /**
             * An article row; create_time is kept as the server's string and read_num as an int
             * that reads 0 when absent.
             */
            private int id;
            private String image;
            private String title;
            private String create_time;
            private int read_num;

            public int getId() { return id; }
            public String getImage() { return image; }
            public String getTitle() { return title; }
            public String getCreate_time() { return create_time; }
            public int getRead_num() { return read_num; }
        }

        public static class MenuBean {
            private int id;
            private String menu_name;

            public int getId() { return id; }
            public String getMenu_name() { return menu_name; }
        }
    }
}
