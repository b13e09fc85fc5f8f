/*
 * Shows the user's wrong-answer statistics and offers ways to practise them again. initView builds
 * the subject adapter before onResume fires. Each onResume calls getMyErrors, which fills the
 * total count, today's count and today's wrong-question text, and replaces errorsKemuBeans. Every
 * practice entry starts PracticeActivity in mode 2 and varies only the id: empty for today's
 * mistakes, "-1" for all mistakes, or a subject's kid.
 */
package com.yd.aqy.activity.policetest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.yd.aqy.R;
import com.yd.aqy.activity.home.learnself.PracticeActivity;
import com.yd.aqy.adapter.MyErrorKemuAdapter;
import com.yd.aqy.api.APIManager;
import com.yd.aqy.model.MyErrorsModel;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyMistakesActivity extends BaseActivity
{

    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_cts)
    TextView       tvCts;
    @BindView(R.id.tv_ct)
    TextView       tvCt;
    @BindView(R.id.tv_ct_num)
    TextView       tvCtNum;
    @BindView(R.id.rv_classify)
    RecyclerView   rvClassify;

    /**
     * The list behind mAdapter; getMyErrors swaps out all of its contents on each successful load.
     */
    List<MyErrorsModel.ErrorsKemuBean> errorsKemuBeans = new ArrayList<>();

    private MyErrorKemuAdapter mAdapter;
    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_my_mistakes;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        tvTitle.setText("我的错题");
        hideState(true, true);

        // Must run before onResume's fetch, because the Success callback calls
        // mAdapter.notifyDataSetChanged.
        initAdapter();

        TTAdManagerHolder.adShow(this,3,null,null,"mycuoti_chaping_ad");
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refetches each time the screen comes back to the foreground, so the counts and subject
        // list are reloaded rather than cached.
        getMyErrors();
    }

    private void getMyErrors()
    {
        APIManager.getInstance().getMyErrors(this, new APIManager.APIManagerInterface.common_object<MyErrorsModel>()
        {
            @Override
            public void Success(Context context, MyErrorsModel model)
            {
                // For example, an errors_count of 12 shows as "12" and an errors_today of 3 shows
                // as "共3题".
                tvCts.setText(model.getErrors_count() + "");
                tvCtNum.setText("共" + model.getErrors_today() + "题");
                tvCt.setText(model.getToday_errors_shiti());

                // Clearing first means a shorter list from the server never leaves stale subjects
                // behind.
                errorsKemuBeans.clear();
                errorsKemuBeans.addAll(model.getErrors_kemu());

                mAdapter.notifyDataSetChanged();

                // An empty string hides the label.
                tvCt.setVisibility(model.getToday_errors_shiti().equals("") ? View.GONE : View.VISIBLE);


            }

            // A failed load keeps the previously shown counts, text and list.
            @Override
            public void Failure(Context context, JSONObject response)
            {

            }
        });
    }

    @Override
    protected void initEvent()
    {

    }

    @OnClick({R.id.iv_back, R.id.rl_ct, R.id.tv_add_ct, R.id.ll_mistakes})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_ct:

                // 今日错题
                PracticeActivity.newInstance(this,2,"", "今日错题","","");
                break;
            case R.id.tv_add_ct:
                // 全部错题
                PracticeActivity.newInstance(this,2,"-1", "全部错题","","");
                break;
        }
    }

    void initAdapter()
    {



        mAdapter = new MyErrorKemuAdapter(this, errorsKemuBeans,R.layout.item_error_kemu);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        rvClassify.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            // position indexes errorsKemuBeans, the same list the adapter draws, so the kid and
            // subject name match the tapped row.
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position)
            {
                // 科目错题 type 2

                PracticeActivity.newInstance(MyMistakesActivity.this,2,errorsKemuBeans.get(position).getKid()+"", errorsKemuBeans.get(position).getKemu(),"","");

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position)
            {
                return false;
            }
        });


    }
}
