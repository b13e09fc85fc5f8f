/*
 * Lets the user pick an exam session from the rank list and returns its pid. getData fetches the
 * sessions through APIManager.getRankList and replaces mList with them. initAdapter shows them
 * with SelectRankAdapter, reusing the category row layout. A row tap returns only the session's
 * pid as the "pid" extra under result code 10, then finishes.
 */
package com.yd.aqy.activity.policetest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.aqy.R;
import com.yd.aqy.adapter.SelectRankAdapter;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.RankListModel;
import com.yd.common.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***
 * 选择考试场次
 */
public class SelectTestActivity extends BaseListActivity
{

    /**
     * Click positions index this list, so it is replaced only together with notifyDataSetChanged.
     */
    List<RankListModel> mList = new ArrayList<>();
    private SelectRankAdapter mAdapter;
    @Override
    protected void getData()
    {
        // Runs each time getData is called, before the request is sent.
        hideState(true,true);
        showBlackLoading();

        APIManager.getInstance().getRankList(this, new APIManager.APIManagerInterface.common_list<RankListModel>()
        {
            @Override
            public void Success(Context context, List<RankListModel> list)
            {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();

                finishGetData();
            }

            @Override
            public void Failure(Context context, JSONObject response)
            {
                // A failed fetch leaves the list as it was and sets no result.
                finishGetData();
            }
        });
    }

    @Override
    protected void initAdapter()
    {
        setTitle("选择考试场次");

        mAdapter = new SelectRankAdapter(this, mList, R.layout.item_select_classify);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position)
            {
                Intent intent = new Intent();
                // Only the pid leaves this screen, not the whole RankListModel.
                intent.putExtra("pid",mList.get(position).getPid());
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
