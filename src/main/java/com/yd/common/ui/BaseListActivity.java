/*
 * Base for list screens on activity_base_list: initView sets up the adapter and then the scroll
 * listener, initData requests the first page, and the back button finishes. The subclass's getData
 * reads pageIndex to choose what to load, and finishGetData closes the loading dialog afterwards.
 */
package com.yd.common.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.aqy.R;

// getData loads page pageIndex, the next one at the list's end.
public abstract class BaseListActivity extends BaseActivity
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;

    protected int pageIndex = 1;

    protected abstract void getData();

    protected abstract void initAdapter();

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        initAdapter();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // dy > 0 skips the onScrolled(0, 0) sent after a layout; a list shorter than the
                // screen never scrolls, so it never asks for page 2.
                if (dy > 0 && !recyclerView.canScrollVertically(1))
                {
                    pageIndex++;
                    getData();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        getData();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color)
    {
        super.onTitleChanged(title, color);
        tvTitle.setText(title);
    }

    @OnClick(R.id.iv_back)
    public void onBack()
    {
        finish();
    }

    protected void finishGetData()
    {
        hideProgressDialog();
    }
}
