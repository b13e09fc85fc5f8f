/*
 * Lists questions by title: convert writes each MyCollectModel's title into the row's tv_name, in
 * the layout given to the constructor.
 */
package com.yd.aqy.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.yd.aqy.R;
import com.yd.aqy.model.MyCollectModel;

import java.util.List;

public class MyCollectAdapter extends CommonAdapter<MyCollectModel>
{
    public MyCollectAdapter(Context context, List<MyCollectModel> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyCollectModel model)
    {
        holder.setText(R.id.tv_name, model.getTitle());
    }
}
