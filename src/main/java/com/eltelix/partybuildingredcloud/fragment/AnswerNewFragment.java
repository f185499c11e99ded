/*
 * Shows a paged list of the newest answered questions: each page is fetched with a POST to the
 * new-answer endpoint and each row becomes a NewAnswerBean in the adapter. onCreateView builds the
 * list and loads page one. A swipe refresh or an UPDATE_ANSWER event reloads from page one, and
 * scrolling to the bottom fetches the next page. pageno always names the next page to request, and
 * requestGeneration makes callbacks ignore replies sent before the latest refresh or arriving
 * after onDestroy. Tapping a row opens QuestionDetailsActivity for that question.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.activity.QuestionDetailsActivity;
import com.eltelix.partybuildingredcloud.adapter.AnswerNewAdapter;
import com.eltelix.partybuildingredcloud.bean.NewAnswerBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerNewFragment extends BaseFragment {
    private AnswerNewAdapter answerNewAdapter;
    private UltimateRecyclerView recyclerView;
    private EventBus eventBus;
    List<Map<String,Object>> listItems = new ArrayList<Map<String, Object>>();
    /**
     * Page to request next; set to 1 by each refresh and advanced by one whenever updataList
     * builds a request.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Each refresh and onDestroy raise this; a reply whose captured value no longer matches is
     * discarded.
     */
    private int requestGeneration;
    /**
     * EventBus registration made here is undone in onDestroy; between the two, UPDATE_ANSWER posts
     * reload the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // A reply that comes after the fragment is gone is dropped, as a stale one is.
        requestGeneration++;
    }

    /**
     * Assigns recyclerView and the adapter before the closing refreshListData call, which uses
     * both.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_new,container,false);
        recyclerView = (UltimateRecyclerView)view.findViewById(R.id.refresh_new_answer);
        answerNewAdapter = new AnswerNewAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(answerNewAdapter);
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        //LOAD_MORE
        answerNewAdapter.enableLoadMore(true);
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastPosition) {
                // Load-more calls pass true, so an empty page switches load-more off.
                updataList(true);
            }
        });

        //ItemClick
        answerNewAdapter.setOnItemClickListener(new AnswerNewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent = new Intent(getContext(), QuestionDetailsActivity.class);
                // Sends the bean's id as askid, with isMyAnswer false for this public list.
                intent.putExtra("askid",((NewAnswerBean)data).getId());
                intent.putExtra("isMyAnswer",false);
                startActivity(intent);
                TextView tv_answer_hitnum = (TextView)view.findViewById(R.id.tv_answer_hitnum);
                // Adds one to the displayed view count without a reload, e.g. "7" becomes "8";
                // parseInt throws if the text is not numeric.
                tv_answer_hitnum.setText(String.valueOf(Integer.parseInt(tv_answer_hitnum.getText().toString()) + 1));
            }
        });

        refreshListData();

        return view;
    }

    /**
     * Runs on the main thread per EventBus naming; UPDATE_ANSWER reloads, and other values do
     * nothing.
     */
    public void onEventMainThread(TwoLearnConstant.STAYVILLAGECOACH flag) {
        switch (flag) {
            case UPDATE_ANSWER:
                refreshListData();
                break;
            default:
        }
    }
    /**
     * 刷新列表数据
     */
    private void refreshListData(){
        // Turns load-more back on after an empty page or error turned it off, then restarts at
        // page 1 with a new generation and an empty adapter, so replies for the previous list are
        // dropped.
        recyclerView.reenableLoadmore();
        pageno = 1;
        requestGeneration++;
        answerNewAdapter.clearData();
        //更新列表数据
        updataList(false);
    }

    /**
     * 更新列表数据
     */
    private void updataList(final Boolean flag) {
        // Taken before sending, so the callbacks can detect a refresh or onDestroy in between;
        // load-more keeps the same generation.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            // Sends the page, then advances: a refresh sends 1 and leaves 2 for the next
            // load-more.
            jsonObject.put("pageno",pageno++);
            jsonObject.put("pagesize",pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_NEW_ANSWER, jsonObject,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Ignores a reply from an older generation, e.g. a page-3 load sent under 2 that
                // returns after a refresh moved it to 3.
                if (generation != requestGeneration) {
                    return;
                }
                // The spinner stops before the code check, so it stops on any reply that is not
                // stale.
                recyclerView.setRefreshing(false);
                try {
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    if (code == 200) {
                        if (!response.isNull("returnValue")) {
                            JSONArray returnValue = response.getJSONArray("returnValue");
                            // During load-more an empty page marks the end and turns paging off;
                            // an empty first page leaves the list empty.
                            if (flag && returnValue.length()==0){
                                recyclerView.disableLoadmore();
                                return;
                            }
                            // Appends rows in server order; a missing key makes getString throw,
                            // ending the loop with earlier rows kept.
                            for (int i = 0; i < returnValue.length(); i++) {
                                JSONObject jsonObject = returnValue.getJSONObject(i);


                                NewAnswerBean newAnswerBean = new NewAnswerBean();
                                newAnswerBean.setTutor(jsonObject.getString("ANSWERUSER"));
                                newAnswerBean.setTitle(jsonObject.getString("ASKCONTENT"));
                                newAnswerBean.setDepartment(jsonObject.getString("ANSWERDEPT"));
                                newAnswerBean.setLevel(jsonObject.getString("ANSWERREGION"));
                                newAnswerBean.setTime(jsonObject.getString("ASKTIME"));
                                newAnswerBean.setId(jsonObject.getString("ID"));
                                newAnswerBean.setHitnum(jsonObject.getString("VIEWCOUNT"));
                                newAnswerBean.setIsAnswer(jsonObject.getString("ISFINISH"));

                                answerNewAdapter.addData(newAnswerBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != requestGeneration) {
                    return;
                }
                // After an error, load-more stays off until a refresh, which retries from page 1.
                showToast(getString(R.string.toast_please_check_network));
                recyclerView.enableDefaultSwipeRefresh(true);
                recyclerView.setRefreshing(false);
                recyclerView.disableLoadmore();
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    public void showToast(final String toastContent) {
        // Calling run() directly executes the toast on the calling thread; no separate thread is
        // started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), toastContent, Toast.LENGTH_SHORT).show();
            }
        }).run();
    }
}
