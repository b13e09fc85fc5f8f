/*
 * Rows for the errors_kemu entries: kemu goes into tv_name and errors_num into tv_num with a " 题"
 * suffix, so 3 shows "3 题".
 */
package com.yd.aqy.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.yd.aqy.R;
import com.yd.aqy.model.MyErrorsModel;

import java.util.List;

public class MyErrorKemuAdapter extends CommonAdapter<MyErrorsModel.ErrorsKemuBean>
{
    public MyErrorKemuAdapter(Context context, List<MyErrorsModel.ErrorsKemuBean> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MyErrorsModel.ErrorsKemuBean bean)
    {
        holder.setText(R.id.tv_name, bean.getKemu());
        holder.setText(R.id.tv_num, bean.getErrors_num() + " 题");
    }
}
