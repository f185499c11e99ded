/*
 * Shows a paged feed of topic posts fetched with Volley POST requests, with an optional strip of
 * hot-topic links above it. onCreateView reads the TopicUrlBean argument and the current user,
 * wires up the recycler view and sends the first page request. Swipe-to-refresh, load-more and the
 * UPDATE_INTERACTION event all lead into getData, which turns each returned post into a
 * MomentsInfo and appends it to the adapter. The page counter pageno is the state these paths
 * share: refresh and the event reset it to 1, load-more raises it, and a failed request lowers it
 * again. getHotList runs once per view creation, and only when the bean carries a hot-list URL.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.adapter.TopicCommunityAllAdapter;
import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.ContentInfo;
import com.eltelix.partybuildingredcloud.bean.DynamicInfo;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicCommunityAllFragment extends BaseFragment {

    private UltimateRecyclerView recyclerView;
    private EventBus eventBus;
    private TopicCommunityAllAdapter topicCommunityAllAdapter;
    /**
     * 1-based page index sent as "pageno"; it drops only in the rollback after a failed request,
     * and that rollback never takes it below 1.
     */
    private int pageno = 1;
    /**
     * Sent unchanged as "pagesize" with every feed request.
     */
    private int pagesize = 10;
    private UserBean userBean;
    private TopicUrlBean urlBean;
    /**
     * Container that getHotList fills with one inflated row per hot topic plus a trailing "more"
     * row; it is hidden when no hot-list URL is configured.
     */
    private LinearLayout hot_list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_all, container, false);
        // The user from the application singleton is read once per view; its id and department go
        // into every request body.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        hot_list = (LinearLayout) view.findViewById(R.id.hot_list);
        // The fragment must be created with arguments holding a TopicUrlBean under this key; its
        // URLs decide which endpoints are called and whether the hot list appears.
        urlBean = getArguments().getParcelable("TopicUrlBean");
        // An empty hot-list URL hides the strip and skips the request, so the hot list is fetched
        // at most once per created view.
        if (StringUtils.isEmpty(urlBean.getTopicHotList())) {
            hot_list.setVisibility(View.GONE);
        } else {
            hot_list.setVisibility(View.VISIBLE);
            getHotList();
        }
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recyler_message);

        // ALL selects the adapter's mode for this feed; the mine feed uses the same adapter class
        // with MINE.
        topicCommunityAllAdapter = new TopicCommunityAllAdapter(getActivity(), TopicCommunityAllAdapter.ALL, urlBean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(topicCommunityAllAdapter);
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        topicCommunityAllAdapter.setOnItemClickListener(new TopicCommunityAllAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {

            }
        });
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and empties the adapter first, because getData only
                // appends; without the clear, page 1 would show twice.
                pageno = 1;
                topicCommunityAllAdapter.clearData();
                getData();
            }
        });
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                KLog.e("=====loadMore", "loadMore=======");
                // The page number is raised before the request, so getData always asks for the
                // page after the last one loaded.
                pageno++;
                getData();
            }
        });

        // The initial load shows the progress toast, and each callback path of both getData and
        // getHotList calls cancelProgressToast, so whichever request finishes first ends it.
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);
        getData();

        return view;
    }


    /**
     * Posts the current page request with the user's id, department and paging values. Results
     * arrive later on the Volley listeners, which append rows, stop the swipe spinner and dismiss
     * the toast. Because rows are only appended, a caller that wants to start over must reset
     * pageno and clear the adapter before calling.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("deptid", userBean.getDeptid());
            jsonObject.put("pageno", pageno);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            // If building the body fails, the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, urlBean.getGetTopicAll(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing code reads as -1. Anything other than 200 rolls the page back,
                    // dismisses the toast and adds nothing.
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    if (code == 200) {

                        // A 200 with a null or absent returnValue adds nothing but keeps the
                        // raised page number, unlike a non-200 code.
                        if (!response.isNull("returnValue")) {
                            JSONArray array = response.getJSONArray("returnValue");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject moments = array.getJSONObject(i);
                                // getString, getInt and getLong throw when a key is missing or
                                // cannot be converted, so one malformed post ends the loop at the
                                // catch below; posts added before it stay in the adapter.
                                String username = moments.getString("username");
                                String userimage = moments.getString("userimage");
                                String userid = moments.getString("userid");
                                String txt = moments.getString("txt");
                                String topicid = moments.getString("topicid");
                                String linkurl = moments.getString("linkurl");
                                String titlepic = moments.getString("titlepic");
                                String title = moments.getString("title");
                                int supports = moments.getInt("supports");
                                long sortdate = moments.getLong("sortdate");
                                JSONArray imagesArray = moments.getJSONArray("images");
                                JSONArray commentsArray = moments.getJSONArray("comments");

                                MomentsInfo momentsInfo = new MomentsInfo();
                                UserBean momUserBean = new UserBean();
                                momUserBean.setUserName(username);
                                momUserBean.setId(userid);
                                // Server file names become full URLs by prefixing the download
                                // base; for example an image name "a.jpg" becomes
                                // MEET_FILE_DOWNLOAD_URL followed by "a.jpg".
                                momUserBean.setPhoto(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userimage);
                                momentsInfo.userInfo = momUserBean;
                                momentsInfo.textField = txt;

                                DynamicInfo dynamicInfo = new DynamicInfo();
                                dynamicInfo.dynamicId = topicid;
                                // The post's sortdate serves as its creation time.
                                dynamicInfo.createTime = sortdate;
                                momentsInfo.dynamicInfo = dynamicInfo;
                                momentsInfo.praiseNum = supports;
                                momentsInfo.linkurl = linkurl;
                                momentsInfo.titlepic = TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + titlepic;
                                momentsInfo.title = title;
                                ContentInfo contentInfo = new ContentInfo();
                                ArrayList<String> imgurl = new ArrayList<>();
                                for (int j = 0; j < imagesArray.length(); j++) {
                                    imgurl.add(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + imagesArray.getString(j));
                                }
                                contentInfo.imgurl = imgurl;
                                momentsInfo.content = contentInfo;
                                List<CommentInfo> commentList = new ArrayList<>();
                                for (int j = 0; j < commentsArray.length(); j++) {
                                    JSONObject comments = commentsArray.getJSONObject(j);

                                    UserBean userA = new UserBean();
                                    // Comment fields use optString, which yields an empty string
                                    // for a missing key, so among comment fields only a missing
                                    // commentid stops parsing here.
                                    userA.setUserName(comments.optString("commentuser"));
                                    userA.setId(comments.optString("commentuserid"));
                                    CommentInfo commentInfo = new CommentInfo();
                                    commentInfo.userA = userA;
                                    // The reply target is attached only when commentreplytouser is
                                    // present and non-empty; otherwise userB is left untouched on
                                    // the CommentInfo.
                                    if (!StringUtils.isEmpty(comments.optString("commentreplytouser"))) {
                                        UserBean userB = new UserBean();
                                        userB.setUserName(comments.optString("commentreplytouser"));
                                        commentInfo.userB = userB;
                                    }

                                    commentInfo.content = comments.optString("commentcontent");
                                    commentInfo.commentId = comments.getLong("commentid");
                                    commentList.add(commentInfo);

                                }
                                momentsInfo.commentList = commentList;

                                topicCommunityAllAdapter.addData(momentsInfo);

                            }
                            // The swipe spinner is stopped on every path once the request
                            // completes.
                            recyclerView.setRefreshing(false);
                            cancelProgressToast();
                        } else {
                            recyclerView.setRefreshing(false);
                            cancelProgressToast();
                        }
                    } else {
                        // Rollback example: pages 1 and 2 are loaded, load-more raises pageno to
                        // 3, the server answers with code 500, and pageno goes back to 2, so the
                        // next load-more asks for page 3 again.
                        if (pageno > 1) pageno--;
                        recyclerView.setRefreshing(false);
                        cancelProgressToast();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    recyclerView.setRefreshing(false);
                    cancelProgressToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures roll the page back in the same way as a non-200 code.
                if (pageno > 1) pageno--;
                recyclerView.setRefreshing(false);
                cancelProgressToast();
            }
        });
        // Caching is off, so each page request goes to the network rather than replaying a stored
        // response.
        jor.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jor);
    }

    /**
     * Inflates a row layout without a parent; the caller then attaches it to hot_list.
     */
    private View getView(int res_id) {
        return LayoutInflater.from(getActivity()).inflate(res_id, null);
    }

    /**
     * Fetches the hot topics and builds the strip directly as child views rather than through an
     * adapter; it sends only the token and user id, with no paging.
     */
    private void getHotList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.e("---getHotList", jsonObject.toString());
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, urlBean.getTopicHotList(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.e("---getHotList", response.toString());
                try {
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    if (code == 200) {
                        if (!response.isNull("returnValue")) {
                            cancelProgressToast();
                            JSONArray array = response.getJSONArray("returnValue");
                            for (int i = 0; i < array.length(); i++) {
                                // Each hot item needs only id and title, and optString gives empty
                                // strings for missing keys, so a malformed item still produces a
                                // row.
                                JSONObject jsonObject = array.getJSONObject(i);
                                final String id = jsonObject.optString("id");
                                View view = getView(R.layout.item_topic_hot);
                                // The click opens the web screen on the hot-detail page; for user
                                // id "u1" and item id "7", the URL ends in "?userId=u1&hid=7". The
                                // id is final, so each listener keeps its own item's value.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mainWebActivity = new Intent();
                                        mainWebActivity.setClass(getActivity(), MainWebActivity.class);
                                        mainWebActivity.putExtra("url", TwoLearnConstant.TOPIC_HOT_DETAIL + "?userId=" + userBean.getId() + "&hid=" + id);
                                        mainWebActivity.putExtra("title", "热点详情");
                                        startActivity(mainWebActivity);
                                    }
                                });
                                TextView textView = (TextView) view.findViewById(R.id.hot_text);
                                textView.setText(jsonObject.optString("title"));
                                hot_list.addView(view);
                            }

                            // trailing "more" entry that opens the full hot list
                            if (array.length() > 0) {
                                View view = getView(R.layout.item_topic_hot_more);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mainWebActivity = new Intent();
                                        mainWebActivity.setClass(getActivity(), MainWebActivity.class);
                                        // The full hot-list page is scoped by both user id and
                                        // department id.
                                        mainWebActivity.putExtra("url", TwoLearnConstant.TOPIC_HOT_LIST_H5 + "?userId=" + userBean.getId() + "&deptId=" + userBean.getDeptid());
                                        mainWebActivity.putExtra("title", "热点列表");
                                        startActivity(mainWebActivity);
                                    }
                                });
                                hot_list.addView(view);
                            }

                        } else {

                            cancelProgressToast();
                        }
                    } else {
                        cancelProgressToast();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    cancelProgressToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
            }
        });
        jor.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jor);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered from onCreate until onDestroy, which spans its whole lifetime
        // rather than only its view's.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted COMMANDS value; only
     * UPDATE_INTERACTION acts, reloading from page 1 as a swipe refresh does, and other values are
     * ignored.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS myMessageEvent) {
        switch (myMessageEvent) {
            case UPDATE_INTERACTION:
                pageno = 1;
                topicCommunityAllAdapter.clearData();
                getData();
                break;

        }
    }
}
