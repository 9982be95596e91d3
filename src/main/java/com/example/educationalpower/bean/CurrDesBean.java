/*
 * Gson target for one course's detail reply: title, labels, introduction, image, detail text, a
 * collect flag and the courseware files. Keys absent from a reply leave their fields null or 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Reply of Baseurl.calssded (one course's details and courseware), and of Baseurl.pinglun.
 */
public class CurrDesBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private List<String> label;
        private String introduce;
        private String image;
        private String details;
        /**
         * Collect flag sent as an int; a missing key leaves it 0.
         */
        private int is_collect;
        /**
         * Each entry is bound by CoursewareAdpater as a name and a type label.
         */
        private List<CoursewareBean> courseware;

        public String getTitle() { return title; }
        public List<String> getLabel() { return label; }
        public String getIntroduce() { return introduce; }
        public String getImage() { return image; }
        public String getDetails() { return details; }
        public int getIs_collect() { return is_collect; }
        public List<CoursewareBean> getCourseware() { return courseware; }

        /**
         * type "1" pdf, "2" ppt, "3" docx, "4" spreadsheet; path is the download url.
         */
        public static class CoursewareBean {
            private String name;
            /**
             * Kept as a String; CoursewareAdpater parses it and uses the number as an index into
             * its label array.
             */
            private String type;
            private String path;

            public String getName() { return name; }
            public String getType() { return type; }
            public String getPath() { return path; }
        }
    }
}
