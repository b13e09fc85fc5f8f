/*
 * Two lookups: the status bar height in pixels, found by name among the android dimens, and a
 * string from the private config preferences, empty when the key is missing.
 */
package com.yd.common;

import android.content.Context;

public class PrefsUtil
{
    public static int getStatusBarHeight(Context context)
    {
        return context.getResources().getDimensionPixelSize(
                context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static String getString(Context context, String key)
    {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, "");
    }
}
