package com.example.educationalpower.bean;

/**
 * Callback from Curriculumfragment: url is the chosen course's media URL; type is 1 after a tap and
 * 0 after the first load.
 */
public  interface Onclik {
    void currion(String url,int type);
}
