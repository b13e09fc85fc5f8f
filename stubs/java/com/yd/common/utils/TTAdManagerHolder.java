// Stand-in for the ad service and its SDK's reward video, not rebuilt here: it serves no ads, so
// mttRewardVideoAd stays null.
package com.yd.common.utils;

import android.app.Activity;

import com.yd.aqy.model.TestIntroModel;

public class TTAdManagerHolder
{
    public static TTRewardVideoAd mttRewardVideoAd;
    public static int testType;
    public static String tid;
    public static TestIntroModel introModel;

    public static void adShow(Activity activity, int type, Object listener, Object container, String codeId)
    {

    }

    public interface TTRewardVideoAd
    {
        void showRewardVideoAd(Activity activity);
    }
}
