package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.LocalImageHolderView;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创新型党组织界面
 */
public class CreatingOrganizationActivity extends BaseActivity implements View.OnClickListener {

    private UserBean userBean;
    private View ll_item4;
    private View ll_item5;
    private View ll_item6;
    private View ll_item9;
    private View ll_item13;
    private View ll_item12;
    private TextView item13_tip_iv;
    private TextView item12_tip_iv;

    private TextView item9_tip_iv;

    private TextView item6_tip_iv;
    private TextView item4_tip_iv;

    private DialogHelper dialogHelper;
    private ConvenientBanner convenientBanner;

    private NotificationBeanDao dao;
    private EventBus eventBus;
    /**
     * Module types for the badged tiles, by index: 0 item12, 1 item13, 2 item4, 3 item6, 4 item9.
     * onClick and onEventMainThread must use the same index for a tile. ll_item5 has no type.
     */
    private String[] typeS = {"32", "33", "34", "35", "36"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creating_org);

        eventBus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy, so a destroyed activity stays off the
        // bus. onEventMainThread is found by its EventBus name and receives NotificationBean posts
        // on the main thread.
        eventBus.register(this);
        initView();

        dao = DaoManager.getInstance().getDaoSession(this).getNotificationBeanDao();

        // Reads stored counts off the main thread. Each of the five types with count above 0 is
        // handed back to the UI thread to show its badge. This relies on initView having already
        // bound the tip views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NotificationBean> organizationBeanList = dao.queryBuilder().where(NotificationBeanDao.Properties.Count.gt(0),
                        NotificationBeanDao.Properties.Moduletype.in(typeS[0], typeS[1], typeS[2], typeS[3], typeS[4])).build().list();
                for (final NotificationBean bean : organizationBeanList) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            onEventMainThread(bean);
                        }

                    });

                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("创 新 型 党 组 织", true, -1);
        dialogHelper = new DialogHelper(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();

        ll_item12 = findViewById(R.id.ll_item12);
        ll_item4 = findViewById(R.id.ll_item4);
        ll_item9 = findViewById(R.id.ll_item9);
        ll_item5 = findViewById(R.id.ll_item5);
        ll_item13 = findViewById(R.id.ll_item13);
        ll_item6 = findViewById(R.id.ll_item6);
        item12_tip_iv = (TextView) findViewById(R.id.item12_tip_iv);
        item13_tip_iv = (TextView) findViewById(R.id.item13_tip_iv);
        item4_tip_iv = (TextView) findViewById(R.id.item4_tip_iv);
        item6_tip_iv = (TextView) findViewById(R.id.item6_tip_iv);
        item9_tip_iv = (TextView) findViewById(R.id.item9_tip_iv);

        ll_item12.setOnClickListener(this);
        ll_item4.setOnClickListener(this);
        ll_item9.setOnClickListener(this);
        ll_item5.setOnClickListener(this);
        ll_item13.setOnClickListener(this);
        ll_item6.setOnClickListener(this);
        convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        getData();

    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("type", 3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.MAIN_BANNER_URL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Any code other than 200 leaves the banner unset.
                    if (JsonUtil.getIntValue(response, "code", "-1") == 200) {

                        // An absent or null returnValue leaves the banner unset.
                        if (!response.isNull("returnValue")) {
                            JSONArray jsonArray = response.getJSONArray("returnValue");
                            final List<Map<String, Object>> localImages = new ArrayList<>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                int order = jsonArray.getJSONObject(i).getInt("ORDER");
                                String pic = jsonArray.getJSONObject(i).getString("PIC");
                                String piclink = jsonArray.getJSONObject(i).getString("PICLINK");
                                Map<String, Object> map = new HashMap<>();
                                map.put("order", order);
                                map.put("pic", pic);
                                map.put("piclink", piclink);
                                // ORDER is a 1-based slot. If it fits within the list so far, the
                                // item is inserted at ORDER-1; otherwise it is appended. Example:
                                // ORDER values 2, 1, 5 give [2], then [1,2], then 5 > 3 so
                                // [1,2,5]. A repeated ORDER goes in front of the earlier item.
                                // ORDER 0 or below makes add(-1) throw, which the outer catch
                                // swallows, so no pages are set.
                                if (order > localImages.size() + 1) {
                                    //不连续的情况
                                    localImages.add(map);
                                } else {
                                    localImages.add(order - 1, map);
                                }
                            }

                            convenientBanner.setPages(
                                    new CBViewHolderCreator<LocalImageHolderView>() {
                                        @Override
                                        public LocalImageHolderView createHolder() {
                                            return new LocalImageHolderView();
                                        }
                                    }, localImages)
                                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                            // Pages turn automatically every 5000 ms.
                            convenientBanner.startTurning(5000);
                            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The link is read by the banner position, which matches the
                                    // order of localImages. An empty link opens nothing.
                                    String piclink = "" + localImages.get(position).get("piclink");
                                    if (!StringUtils.isEmpty(piclink)) {
                                        Intent intent = new Intent(CreatingOrganizationActivity.this, BannerNewsActivity.class);
                                        intent.putExtra("piclink", piclink);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, and the banner stays without pages.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        // Caching is off, so each visit fetches the banner from the server.
        jsonRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonRequest);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.ll_item4://创新大家谈
                // The badge is hidden at once, while the read state is saved on a background
                // thread.
                item4_tip_iv.setVisibility(View.GONE);
                setRead(typeS[2]);
                intent.setClass(CreatingOrganizationActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.CREATING_COMMUNITATION + "?userId=" + userBean.getId());
                intent.putExtra("title", "创新大家谈");
                startActivity(intent);
                break;
            case R.id.ll_item6://联系点专区
                item6_tip_iv.setVisibility(View.GONE);
                setRead(typeS[3]);
                intent.setClass(CreatingOrganizationActivity.this, MainWebActivity.class);
                // Unlike the other tiles, this URL also carries the user's deptId.
                intent.putExtra("url", TwoLearnConstant.DEMO_ZONE + "?userId=" + userBean.getId() + "&deptId=" + userBean.getDeptid());
                intent.putExtra("title", "联系点专区");
                startActivity(intent);
                break;
            case R.id.ll_item9://媒体关注
                item9_tip_iv.setVisibility(View.GONE);
                setRead(typeS[4]);
                intent.setClass(CreatingOrganizationActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.MEDIA_ATTENTION + "?userId=" + userBean.getId());
                intent.putExtra("title", "媒体关注");
                startActivity(intent);
                break;
            // This tile has no badge and marks nothing as read.
            case R.id.ll_item5://创新成果
                intent.setClass(CreatingOrganizationActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.CREATING_RESULT + "?userId=" + userBean.getId());
                intent.putExtra("title", "创新成果");
                startActivity(intent);
                break;
            case R.id.ll_item13://创新清单
                item13_tip_iv.setVisibility(View.GONE);
                setRead(typeS[1]);
                intent.setClass(CreatingOrganizationActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.CREATING_LIST + "?userId=" + userBean.getId());
                intent.putExtra("title", "创新清单");
                startActivity(intent);
                break;
            case R.id.ll_item12://创新动态
                item12_tip_iv.setVisibility(View.GONE);
                setRead(typeS[0]);
                intent.setClass(CreatingOrganizationActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.CREATING_DYNAMIC + "?userId=" + userBean.getId());
                intent.putExtra("title", "创新动态");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void setRead(final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Expects at most one stored row per module type. When no row exists, nothing
                // changes. Setting count to 0 keeps the badge hidden next time, since the startup
                // query takes only count above 0.
                NotificationBean notificationBean = dao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq(type)).unique();

                if (notificationBean != null) {
                    notificationBean.setCount(0);
                    dao.update(notificationBean);
                }
            }
        }).start();
    }

    /**
     * Types outside typeS are ignored. The badge shows the raw count as text.
     */
    public void onEventMainThread(NotificationBean bean) {
        String type = bean.getModuletype();

        if (typeS[0].equals(type)) {
            item12_tip_iv.setVisibility(View.VISIBLE);
            item12_tip_iv.setText(bean.getCount() + "");
        } else if (typeS[1].equals(type)) {
            item13_tip_iv.setVisibility(View.VISIBLE);
            item13_tip_iv.setText(bean.getCount() + "");
        } else if (typeS[2].equals(type)) {
            item4_tip_iv.setVisibility(View.VISIBLE);
            item4_tip_iv.setText(bean.getCount() + "");
        } else if (typeS[3].equals(type)) {
            item6_tip_iv.setVisibility(View.VISIBLE);
            item6_tip_iv.setText(bean.getCount() + "");
        } else if (typeS[4].equals(type)) {
            item9_tip_iv.setVisibility(View.VISIBLE);
            item9_tip_iv.setText(bean.getCount() + "");
        }
    }

}
