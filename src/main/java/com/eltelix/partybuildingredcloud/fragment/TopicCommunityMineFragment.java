/*
 * Shows the current user's own topic posts as a paged feed, using the shared adapter class in MINE
 * mode and the feed endpoint from the TopicUrlBean argument. Swipe-to-refresh, load-more and the
 * UPDATE_INTERACTION event all lead into getData, which turns each returned post into a
 * MomentsInfo and appends it. The page counter pageno is shared by these paths: refresh and the
 * event reset it to 1 after clearing the adapter, load-more raises it, and a failed request rolls
 * it back. Unlike the all-topics feed, this one has no hot-topic strip.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class TopicCommunityMineFragment extends BaseFragment {

    private UltimateRecyclerView recyclerView;
    private EventBus eventBus;
    private TopicCommunityAllAdapter topicCommunityAllAdapter;
    /**
     * 1-based page index; rollbacks stop at 1.
     */
    private int pageno = 1;
    private int pagesize = 10;
    private UserBean userBean;
    private TopicUrlBean urlBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_interaction_all, container, false);
        // Requires arguments holding a TopicUrlBean under this key; its getGetTopicMine URL is the
        // feed endpoint.
        urlBean = getArguments().getParcelable("TopicUrlBean");
        userBean = TwoLearnApplication.getInstance().getUserBean();
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recyler_message);

        // MINE selects the adapter's mode for the user's own posts.
        topicCommunityAllAdapter = new TopicCommunityAllAdapter(getActivity(), TopicCommunityAllAdapter.MINE, urlBean);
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
                // The adapter is cleared before the reload because getData only appends rows.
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
                // Raised before the request so that getData asks for the next page; a failed
                // request lowers it again.
                pageno++;
                getData();
            }
        });

        // The toast shown here is dismissed on every callback path of getData.
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);
        getData();

        return view;


    }

    /**
     * Builds the paged request body and posts it; the listener appends the parsed rows to the
     * adapter. With no user loaded, it returns before building anything, so no request is sent and
     * no callback runs.
     */
    private void getData() {
        if (null == userBean) {
            return;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("deptid", userBean.getDeptid());
            jsonObject.put("pageno", pageno);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, urlBean.getGetTopicMine(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    // A missing code reads as -1 and takes the non-200 branch.
                    if (code == 200) {

                        // A 200 with no returnValue adds nothing and keeps the raised page number.
                        if (!response.isNull("returnValue")) {
                            JSONArray array = response.getJSONArray("returnValue");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject moments = array.getJSONObject(i);
                                // A missing or unconvertible field makes getString, getInt or
                                // getLong throw and sends control to the catch below; posts
                                // appended before the bad one remain.
                                String username = moments.getString("username");
                                String userid = moments.getString("userid");
                                String userimage = moments.getString("userimage");
                                String txt = moments.getString("txt");
                                String linkurl = moments.getString("linkurl");
                                String titlepic = moments.getString("titlepic");
                                String title = moments.getString("title");
                                String topicid = moments.getString("topicid");
                                int supports = moments.getInt("supports");
                                long sortdate = moments.getLong("sortdate");
                                JSONArray imagesArray = moments.getJSONArray("images");
                                JSONArray commentsArray = moments.getJSONArray("comments");

                                MomentsInfo momentsInfo = new MomentsInfo();
                                UserBean momUserBean = new UserBean();
                                momUserBean.setUserName(username);
                                momUserBean.setId(userid);
                                // Server names become full URLs by prefixing the download base,
                                // for the avatar, the title picture and each image.
                                momUserBean.setPhoto(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userimage);
                                momentsInfo.userInfo = momUserBean;
                                momentsInfo.textField = txt;

                                DynamicInfo dynamicInfo = new DynamicInfo();
                                dynamicInfo.dynamicId = topicid;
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
                                    // Here the commenter name, id and content use getString, so a
                                    // comment missing any of them ends the whole page at the
                                    // catch; only the reply target uses optString.
                                    userA.setUserName(comments.getString("commentuser"));
                                    userA.setId(comments.getString("commentuserid"));
                                    CommentInfo commentInfo = new CommentInfo();
                                    commentInfo.userA = userA;
                                    // A reply target is attached only when the field is present
                                    // and non-empty, since optString yields an empty string for a
                                    // missing key.
                                    if (!StringUtils.isEmpty(comments.optString("commentreplytouser"))) {
                                        UserBean userB = new UserBean();
                                        userB.setUserName(comments.optString("commentreplytouser"));
                                        commentInfo.userB = userB;
                                    }

                                    commentInfo.content = comments.getString("commentcontent");
                                    commentInfo.commentId = comments.getLong("commentid");
                                    commentList.add(commentInfo);

                                }
                                momentsInfo.commentList = commentList;
                                topicCommunityAllAdapter.addData(momentsInfo);

                            }
                            // Stops the swipe spinner once the result list has been added.
                            recyclerView.setRefreshing(false);
                            cancelProgressToast();
                        } else {
                            recyclerView.setRefreshing(false);
                            cancelProgressToast();
                        }
                    } else {
                        // Rollback example: load-more raises pageno from 2 to 3, a non-200 code
                        // returns it to 2, and the next load-more asks for page 3 again; a failure
                        // on page 1 leaves it at 1.
                        if (pageno > 1) {
                            pageno--;
                        }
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
                // Volley failures roll the page back exactly as a non-200 code does.
                if (pageno > 1) {
                    pageno--;
                }
                recyclerView.setRefreshing(false);
                cancelProgressToast();
            }
        });
        // Responses are not cached, so a refreshed page always comes from the network.
        jor.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jor);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole lifetime, from onCreate until onDestroy.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * EventBus delivers COMMANDS values here on the main thread; UPDATE_INTERACTION reloads from
     * page 1 as a swipe refresh does, and other values are ignored.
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
