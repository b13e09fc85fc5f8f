/*
 * Shows one question at a time from a list fetched once by type and id, and marks the first option
 * picked. initData asks APIManager for the list behind a loading dialog, and on success show
 * renders a position and rebuilds the option buttons. index is the cursor that show sets and that
 * answer and the prev, next and collect clicks read. Wrong picks and collect toggles go to the
 * server without waiting for a reply; TestActivity overrides show and answer to grade a whole
 * paper instead.
 */
package com.yd.aqy.activity.home.learnself;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.aqy.R;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.MyCollectModel;
import com.yd.common.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Practice. Type 2 takes the questions answered wrong (id "" today's, "-1" all, else that subject's),
 * type 3 the collected ones from position id, type 4 today's daily set, type 5 category id's.
 */
public class PracticeActivity extends BaseActivity
{
    @BindView(R.id.tv_title)
    TextView             tvTitle;
    @BindView(R.id.tv_num)
    TextView             tvNum;
    @BindView(R.id.tv_question)
    TextView             tvQuestion;
    @BindView(R.id.rg_options)
    protected RadioGroup rgOptions;
    @BindView(R.id.tv_result)
    protected TextView   tvResult;
    @BindView(R.id.tv_collect)
    protected TextView   tvCollect;

    /**
     * Empty until the request succeeds; the prev, next and collect clicks allow for that.
     */
    protected List<MyCollectModel> mList = new ArrayList<>();
    protected int index;

    /**
     * id travels as a string even for type 3, where initData parses it as the starting position.
     */
    public static void newInstance(Activity activity, int type, String id, String title, String extra, String extra2)
    {
        Intent intent = new Intent(activity, PracticeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        hideState(true, true);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        int type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("id");
        showBlackLoading();
        APIManager.getInstance().getShiti(this, type, id, new APIManager.APIManagerInterface.common_list<MyCollectModel>()
        {
            @Override
            public void Success(Context context, List<MyCollectModel> list)
            {
                hideProgressDialog();
                // Success runs on the main thread, where APIManager posts it, so views can be set
                // here.
                mList.addAll(list);
                if (mList.isEmpty())
                    tvQuestion.setText("暂无题目");
                else
                    show(type == 3 ? Integer.parseInt(id) : 0);
            }

            @Override
            public void Failure(Context context, JSONObject response)
            {
                hideProgressDialog();
            }
        });
    }

    protected void show(int position)
    {
        index = position;
        MyCollectModel shiti = mList.get(index);
        tvNum.setText((index + 1) + "/" + mList.size());
        tvQuestion.setText(shiti.getTitle());
        tvResult.setText("");
        tvCollect.setText(shiti.isCollected() ? "取消收藏" : "收藏");
        rgOptions.clearCheck();
        rgOptions.removeAllViews();
        for (int i = 0; i < shiti.getOptions().size(); i++)
        {
            // A final copy, so each lambda keeps its own button's index.
            final int option = i;
            RadioButton button = new RadioButton(this);
            // Labels come from 'A' + i: i = 2 gives "C. " before the option text.
            button.setText((char) ('A' + i) + ". " + shiti.getOptions().get(i));
            button.setOnClickListener(v -> answer(option));
            rgOptions.addView(button);
        }
    }

    protected void answer(int option)
    {
        MyCollectModel shiti = mList.get(index);
        boolean right = option == shiti.getAnswer();
        // Disabling all buttons makes only the first pick count until show rebuilds them.
        for (int i = 0; i < rgOptions.getChildCount(); i++)
            rgOptions.getChildAt(i).setEnabled(false);
        // An answer of 1 names B, as (char) ('A' + 1).
        tvResult.setText(right ? "回答正确" : "回答错误，正确答案：" + (char) ('A' + shiti.getAnswer()));
        if (!right)
            APIManager.getInstance().addError(this, shiti.getSid());
    }

    @OnClick({R.id.iv_back, R.id.tv_prev, R.id.tv_next, R.id.tv_collect})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_prev:
                if (index > 0)
                    show(index - 1);
                break;
            case R.id.tv_next:
                // On an empty list this is 0 < -1, false, so next does nothing.
                if (index < mList.size() - 1)
                    show(index + 1);
                break;
            case R.id.tv_collect:
                // Without it mList.get(0) would throw before any question has loaded.
                if (mList.isEmpty())
                    break;
                MyCollectModel shiti = mList.get(index);
                // The flag and label change before the request is sent, and its reply is not
                // awaited.
                shiti.setCollected(!shiti.isCollected());
                tvCollect.setText(shiti.isCollected() ? "取消收藏" : "收藏");
                APIManager.getInstance().setCollect(this, shiti.getSid(), shiti.isCollected());
                break;
        }
    }
}
