/*
 * Shows a paged feed of posts, each with its images and comments, loaded from a POST endpoint.
 * pageno is the shared cursor: pull-to-refresh and the UPDATE_INTERACTION event reset it to 1 and
 * clear the adapter, while load-more advances it. getData sends the current pageno with a fixed
 * page size of 10. Each reply is parsed into MomentsInfo objects that are appended to the adapter,
 * so successive pages accumulate. The fragment registers with the default EventBus in onCreate and
 * unregisters in onDestroy.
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

public class InteractionAllFragment extends BaseFragment {

    private UltimateRecyclerView recyclerView;
    private InteractionAllAdapter interactionAllAdapter;

    private EventBus eventBus;

    /**
     * One-based page cursor; it starts at 1 and never drops below 1.
     */
    private int pageno = 1;
    private int pagesize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_all, container, false);
        recyclerView = (UltimateRecyclerView)view.findViewById(R.id.recyler_message);
        // The adapter is built in its ALL mode.
        interactionAllAdapter = new InteractionAllAdapter(getActivity(), InteractionAllAdapter.ALL);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(interactionAllAdapter);
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        // Row taps are received but do nothing.
        interactionAllAdapter.setOnItemClickListener(new InteractionAllAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {

            }
        });


        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageno = 1;
                // Clearing before the request makes page 1 replace the list, since getData only
                // appends.
                interactionAllAdapter.clearData();
                getData();
            }
        });
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        recyclerView.reenableLoadmore();
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                KLog.e("=====loadMore", "loadMore=======");
                // The page is advanced before the request and rolled back on a network error or a
                // failure code, so the next load-more asks for the same page again.
                pageno++;
                getData();
            }
        });
        // The progress toast is shown only for the first load; every reply path below cancels it.
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);
        getData();
        return view;
    }

    /**
     * Sends token, pageno and pagesize. Replies always append rows, so a caller wanting a fresh
     * list must clear the adapter first.
     */
    private void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("pageno", pageno);
            jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_INTERACTION_ALL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // "-1" is passed as the fallback for a missing code, so a reply
                            // without one goes to the failure branch.
                            int code = JsonUtil.getIntValue(response, "code", "-1");
                            // An empty returnValue array counts as success and adds no rows.
                            if(code == 200 && !response.isNull("returnValue")){
                                JSONArray jsonArray = response.getJSONArray("returnValue");
                                for(int i=0; i<jsonArray.length(); i++){
                                    JSONObject jsonObjectMomentRecord = jsonArray.getJSONObject(i);
                                    // getString, getInt, getLong and getJSONArray throw on a
                                    // missing key, which jumps to the catch. Posts added before
                                    // the bad one stay in the list.
                                    String username = jsonObjectMomentRecord.getString("username");
                                    String userimage = jsonObjectMomentRecord.getString("userimage");
                                    String txt = jsonObjectMomentRecord.getString("txt");
                                    String topicid = jsonObjectMomentRecord.getString("topicid");
                                    int supports = jsonObjectMomentRecord.getInt("supports");
                                    long sortdate = jsonObjectMomentRecord.getLong("sortdate");
                                    JSONArray images = jsonObjectMomentRecord.getJSONArray("images");
                                    JSONArray comments = jsonObjectMomentRecord.getJSONArray("comments");

                                    MomentsInfo momentsInfo = new MomentsInfo();
                                    UserBean userBean = new UserBean();
                                    userBean.setUserName(username);
                                    // Server image names are relative, so the download URL is
                                    // prefixed to the avatar and to each post image.
                                    userBean.setPhoto(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+userimage);
                                    momentsInfo.userInfo = userBean;
                                    momentsInfo.textField = txt;
                                    DynamicInfo dynamicInfo = new DynamicInfo();
                                    dynamicInfo.dynamicId = topicid;
                                    dynamicInfo.createTime = sortdate;
                                    momentsInfo.dynamicInfo = dynamicInfo;
                                    momentsInfo.praiseNum = supports;
                                    ContentInfo contentInfo = new ContentInfo();
                                    ArrayList<String> imgurl = new ArrayList<>();
                                    // Each image name becomes one full URL, for example two names
                                    // give two URLs in the same order.
                                    for(int j=0; j<images.length(); j++){
                                        String url = TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+images.getString(j);
                                        imgurl.add(url);
                                    }
                                    contentInfo.imgurl = imgurl;
                                    momentsInfo.content = contentInfo;
                                    List<CommentInfo> commentInfoList = new ArrayList<>();
                                    // Only the commenter's name and the comment text are read for
                                    // each comment.
                                    for(int z=0; z<comments.length(); z++){
                                        JSONObject jsonObjectComment = comments.getJSONObject(z);
                                        UserBean userBeanComment = new UserBean();
                                        String commentuser = jsonObjectComment.getString("commentuser");
                                        userBeanComment.setUserName(commentuser);
                                        CommentInfo commentInfo = new CommentInfo();
                                        commentInfo.userA = userBeanComment;
                                        commentInfo.content = jsonObjectComment.getString("commentcontent");
                                        commentInfoList.add(commentInfo);
                                    }
                                    momentsInfo.commentList = commentInfoList;

                                    interactionAllAdapter.addData(momentsInfo);
                                }
                                // The success path stops the refresh spinner here.
                                recyclerView.setRefreshing(false);
                                cancelProgressToast();

                            }else{
                                // For example, a load-more that moved pageno from 2 to 3 puts it
                                // back to 2. Page 1 is left as is, so a failed refresh never gives
                                // 0.
                                if (pageno > 1) pageno--;
                                recyclerView.setRefreshing(false);
                                cancelProgressToast();
                            }

                        } catch (Exception e) {
                            // A parse error keeps any rows already added and only stops the
                            // indicators.
                            e.printStackTrace();
                            recyclerView.setRefreshing(false);
                            cancelProgressToast();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (pageno > 1) pageno--;
                recyclerView.setRefreshing(false);
                cancelProgressToast();
            }
        });
        // The reply is not stored in Volley's cache, so every refresh and page goes to the
        // network.
        getRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(getRequest);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy, so events stop once the
        // fragment is destroyed.
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * EventBus calls this on the main thread, which lets it touch the adapter. UPDATE_INTERACTION
     * reloads from page 1 just like pull-to-refresh, and other commands are ignored.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS command){
        switch (command){
            case UPDATE_INTERACTION:
                pageno = 1;
                interactionAllAdapter.clearData();
                getData();
            default:
                break;
        }
    }
}
