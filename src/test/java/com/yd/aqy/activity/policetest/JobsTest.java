/*
 * Drives the screens end to end under Robolectric, against an API server started as a child
 * process once for the whole class, so all tests talk to the same running server. The helpers wait
 * for background replies by polling while running the main looper, read text views, click views or
 * list rows, and build the activity an Intent targets after checking its class. The tests follow
 * three paths: daily practice with paged collections, category practice feeding the mistakes
 * screen, and two exams graded against their pass marks.
 */
package com.yd.aqy.activity.policetest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yd.aqy.R;
import com.yd.aqy.activity.home.learnself.PracticeActivity;
import com.yd.aqy.api.APIManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        // the API stand-in, as the README starts it
        Process server = new ProcessBuilder("java", "stubs/server/ApiServer.java").start();
        // Kills the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // readLine blocks until the server's first output line, so no test starts earlier; later
        // output is never read.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine(); // once it listens
    }

    /**
     * Up to 100 rounds of 50 ms real sleep, for request threads, plus 20 ms of main-looper time,
     * which delivers posted callbacks; roughly 5 s before the final assert fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // idles after the click, so that ButterKnife takes the next one
    static Intent click(Activity activity, int id)
    {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next started Intent, or null when the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits until the row is laid out, since its data comes from a request, then clicks it; rows
     * that only set a result return null.
     */
    static Intent clickRow(Activity activity, int list, int position) throws InterruptedException
    {
        RecyclerView rv = activity.findViewById(list);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails if the Intent targets another class, then creates, starts and resumes that activity.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent)
    {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void dailyPracticeAndCollection() throws Exception
    {
        DailyPracticeActivity daily = Robolectric.setupActivity(DailyPracticeActivity.class);
        await(() -> text(daily, R.id.tv_ts).equals("5 题"));
        assertTrue(text(daily, R.id.tv_lb).matches("\\d+ 天"));
        open(MyMistakesActivity.class, click(daily, R.id.tv_ct));
        PracticeActivity practice = open(PracticeActivity.class, click(daily, R.id.tv_enter));
        await(() -> text(practice, R.id.tv_num).equals("1/5"));
        // The one-second sleep gives this collect time to reach the server before the collection
        // list is fetched.
        click(practice, R.id.tv_collect);
        Thread.sleep(1000); // sent off the main thread

        MyCollectActivity collect = open(MyCollectActivity.class, click(daily, R.id.tv_sc));
        await(() -> collect.mList.size() == 1);
        PracticeActivity collected = open(PracticeActivity.class, clickRow(collect, R.id.rv_list, 0));
        await(() -> text(collected, R.id.tv_num).equals("1/1"));
        // The question opened from the collection must be the one collected above.
        assertEquals(text(practice, R.id.tv_question), text(collected, R.id.tv_question));

        // page 2, then a return: page 1 again
        for (int sid = 1; sid <= 12; sid++)
            APIManager.getInstance().setCollect(daily, sid + "", true);
        var pages = Robolectric.buildActivity(MyCollectActivity.class).setup();
        await(() -> pages.get().mList.size() == 10);
        ((RecyclerView) pages.get().findViewById(R.id.rv_list)).scrollBy(0, 9999);
        await(() -> pages.get().mList.size() == 12);
        pages.pause().resume();
        await(() -> pages.get().mList.size() == 10);
    }

    @Test
    public void categoryPracticeRecordsAWrongAnswerInMyMistakes() throws Exception
    {
        ClassifyPracticeActivity classify = Robolectric.setupActivity(ClassifyPracticeActivity.class);
        // With no category picked, entering starts nothing and shows a toast instead.
        assertNull(click(classify, R.id.tv_enter));
        assertEquals("请点击右上角按钮选择分类", ShadowToast.getTextOfLatestToast());
        click(classify, R.id.ll_sel);
        ShadowActivity.IntentForResult pick = shadowOf(classify).getNextStartedActivityForResult();
        // Request code 10; the select screen answers with result code 10 as well.
        assertEquals(10, pick.requestCode);
        SelectClassifyActivity select = open(SelectClassifyActivity.class, pick.intent);
        clickRow(select, R.id.rv_list, 1);
        assertEquals(10, shadowOf(select).getResultCode());
        // Delivers that result to the classify screen by hand.
        shadowOf(classify).receiveResult(pick.intent, 10, shadowOf(select).getResultIntent());
        assertEquals("安全管理", text(classify, R.id.tv_lb_detail));
        assertEquals("4 题", text(classify, R.id.tv_ts));

        PracticeActivity practice = open(PracticeActivity.class, click(classify, R.id.tv_enter));
        await(() -> text(practice, R.id.tv_num).equals("1/4"));
        ((RadioGroup) practice.findViewById(R.id.rg_options)).getChildAt(0).performClick();
        assertEquals("回答错误，正确答案：B", text(practice, R.id.tv_result));
        Thread.sleep(1000);

        MyMistakesActivity mistakes = open(MyMistakesActivity.class, click(classify, R.id.tv_ct));
        await(() -> text(mistakes, R.id.tv_ct).equals("今日错题"));
        // The second errors_kemu row now counts that one mistake.
        assertEquals(1, mistakes.errorsKemuBeans.get(1).getErrors_num());
        assertEquals("2", clickRow(mistakes, R.id.rv_classify, 1).getStringExtra("id"));
        assertEquals("-1", click(mistakes, R.id.tv_add_ct).getStringExtra("id"));
        PracticeActivity today = open(PracticeActivity.class, click(mistakes, R.id.rl_ct));
        await(() -> text(today, R.id.tv_num).equals("1/1"));
    }

    @Test
    public void examsAreScoredAgainstTheirPassMarks() throws Exception
    {
        SelectTestActivity select = Robolectric.setupActivity(SelectTestActivity.class);
        clickRow(select, R.id.rv_list, 0);
        assertEquals(10, shadowOf(select).getResultCode());
        // tid is the pid the select screen returned for row 0.
        Intent intent = new Intent().putExtra("type", 1).putExtra("tid", shadowOf(select).getResultIntent().getStringExtra("pid"));
        PracticeTestActivity intro = Robolectric.buildActivity(PracticeTestActivity.class, intent).setup().get();
        await(() -> text(intro, R.id.tv_kssj).equals("考试时间：30分钟"));
        assertEquals("合格标准：60分", text(intro, R.id.tv_hgbz));
        assertEquals("考试类型：第一期在线考试", text(intro, R.id.tv_kslx));

        TestActivity exam = open(TestActivity.class, click(intro, R.id.tv_to_test));
        await(() -> text(exam, R.id.tv_num).equals("1/4"));
        RadioGroup options = exam.findViewById(R.id.rg_options);
        // Each pick is stored, then next moves on; on the last question next does nothing.
        for (int option : new int[] {0, 1, 1, 0}) // the last one wrong
        {
            options.getChildAt(option).performClick();
            click(exam, R.id.tv_next);
        }
        click(exam, R.id.tv_submit);
        // 3 of 4 right is 75, over the pass mark of 60.
        assertEquals("得分：75分  合格", text(exam, R.id.tv_result));

        // the mock exam, handed in when its time runs out
        TestActivity mock = open(TestActivity.class, click(Robolectric.setupActivity(PracticeTestActivity.class), R.id.tv_to_test));
        await(() -> text(mock, R.id.tv_num).equals("1/10"));
        // No picks were made; 60 minutes of looper time lets the timer finish and hand in, scoring
        // 0, short of the pass mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertEquals("得分：0分  不合格", text(mock, R.id.tv_result));
    }
}
