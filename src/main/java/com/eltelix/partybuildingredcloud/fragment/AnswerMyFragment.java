/*
 * Shows a paged list of the current user's answered questions. Each page is fetched with a POST to
 * the my-answer endpoint carrying the user's id, and each row is kept as a map of the server's
 * fields. onCreateView builds the list and loads page one. A swipe refresh or an UPDATE_ANSWER
 * event starts again from page one, and reaching the bottom asks for the next page. pageno holds
 * the next page to request, and requestGeneration makes replies from before the latest refresh, or
 * after onDestroy, be ignored.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.QuestionDetailsActivity;
import com.eltelix.partybuildingredcloud.adapter.AnswerMyAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerMyFragment extends BaseFragment {
    private AnswerMyAdapter answerMyAdapter;
    private UltimateRecyclerView recyclerView;
    private EventBus eventBus;
    /**
     * Next page number to send; reset to 1 on refresh and advanced once for each request built.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Raised by every refresh and by onDestroy; a request's callbacks run only while this still
     * equals the value captured when it was sent.
     */
    private int requestGeneration;
    /**
     * Registers for EventBus posts here and unregisters in onDestroy, so UPDATE_ANSWER can reload
     * the list while the fragment exists.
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
     * refreshListData at the end needs recyclerView and the adapter, so it must come after they
     * are set up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_my,container,false);
        recyclerView = (UltimateRecyclerView)view.findViewById(R.id.refresh_my_answer);
        answerMyAdapter = new AnswerMyAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(answerMyAdapter);
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });

        //LOAD_MORE
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastPosition) {
                // true marks this as a load-more, so an empty reply switches load-more off instead
                // of leaving it armed.
                updataList(true);
            }
        });

        //ItemClick
        answerMyAdapter.setOnItemClickListener(new AnswerMyAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent = new Intent(getContext(), QuestionDetailsActivity.class);
                // Rows in this list are maps built in onResponse, so the id is read from their ID
                // key; isMyAnswer is sent as true for this list.
                intent.putExtra("askid",((Map<String, Object>)data).get("ID").toString());
                intent.putExtra("isMyAnswer",true);
                startActivity(intent);
            }
        });

        refreshListData();

        return view;
    }

    /**
     * Called on the main thread by EventBus; only UPDATE_ANSWER triggers a reload, and other
     * values fall through to default.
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
        // Re-enables load-more, which an empty page or an error turns off, then resets to page 1
        // and raises the generation before clearing, so late replies for the old list cannot
        // append to the new one.
        recyclerView.reenableLoadmore();
        pageno = 1;
        requestGeneration++;
        answerMyAdapter.clearData();
        //更新列表数据
        updataList(false);
    }
    /**
     * 更新列表数据
     */
    private void updataList(final Boolean flag) {
        // Snapshot of the generation; load-more does not change it, so replies to load-more count,
        // while a refresh in between makes them stale.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            // The id comes from the application's user bean, so a user must be signed in before
            // this list loads.
            jsonObject.put("userid",TwoLearnApplication.getInstance().getUserBean().getId());
            // Sends the current page, then advances it: a refresh sends page 1, and the next
            // load-more sends page 2.
            jsonObject.put("pageno",pageno++);
            jsonObject.put("pagesize",pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_MY_ANSWER, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Drops a reply if a refresh or onDestroy happened after it was sent, e.g.
                        // sent under 5 and received under 6.
                        if (generation != requestGeneration) {
                            return;
                        }
                        recyclerView.setRefreshing(false);
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONArray returnValue = response.getJSONArray("returnValue");
                                    // An empty page during load-more ends paging; during a refresh
                                    // the list simply stays empty.
                                    if (flag && returnValue.length()==0){
                                        recyclerView.disableLoadmore();
                                        return;
                                    }
                                    for (int i = 0; i < returnValue.length(); i++) {
                                        JSONObject jsonObject = returnValue.getJSONObject(i);
                                        // Each row is a map keyed by the server's field names; the
                                        // click handler above depends on the ID key.
                                        Map<String, Object> listItem = new HashMap<String, Object>();
                                        listItem.put("ANSWERUSER", jsonObject.getString("ANSWERUSER"));
                                        listItem.put("ASKCONTENT", jsonObject.getString("ASKCONTENT"));
                                        listItem.put("ANSWERDEPT", jsonObject.getString("ANSWERDEPT"));
                                        listItem.put("ANSWERREGION", jsonObject.getString("ANSWERREGION"));
                                        listItem.put("ASKTIME", jsonObject.getString("ASKTIME"));
                                        listItem.put("ID", jsonObject.getString("ID"));
                                        listItem.put("VIEWCOUNT", jsonObject.getString("VIEWCOUNT"));
                                        listItem.put("ISFINISH", jsonObject.getString("ISFINISH"));

                                        answerMyAdapter.addData(listItem);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A JSONException here stops parsing; rows added before the failing
                            // one remain in the list.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != requestGeneration) {
                    return;
                }
                // After a failure, load-more stays off until a refresh, which retries from page 1.
                showToast(getString(R.string.toast_please_check_network));
                recyclerView.enableDefaultSwipeRefresh(true);
                recyclerView.setRefreshing(false);
                recyclerView.disableLoadmore();
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    public void showToast(final String toastContent) {
        // run() is called directly, so no new thread starts and the toast is made on the calling
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), toastContent, Toast.LENGTH_SHORT).show();
            }
        }).run();
    }
}
