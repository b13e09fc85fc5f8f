/*
 * Two counts that Gson reads from the day_intro data object.
 */
package com.yd.aqy.model;

import lombok.Getter;

@Getter
public class DayIntroModel
{
    private int day_num;
    private int shiti_num;
}
