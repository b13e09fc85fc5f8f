/*
 * Turns each request into a path under Global.HOST, fetches it on a fresh thread and returns the
 * decoded data field through a Handler on the main thread. The public methods only pick the path
 * and result type; getList wraps the element class in a List type and get does the network work.
 * Separate threads mean replies can come back in any order, even for calls made one after another.
 */
package com.yd.aqy.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yd.aqy.model.ClassifyModel;
import com.yd.aqy.model.DayIntroModel;
import com.yd.aqy.model.MyCollectModel;
import com.yd.aqy.model.MyErrorsModel;
import com.yd.aqy.model.RankListModel;
import com.yd.aqy.model.TestIntroModel;
import com.yd.common.Global;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

// One GET a call, off the main thread. Back on it, code 200 goes to Success, else Failure gets the
// answer, or null when the server can't be reached.
public class APIManager
{
    /**
     * Built eagerly, so every screen shares this one Gson and Handler.
     */
    private static final APIManager instance = new APIManager();

    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static APIManager getInstance()
    {
        return instance;
    }

    public interface APIManagerInterface
    {
        interface common_object<T>
        {
            void Success(Context context, T model);

            void Failure(Context context, JSONObject response);
        }

        /**
         * Lets getList hand a list callback to get, which takes a common_object of List<T>.
         */
        interface common_list<T> extends common_object<List<T>>
        {
        }
    }

    public void getPracticeClassify(Context context, APIManagerInterface.common_list<ClassifyModel> callback)
    {
        getList(context, "classify", ClassifyModel.class, callback);
    }

    public void getRankList(Context context, APIManagerInterface.common_list<RankListModel> callback)
    {
        getList(context, "rank_list", RankListModel.class, callback);
    }

    public void getDayIntro(Context context, APIManagerInterface.common_object<DayIntroModel> callback)
    {
        get(context, "day_intro", DayIntroModel.class, callback);
    }

    public void getMyErrors(Context context, APIManagerInterface.common_object<MyErrorsModel> callback)
    {
        get(context, "my_errors", MyErrorsModel.class, callback);
    }

    public void getMyCollect(Context context, String page, APIManagerInterface.common_list<MyCollectModel> callback)
    {
        getList(context, "my_collect?page=" + page, MyCollectModel.class, callback);
    }

    public void getTestIntro(Context context, String tid, APIManagerInterface.common_object<TestIntroModel> callback)
    {
        get(context, "test_intro?tid=" + tid, TestIntroModel.class, callback);
    }

    // practice types 2 to 5, exam types 0 and 1
    public void getShiti(Context context, int type, String id, APIManagerInterface.common_list<MyCollectModel> callback)
    {
        // Values go into the query as given: type 2 with id "-1" requests shiti?type=2&id=-1.
        getList(context, "shiti?type=" + type + "&id=" + id, MyCollectModel.class, callback);
    }

    public void addError(Context context, String sid)
    {
        get(context, "error?sid=" + sid, Object.class, null);
    }

    public void setCollect(Context context, String sid, boolean collect)
    {
        get(context, "collect?sid=" + sid + "&collect=" + collect, Object.class, null);
    }

    private <T> void getList(Context context, String path, Class<T> cls, APIManagerInterface.common_list<T> callback)
    {
        get(context, path, TypeToken.getParameterized(List.class, cls).getType(), callback);
    }

    private <T> void get(Context context, String path, Type type, APIManagerInterface.common_object<T> callback)
    {
        new Thread(() ->
        {
            JSONObject response = null;
            T model = null;
            try (Scanner scanner = new Scanner(new URL(Global.HOST + path).openStream(), "UTF-8"))
            {
                // The \\A delimiter matches only at the start, so next returns the whole body; an
                // empty body throws, giving Failure with null.
                response = new JSONObject(scanner.useDelimiter("\\A").next());
                // A missing data key becomes "null", which Gson reads as null; data Gson can't
                // read keeps response, so code 200 still calls Success with null.
                model = gson.fromJson(String.valueOf(response.opt("data")), type);
            }
            catch (Exception e)
            {
                // the server can't be reached: Failure gets null
            }
            // Effectively final copies, since the lambda can't capture response or model, which
            // the try reassigns.
            JSONObject answer = response;
            T data = model;
            handler.post(() ->
            {
                if (callback == null)
                    return;
                // A missing code reads as 0, so only an explicit 200 succeeds.
                if (answer != null && answer.optInt("code") == 200)
                    callback.Success(context, data);
                else
                    callback.Failure(context, answer);
            });
        }).start();
    }
}
