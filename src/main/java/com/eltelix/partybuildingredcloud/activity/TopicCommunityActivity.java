/*
 * Shows one topic community: a two-tab pager of "all" and "mine" fragments driven by the
 * TopicUrlBean passed in the intent, a full-screen photo viewer, and a bottom comment input. The
 * activity serves as the adapter's item listener, so list rows call back here to open the input
 * box, show photos, and draw comment rows. Opening the input or tapping someone else's comment
 * stores the target post, its comment layout and the reply target in shared fields, which the send
 * button later reads in addComment. Tapping your own comment instead asks to delete it: the row is
 * removed at once and put back if the server does not answer 200. When a "moduletype" extra is
 * present, that module's stored notification count is reset to zero on a background thread.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.adapter.TopicCommunityAllAdapter;
import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.fragment.TopicCommunityAllFragment;
import com.eltelix.partybuildingredcloud.fragment.TopicCommunityMineFragment;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.CommentWidget;
import com.eltelix.partybuildingredcloud.ui.DotIndicator;
import com.eltelix.partybuildingredcloud.ui.HackyViewPager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.InputMethodUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.PhotoPagerManager;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener for tabs, send and comment rows, the adapter's OnItemListener
 * callbacks, and hierarchy callbacks for the comment layouts it fills.
 */
public class TopicCommunityActivity extends BaseFragmentActivity implements View.OnClickListener, TopicCommunityAllAdapter.OnItemListener, ViewGroup.OnHierarchyChangeListener {


    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private TextView meet_content_tab;
    private TextView meet_content_tab_line;
    private TextView meet_person_tab;
    private TextView meet_person_tab_line;
    private PercentLinearLayout interaction_ll;
    private EditText mInputBox;
    private TextView show_input_bg;
    private TextView mSend;
    private LinearLayout mInputLayout;
    private LinearLayout comment_layout;
    private FloatingActionButton gold_idea;
    private DialogHelper dialogHelper;
    /**
     * Title and every endpoint this screen uses; the same instance is handed to both fragments and
     * read for the send and delete URLs.
     */
    private TopicUrlBean urlBean;
    private PhotoPagerManager mPhotoPagerManager;
    /**
     * Post currently being commented on; set by showInputBox or by tapping another user's comment,
     * and read by the send button.
     */
    private MomentsInfo info;
    private UserBean userBean;

