/*
 * Shows the pre-exam screen and hands off to TestActivity. The type extra picks between a mock
 * exam (0), which uses fixed time and pass-mark text, and an online exam (1), which loads its
 * intro for the tid extra through getTestIntro. When the start button is tapped and a reward video
 * ad is loaded, the exam parameters are copied into TTAdManagerHolder's static fields and the ad
 * is shown. Without a loaded ad, TestActivity is started directly and this screen finishes.
 * newInstance packs type and tid into the launching Intent.
 */
package com.yd.aqy.activity.policetest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.aqy.R;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.TestIntroModel;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.CircleImageView;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.common.utils.TTAdManagerHolder;

import org.json.JSONObject;

public class PracticeTestActivity extends BaseActivity
{

    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_username)
    TextView        tvUsername;
    @BindView(R.id.tv_cj)
    TextView        tvCj;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kslx)
    TextView tvKslx;
    @BindView(R.id.tv_ctgz)
    TextView tvCtgz;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_hgbz)
    TextView tvHgbz;
    /**
     * 0 unless the launching Intent says otherwise; it decides the title, whether the exam-type
     * line shows, and whether an intro is fetched.
     */
    private int type;
    private String tid = "";
    /**
     * Set only by a successful getTestIntro, so it stays null for type 0; for type 1 the start
     * button does nothing until it is set.
     */
    private TestIntroModel introModel = null;

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_practice_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        hideState(true, true);

        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 0 ? "安全员全真模拟考试" : "在线考试");
        tvKslx.setVisibility(type==0 ? View.GONE : View.VISIBLE);
        tvUsername.setText(PrefsUtil.getString(this, "username"));
        ImageUtils.setHeaderImage(this, civHeader, Global.HeaderHOST + PrefsUtil.getString(this, "avatar"));

        TTAdManagerHolder.adShow(this,2,null,null,"kaoshi_video_ad");
        TTAdManagerHolder.adShow(this,3,null,null,"kaoshi_chaping_ad");

    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Only type 1 reads tid; for any other value tid stays "" and the fixed 60-minute,
        // 90-point text is shown.
        if (type == 1)
        {
            tid = getIntent().getStringExtra("tid");
            getTestIntro();
        }else{
            tvKssj.setText("考试时间：60分钟");
            tvHgbz.setText("合格标准：90分");
        }


    }

    private void getTestIntro()
    {

        showBlackLoading();
        APIManager.getInstance().getTestIntro(this, tid, new APIManager.APIManagerInterface.common_object<TestIntroModel>()
        {
            @Override
            public void Success(Context context, TestIntroModel model)
            {
                hideProgressDialog();
                introModel = model;
                // For example, exam_time 45 and exam_score 80 give "考试时间：45分钟" and "合格标准：80分".
                tvKssj.setText("考试时间：" + model.getExam_time() + "分钟");
                tvHgbz.setText("合格标准：" + model.getExam_score() + "分");
                tvKslx.setText("考试类型：" + model.getTitle());
            }

            @Override
            public void Failure(Context context, JSONObject response)
            {
                hideProgressDialog();
            }
        });

    }

    @Override
    protected void initEvent()
    {

    }

    public static void newInstance(Activity activity, int type, String tid)
    {
        Intent intent = new Intent(activity, PracticeTestActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tid", tid);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_to_test})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_to_test:

                if(type == 0){
                    // Type 0 needs no intro, so only the ad's presence matters here; the test is
                    // then started with an empty tid and a null intro.
                    if(TTAdManagerHolder.mttRewardVideoAd != null ){
                        // The static fields are set before showRewardVideoAd so that code reading
                        // them after the ad sees this exam's values; this branch neither starts
                        // TestActivity nor finishes.
                        TTAdManagerHolder.testType = type;
                        TTAdManagerHolder.tid = tid;
                        TTAdManagerHolder.introModel = introModel;
                        TTAdManagerHolder.mttRewardVideoAd.showRewardVideoAd(this);
                    }else{
                        TestActivity.newInstance(this, type, tid, introModel);
                        finish();

                    }

                }else {
                    // Both a loaded ad and a loaded intro are needed here; if the intro request
                    // failed or is still pending, neither branch runs and the tap is ignored.
                    if (TTAdManagerHolder.mttRewardVideoAd != null && introModel != null)
                    {
                        TTAdManagerHolder.testType = type;
                        TTAdManagerHolder.tid = tid;
                        TTAdManagerHolder.introModel = introModel;

                        TTAdManagerHolder.mttRewardVideoAd.showRewardVideoAd(this);
                    }
                    else if (introModel!=null)
                    {
                        TestActivity.newInstance(this, type, tid, introModel);
                        // Finishing removes this screen from the back stack, so backing out of
                        // TestActivity does not return here.
                        finish();
                    }
                }

                break;
        }
    }
}
