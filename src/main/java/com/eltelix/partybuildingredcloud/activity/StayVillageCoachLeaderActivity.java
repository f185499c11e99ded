package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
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
import com.eltelix.partybuildingredcloud.adapter.AnswerLeaderAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：驻村辅导领导端
 */
public class StayVillageCoachLeaderActivity extends BaseActivity {

    private UltimateRecyclerView recyclerView;
    private AnswerLeaderAdapter answerLeaderAdapter;
    List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();

    private TextView
            tv_total_questions = null,
            tv_action = null,
            tv_hfl = null,
            tv_myl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_village_coach_leader);

        initView();

        final String moduletype = getIntent().getStringExtra("moduletype");//得到跳转传的key
        if (!StringUtils.isEmpty(moduletype)) {//清除数据库的未读消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NotificationBeanDao notificationBeanDao = DaoManager.getInstance().getDaoSession(StayVillageCoachLeaderActivity.this).getNotificationBeanDao();
                    NotificationBean notificationBean = notificationBeanDao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq(moduletype)).unique();
                    if (notificationBean == null) {
                        return;
                    }
                    notificationBean.setCount(0);
                    notificationBeanDao.update(notificationBean);
                }
            }).start();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("驻村辅导", true, -1);
        tv_total_questions = (TextView) findViewById(R.id.tv_total_questions);
        tv_action = (TextView) findViewById(R.id.tv_action);
        tv_hfl = (TextView) findViewById(R.id.tv_hfl);
        tv_myl = (TextView) findViewById(R.id.tv_myl);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.recycler_contect);
        answerLeaderAdapter = new AnswerLeaderAdapter(StayVillageCoachLeaderActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置empty布局
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setAdapter(answerLeaderAdapter);
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListData();
            }
        });
        //上拉加载
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();//开启上拉
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
            }
        });

        answerLeaderAdapter.setOnItemClickListener(new AnswerLeaderAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
            }
        });
        refreshListData();//初始化数据
    }

    // 更新数据
    private void refreshListData() {
        updataView();
        recyclerView.reenableLoadmore();//每次加载时候都开启上拉
        answerLeaderAdapter.clearData();
        updataList(false);
    }

    // 更新view数据
    private void updataView() {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("token", TwoLearnConstant.TOKEN);
            jsonobject.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_UPDATA_LEADER, jsonobject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        recyclerView.setRefreshing(false);
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200 && !response.isNull("returnValue")) {
                                JSONObject jsonObject = response.getJSONObject("returnValue");
                                tv_total_questions.setText(jsonObject.getString("QUESTCOUNT"));
                                tv_action.setText(jsonObject.getString("HFCOUNT"));
                                tv_hfl.setText(jsonObject.getString("HFL") + "%");
                                tv_myl.setText(jsonObject.getString("MYL") + "%");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showToast(getString(R.string.toast_please_check_network));
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsObjRequest);
    }

    // 加载列表数据
    private void updataList(final Boolean isLoadMore) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("token", TwoLearnConstant.TOKEN);
            jsonobject.put("userid", TwoLearnApplication.getInstance().getUserBean().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_LEADER_TUTOR_COUNT, jsonobject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            if (code == 200 && !response.isNull("returnValue")) {
                                JSONArray jsonArray = response.getJSONArray("returnValue");
                                if (isLoadMore && jsonArray.length() == 0) {
                                    recyclerView.disableLoadmore();//设置不要上拉，要不一直就转圈圈了
                                    showToast(getString(R.string.finish_loading_jslist));
                                    return;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("IMAGEURL", jsonObject.getString("IMAGEURL"));
                                    map.put("MOBILE", jsonObject.getString("MOBILE"));
                                    map.put("POSITION", jsonObject.getString("POSITION"));
                                    map.put("QUESTCOUNT", jsonObject.getString("QUESTCOUNT"));
                                    map.put("USERNAME", jsonObject.getString("USERNAME"));
                                    map.put("WHFCOUNT", jsonObject.getString("WHFCOUNT"));
                                    map.put("DTL", jsonObject.getString("DTL"));
                                    map.put("ID", jsonObject.getString("ID"));
                                    answerLeaderAdapter.addData(map);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showToast(getString(R.string.toast_please_check_network));
                recyclerView.enableDefaultSwipeRefresh(true);//获取失败，开启下拉
                recyclerView.setRefreshing(false);//停止转圈圈
                recyclerView.disableLoadmore();//停止加载数据
            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(jsObjRequest);
    }

    public void showToast(final String toast) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(StayVillageCoachLeaderActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).run();
    }
}
