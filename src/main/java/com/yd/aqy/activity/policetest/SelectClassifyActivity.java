/*
 * Lets the user choose a practice category and returns it to the caller. getData loads the
 * categories from APIManager into mList, replacing any earlier contents, and initAdapter binds
 * that list to rvList. Tapping a row puts that row's ClassifyModel under the "ClassifyModel"
 * extra, sets result code 10 and closes the screen. ClassifyPracticeActivity reads this extra in
 * its onActivityResult.
 */
package com.yd.aqy.activity.policetest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.aqy.R;
import com.yd.aqy.adapter.SelectClassifyAdapter;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.ClassifyModel;
import com.yd.common.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择分类
 */
public class SelectClassifyActivity extends BaseListActivity
{
    /**
     * Backs the adapter; item clicks index into it by position, so it must match what is drawn.
     */
    List<ClassifyModel> mList = new ArrayList<>();
    private SelectClassifyAdapter mAdapter;
    @Override
    protected void getData()
    {
        hideState(true,true);
        showBlackLoading();

        APIManager.getInstance().getPracticeClassify(this, new APIManager.APIManagerInterface.common_list<ClassifyModel>()
        {
            @Override
            public void Success(Context context, List<ClassifyModel> list)
            {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();

                finishGetData();
            }

            @Override
            public void Failure(Context context, JSONObject response)
            {
                // On failure the list keeps its earlier contents and no result is set, so leaving
                // with back delivers no data and the caller keeps its current category.
                finishGetData();
            }
        });
    }

    @Override
    protected void initAdapter()
    {
        setTitle("选择分类");

        mAdapter = new SelectClassifyAdapter(this, mList, R.layout.item_select_classify);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position)
            {
                Intent intent = new Intent();
                intent.putExtra("ClassifyModel",mList.get(position));
                // Result code 10 is set here, but ClassifyPracticeActivity does not check it and
                // acts on any non-null data.
                setResult(10,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position)
            {
                return false;
            }
        });
    }
}
