/*
 * Lets the user pick a practice category and start practising it. The top-right icon always opens
 * SelectClassifyActivity for a result with request code 10, and the selection row does the same
 * while nothing is picked. onActivityResult stores the returned ClassifyModel in model and shows
 * its name and question count. The enter button launches PracticeActivity only once model is set,
 * passing mode 5 with the category's kid and name. The mistakes and favourites buttons open their
 * own screens.
 */
package com.yd.aqy.activity.policetest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.aqy.R;
import com.yd.aqy.activity.home.learnself.PracticeActivity;
import com.yd.aqy.model.ClassifyModel;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.MyToast;
import com.yd.common.utils.TTAdManagerHolder;

public class ClassifyPracticeActivity extends BaseActivity
{

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_lb_detail)
    TextView tvLbDetail;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View     view;

    /**
     * Null until a category comes back from SelectClassifyActivity; while it is null the enter
     * button shows a toast instead of starting practice.
     */
    private ClassifyModel model = null;

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_classfy_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        hideState(true);

        // The cast requires the spacer view's parent in the layout to be a RelativeLayout,
        // otherwise this line throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        layoutParams.height = PrefsUtil.getStatusBarHeight(this);// 控件的高设成状态栏高度
        view.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件

        tvTitle.setText("分类练习");

        ivRight.setImageResource(R.mipmap.classification);

        TTAdManagerHolder.adShow(this,3,null,null,"flfg_chaping_ad");

    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected void initEvent()
    {

    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_sel, R.id.tv_ct, R.id.tv_enter, R.id.tv_sc})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                IntentUtil.get().goActivityResult(this, SelectClassifyActivity.class,10);
                break;
            case R.id.ll_sel:
                // Once a category is chosen, tapping the row does nothing; only the top-right icon
                // can change the choice afterwards.
                if(model == null)
                    IntentUtil.get().goActivityResult(this, SelectClassifyActivity.class,10);
                break;
            case R.id.tv_ct:
                IntentUtil.get().goActivity(this, MyMistakesActivity.class);
                break;
            case R.id.tv_enter:
                if(model == null){

                    MyToast.showToast(this,"请点击右上角按钮选择分类");
                }else{
                    // 分类练习 type 5
                    PracticeActivity.newInstance(this,5,model.getKid(), model.getName(),"","");
                }
                break;
            case R.id.tv_sc:
                IntentUtil.get().goActivity(this, MyCollectActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Read whenever data is non-null, whatever the request or result code;
        // SelectClassifyActivity puts the chosen item under this same key.
        if(data != null){
            model = data.getParcelableExtra("ClassifyModel");

            tvLbDetail.setText(model.getName());
            // The count gets a unit suffix, so a shiti_count of 50 shows as "50 题".
            tvTs.setText(model.getShiti_count()+" 题");
        }

    }
}
