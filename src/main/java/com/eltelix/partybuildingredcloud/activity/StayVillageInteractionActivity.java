/*
 * Screen for interaction sharing: a two-tab ViewPager holding InteractionAllFragment and
 * InteractionMineFragment, with a full-screen photo viewer and a comment input bar laid over it.
 * List adapters call back through InteractionAllAdapter.OnItemListener. showPhoto opens the
 * viewer, showInputBox opens the input bar and records the target post and comment container, and
 * addCommentWidget fills a container with comment rows. A sent comment is first added locally,
 * then posted, and removed again if the request fails. Comment rows are recycled through a static
 * CommentPool, which is filled whenever a row leaves a container and emptied in onDestroy.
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
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.InteractionAllAdapter;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.MomentsInfo;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.fragment.InteractionAllFragment;
import com.eltelix.partybuildingredcloud.fragment.InteractionMineFragment;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.CommentWidget;
import com.eltelix.partybuildingredcloud.ui.DotIndicator;
import com.eltelix.partybuildingredcloud.ui.HackyViewPager;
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
 * Handles clicks, adapter item callbacks, and child add/remove events of the comment containers it
 * populates.
 */
public class StayVillageInteractionActivity extends BaseFragmentActivity implements View.OnClickListener,
        InteractionAllAdapter
                .OnItemListener, ViewGroup.OnHierarchyChangeListener {
    private PercentLinearLayout interaction_ll;
    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    /**
     * List order fixes the tab indices: index 0 is the all-content tab and index 1 the mine tab,
     * matching the cases in onClick and onPageSelected.
     */
    private List<Fragment> mFragments;

    private TextView meet_content_tab, meet_content_tab_line, meet_person_tab, meet_person_tab_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stayvillageinteraction);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("互动分享", true, R.drawable.send_interaction_selector);

        userBean = TwoLearnApplication.getInstance().getUserBean();
        //交互内容容器
        interaction_ll = findViewById(R.id.interaction_ll);

        meet_content_tab = findViewById(R.id.meet_content_tab);
        meet_content_tab_line = findViewById(R.id.meet_content_tab_line);
        meet_person_tab = findViewById(R.id.meet_person_tab);
        meet_person_tab_line = findViewById(R.id.meet_person_tab_line);
        meet_content_tab.setOnClickListener(this);
        meet_person_tab.setOnClickListener(this);

        // The initial header state matches page 0, which the pager shows first.
        meet_content_tab.setSelected(true);
        meet_person_tab_line.setVisibility(View.GONE);
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mViewPager = findViewById(R.id.meet_viewpager);
        mFragments.add(new InteractionAllFragment());
        mFragments.add(new InteractionMineFragment());
        mViewPager.setAdapter(new MyPagerAdapter(mFragmentManager, mFragments));
        // Keeps the tab headers in step when the user swipes instead of tapping.
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // The photo viewer is built from its pager, container and dot indicator. rl_back_click and
        // onKeyDown check that container's visibility to decide whether back closes the viewer.
        mPhotoPagerManager = PhotoPagerManager.create(this, (HackyViewPager) findViewById(R.id
                .photo_pager), findViewById(R.id
                .photo_container), (DotIndicator) findViewById(R.id
                .dot_indicator));
        mInputLayout = (LinearLayout) findViewById(R.id.ll_input);
        mInputBox = (EditText) findViewById(R.id.ed_input);
        mSend = (TextView) findViewById(R.id.btn_send);
        // show_input_bg is shown together with the input bar; tapping it closes the bar without
        // sending.
        show_input_bg = (TextView) findViewById(R.id.show_input_bg);
        show_input_bg.setOnClickListener(this);
        mSend.setOnClickListener(this);
    }

    /**
     * Set in initView. It is the author of locally added comments, and addComment needs it before
     * any request is made.
     */
    private UserBean userBean;

    /**
     * Opens SendCommentActivity with the interaction-post endpoint passed as the url extra.
     */
    public void rl_more_click(View v) {
        startActivity(new Intent(this, SendCommentActivity.class).putExtra("url", TwoLearnConstant
                .SEND_INTERACTION_CONTENT));
    }

    @Override
    public void rl_back_click(View v) {
        // Back from the title bar first closes an open photo viewer, and only leaves the screen
        // when none is shown.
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

    //释放资源
    @Override
    protected void onDestroy() {
        // Clearing the static pool means widgets built with this activity as their context are
        // neither kept nor reused by a later instance.
        mPhotoPagerManager.destroy();
        COMMENT_TEXT_POOL.clearPool();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        String msg;
        switch (v.getId()) {
            // Needs showInputBox to have run first, since mInfo and comment_layout are only set
            // there. The comment is added to the list and the layout before the request, so it
            // shows right away whatever the server answers. An empty message after trimming only
            // closes the input bar.
            case R.id.btn_send:
                msg = mInputBox.getText().toString().trim();
                if (!StringUtils.isEmpty(msg)) {
                    CommentInfo info = new CommentInfo();
                    info.userA = userBean;
                    info.content = msg;
                    mInfo.commentList.add(info);
                    addCommentWidget(comment_layout, info);
                }
                if (mInputLayout.getVisibility() == View.VISIBLE) {
                    mInputBox.setText("");
                    mInputLayout.setVisibility(View.GONE);
                    InputMethodUtils.hideInputMethod(mInputBox);
                    show_input_bg.setVisibility(View.GONE);
                }
                // The request is made only after addCommentWidget has appended the row, because
                // addComment treats the last comment and last child as the pair it may roll back.
                if (!StringUtils.isEmpty(msg)) {
                    addComment(mInfo.dynamicInfo.dynamicId, msg);
                }
                break;
            case R.id.show_input_bg:
                if (mInputLayout.getVisibility() == View.VISIBLE) {
                    mInputLayout.setVisibility(View.GONE);
                    InputMethodUtils.hideInputMethod(mInputBox);
                    show_input_bg.setVisibility(View.GONE);
                }
                break;
            // Tab taps move the pager and set selection and underlines directly; onPageSelected
            // then applies the same state.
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
        }
    }

    /**
     * topicId is the post's dynamicId; with no user or user id no request is made.
     */
    private void addComment(String topicId, String content) {
        if (userBean==null||StringUtils.isEmpty(userBean.getId()))
            return;
        // The target is captured now because a later showInputBox overwrites mInfo and
        // comment_layout. The error handler then rolls back exactly this comment and widget, even
        // if the user has moved on to another post.
        final MomentsInfo postedInfo = mInfo;
        final LinearLayout postedLayout = comment_layout;
        final CommentInfo postedComment = postedInfo.commentList.get(postedInfo.commentList.size() - 1);
        final View postedWidget = postedLayout.getChildAt(postedLayout.getChildCount() - 1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("topicid", topicId);
            // Content is URL-encoded as UTF-8 before going into the JSON body, so the server gets
            // the percent-encoded form; for example, a space becomes "+".
            jsonObject.put("content", URLEncoder.encode(content, "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.SEND_COMMENT_INTERACTION, jsonObject, new
                Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A successful reply is only read for its code; whatever the code is,
                            // the locally added comment stays.
                            JsonUtil.getIntValue(response, "code", "-1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rollback on failure: removing the widget also fires onChildViewRemoved, which
                // returns it to the pool.
                postedInfo.commentList.remove(postedComment);
                postedLayout.removeView(postedWidget);
                Toast.makeText(getApplicationContext(), "评论发送失败", Toast.LENGTH_SHORT).show();
            }

        });
        getRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(getRequest);
    }

    private LinearLayout mInputLayout;
    private EditText mInputBox;
    private TextView mSend;
    /**
     * Post and container chosen by the latest showInputBox; the send case reads both, so they must
     * be set before sending.
     */
    private MomentsInfo mInfo;
    private LinearLayout comment_layout;
    private TextView show_input_bg;
    private PhotoPagerManager mPhotoPagerManager;

    @Override
    public void showPhoto(@NonNull ArrayList<String> photoUrls, @NonNull ArrayList<Rect> bounds,
                          int indexCurrent) {
        mPhotoPagerManager.showPhoto(photoUrls, bounds, indexCurrent);
    }

    @Override
    public void showInputBox(int position, CommentWidget view, MomentsInfo mInfo,
                             LinearLayout
                                     comment_layout) {
        this.comment_layout = comment_layout;
        this.mInfo = mInfo;
        mInputLayout.setVisibility(View.VISIBLE);
        InputMethodUtils.showInputMethod(mInputBox);
        show_input_bg.setVisibility(View.VISIBLE);
    }

    /**
     * Static, so every instance of this activity shares one pool of up to 35 idle CommentWidgets.
     */
    private static final CommentPool COMMENT_TEXT_POOL = new CommentPool(35);

    /**
     * Appends one row for a new comment, taking a pooled widget when one is free. Pooled widgets
     * keep the layout params and padding set when they were first built, so only new ones set
     * them; background and click listener are reset on every add. Registering as the hierarchy
     * listener makes later removals return rows to the pool.
     */
    public void addCommentWidget(LinearLayout comment_layout, CommentInfo info) {
        int childCount = comment_layout.getChildCount();
        comment_layout.setOnHierarchyChangeListener(this);

        CommentWidget widget = COMMENT_TEXT_POOL.get();
        if (widget == null) {
            widget = new CommentWidget(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 1;
            lp.bottomMargin = 1;
            widget.setLayoutParams(lp);
            widget.setPadding(0, 0, ScreenUtil.dip2px(this, 8), 0);
            widget.setLineSpacing(4f, 1f);
        }
        widget.setBackgroundDrawable(getResources().getDrawable(R.drawable
                .selector_comment_widget));
        widget.setOnClickListener(this);
        comment_layout.addView(widget);
        if (widget != null)
            widget.setCommentText(info);
    }

    @Override
    public void addCommentWidget(LinearLayout comment_layout, List<CommentInfo> commentList) {
        if (commentList == null || commentList.size() == 0) {
            return;
        }

        int childCount = comment_layout.getChildCount();
        comment_layout.setOnHierarchyChangeListener(this);

        if (childCount < commentList.size()) {
            int needAdd = commentList.size() - childCount;

            for (int i = 0; i < needAdd; i++) {
                CommentWidget widget = COMMENT_TEXT_POOL.get();
                if (widget == null) {
                    widget = new CommentWidget(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = 1;
                    lp.bottomMargin = 1;
                    widget.setLayoutParams(lp);
                    widget.setPadding(0, 0, ScreenUtil.dip2px(this, 8), 0);
                    widget.setLineSpacing(4f, 1f);
                }
                widget.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .selector_comment_widget));
                widget.setOnClickListener(this);
                comment_layout.addView(widget);
            }
        } else if (childCount > commentList.size()) {
            comment_layout.removeViews(commentList.size(), childCount - commentList.size());
        }
        for (int i = 0; i < commentList.size(); i++) {
            // The cast assumes every child of the container is a CommentWidget.
            CommentWidget widget = (CommentWidget) comment_layout.getChildAt(i);
            if (widget != null) {
                widget.setCommentText(commentList.get(i));
            }
        }
    }

    @Override
    public void onChildViewAdded(View view, View view1) {

    }

    @Override
    public void onChildViewRemoved(View view, View view1) {
        // view is the container and view1 the removed child. Only CommentWidgets are recycled, and
        // when the pool is full put returns false and the widget is not kept.
        if (view1 instanceof CommentWidget) {
            COMMENT_TEXT_POOL.put((CommentWidget) view1);
        }
    }

    /**
     * Fixed-size stack of idle widgets: curPointer is the index of the top slot, and -1 means
     * empty. get and put are synchronized; clearPool is not.
     */
    static class CommentPool {
        private int curPointer = -1;
        private int size;
        private CommentWidget[] pool;

        public CommentPool(int size) {
            this.size = size;
            pool = new CommentWidget[size];
        }

        public synchronized CommentWidget get() {
            // Returns null when empty, and callers then build a new widget.
            if (curPointer == -1 || curPointer > pool.length) return null;
            CommentWidget instance = pool[curPointer];
            // The slot is nulled so the pool holds no reference to a widget that is back in use.
            pool[curPointer] = null;
            curPointer--;
            return instance;
        }

        public synchronized boolean put(CommentWidget instance) {
            // There is room while curPointer is below size - 1. With size 35, the 35th put fills
            // index 34 and the next put returns false.
            if (curPointer == -1 || curPointer < pool.length - 1) {
                curPointer++;
                pool[curPointer] = instance;
                return true;
            }
            return false;
        }

        public void clearPool() {
            // Drops every reference and resets the stack to empty.
            for (int i = 0; i < pool.length; i++) {
                pool[i] = null;
            }
            curPointer = -1;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back closes an open photo viewer and consumes the event; otherwise default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById(R.id.photo_container).getVisibility
                () == View
                .VISIBLE) {
            mPhotoPagerManager.hidePhoto();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Attached to the pager in initView.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Applies the same header state as the matching onClick case, so taps and swipes end
            // with identical tabs; positions other than 0 and 1 are ignored.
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
                default:
                    break;
            }
        }

        //state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }
}
