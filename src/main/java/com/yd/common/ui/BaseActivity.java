/*
 * Base for the app's screens: onCreate sets the layout a subclass names, binds its views with
 * ButterKnife, then calls initView, initData and initEvent in that order, so bound views exist in
 * every hook. It also keeps one loading dialog per activity, made on first use and reused, and can
 * make the status bar transparent.
 */
package com.yd.common.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity
{
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Binding must follow setContentView, because the views are looked up in the layout it
        // just inflated.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEvent();
    }

    protected abstract int getContentLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected void initEvent()
    {

    }

    protected void hideState(boolean transparent)
    {
        hideState(transparent, false);
    }

    // light: dark icons above the content; else the content runs under the bar
    protected void hideState(boolean transparent, boolean light)
    {
        if (transparent)
        {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void showBlackLoading()
    {
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    protected void hideProgressDialog()
    {
        // The null check lets screens call this even if showBlackLoading never ran.
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
