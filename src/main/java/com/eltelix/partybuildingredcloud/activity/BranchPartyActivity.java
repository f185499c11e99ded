/*
 * Shows the department party-building screen: a WebView chart at the top and eight tappable tiles
 * that open other screens. initView reads the logged-in user from the TwoLearnApplication
 * singleton and loads the chart with that user's id and department id. It also routes every tile's
 * clicks to this activity. onClick turns the tapped tile's id into one Intent: web tiles open
 * MainWebActivity with a "url" and "title" extra, and the learning and meeting tiles open
 * MeetAndClassActivity with filter arrays. The inner WebChromeClient drives the progress bar from
 * the chart's loading progress.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.MeetAndClassActivity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

public class BranchPartyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_item1;
    private LinearLayout ll_item2;
    private LinearLayout ll_item4;
    private LinearLayout ll_item5;
    private LinearLayout ll_item6;
    private LinearLayout ll_item12;
    private LinearLayout ll_item13;
    private LinearLayout ll_item9;
    /**
     * Set once in initView. Every URL built here, in initView and in onClick, reads its id and
     * deptid, so it must be set before any tile can be tapped.
     */
    private UserBean userBean;
    private WebView chart;
    private ProgressBar web_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_party);
        // Runs after setContentView so that every findViewById inside initView resolves against
        // this layout.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("部门党建", true, -1);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        web_progress = (ProgressBar) findViewById(R.id.web_progress);
        chart = (WebView) findViewById(R.id.chart);
        // Removes these named JavaScript bridge objects before any page loads, so script in the
        // chart page cannot call them.
        chart.removeJavascriptInterface("searchBoxJavaBridge_");
        chart.removeJavascriptInterface("accessibility");
        chart.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = chart.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        // Uses the inner WebChromeClient declared below rather than the platform class, so load
        // progress reaches web_progress.
        chart.setWebChromeClient(new WebChromeClient());
        // Nothing is inserted between the constant and "userId=", so the constant itself must end
        // with the "?" or "&" separator; with id 12 and deptid 3 the tail reads
        // "userId=12&deptId=3".
        chart.loadUrl(TwoLearnConstant.BRANCH_PARTY_CHART + "userId="
                + userBean.getId() + "&deptId=" + userBean.getDeptid());
        ll_item12 = (LinearLayout) findViewById(R.id.ll_item12);
        ll_item4 = (LinearLayout) findViewById(R.id.ll_item4);
        ll_item9 = (LinearLayout) findViewById(R.id.ll_item9);
        ll_item5 = (LinearLayout) findViewById(R.id.ll_item5);
        ll_item13 = (LinearLayout) findViewById(R.id.ll_item13);
        ll_item6 = (LinearLayout) findViewById(R.id.ll_item6);
        ll_item1 = (LinearLayout) findViewById(R.id.ll_item1);
        ll_item2 = (LinearLayout) findViewById(R.id.ll_item2);
        // All eight tiles share this activity as their listener, so every tap goes through the
        // switch in onClick.
        ll_item12.setOnClickListener(this);
        ll_item4.setOnClickListener(this);
        ll_item9.setOnClickListener(this);
        ll_item5.setOnClickListener(this);
        ll_item13.setOnClickListener(this);
        ll_item6.setOnClickListener(this);
        ll_item1.setOnClickListener(this);
        ll_item2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is built on each tap; an id that matches no case leaves it unused and
        // starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_item1:
                intent.setClass(BranchPartyActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.BRANCH_DFJN_URL + "userId="
                        + userBean.getId() + "&deptId=" + userBean.getDeptid());
                intent.putExtra("title", "党费缴纳");
                startActivity(intent);
                break;
            case R.id.ll_item12:
                intent.setClass(BranchPartyActivity.this, MeetAndClassActivity.class);
                intent.putExtra("title", "学习");
                // The learning tile passes the same single category for listing and for creating.
                intent.putExtra("party_filter", new String[]{"党课"});
                intent.putExtra("party_filter_create", new String[]{"党课"});
                startActivity(intent);
                break;
            case R.id.ll_item13:
                intent.setClass(BranchPartyActivity.this, MeetAndClassActivity.class);
                intent.putExtra("title", "会议");
                // Only the listing filter gets the extra leading "全部" entry; the create list
                // offers just the three concrete meeting types.
                intent.putExtra("party_filter", new String[]{"全部", "支部党员大会", "支部委员会", "党小组会"});
                intent.putExtra("party_filter_create", new String[]{"支部党员大会", "支部委员会", "党小组会"});
                startActivity(intent);
                break;
            case R.id.ll_item2:
                intent.setClass(BranchPartyActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.BRANCH_DXFX_URL + "userId="
                        + userBean.getId() + "&deptId=" + userBean.getDeptid());
                intent.putExtra("title", "督学分析");
                startActivity(intent);
                break;
            case R.id.ll_item4:
                intent.setClass(BranchPartyActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.BRANCH_PARTY_STUDYDATA + "userId="
                        + userBean.getId() + "&deptId=" + userBean.getDeptid());
                intent.putExtra("title", "学习资料");
                startActivity(intent);
                break;
            case R.id.ll_item5:
                intent.setClass(BranchPartyActivity.this, TopicCommunityActivity.class);
                // The topic screen receives its title and the branch-party endpoint constants in
                // one TopicUrlBean; the last argument is null.
                intent.putExtra("TopicUrlBean", new TopicUrlBean("学习交流",
                        TwoLearnConstant.BRANCH_PARTY_GET_TOPIC_ALL,
                        TwoLearnConstant.BRANCH_PARTY_GET_TOPIC_MINE,
                        TwoLearnConstant.BRANCH_PARTY_SEND_COMMENT_TOPIC,
                        TwoLearnConstant.BRANCH_PARTY_SEND_PRAISE_TOPIC,
                        TwoLearnConstant.BRANCH_PARTY_SEND_TOPIC_CONTENT,
                        TwoLearnConstant.BRANCH_PARTY_TOPIC_DELETE,
                        TwoLearnConstant.BRANCH_PARTY_TOPIC_COMMENT_DELETE, null));
                startActivity(intent);
                break;
            case R.id.ll_item6:
                // This screen is started without extras.
                intent.setClass(BranchPartyActivity.this, VoluntaryServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item9:
                intent.setClass(BranchPartyActivity.this, MainWebActivity.class);
                intent.putExtra("url", TwoLearnConstant.BRANCH_PARTY_DYNAMIC + "userId="
                        + userBean.getId() + "&deptId=" + userBean.getDeptid());
                intent.putExtra("title", "支部动态");
                startActivity(intent);
                break;
        }
    }

    /**
     * Declared as an inner, non-static class so it can reach the activity's web_progress field.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Passes the page's current title on to onReceivedTitle on every progress step.
            onReceivedTitle(view, view.getTitle());
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden, so a new
            // load after a finished one brings the bar back.
            if (newProgress == 100) {
                web_progress.setVisibility(View.GONE);
            } else {
                if (web_progress.getVisibility() == View.GONE)
                    web_progress.setVisibility(View.VISIBLE);
                KLog.e("newProgress", "newProgress:" + newProgress);
                web_progress.setProgress(newProgress);
            }
            // The superclass handler runs after the bar has been updated.
            super.onProgressChanged(view, newProgress);
        }
    }
}
