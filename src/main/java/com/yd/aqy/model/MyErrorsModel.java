/*
 * Gson fills it from the my_errors data; each errors_kemu entry becomes one MyErrorKemuAdapter row
 * showing kemu and errors_num.
 */
package com.yd.aqy.model;

import java.util.List;

import lombok.Getter;

@Getter
public class MyErrorsModel
{
    private int errors_count;
    private int errors_today;
    private String today_errors_shiti;
    private List<ErrorsKemuBean> errors_kemu;

    @Getter
    public static class ErrorsKemuBean
    {
        private String kid;
        private String kemu;
        private int errors_num;
    }
}
