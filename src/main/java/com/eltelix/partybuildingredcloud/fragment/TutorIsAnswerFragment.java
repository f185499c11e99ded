/*
 * Shows a paged list of questions fetched with isfinish set to 1, posting each page request
 * through Volley and appending the returned rows to the adapter. View creation, a swipe refresh
 * and the UPDATE_TUTOR event from the default EventBus all go through refreshListData. That method
 * resets the page, clears the adapter and bumps requestGeneration before asking for page one.
 * Scrolling to the end calls updataList(true) for the next page. Each reply compares the
 * generation captured when its request was made with the current one, so replies to requests sent
 * before the latest refresh, or arriving after onDestroy, are dropped. Tapping a row opens
 * QuestionTutorAnswerActivity with that row's ID and ISFINISH.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.eltelix.partybuildingredcloud.adapter.TutorIsAnswerAdapter;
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

public class TutorIsAnswerFragment extends Fragment {

    private UltimateRecyclerView recyclerView;
    private TutorIsAnswerAdapter tutorIsAnswerAdapter;
    List<Map<String,Object>> listItems = new ArrayList<Map<String,Object>>();
    private EventBus eventBus;
    /**
     * Next page to request: updataList sends the current value and then increments it, and
     * refreshListData sets it back to 1.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Bumped by every refresh and by onDestroy. A listener whose captured copy no longer matches
     * returns without touching the list.
     */
    private int requestGeneration;
    /**
     * Sent as the isfinish field of every request: 1 here, where the unanswered list sends 0.
     */
    private volatile int isfinish = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEventMainThread receive UPDATE_TUTOR events until onDestroy
        // unregisters the fragment.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_tutor_no_answer,  container, false);

        recyclerView = (UltimateRecyclerView) root.findViewById(R.id.recycler_contect);
        tutorIsAnswerAdapter = new TutorIsAnswerAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(tutorIsAnswerAdapter);

        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TutorIsAnswerFragment.this.refreshListData();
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
                TutorIsAnswerFragment.this.updataList(true);
            }
        });
        tutorIsAnswerAdapter.setOnItemClickListener(new TutorIsAnswerAdapter.OnRecyclerViewItemClickListener() {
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
     * Order matters. Load-more is re-enabled, the page is reset to 1 and the generation is bumped
     * before the adapter is cleared and page 1 is requested. As a result, any reply still in
     * flight from earlier requests is discarded rather than appended to the cleared list.
     */
    private void refreshListData(){
        recyclerView.reenableLoadmore();
        pageno = 1;
        requestGeneration++;
        tutorIsAnswerAdapter.clearData();
        updataList(false);
    }


    private void updataList(Boolean isLoadMore){
        // Captured before the request is queued. Both listeners compare it with the field when the
        // reply arrives.
        final int generation = requestGeneration;
        JSONObject jo = new JSONObject();
        try {
            jo.put("token", TwoLearnConstant.TOKEN);
            jo.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
            // Post-increment sends the current page and leaves the next one ready. After a
            // refresh, page 1 is sent and pageno becomes 2, so the first load-more sends page 2.
            jo.put("pageno", pageno++);
            jo.put("pagesize", pagesize);
            jo.put("isfinish", isfinish);
        } catch (JSONException e) {
            // A JSON failure here is only logged, and the request is still queued with whatever
            // fields were put.
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.GET_TUTOR_NO_ANSWER_COUNT, jo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (generation != requestGeneration) {
                    return;
                }
                // Stops the refresh spinner for every current reply, whether or not its body
                // parses.
                recyclerView.setRefreshing(false);
                try {
                    int isSuccess = JsonUtil.getIntValue(response,"code","-1");
                    // Rows are added only when the code is 200 and returnValue is present. Any
                    // other reply leaves the list unchanged.
                    if(isSuccess == 200) {
                        if (!response.isNull("returnValue")) {
                            JSONArray asks = response.getJSONArray("returnValue");
                            if(isLoadMore) {
                                // During load-more, an empty page means there is nothing further,
                                // so paging stops. A non-empty page is appended after the rows
                                // already shown.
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
                                        tutorIsAnswerAdapter.addData(map);
                                    }
                                }else{
                                    recyclerView.disableLoadmore();
                                }
                            }else{
                                // On a refresh the rows go into the adapter that refreshListData
                                // just cleared. An empty array adds nothing and leaves load-more
                                // enabled.
                                for (int i = 0; i < asks.length(); i++) {
                                    JSONObject json = asks.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("ASKUSERIMAGE", json.getString("ASKUSERIMAGE"));
                                    map.put("ASKUSER", json.getString("ASKUSER"));
                                    map.put("ASKCONTENT", json.getString("ASKCONTENT"));
                                    map.put("ASKTIME", json.getString("ASKTIME"));
                                    map.put("ID", json.getString("ID"));
                                    map.put("ISFINISH", json.getString("ISFINISH"));
                                    tutorIsAnswerAdapter.addData(map);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing field stops parsing partway through. Rows added before it stay in
                    // the adapter.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (generation != requestGeneration) {
                    return;
                }
                // On failure the user is told to check the network, and load-more stays off until
                // the next refresh re-enables it.
                showToast(getString(R.string.toast_please_check_network));
                recyclerView.enableDefaultSwipeRefresh(true);
                recyclerView.setRefreshing(false);
                recyclerView.disableLoadmore();
            }
        });
        // The listeners above run once the shared queue finishes this request.
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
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
