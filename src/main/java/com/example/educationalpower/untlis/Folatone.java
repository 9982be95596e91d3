package com.example.educationalpower.untlis;

/**
 * Speed chosen on AudioSampleVideo.
 */
public interface Folatone {
    void one(float item);
}
