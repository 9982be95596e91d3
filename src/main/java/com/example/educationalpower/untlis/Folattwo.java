package com.example.educationalpower.untlis;

/**
 * Speed chosen on SampleCoverVideo.
 */
public interface Folattwo {
    void two(float item);
}
