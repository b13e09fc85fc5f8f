/*
 * Rows of RankListModel showing only the title in tv_name; pid is not displayed.
 */
package com.yd.aqy.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.yd.aqy.R;
import com.yd.aqy.model.RankListModel;

import java.util.List;

public class SelectRankAdapter extends CommonAdapter<RankListModel>
{
    public SelectRankAdapter(Context context, List<RankListModel> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RankListModel model)
    {
        holder.setText(R.id.tv_name, model.getTitle());
    }
}
