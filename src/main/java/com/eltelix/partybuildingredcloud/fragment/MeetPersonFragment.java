/*
 * Loads and lists the people taking part in one meeting. Its id comes from the meetingid argument.
 * On view creation the recycler list is built with an empty view, then a POST with token and
 * meetingid is queued. Each entry of the reply becomes a map of labelled strings handed to the
 * adapter. A failed request, a non-200 code or a malformed entry shows a toast instead.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.MeetPersonAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetPersonFragment extends BaseFragment implements View.OnClickListener {


    private MeetPersonAdapter meetPersonAdapter;

    private UltimateRecyclerView recyclerView;
    /**
     * Rebuilt for every load; each map holds the display strings for one person under the server's
     * field names.
     */
    private List<Map<String, Object>> listItems;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_person, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        meetPersonAdapter = new MeetPersonAdapter(getActivity());
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.meet_person);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(meetPersonAdapter);
        // The empty layout shows until the adapter receives rows.
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
    }

    private void initData() {
        listItems = new ArrayList<>();
        JSONObject postData = new JSONObject();//传参对象
        // Throws when the fragment was created without arguments.
        String id = getArguments().getString("meetingid");
        try {
            postData.put("token", TwoLearnConstant.TOKEN);
            postData.put("meetingid", id);
            // The request is only queued when both puts succeed.
            getData(postData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getData(JSONObject postData) {
        // Clears earlier results so a reload does not duplicate people.
        listItems.clear();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_JOINMEET_PERSON,
                postData, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    // A missing code reads as -1 and goes to fail.
                    if (code == 200 && !response.isNull("returnValue")) {
                        JSONArray jsonArray = response.getJSONArray("returnValue");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject childObject = jsonArray.getJSONObject(i);
                            // getString throws when a field is missing, so one incomplete entry
                            // aborts the whole reply and setData is never called.
                            String id = childObject.getString("ID");
                            String account = childObject.getString("ACCOUNT");
                            String mobile = childObject.getString("MOBILE");
                            String position = childObject.getString("POSITION");
                            String userName = childObject.getString("USERNAME");
                            Map<String, Object> listitem = new HashMap<String, Object>();
                            // ID, ACCOUNT, MOBILE and POSITION values are stored with a display
                            // label in front; USERNAME is stored bare.
                            listitem.put("ID", "ID:" + id);
                            listitem.put("ACCOUNT", "账号:" + account);
                            listitem.put("MOBILE", "电话：" + mobile);
                            listitem.put("POSITION", "职务：" + position);
                            listitem.put("USERNAME", userName);
                            listItems.add(listitem);
                        }
                        // The adapter is updated only after every entry has parsed.
                        meetPersonAdapter.setData(listItems);
                    } else {
                        fail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    fail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                fail();
            }
        });
        // Stops Volley from answering with a cached copy of an earlier list.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);


    }

    private void fail() {
        final Activity activity = getActivity();
        // A detached fragment has no activity, and the toast is skipped.
        if (activity == null) {
            return;
        }
        // The toast is posted to the UI thread, so fail works from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "参会人员获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The listener is empty; this class registers no views with it.
     */
    @Override
    public void onClick(View v) {

    }


}
