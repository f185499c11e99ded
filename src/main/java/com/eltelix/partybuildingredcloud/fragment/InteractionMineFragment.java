/*
 * Shows the signed-in user's own interaction posts as a paged list with pull-to-refresh and
 * load-more. onCreateView wires the list, the adapter and both listeners, then fetches the first
 * page. getData posts the token, user id, page number and page size, then turns each returned row
 * into a MomentsInfo that is appended to the adapter. The page counter pageno is shared by every
 * path: refresh and the UPDATE_INTERACTION event reset it to 1 and clear the adapter, load-more
 * raises it, and a rejected or failed request lowers it again. The fragment joins the default
 * EventBus in onCreate and leaves it in onDestroy.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.InteractionAllAdapter;
import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.ContentInfo;
import com.eltelix.partybuildingredcloud.bean.DynamicInfo;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractionMineFragment extends BaseFragment {
    private UltimateRecyclerView recyclerView;
    private InteractionAllAdapter interactionAllAdapter;

    /**
     * Set in onCreate and used again in onDestroy, so registration and unregistration go through
     * the same bus instance.
     */
    private EventBus eventBus;

    /**
     * One-based page index sent with each request; the rollback guards never take it below 1.
     */
    private int pageno = 1;
    /**
     * Fixed number of rows asked for per request.
     */
    private int pagesize = 10;
    /**
     * Read once when the view is built; while it is null, getData returns without sending
     * anything.
     */
    private UserBean userBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_all, container, false);
        userBean = TwoLearnApplication.getInstance().getUserBean();


        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recyler_message);

        // The MINE mode value is passed to the adapter, which builds these rows.
        interactionAllAdapter = new InteractionAllAdapter(getActivity(), InteractionAllAdapter.MINE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(interactionAllAdapter);
        // The empty layout stands in for the list whenever the adapter holds no items.
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        interactionAllAdapter.setOnItemClickListener(new InteractionAllAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {

            }
        });


        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before clearing makes the refresh fetch page 1, so fresh rows
                // replace the old list instead of being appended after it.
                pageno = 1;
                interactionAllAdapter.clearData();
                getData();
            }
        });


        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        // Turns on the load-more footer set just above, so scrolling to the end calls loadMore.
        recyclerView.reenableLoadmore();


        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int i, int i1) {
                KLog.e("=====loadMore", "loadMore=======");
                // Each load-more asks for the next page, for example going from page 2 to page 3.
                // A failed request lowers the counter back to 2, so the next scroll asks for page
                // 3 again.
                pageno++;
                getData();
            }
        });


        // Shown before the first fetch; each response and error path in getData cancels it.
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);
        getData();
        return view;
    }


    /**
     * Builds the request body from the current pageno and queues a POST. The listeners then either
     * append the parsed rows or roll the page back, and always stop the refresh spinner. Rows are
     * only ever appended here, so callers that want a fresh list clear the adapter first.
     */
    private void getData() {
        if (userBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("pageno", pageno);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                TwoLearnConstant.GET_INTERACTION_MINE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = JsonUtil.getIntValue(response,"code","-1");
                    // Items are added only when code is 200 and returnValue is present; any other
                    // reply rolls the page back and hides the progress toast.
                    if (code == 200 && !response.isNull("returnValue")) {
                        JSONArray returnValue = response.getJSONArray("returnValue");
                        // Rows are added to the adapter one by one; a missing key in a later row
                        // throws, leaving the earlier rows shown.
                        for (int i = 0; i < returnValue.length(); i++) {
                            JSONObject value = returnValue.getJSONObject(i);

                            String username = value.getString("username");
                            String userimage = value.getString("userimage");
                            String txt = value.getString("txt");
                            String topicid = value.getString("topicid");

                            int supports = value.getInt("supports");
                            long sortdate = value.getLong("sortdate");

                            JSONArray images = value.getJSONArray("images");
                            JSONArray comments = value.getJSONArray("comments");
                            MomentsInfo momentsInfo = new MomentsInfo();

                            UserBean userInfo = new UserBean();
                            userInfo.setUserName(username);
                            // The server sends a bare file name, so the download base is prefixed
                            // to form the avatar address.
                            userInfo.setPhoto(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userimage);
                            momentsInfo.userInfo = userInfo;

                            momentsInfo.textField = txt;
                            DynamicInfo dynamicInfo = new DynamicInfo();

                            dynamicInfo.dynamicId = topicid;
                            // The row's sort timestamp is stored as the post's creation time.
                            dynamicInfo.createTime = sortdate;
                            momentsInfo.dynamicInfo = dynamicInfo;

                            momentsInfo.praiseNum = supports;

                            ContentInfo contentInfo = new ContentInfo();
                            ArrayList<String> strings = new ArrayList<>();
                            for (int j = 0; j < images.length(); j++) {
                                // Each image name gets the same download base prefix as the
                                // avatar.
                                strings.add(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + images.getString(j));
                            }
                            contentInfo.imgurl = strings;

                            momentsInfo.content = contentInfo;

                            List<CommentInfo> commentInfos = new ArrayList<>();
                            for (int j = 0; j < comments.length(); j++) {
                                JSONObject object = comments.getJSONObject(j);
                                // This local variable hides the field of the same name. Only the
                                // commenter's name is filled in.
                                UserBean userBean = new UserBean();
                                userBean.setUserName(object.getString("commentuser"));
                                CommentInfo commentInfo = new CommentInfo();
                                commentInfo.userA = userBean;
                                commentInfo.content = object.getString("commentcontent");
                                commentInfos.add(commentInfo);
                            }
                            momentsInfo.commentList = commentInfos;

                            interactionAllAdapter.addData(momentsInfo);

                        }//for
                        // Stops the pull-to-refresh spinner after a successful page.
                        recyclerView.setRefreshing(false);
                        cancelProgressToast();
                    } else {
                        // Undoes the increment from load-more. If page 3 came back empty or with a
                        // non-200 code, the counter goes back to 2, so the same page is asked for
                        // next time. Page 1 stays at 1.
                        if (pageno > 1) {
                            pageno--;
                        }
                        recyclerView.setRefreshing(false);
                        cancelProgressToast();
                    }
                } catch (Exception exx) {
                    // A parse failure only stops the spinners. Unlike the branch above, pageno is
                    // not rolled back here.
                    exx.printStackTrace();
                    recyclerView.setRefreshing(false);
                    cancelProgressToast();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures roll the page back in the same way as a rejected
                // reply.
                if (pageno > 1) {
                    pageno--;
                }
                recyclerView.setRefreshing(false);
                cancelProgressToast();
            }
        });

        // With caching off, each refresh or load-more goes to the server and never gets a stored
        // reply.
        jsonObjectReq.setShouldCache(false);

        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectReq);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        // Registering here, before any view exists, lets command events arrive for as long as the
        // fragment lives.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    // Called on the main thread when a command is posted on the event bus
    public void onEventMainThread(TwoLearnConstant.COMMANDS event) {
        // Only UPDATE_INTERACTION is handled; any other command is ignored.
        switch (event) {
            case UPDATE_INTERACTION:
                // Repeats the pull-to-refresh reset, so after an update the list is reloaded from
                // page 1.
                pageno = 1;
                interactionAllAdapter.clearData();
                getData();
                break;
        }
    }
}
