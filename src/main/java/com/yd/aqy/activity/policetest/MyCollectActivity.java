/*
 * Lists the user's saved questions page by page on top of BaseListActivity, which supplies
 * pageIndex, rvList and the getData/finishGetData pair. Both getData and onResume go through
 * getMyCollect, which requests the current page and then either replaces or extends mList before
 * refreshing the adapter. Tapping an item starts PracticeActivity in mode 3 with the item's
 * position as its id.
 */
package com.yd.aqy.activity.policetest;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.aqy.R;
import com.yd.aqy.activity.home.learnself.PracticeActivity;
import com.yd.aqy.adapter.MyCollectAdapter;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.MyCollectModel;
import com.yd.common.ui.BaseListActivity;
import com.yd.common.utils.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectActivity extends BaseListActivity
{
    /**
     * Backs the adapter directly, so every change to it is followed by notifyDataSetChanged.
     */
    List<MyCollectModel> mList = new ArrayList<>();
    private MyCollectAdapter mAdapter;
    @Override
    protected void getData()
    {
        getMyCollect();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refetches from page 1 on every return to this screen.
        pageIndex = 1;
        getMyCollect();
    }

    private void getMyCollect()
    {
        // The page number is sent as a string. Success relies on mAdapter already existing, and
        // initAdapter is what creates it.
        APIManager.getInstance().getMyCollect(this, pageIndex + "", new APIManager.APIManagerInterface.common_list<MyCollectModel>()
        {
            @Override
            public void Success(Context context, List<MyCollectModel> list)
            {
                // Page 1 replaces the list and later pages append to it: with pageIndex 2, ten new
                // items go after the first page's items.
                if (pageIndex == 1)
                {
                    mList.clear();
                }
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                finishGetData();
            }

            @Override
            public void Failure(Context context, JSONObject response)
            {
                // A failed request leaves mList as it was and still calls finishGetData, as
                // Success does, so both outcomes reach the same end step.
                finishGetData();
            }
        });
    }

    @Override
    protected void initAdapter()
    {
        setTitle("我的收藏");
        hideState(true,true);

        TTAdManagerHolder.adShow(this,3,null,null,"myshoucang_chaping_ad");

        mAdapter = new MyCollectAdapter(this, mList, R.layout.item_my_collect);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            // The id passed is the row position as text, for example "0" for the first row, not a
            // field of the item.
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position)
            {
                // 收藏练习 type 3
                PracticeActivity.newInstance(MyCollectActivity.this,3,position+"", "收藏","","");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position)
            {
                return false;
            }
        });
    }
}
