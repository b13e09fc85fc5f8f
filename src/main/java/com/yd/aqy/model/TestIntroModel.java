/*
 * Serializable so it travels as an Intent extra; exam_time is in minutes.
 */
package com.yd.aqy.model;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class TestIntroModel implements Serializable
{
    private int exam_time;
    private int exam_score;
    private String title;
}
