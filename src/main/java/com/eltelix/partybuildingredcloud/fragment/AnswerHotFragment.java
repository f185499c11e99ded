/*
 * Shows a paged list of popular answered questions: each page is fetched with a POST to the
 * hot-answer endpoint and each row becomes a HotAnswerBean in the adapter. onCreateView builds the
 * list and loads page one. A swipe refresh or an UPDATE_ANSWER event starts again from page one,
 * and reaching the bottom asks for the next page. pageno always holds the next page to request,
 * and requestGeneration tags each request so that replies sent before the latest refresh, or
 * arriving after onDestroy, are ignored. Tapping a row opens QuestionDetailsActivity for that
 * question.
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
import com.eltelix.partybuildingredcloud.adapter.AnswerHotAdapter;
import com.eltelix.partybuildingredcloud.bean.HotAnswerBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerHotFragment extends BaseFragment {
    private AnswerHotAdapter answerHotAdapter;
    private UltimateRecyclerView recyclerView;
    private EventBus eventBus;
    /**
     * Next page number to send; refreshListData resets it to 1, and each request built by
     * updataList advances it by one.
     */
    private volatile int pageno = 1;
    private volatile int pagesize = 10;
    /**
     * Raised by every refresh and by onDestroy; each request captures the value at send time, and
     * its callbacks act only if the value is unchanged.
     */
    private int requestGeneration;
    /**
     * Registers with the default EventBus so that UPDATE_ANSWER posts reach onEventMainThread;
     * onDestroy unregisters, so the two calls stay paired.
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
     * Wires the list, its refresh and load-more hooks and its item clicks, then loads page one;
     * refreshListData uses recyclerView and the adapter, so that call must stay after both are
     * assigned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_hot,container,false);
        recyclerView = (UltimateRecyclerView)view.findViewById(R.id.refresh_hot_answer);
        answerHotAdapter = new AnswerHotAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(answerHotAdapter);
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
                // Passes true, so an empty page from this call turns load-more off until the next
                // refresh turns it back on.
                updataList(true);
            }
        });
        //ItemClick
        answerHotAdapter.setOnItemClickListener(new AnswerHotAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent = new Intent(getContext(), QuestionDetailsActivity.class);
                intent.putExtra("askid",((HotAnswerBean)data).getId());
                // The question id goes to QuestionDetailsActivity under askid; isMyAnswer is false
                // here, whereas the my-answers list sends true.
                intent.putExtra("isMyAnswer",false);
                startActivity(intent);
                // Raises the shown view count by one on the spot without reloading, e.g. "41"
                // becomes "42"; Integer.parseInt throws if the text is not a whole number.
                TextView tv_answer_hitnum = (TextView)view.findViewById(R.id.tv_answer_hitnum);
                tv_answer_hitnum.setText(String.valueOf(Integer.parseInt(tv_answer_hitnum.getText().toString()) + 1));
            }
        });

        refreshListData();

        return view;
    }

    /**
     * EventBus delivers each posted STAYVILLAGECOACH value here on the main thread; only
     * UPDATE_ANSWER reloads the list, and any other value is ignored.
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
        // Load-more is switched back on because an empty page or a failed request switches it off.
        // Resetting pageno, raising requestGeneration and clearing the adapter before the request
        // rebuild the list from page 1 and drop any reply still in flight for the old list.
        recyclerView.reenableLoadmore();
        pageno = 1;
        requestGeneration++;
        answerHotAdapter.clearData();
        //更新列表数据
        updataList(false);
    }

    /**
     * 更新列表数据
     */
    private void updataList(final Boolean flag) {
        // Captured so the callbacks can tell whether a refresh or onDestroy happened while the
        // request was out; load-more leaves the generation alone, so its replies are kept.
        final int generation = requestGeneration;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",TwoLearnConstant.TOKEN);
            // Post-increment sends the current page and leaves pageno on the next one: after a
            // refresh the request carries 1, and the following load-more carries 2.
            jsonObject.put("pageno",pageno++);
            jsonObject.put("pagesize",pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_HOT_ANSWER, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stale reply: for example, a load-more sent under generation 3 returns
                        // after a swipe refresh moved it to 4, and its rows would otherwise be
                        // appended to the rebuilt list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        // Stops the refresh spinner before parsing, so it stops even when the code
                        // is not 200 or the body fails to parse.
                        recyclerView.setRefreshing(false);
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200) {
                                if (!response.isNull("returnValue")) {
                                    JSONArray returnValue = response.getJSONArray("returnValue");
                                    // On load-more, an empty page means the end of the list, so
                                    // load-more is turned off; an empty first page just leaves the
                                    // adapter empty.
                                    if (flag && returnValue.length()==0){
                                        recyclerView.disableLoadmore();
                                        return;
                                    }
                                    // Rows are appended in server order; getString throws on a
                                    // missing key, which ends the loop in the catch below and
                                    // keeps the rows already added.
                                    for (int i = 0; i < returnValue.length(); i++) {
                                        JSONObject jsonObject = returnValue.getJSONObject(i);
                                        Map<String, Object> listItem = new HashMap<String, Object>();
                                        listItem.put("ANSWERUSER", jsonObject.getString("ANSWERUSER"));
                                        listItem.put("ASKCONTENT", jsonObject.getString("ASKCONTENT"));
                                        listItem.put("ANSWERDEPT", jsonObject.getString("ANSWERDEPT"));
                                        listItem.put("ANSWERREGION", jsonObject.getString("ANSWERREGION"));
                                        listItem.put("ASKTIME", jsonObject.getString("ASKTIME"));
                                        listItem.put("ID", jsonObject.getString("ID"));
                                        listItem.put("VIEWCOUNT", jsonObject.getString("VIEWCOUNT"));
                                        listItem.put("ISFINISH", jsonObject.getString("ISFINISH"));

                                        HotAnswerBean hotAnswerBean = new HotAnswerBean();
                                        hotAnswerBean.setTutor(jsonObject.getString("ANSWERUSER"));
                                        hotAnswerBean.setTitle(jsonObject.getString("ASKCONTENT"));
                                        hotAnswerBean.setDepartment(jsonObject.getString("ANSWERDEPT"));
                                        hotAnswerBean.setLevel(jsonObject.getString("ANSWERREGION"));
                                        hotAnswerBean.setTime(jsonObject.getString("ASKTIME"));
                                        hotAnswerBean.setId(jsonObject.getString("ID"));
                                        hotAnswerBean.setHitnum(jsonObject.getString("VIEWCOUNT"));
                                        hotAnswerBean.setIsAnswer(jsonObject.getString("ISFINISH"));

                                        answerHotAdapter.addData(hotAnswerBean);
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
                // A failure shows a toast, stops the spinner and turns load-more off, so only a
                // swipe refresh or UPDATE_ANSWER tries again, and it starts over from page 1.
                showToast(getString(R.string.toast_please_check_network));
                recyclerView.enableDefaultSwipeRefresh(true);
                recyclerView.setRefreshing(false);
                recyclerView.disableLoadmore();
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    public void showToast(final String toastContent) {
        // Calling run() rather than start() runs the Runnable on the caller's own thread, so the
        // toast is made synchronously wherever showToast is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), toastContent, Toast.LENGTH_SHORT).show();
            }
        }).run();
    }
}
