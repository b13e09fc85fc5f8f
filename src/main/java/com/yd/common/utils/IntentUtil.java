/*
 * Shared instance that starts an activity by class with no extras, plainly or for a result that
 * returns to the caller's onActivityResult under requestCode.
 */
package com.yd.common.utils;

import android.app.Activity;
import android.content.Intent;

public class IntentUtil
{
    private static final IntentUtil instance = new IntentUtil();

    public static IntentUtil get()
    {
        return instance;
    }

    public void goActivity(Activity activity, Class<?> cls)
    {
        activity.startActivity(new Intent(activity, cls));
    }

    public void goActivityResult(Activity activity, Class<?> cls, int requestCode)
    {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