    /**
     * User id the next comment replies to; empty means a plain comment. It is set from a tapped
     * comment's author and cleared after each send or cancel.
     */
    private String commentTouserid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stayvillageinteraction);

        initView();

        // Optional extra; when it is missing or empty no notification row is touched.
        final String moduletype = getIntent().getStringExtra("moduletype");

        if (!StringUtils.isEmpty(moduletype)){
            // The database update runs off the UI thread so onCreate does not wait on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NotificationBeanDao notificationBeanDao = DaoManager.getInstance()
                            .getDaoSession(TopicCommunityActivity.this).getNotificationBeanDao();

                    // unique() gives null when no row has this module type, which the check below
                    // handles.
                    NotificationBean notificationBean = notificationBeanDao.queryBuilder()
                            .where(NotificationBeanDao.Properties.Moduletype.eq(moduletype)).unique();

                    if (notificationBean==null){
                        return;
                    }
                    // Setting the count to zero marks that module's notifications as seen.
                    notificationBean.setCount(0);
                    notificationBeanDao.update(notificationBean);
                }
            }).start();
        }
    }


    @Override
    public void initView() {
        super.initView();

        // The extra must be present, since the next statement dereferences it for the title.
        urlBean = getIntent().getParcelableExtra("TopicUrlBean");


        setTitleBar(urlBean.getTitle(), true, R.drawable.send_interaction_selector);

        userBean = TwoLearnApplication.getInstance().getUserBean();

        dialogHelper = new DialogHelper(this);

        gold_idea = findViewById(R.id.gold_idea);
        // The button is hidden here, but its click listener is still registered below.
        gold_idea.setVisibility(View.GONE);

        interaction_ll = findViewById(R.id.interaction_ll);
        meet_content_tab = (TextView) findViewById(R.id.meet_content_tab);
        meet_content_tab_line = (TextView) findViewById(R.id.meet_content_tab_line);
        meet_person_tab = (TextView) findViewById(R.id.meet_person_tab);
        meet_person_tab_line = (TextView) findViewById(R.id.meet_person_tab_line);
        meet_content_tab.setOnClickListener(this);
        meet_person_tab.setOnClickListener(this);
        gold_idea.setOnClickListener(this);


        // Start in the state that matches page 0: first tab selected, second tab's underline
        // hidden.
        meet_content_tab.setSelected(true);
        meet_person_tab_line.setVisibility(View.GONE);

        mFragments = new ArrayList<>();

        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.meet_viewpager);

        // Both pages get the same Bundle, so they read the same TopicUrlBean.
        Fragment mFragment[] = new Fragment[2];
        mFragment[0] = new TopicCommunityAllFragment();
        mFragment[1] = new TopicCommunityMineFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("TopicUrlBean",urlBean);
        mFragment[0].setArguments(bundle);
        mFragment[1].setArguments(bundle);

        mFragments.add(mFragment[0]);
        mFragments.add(mFragment[1]);

        mViewPager.setAdapter(new MyPagerAdapter(mFragmentManager, mFragments));
        // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());



        // The photo viewer overlays the list; back handling checks photo_container's visibility to
        // decide whether to close it.
        mPhotoPagerManager = PhotoPagerManager.create(this,
                (HackyViewPager) findViewById(R.id.photo_pager),
                findViewById(R.id.photo_container),
                (DotIndicator) findViewById(R.id.dot_indicator));

        mInputLayout = (LinearLayout) findViewById(R.id.ll_input);
        mInputBox = (EditText) findViewById(R.id.ed_input);
        mSend = (TextView) findViewById(R.id.btn_send);
        // Background view shown with the input row; tapping it closes the input and drops the
        // reply target.
        show_input_bg=(TextView)findViewById(R.id.show_input_bg);
        show_input_bg.setOnClickListener(this);
        mSend.setOnClickListener(this);

    }

    public void rl_more_click(View v) {
        // Opens the compose screen, passing the URL for posting new topic content.
        startActivity(new Intent(this, SendCommentActivity.class).putExtra("url",urlBean.getSendTopicCotent()));
    }

    @Override
    public void rl_back_click(View v) {
        // Back closes an open photo viewer first and only leaves the screen when none is shown.
        if (findViewById(R.id.photo_container).getVisibility() == View.VISIBLE) {
            mPhotoPagerManager.hidePhoto();
        } else {
            super.rl_back_click(v);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onDestroy() {
        // The photo manager is released before the base class tears down the activity.
        if (mPhotoPagerManager != null) {
            mPhotoPagerManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tab branches set the same selection and underline state as onPageSelected, so
            // taps and swipes look the same.
            case R.id.meet_content_tab:
                mViewPager.setCurrentItem(0);
                meet_person_tab.setSelected(false);
                meet_content_tab_line.setVisibility(View.VISIBLE);
                meet_content_tab.setSelected(true);
                meet_person_tab_line.setVisibility(View.GONE);
                break;
            case R.id.meet_person_tab:
                mViewPager.setCurrentItem(1);
                meet_person_tab.setSelected(true);
                meet_content_tab_line.setVisibility(View.GONE);
                meet_content_tab.setSelected(false);
                meet_person_tab_line.setVisibility(View.VISIBLE);
                break;
            case R.id.gold_idea:
                // Restarts this activity with a TopicUrlBean built from the JINDIAN constants,
                // then finishes, so the new screen replaces this one.
                mPhotoPagerManager.destroy();

                Intent intent1 = new Intent();
                intent1.setClass(this,TopicCommunityActivity.class);
                TopicUrlBean topicUrlBean = new TopicUrlBean("金点子",
                        TwoLearnConstant.GET_JINDIAN_ALL,
                        TwoLearnConstant.GET_JINDIAN_MINE,
                        TwoLearnConstant.SEND_COMMENT_JINDIAN,
                        TwoLearnConstant.SEND_PRAISE_JINDIAN,
                        TwoLearnConstant.SEND_JINDIAN_CONTENT,
                        TwoLearnConstant.JINDIAN_DELETE,
                        TwoLearnConstant.JINDIAN_COMMENT_DELETE,null);
                intent1.putExtra("TopicUrlBean",topicUrlBean);

                startActivity(intent1);
                finish();
                break;
            case R.id.btn_send:
                // The text is read and trimmed before the box is cleared below.
                String content = mInputBox.getText().toString().trim();

                if (mInputLayout.getVisibility() == View.VISIBLE) {
                    mInputBox.setText("");
                    mInputLayout.setVisibility(View.GONE);
                    InputMethodUtils.hideInputMethod(mInputBox);
                    show_input_bg.setVisibility(View.GONE);
                }

                // info was set by showInputBox, which is also what makes the input row and this
                // button visible.
                if (!StringUtils.isEmpty(content)) {
                    addComment( info.dynamicInfo.dynamicId, content);
                } else {
                    // An empty send still clears the reply target, so the next comment is not
                    // treated as a reply.
                    commentTouserid = "";
                }

                break;
            case R.id.show_input_bg:
                if (mInputLayout.getVisibility() == View.VISIBLE) {
                    mInputLayout.setVisibility(View.GONE);
                    InputMethodUtils.hideInputMethod(mInputBox);
                    show_input_bg.setVisibility(View.GONE);
                    commentTouserid = "";
                }
                break;
            default:
                break;
        }
        // Checked after the switch for any clicked view, which is how the comment rows built in
        // addCommentWidget, all using this activity as their listener, get handled.
        if(v instanceof CommentWidget){
            final CommentWidget commentWidget = (CommentWidget)v ;
            final CommentInfo commentInfo = commentWidget.getData();
            final LinearLayout commentLayout = (LinearLayout)commentWidget.getParent();
            // The tapped comment's author; a match with the logged-in user means delete, any other
            // author means reply to them.
            commentTouserid = commentInfo.userA.getId();
            if(commentTouserid.equals(userBean.getId())){
                commentTouserid = "";
                dialogHelper.showRemoveConfirm("确认删除？", "取消", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                        // The row is removed before the server answers, and a failed answer
                        // restores it.
                        commentLayout.removeView(commentWidget);
                        final MomentsInfo momentsInfo = (MomentsInfo) commentLayout.getTag();
                        // The position is captured before removal so restoreComment can put the
                        // comment back where it was, e.g. at index 2 of the 5 comments.
                        final int listIndex = momentsInfo.commentList.indexOf(commentInfo);
                        momentsInfo.commentList.remove(commentInfo);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token", TwoLearnConstant.TOKEN);
                            jsonObject.put("userid", commentInfo.userA.getId());
                            jsonObject.put("commentid", commentInfo.commentId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonObjectRequest  beanReq = new JsonObjectRequest(Request.Method.POST,
                                urlBean.getTopicCommentDelete(),
                                jsonObject,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            // Any code other than 200, including a missing code
                                            // read as -1, puts the comment back.
                                            if (JsonUtil.getIntValue(response,"code","-1") != 200) {
                                                restoreComment(commentLayout, momentsInfo, listIndex, commentInfo);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        restoreComment(commentLayout, momentsInfo, listIndex, commentInfo);
                                    }
                                });
                        // Caching is off so each delete reaches the server.
                        beanReq.setShouldCache(false);
                        EduVolleyManager.getInstance().addToRequestQueue(beanReq);
                    }},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissProgressDialog();
                            }
                        });
                return;
            }else {
                // Reply path: the post comes from the layout's tag, and commentTouserid stays set
                // so addComment sends it as replytouserid.
                comment_layout = commentLayout;
                info = (MomentsInfo)commentLayout.getTag();
                showInputBox(0, null, info, comment_layout);
            }
        }
    }

    /**
     * Posts a new comment for postid and, on code 200, appends it to the post captured at send
     * time. Network errors put the text back in the input box and show a toast.
     */
    private void addComment(String postid, final String content) {
        // Without a logged-in user id nothing is sent, and the text the caller already cleared is
        // lost.
        if (userBean == null || StringUtils.isEmpty(userBean.getId())) {
            return;
        }
        // Captured now because info and comment_layout can change before the response arrives.
        final MomentsInfo targetInfo = info;
        final LinearLayout targetLayout = comment_layout;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("topicid", postid);

            // Content is URL-encoded as UTF-8; Java always supports UTF-8, so the encoding catch
            // below never runs in practice.
            jsonObject.put("content", URLEncoder.encode(content,"utf-8"));

            if (!StringUtils.isEmpty(commentTouserid)) {
                jsonObject.put("replytouserid", commentTouserid);
            }

            // Cleared right after use so a reply target applies to one comment only.
            commentTouserid = "";

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JsonObjectRequest  beanReq = new JsonObjectRequest(Request.Method.POST,
                urlBean.getSendComment(),
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = JsonUtil.getIntValue(response,"code","-1");
                            if (code==200){
                                // If returnValue is missing, the dereference below throws inside
                                // the try, the exception is swallowed, and no row is added.
                                JSONObject returnValue = response.optJSONObject("returnValue");
                                CommentInfo commentWidget = new CommentInfo();
                                commentWidget.userA = userBean;

                                UserBean userInfo = new UserBean();
                                // userB is filled only when the server names a reply target;
                                // otherwise the comment has no second user.
                                if(!StringUtils.isEmpty(returnValue.optString("commentreplytouser"))) {

                                    userInfo.setUserName(returnValue.optString("commentreplytouser"));
                                    commentWidget.userB = userInfo;
                                }
                                commentWidget.content = content;
                                commentWidget.commentId = returnValue.optLong("id");
                                // Uses the item and layout as they were when the comment was
                                // sent.
                                targetInfo.commentList.add(commentWidget);
                                // The tag is set again so the layout keeps pointing at this post
                                // for later clicks.
                                targetLayout.setTag(targetInfo);
                                addCommentWidget(targetLayout, commentWidget);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The text is returned to the input field so it can be sent again.
                        mInputBox.setText(content);
                        Toast.makeText(TopicCommunityActivity.this, "评论发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
        beanReq.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(beanReq);


    }

    /**
     * Puts a deleted comment back after a failed delete and redraws the rows. The index is clamped
     * to the list's current size: if the list has shrunk from 5 to 2 in the meantime, index 4
     * becomes 2 and the comment goes to the end.
     */
    private void restoreComment(LinearLayout commentLayout, MomentsInfo momentsInfo, int index, CommentInfo commentInfo) {
        momentsInfo.commentList.add(Math.max(0, Math.min(index, momentsInfo.commentList.size())), commentInfo);
        // Rows are redrawn only if the layout's tag is still this exact post object, since the
        // layout may now show another item.
        if (commentLayout.getTag() == momentsInfo) {
            addCommentWidget(commentLayout, momentsInfo.commentList);
        }
    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> imageUrls, @NonNull ArrayList<Rect> personalInfos, int position) {
        mPhotoPagerManager.showPhoto(imageUrls, personalInfos, position);
    }

    @Override
    public void showInputBox(int postId, CommentWidget receiverName,MomentsInfo momentsInfo,LinearLayout commentLayout) {
        comment_layout = commentLayout;
        info = momentsInfo;
        mInputLayout.setVisibility(View.VISIBLE);
        InputMethodUtils.showInputMethod(mInputBox);
        show_input_bg.setVisibility(View.VISIBLE);
    }
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public MyOnPageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    meet_person_tab.setSelected(false);
                    meet_content_tab_line.setVisibility(View.VISIBLE);
                    meet_content_tab.setSelected(true);
                    meet_person_tab_line.setVisibility(View.GONE);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    meet_person_tab.setSelected(true);
                    meet_content_tab_line.setVisibility(View.GONE);
                    meet_content_tab.setSelected(false);
                    meet_person_tab_line.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    /**
     * Appends one comment row to the layout, styled like the rows built in the list version: 1px
     * top and bottom margins, 8dp right padding, 4px extra line spacing, a selector background,
     * and this activity as click listener.
     */
    public void addCommentWidget(LinearLayout commentLayout,CommentInfo commentInfo){

        commentLayout.setOnHierarchyChangeListener(this);
        final CommentWidget mCommentWidget = new CommentWidget(this);

        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //add margin between views (value is in pixels)
        l.topMargin = 1;
        l.bottomMargin = 1;
        mCommentWidget.setLayoutParams(l);
        mCommentWidget.setPadding(0,0, ScreenUtil.dip2px(this,8),0);
        mCommentWidget.setLineSpacing(4,1);
        mCommentWidget.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_comment_widget));
        mCommentWidget.setOnClickListener(this);

        commentLayout.addView(mCommentWidget);

        // Text is bound after the row is attached to the layout.
        mCommentWidget.setCommentText(commentInfo);

    }
    @Override
    public void addCommentWidget(LinearLayout commentLayout, List<CommentInfo> commentList) {
        if (commentList==null||commentList.size() == 0) {
            return;
        }

        int commentSize = commentLayout.getChildCount();
        commentLayout.setOnHierarchyChangeListener(this);
        if (commentSize < commentList.size()) {
            int newCommentSize = commentList.size() - commentSize;
            for (int j = 0; j < newCommentSize; j++) {

                final CommentWidget childCommentWidget =  new CommentWidget(this);

                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                //add margin between views (value is in pixels)
                l.topMargin = 1;
                l.bottomMargin = 1;
                childCommentWidget.setLayoutParams(l);
                childCommentWidget.setPadding(0,0, ScreenUtil.dip2px(this,8),0);
                childCommentWidget.setLineSpacing(4,1);
                childCommentWidget.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_comment_widget));
                childCommentWidget.setOnClickListener(this);
                commentLayout.addView(childCommentWidget);
            }


        } else if (commentSize > commentList.size()) {
            // Extra rows are removed from the end, so the remaining rows keep their positions.
            commentLayout.removeViews(commentList.size(), commentSize - commentList.size());

        }
        for (int i = 0; i < commentList.size(); i++) {
            // The cast expects every child of the layout to be a CommentWidget; a null child is
            // skipped.
            CommentWidget commentWidget = (CommentWidget)commentLayout.getChildAt(i);
            if (commentWidget!=null){
                commentWidget.setCommentText(commentList.get(i));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also closes an open photo viewer first and is consumed in that
        // case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById(R.id.photo_container).getVisibility() == View.VISIBLE) {
                mPhotoPagerManager.hidePhoto();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    /**
     * Fixed-size stack of comment widgets. curPointer is the top index, -1 when empty. get pops
     * the top or returns null when empty; put pushes, or returns false when full.
     */
    static class CommentPool {

        private CommentWidget[] CommentPool;

        private int curPointer = -1;

        private int size;

        public CommentPool(int size) {
            this.size = size;
            CommentPool = new CommentWidget[size];
        }

        public synchronized CommentWidget get() {
            // -1 means the stack is empty, so there is nothing to pop.
            if(curPointer == -1 || curPointer > CommentPool.length){
                return null;
            }
            CommentWidget object = CommentPool[curPointer];
            // The slot is cleared so the pool no longer holds the widget it handed out.
            CommentPool[curPointer] = null;
            curPointer -- ;
            return object;
        }

        public synchronized boolean put(CommentWidget object) {
            // Full once the pointer reaches the last index. With size 3, pushes fill slots 0, 1
            // and 2, and a fourth put sees pointer 2 and returns false.
            if(curPointer != -1 && curPointer >= CommentPool.length - 1){
                return false;
            }
            curPointer ++ ;
            CommentPool[curPointer] = object;
            return true;
        }

        /**
         * Empties every slot and resets the pointer so the next put starts at index 0.
         */
        public void clearPool(){
            for(int i = 0; i < CommentPool.length; i++){
                CommentPool[i] = null;
            }
            curPointer = -1;
        }
    }
    /**
     * Click listener bound to one comment, its layout and its row, using the same own-or-other
     * rule as onClick.
     */
    class AddCommentLinser implements View.OnClickListener {

        CommentInfo commentInfo;
        LinearLayout commentLayout;
        CommentWidget commentWidget;

        public AddCommentLinser(CommentInfo commentInfo,LinearLayout commentLayout,CommentWidget commentWidget){
            this.commentInfo = commentInfo;
            this.commentLayout = commentLayout;
            this.commentWidget = commentWidget;
        }



        @Override
        public void onClick(View v) {
            // Same check as in onClick: your own comment leads to the delete prompt, any other
            // author to the reply input.
            commentTouserid = commentInfo.userA.getId();
            if(commentTouserid.equals(userBean.getId())){
                commentTouserid = "";
                dialogHelper.showRemoveConfirm("确认删除？", "取消", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                        // Only the row is removed; the post's commentList is left unchanged.
                        commentLayout.removeView(commentWidget);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token",TwoLearnConstant.TOKEN);
                            jsonObject.put("userid",commentInfo.userA.getId());
                            jsonObject.put("commentid",commentInfo.commentId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonObjectRequest  beanReq = new JsonObjectRequest(Request.Method.POST,
                                urlBean.getTopicCommentDelete(),
                                jsonObject,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            // The response code is read but not acted on, and
                                            // failures do nothing, so the row stays removed either
                                            // way.
                                            JsonUtil.getIntValue(response,"code","-1");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                        beanReq.setShouldCache(false);
                        EduVolleyManager.getInstance().addToRequestQueue(beanReq);
                    }},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissProgressDialog();
                            }
                        });
            }else {
                // Reply path, as in onClick: the post is read from the layout's tag and the input
                // row is opened.
                comment_layout = commentLayout;
                info = (MomentsInfo)commentLayout.getTag();
                showInputBox(0, null, info, comment_layout);
            }
        }
    }
}
