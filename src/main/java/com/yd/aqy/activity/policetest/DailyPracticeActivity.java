/*
 * Shows the daily practice summary and its entry point. initData puts up a loading overlay and
 * asks APIManager for the day's intro; the callback hides the overlay on either outcome and, on
 * success, fills the day and question counts. The enter button starts PracticeActivity in mode 4
 * with an empty id and the screen title as its name. The mistakes and favourites buttons open
 * those list screens.
 */
package com.yd.aqy.activity.policetest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.aqy.R;
import com.yd.aqy.activity.home.learnself.PracticeActivity;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.DayIntroModel;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.TTAdManagerHolder;

import org.json.JSONObject;

public class DailyPracticeActivity extends BaseActivity
{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_lb_detail)
    TextView tvLbDetail;
    @BindView(R.id.view)
    View     view;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_daily_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        hideState(true);

        // As on the category screen, the cast holds only if the spacer view sits inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        layoutParams.height = PrefsUtil.getStatusBarHeight(this);// 控件的高设成状态栏高度
        view.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件

        tvTitle.setText("每日一练");
        TTAdManagerHolder.adShow(this, 3,null,null, "search_chaping_ad");


    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        showBlackLoading();

        APIManager.getInstance().getDayIntro(this, new APIManager.APIManagerInterface.common_object<DayIntroModel>()
             {
                 @Override
                 public void Success(Context context, DayIntroModel model)
                 {
                     hideProgressDialog();
                     // Both values get unit suffixes, so a day_num of 7 reads "7 天" and a
                     // shiti_num of 20 reads "20 题".
                     tvLb.setText(model.getDay_num()+" 天");
                     tvTs.setText(model.getShiti_num()+" 题");
                 }

                 @Override
                 public void Failure(Context context, JSONObject response)
                 {
                     // On failure only the overlay is removed, and both labels keep whatever text
                     // the layout gives them.
                     hideProgressDialog();
                 }
             });
    }

    @Override
    protected void initEvent()
    {

    }

    @OnClick({R.id.iv_back, R.id.tv_enter, R.id.tv_ct, R.id.tv_sc})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            // Daily practice passes an empty id, and the screen title doubles as the name.
            case R.id.tv_enter:

                // 每日一练 type 4
                PracticeActivity.newInstance(this,4,"", "每日一练","","");
                break;
            case R.id.tv_ct:
                IntentUtil.get().goActivity(this, MyMistakesActivity.class);
                break;
            case R.id.tv_sc:
                IntentUtil.get().goActivity(this, MyCollectActivity.class);
                break;
        }
    }
}
