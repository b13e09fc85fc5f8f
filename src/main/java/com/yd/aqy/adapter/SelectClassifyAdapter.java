/*
 * Rows of ClassifyModel: name goes into tv_name and shiti_count into tv_num with a " 题" suffix, so
 * a count of 4 shows "4 题".
 */
package com.yd.aqy.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.yd.aqy.R;
import com.yd.aqy.model.ClassifyModel;

import java.util.List;

public class SelectClassifyAdapter extends CommonAdapter<ClassifyModel>
{
    public SelectClassifyAdapter(Context context, List<ClassifyModel> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ClassifyModel model)
    {
        holder.setText(R.id.tv_name, model.getName());
        holder.setText(R.id.tv_num, model.getShiti_count() + " 题");
    }
}
