/*
 * Lists questions fetched with isfinish set to 0, using the same request URL, reply parsing and
 * paging rules as the answered list but backed by TutorNoAnswerAdapter. View creation, swipe
 * refresh and the UPDATE_TUTOR event call refreshListData, which resets state and requests page
 * one. Reaching the end of the list calls updataList(true) for the next page. Unlike the answered
 * list, updataList takes the page number and generation on the calling thread, then builds and
 * queues the request on a new background thread. Replies carry the generation they were issued
 * under and are ignored once a refresh or onDestroy has moved it on.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.QuestionTutorAnswerActivity;
import com.eltelix.partybuildingredcloud.adapter.TutorNoAnswerAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorNoAnswerFragment extends BaseFragment {
    private UltimateRecyclerView recyclerView;
    private TutorNoAnswerAdapter tutorNoAnswerAdapter;
    List<Map<String,Object>> listItems = new ArrayList<Map<String,Object>>();
    private EventBus eventBus;
    /**
     * Next page to hand out. updataList reads and increments it on the calling thread, before any
     * background work starts.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Bumped by every refresh and by onDestroy. Listeners compare their captured copy with it and
     * return early on a mismatch.
     */
    private int requestGeneration;
    /**
     * Sent as the isfinish field of every request: 0 here, where the answered list sends 1.
     */
    private volatile int isfinish = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        // Registration lasts until onDestroy, so each UPDATE_TUTOR event posted in that time
        // refreshes this list.
        eventBus.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // A reply that comes after the fragment is gone is dropped, as a stale one is.
        requestGeneration++;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tutor_no_answer,  container, false);

        recyclerView = (UltimateRecyclerView) root.findViewById(R.id.recycler_contect);
        tutorNoAnswerAdapter = new TutorNoAnswerAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // R.layout.empty is the view the recycler uses when the adapter holds no rows.
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(tutorNoAnswerAdapter);

        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TutorNoAnswerFragment.this.refreshListData();
            }
        });
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        // Load-more starts enabled. An empty load-more page or a network error disables it, and
        // only refreshListData turns it back on.
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Passes true so that an empty reply ends paging rather than being handled as a
                // fresh list.
                TutorNoAnswerFragment.this.updataList(true);
            }
        });

        tutorNoAnswerAdapter.setOnItemClickListener(new TutorNoAnswerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent=new Intent(getContext(), QuestionTutorAnswerActivity.class);
                // The adapter is only ever fed the row maps built in updataList, whose values are
                // strings, so these toString calls pass those strings on as extras.
                Map<String, Object> map = (Map<String, Object>) data;
                intent.putExtra("askid", map.get("ID").toString());
                intent.putExtra("ISFINISH", map.get("ISFINISH").toString());
                startActivity(intent);
            }
        });


        refreshListData();
        return root;
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Any value
     * other than UPDATE_TUTOR is ignored.
     */
    public void onEventMainThread(TwoLearnConstant.STAYVILLAGECOACH staycition) {
        switch (staycition) {
            case UPDATE_TUTOR:
                refreshListData();
                break;
        }
    }

    /**
     * Page and adapter are reset before updataList takes the page, so the first request sends
     * page 1.
     */
    private void refreshListData(){
        recyclerView.reenableLoadmore();
        pageno = 1;
        // Bumping the generation before clearData means any reply from before this refresh fails
        // its check and cannot refill the cleared adapter.
        requestGeneration++;
        tutorNoAnswerAdapter.clearData();
        updataList(false);
    }



    /**
     * The request body is built and queued on a new thread. The page sent is the value pageno
     * held when updataList was called, so a refresh in between cannot shift it.
     */
    private void updataList(final Boolean isLoadMore){
        // Read on the calling thread, so the background thread cannot pick up the value set by a
        // later refresh.
        final int generation = requestGeneration;
        final int page = pageno++;
        // Only building the body and queueing happen off the calling thread. The listeners below
        // touch views, so they expect the queue to deliver replies on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("token", TwoLearnConstant.TOKEN);
                    jo.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
                    // Sends the page taken on the calling thread: 1 on refresh, then 2, 3 for
                    // each load-more.
                    jo.put("pageno", page);
                    jo.put("pagesize", pagesize);
                    jo.put("isfinish", isfinish);
                } catch (JSONException e) {
                    // A JSON failure here is only logged, and the request is still queued with
                    // whatever fields were put.
                    e.printStackTrace();
                }
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                        Request.Method.POST, TwoLearnConstant.GET_TUTOR_NO_ANSWER_COUNT, jo, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        // Stops the refresh spinner for every current reply, whether or not its
                        // body parses.
                        recyclerView.setRefreshing(false);
                        try {
                            int isSuccess = JsonUtil.getIntValue(response,"code","-1");
                            // Rows are added only when the code is 200 and returnValue is present.
                            // Any other reply leaves the list unchanged.
                            if(isSuccess == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONArray asks = response.getJSONArray("returnValue");
                                    if(isLoadMore) {
                                        // During load-more, an empty page means there is nothing
                                        // further, so paging stops. A non-empty page is appended
                                        // after the rows already shown.
                                        if(asks.length() != 0) {
                                            for (int i = 0; i < asks.length(); i++) {
                                                JSONObject json = asks.getJSONObject(i);
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("ASKUSERIMAGE", json.getString("ASKUSERIMAGE"));
                                                map.put("ASKUSER", json.getString("ASKUSER"));
                                                map.put("ASKCONTENT", json.getString("ASKCONTENT"));
                                                map.put("ASKTIME", json.getString("ASKTIME"));
                                                map.put("ID", json.getString("ID"));
                                                map.put("ISFINISH", json.getString("ISFINISH"));
                                                tutorNoAnswerAdapter.addData(map);
                                            }
                                        }else{
                                            recyclerView.disableLoadmore();
                                        }
                                    }else{
                                        // On a refresh the rows go into the adapter that
                                        // refreshListData just cleared. An empty array adds
                                        // nothing and leaves load-more enabled.
                                        for (int i = 0; i < asks.length(); i++) {
                                            JSONObject json = asks.getJSONObject(i);
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("ASKUSERIMAGE", json.getString("ASKUSERIMAGE"));
                                            map.put("ASKUSER", json.getString("ASKUSER"));
                                            map.put("ASKCONTENT", json.getString("ASKCONTENT"));
                                            map.put("ASKTIME", json.getString("ASKTIME"));
                                            map.put("ID", json.getString("ID"));
                                            map.put("ISFINISH", json.getString("ISFINISH"));
                                            tutorNoAnswerAdapter.addData(map);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A missing field stops parsing partway through. Rows added before it
                            // stay in the adapter.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        // On failure the user is told to check the network, and load-more stays
                        // off until the next refresh re-enables it.
                        showToast(getString(R.string.toast_please_check_network));
                        recyclerView.enableDefaultSwipeRefresh(true);
                        recyclerView.setRefreshing(false);
                        recyclerView.disableLoadmore();
                    }
                });
                // The request is queued from the background thread. The generation check in each
                // listener still holds, because generation was captured before the thread started.
                EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
            }
        }).start();

    }
    // run() executes the toast synchronously on the calling thread
    public void showToast(final String msg){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
            }
        }).run();
    }
}
