package com.yd.aqy.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

// A question; answer is the index of the right option.
@Getter
public class MyCollectModel
{
    private String sid;
    private String title;
    private List<String> options;
    private int answer;
    @Setter
    private boolean collected;
}
