/*
 * Runs the practice screen as a timed exam: each pick is stored rather than marked, and the paper
 * is graded only on hand-in. The first show, after the list loads, calls start to size answers,
 * read the pass mark and minutes from introModel and start the countdown. Later shows restore each
 * stored pick; handIn stops the timer, counts picks equal to each answer index and redraws with
 * the buttons disabled.
 */
package com.yd.aqy.activity.policetest;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.aqy.R;
import com.yd.aqy.activity.home.learnself.PracticeActivity;
import com.yd.aqy.model.TestIntroModel;

import java.util.Arrays;

/**
 * The exam: type 0 a mock paper, 60 minutes, pass mark 90; type 1 exam tid with the time and pass
 * mark of introModel. It is handed in by 交卷 or when the time runs out.
 */
public class TestActivity extends PracticeActivity
{
    @BindView(R.id.tv_submit)
    View tvSubmit;

    private int examScore = 90;
    /**
     * One pick per question, -1 for none; null until the first show.
     */
    private int[] answers;
    private boolean handedIn;
    private CountDownTimer timer;

    public static void newInstance(Activity activity, int type, String tid, TestIntroModel introModel)
    {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", tid);
        intent.putExtra("title", introModel == null ? "模拟考试" : introModel.getTitle());
        intent.putExtra("introModel", introModel);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_test;
    }

    @Override
    protected void show(int position)
    {
        if (answers == null)
            start();
        super.show(position);
        for (int i = 0; i < rgOptions.getChildCount(); i++)
        {
            // Enabled until hand-in; -1 matches no button, so an unanswered question shows nothing
            // checked.
            rgOptions.getChildAt(i).setEnabled(!handedIn);
            ((RadioButton) rgOptions.getChildAt(i)).setChecked(answers[index] == i);
        }
    }

    private void start()
    {
        tvCollect.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        answers = new int[mList.size()];
        Arrays.fill(answers, -1);
        TestIntroModel introModel = (TestIntroModel) getIntent().getSerializableExtra("introModel");
        if (introModel != null)
            examScore = introModel.getExam_score();
        // Minutes times 60000 ms: 30 gives 1,800,000 ms, ticking once a second.
        timer = new CountDownTimer((introModel == null ? 60 : introModel.getExam_time()) * 60000L, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                long seconds = millisUntilFinished / 1000;
                // 1,799,000 ms left gives 1799 s, shown as 29:59.
                tvResult.setText(String.format("剩余时间 %02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish()
            {
                handIn();
            }
        }.start();
    }

    @Override
    protected void answer(int option)
    {
        answers[index] = option;
    }

    @OnClick(R.id.tv_submit)
    public void handIn()
    {
        handedIn = true;
        timer.cancel();
        int right = 0;
        for (int i = 0; i < mList.size(); i++)
            if (answers[i] == mList.get(i).getAnswer())
                right++;
        // Integer percent: 3 right of 4 gives 300 / 4 = 75.
        int score = right * 100 / mList.size();
        // show clears the result line, so the score is written after it.
        show(index);
        tvResult.setText("得分：" + score + "分  " + (score >= examScore ? "合格" : "不合格"));
    }
}
