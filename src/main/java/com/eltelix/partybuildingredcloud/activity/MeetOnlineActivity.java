/*
 * Shows one online meeting: a team chat page plus participant and file pages in a three-page
 * ViewPager, under a header filled from the server. The chat team id (teamTip) and the meeting id
 * come either from the first message of a notification or from intent extras. onCreate resolves
 * both, then getData loads the meeting, records attendance while it is running, shows the end
 * button to its originator and starts countDown. The timer prompts the originator once, in the
 * last five minutes, to extend the meeting, and calls getData again when it runs out, so the
 * header and input panel follow the server's end time. Outgoing chat messages carry the sender's
 * name, id, photo and the meeting id in their remote extension, which loadAvatar and loadNick read
 * back to draw each sender.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.activity.BaseMessageWithNoToolBarActivity;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.session.fragment.TeamMessageFragment;
import com.netease.nim.uikit.session.module.SendMessageProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.MeetDurationAdapter;
import com.eltelix.partybuildingredcloud.adapter.MyPagerAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.fragment.MeetFileFragment;
import com.eltelix.partybuildingredcloud.fragment.MeetPersonFragment;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.SimplePullToRefreshListView;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线上会议
 */
public class MeetOnlineActivity extends BaseMessageWithNoToolBarActivity implements SendMessageProxy, View.OnClickListener{

    private RelativeLayout meetandclass_back;//返回
    /**
     * Tab labels and their underline views; onClick and onPageSelected keep them in step with the
     * pager page.
     */
    private TextView meet_content_tab,  meet_person_tab,meet_file_tab;//会议内容tab
    private TextView meet_content_tab_line,meet_person_tab_line,meet_file_tab_line;//会议内容tab线
    private ViewPager  mViewPager;

    private FragmentManager mFragmentManager;
    /**
     * Pager pages in a fixed order: index 0 is chat, 1 is participants, 2 is files. These match
     * the indexes passed to setCurrentItem and handled in onPageSelected.
     */
    private List<Fragment> mFragments;
    private SimplePullToRefreshListView lvMassage;
    /**
     * Created in fragment(). It is reused as pager page 0, and getData takes the chat input panel
     * from its view.
     */
    private TeamMessageFragment meetContentFragment;
    private MeetPersonFragment meetPersonFragment;
    private MeetFileFragment meetFileFragment;
    /**
     * Taken from the notification's remote extension when there is one, otherwise from the
     * meetingid extra. It is sent with every server request.
     */
    private String meetId;
    private UserBean userBean;
    private RelativeLayout end_meet_rl;
    /**
     * Header views, filled only by a successful getData response.
     */
    private TextView meet_title_top,meet_title,meet_type,meet_address,meet_time;
    /**
     * First looked up in the activity layout. getData later replaces it with the panel inside the
     * chat fragment's view, and endMeet hides whichever view it holds at that point.
     */
    private LinearLayout inputPanel;
    /**
     * Avatar loading options: a failed load shows the default user image, and results are cached
     * in memory and on disk.
     */
    private DisplayImageOptions options;
    /**
     * Team session id used as the chat account. A value set from a notification in onCreate takes
     * priority over the TEAMTIP extra.
     */
    private String teamTip;
    /**
     * Becomes true once the extension prompt has been shown and is never set back. The prompt
     * therefore appears at most once per activity instance, even after the meeting is extended.
     */
    private boolean isTip=false;
    private DialogHelper dialogHelper;
    /**
     * Starts non-null so the equals checks in getData's callback and in onTick can run before or
     * without a server value. It is filled from the ORIGINATORID field.
     */
    private String originatorId="";
    /**
     * Countdown to the meeting end. It is created in countDown and cancelled in onDestroy.
     */
    private CountDownTimer timer;



    @Override
    protected MessageFragment fragment() {
        // Builds the team chat fragment from the intent extras, adding the session type and the
        // team account it reads. The Team object queried for teamTip is handed to the fragment
        // before it is returned.
        meetContentFragment = new TeamMessageFragment();
        Bundle fragmentArgs = getIntent().getExtras();
        // Keeps a teamTip already set from a notification in onCreate. Only when it is empty is
        // the TEAMTIP extra used.
        if(StringUtils.isEmpty(teamTip)){
            teamTip = fragmentArgs.getString("TEAMTIP");
        }
        fragmentArgs.putSerializable("type", SessionTypeEnum.Team);
        fragmentArgs.putString("account", teamTip);
        meetContentFragment.setArguments(fragmentArgs);
        // 获取群Team
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamTip);
        ((TeamMessageFragment) meetContentFragment).setTeam(team);
        return meetContentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.default_user_img)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

        // Entry from a chat notification: the first message in the extra supplies the team session
        // id and, through its remote extension, the meeting id.
        if(getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> notifyContent=(ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            Map map = notifyContent.get(0).getRemoteExtension();
            // Without a remote extension there is no meeting id, so the screen closes at once.
            // super.onCreate still runs first, because Android requires every onCreate path to
            // call it before the activity can finish normally.
            if(map ==null ){
                teamTip=notifyContent.get(0).getSessionId();
                // teamTip is already assigned here, so if fragment() runs during super.onCreate it
                // builds the chat for the notification's team instead of falling back to the
                // extra.
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            meetId=map.get("meetingid")+"";
            teamTip=notifyContent.get(0).getSessionId();
        }
        // Runs after teamTip and meetId are resolved from any notification, so the chat page set
        // up during the base class's creation sees them.
        super.onCreate(savedInstanceState);
        dialogHelper = new DialogHelper(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        end_meet_rl = findViewById(R.id.end_meet_rl);
        meetandclass_back = (RelativeLayout) findViewById(R.id.meetandclass_back);//返回

        meet_content_tab = (TextView)findViewById(R.id.meet_content_tab);
        meet_content_tab_line = (TextView)findViewById(R.id.meet_content_tab_line);

        meet_person_tab = (TextView)findViewById(R.id.meet_person_tab);
        meet_person_tab_line = (TextView)findViewById(R.id.meet_person_tab_line);

        meet_file_tab = (TextView)findViewById(R.id.meet_file_tab);
        meet_file_tab_line = (TextView)findViewById(R.id.meet_file_tab_line);

        inputPanel=(LinearLayout)findViewById(R.id.messageActivityBottomLayout);

        meet_title_top=(TextView)findViewById(R.id.meet_title_top);
        meet_title=(TextView)findViewById(R.id.meet_title);
        meet_type=(TextView)findViewById(R.id.meet_type);
        meet_address=(TextView)findViewById(R.id.meet_address);
        meet_time=(TextView)findViewById(R.id.meet_time);

        Bundle fragmentArgs = getIntent().getExtras();
        // A meeting id from a notification wins; it is written into the extras bundle so the
        // participant and file fragments, which receive this bundle as arguments, get the same id.
        if(StringUtils.isEmpty(meetId)){
            meetId = fragmentArgs.getString("meetingid");
        }else {
            fragmentArgs.putString("meetingid",meetId);
        }

        // The request is asynchronous. Its callback uses the views looked up above, the listeners
        // and pager set up below, and the chat fragment's view, all of which exist once onCreate
        // has returned.
        getData();

        end_meet_rl.setOnClickListener(this);
        meet_content_tab.setOnClickListener(this);
        meet_person_tab.setOnClickListener(this);
        meet_file_tab.setOnClickListener(this);
        meetandclass_back.setOnClickListener(this);

        //点击默认会议内容
        meet_content_tab.setSelected(true);
        meet_person_tab_line.setVisibility(View.GONE);
        meet_file_tab.setSelected(false);
        meet_file_tab_line.setVisibility(View.GONE);

        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.meet_viewpager);

        meetPersonFragment=new MeetPersonFragment();
        meetPersonFragment.setArguments(fragmentArgs);

        meetFileFragment=new MeetFileFragment();
        meetFileFragment.setArguments(fragmentArgs);

        // Page order must match the tab indexes 0, 1 and 2 used in onClick and onPageSelected.
        mFragments.add(meetContentFragment);
        mFragments.add(meetPersonFragment);
        mFragments.add(meetFileFragment);

        mViewPager.setAdapter(new MyPagerAdapter(mFragmentManager,mFragments));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs never
        // recreates the chat, participant or file fragment.
        mViewPager.setOffscreenPageLimit(3);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.end_meet_rl:
                // Only the confirm button ends the meeting through endMeet. The cancel button only
                // dismisses.
                dialogHelper.showRemoveConfirm("确认结束？", "取消", "结束", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                        endMeet();

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismissProgressDialog();
                    }
                });
                break;
            case R.id.meet_content_tab:
                // A tab click moves the pager and sets the highlight directly. onPageSelected then
                // applies the same highlight for that index, so the final state does not depend on
                // which path runs last.
                mViewPager.setCurrentItem(0);
                meet_person_tab.setSelected(false);
                meet_content_tab_line.setVisibility(View.VISIBLE);
                meet_content_tab.setSelected(true);
                meet_person_tab_line.setVisibility(View.GONE);
                meet_file_tab.setSelected(false);
                meet_file_tab_line.setVisibility(View.GONE);
                break;
            case R.id.meet_person_tab:
                mViewPager.setCurrentItem(1);
                meet_person_tab.setSelected(true);
                meet_content_tab_line.setVisibility(View.GONE);
                meet_content_tab.setSelected(false);
                meet_person_tab_line.setVisibility(View.VISIBLE);
                meet_file_tab.setSelected(false);
                meet_file_tab_line.setVisibility(View.GONE);
                break;
            case R.id.meet_file_tab:
                mViewPager.setCurrentItem(2);
                meet_file_tab.setSelected(true);
                meet_file_tab_line.setVisibility(View.VISIBLE);
                meet_person_tab.setSelected(false);
                meet_content_tab_line.setVisibility(View.GONE);
                meet_content_tab.setSelected(false);
                meet_person_tab_line.setVisibility(View.GONE);

                break;
            case R.id.meetandclass_back:
                // Leaving closes the activity; onDestroy then cancels any running countdown.
                finish();
                break;
        }

    }

    //头布局
    private void getData(){
        // Loads the meeting header. On success it also decides whether the meeting has ended,
        // registers attendance if it is running, reveals the end control to the originator and
        // starts the countdown. onCreate calls it, and the timer calls it again each time it
        // finishes.
        JSONObject object=new JSONObject();
        try {
            object.put("token", TwoLearnConstant.TOKEN);
            object.put("meetingid",meetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_MEET_BYID, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // Only code 200 with a non-null returnValue counts as success. Any other code,
                    // or no code at all (read as -1), ends in the failure toast.
                    if(JsonUtil.getIntValue(jsonObject, "code", "-1") == 200){
                        if (!jsonObject.isNull("returnValue")){
                            JSONObject returnValueObject = jsonObject.getJSONObject("returnValue");
                            String address= JsonUtil.getStringValue(returnValueObject, "ADDRESS", "");
                            String beginTime= JsonUtil.getStringValue(returnValueObject, "BEGINTIME", "");
                            String endTime= JsonUtil.getStringValue(returnValueObject, "ENDTIME", "");
                            String meetingType= JsonUtil.getStringValue(returnValueObject, "MEETINGTYPE", "");
                            String theme= JsonUtil.getStringValue(returnValueObject, "THEME", "");
                            String type= JsonUtil.getStringValue(returnValueObject, "TYPE", "");
                            // Stored in a field because countDown's onTick later compares it with
                            // the current user to decide who gets the extension prompt.
                            originatorId= JsonUtil.getStringValue(returnValueObject, "ORIGINATORID", "");

                            meet_title_top.setText(theme);
                            meet_title.setText(theme);
                            // Both codes are turned into display labels through getMeetTypeText
                            // and getTypeText and joined with a dash.
                            meet_type.setText("会议类型："+getMeetTypeText(meetingType)+"-"+getTypeText(type));
                            meet_address.setText("会议地址："+address);
                            meet_time.setText("会议时间："+beginTime+"-"+endTime);

                            // The end time must match "yyyy-MM-dd HH:mm" and is read in the
                            // device's default time zone. Text in another format throws
                            // ParseException, which is caught below after the header has already
                            // been filled. Example: an end 90 seconds from now gives time = 90000,
                            // so the meeting counts as running.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date=sdf.parse(endTime); //截止时间
                            long endtime=date.getTime();
                            long nowtime=new Date().getTime();
                            long time=endtime-nowtime;//时间差
                            // The chat input bar lives in the chat fragment's own layout, so it is
                            // looked up there and stored for endMeet to hide as well.
                            inputPanel=(LinearLayout)meetContentFragment.getView().findViewById(R.id.messageActivityBottomLayout);
                            // Zero or negative remaining time means the meeting is over: the end
                            // button and chat input are hidden. While it runs, attendance is
                            // recorded, and only the originator gets the end button.
                            if(time<=0){
                                end_meet_rl.setVisibility(View.GONE);
                                inputPanel.setVisibility(View.GONE);
                            }else {
                                recordMeetPeople();
                                if(originatorId.equals(userBean.getId())){
                                    end_meet_rl.setVisibility(View.VISIBLE);
                                }
                            }
                            // Called on both branches; countDown starts a timer only when time
                            // remains, so an ended meeting starts no timer.
                            countDown(endTime);

                        }else{
                            fail("会议获取失败");
                        }
                    }else {
                        fail("会议获取失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail("会议获取失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                fail("会议获取失败");
            }
        });

        // Caching is off, so every call, including the refresh from onFinish, asks the server
        // again.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);

    }
    private void endMeet(){
        // Asks the server to end the meeting on behalf of the current user, showing a progress
        // dialog until either callback dismisses it.
        JSONObject object=new JSONObject();
        try {
            object.put("token", TwoLearnConstant.TOKEN);
            object.put("meetingid",meetId);
            object.put("userid",userBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialogHelper.showProgressDialog("请求数据中...");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.ONLINE_MEET_END, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                dialogHelper.dismissProgressDialog();
                try {
                    if(JsonUtil.getIntValue(jsonObject, "code", "-1") == 200){
                        if (!jsonObject.isNull("returnValue")){
                            JSONObject returnValueObject = jsonObject.getJSONObject("returnValue");
                            // optBoolean gives false when result is missing or not a boolean, so
                            // those replies show the failure toast too.
                            boolean result=returnValueObject.optBoolean("result");
                            if(result){
                                // On success the end button and the chat input panel are hidden,
                                // the same state getData sets for a meeting whose end time has
                                // passed.
                                end_meet_rl.setVisibility(View.GONE);
                                inputPanel.setVisibility(View.GONE);
                            }else {
                                fail("会议结束失败");
                            }
                        }else{
                            fail("会议结束失败");
                        }
                    }else {
                        fail("会议结束失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail("会议结束失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dialogHelper.dismissProgressDialog();
                fail("会议结束失败");
            }
        });

        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);

    }
    private void recordMeetPeople(){
        // Registers the current user as present at the meeting. getData calls it each time it
        // finds the meeting still running, so it is repeated after every timer refresh. Neither
        // the reply nor an error produces any visible effect.
        JSONObject object=new JSONObject();
        try {
            object.put("token", TwoLearnConstant.TOKEN);
            object.put("meetingid",meetId);
            object.put("userid",userBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.RECORD_MEET_PEOPLE, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if(JsonUtil.getIntValue(jsonObject, "code", "-1") == 200){
                    if (!jsonObject.isNull("returnValue")){

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);

    }

    /**
     * Keeps the tab highlight in step when the user swipes between pages; the three cases match
     * the tab-click branches in onClick.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i){
                case 0:
                    // The pager is already on this page, so setCurrentItem here does not change
                    // the page.
                    mViewPager.setCurrentItem(0);
                    meet_person_tab.setSelected(false);
                    meet_content_tab_line.setVisibility(View.VISIBLE);
                    meet_content_tab.setSelected(true);
                    meet_person_tab_line.setVisibility(View.GONE);
                    meet_file_tab.setSelected(false);
                    meet_file_tab_line.setVisibility(View.GONE);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    meet_person_tab.setSelected(true);
                    meet_content_tab_line.setVisibility(View.GONE);
                    meet_content_tab.setSelected(false);
                    meet_person_tab_line.setVisibility(View.VISIBLE);
                    meet_file_tab.setSelected(false);
                    meet_file_tab_line.setVisibility(View.GONE);
                    break;
                case 2:
                    mViewPager.setCurrentItem(2);
                    meet_file_tab.setSelected(true);
                    meet_file_tab_line.setVisibility(View.VISIBLE);
                    meet_person_tab.setSelected(false);
                    meet_content_tab_line.setVisibility(View.GONE);
                    meet_content_tab.setSelected(false);
                    meet_person_tab_line.setVisibility(View.GONE);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private void countDown(final String endtime){
        // Starts a one-second timer that runs until the meeting's end time, only when that time is
        // still in the future. Example: an end 8 minutes away gives time = 480000, so the timer
        // runs for 480 ticks.
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            Date date=sdf.parse(endtime); //截止时间
            long endtime2=date.getTime();
            long nowtime=new Date().getTime();
            long time=endtime2-nowtime;//时间差
            if(time>0){
                //两个参数分别代表：总时间，计时的时间间隔
                timer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //每隔countDownInterval秒会回调一次onTick()方法
                        try {
                            // Remaining time is recomputed from the end text on each tick rather
                            // than taken from millisUntilFinished. The prompt check therefore uses
                            // the wall clock directly.
                            long endMillis=sdf.parse(endtime).getTime();
                            long nowtime=new Date().getTime();
                            long time=endMillis-nowtime;//时间差

                            // 发起人在会议结束前5分钟提示延时
                            if(userBean!=null&&originatorId.equals(userBean.getId())&&time<=5*60*1000&&!isTip){
                                final MeetDurationAdapter meetDurationAdapter=new MeetDurationAdapter(MeetOnlineActivity.this,true);
                                RelativeLayout footer_view=(RelativeLayout) LayoutInflater.from(MeetOnlineActivity.this).inflate(R.layout.dailog_addduration_foot,null);
                                Button footer_close_button=(Button)footer_view.findViewById(R.id.footer_close_button);
                                final DialogPlus dialogDuration= DialogPlus.newDialog(MeetOnlineActivity.this)
                                        .setAdapter(meetDurationAdapter)
                                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setOnItemClickListener(new OnItemClickListener(){
                                            @Override
                                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                                KLog.d("CreateMeetActivity","-------------------------postion="+position);
                                                // The list position is zero-based, so the first row
                                                // sends "1" as hours, the second "2", and so on.
                                                addDuration(String.valueOf(position+1));
                                                dialog.dismiss();

                                            }
                                        })
                                        .setExpanded(false)
                                        .setGravity(Gravity.CENTER)
                                        .setHeader(R.layout.dailog_addduration_header)
                                        .setFooter(footer_view)
                                        .create();
                                dialogDuration.show();
                                // The footer view was inflated without a parent, so its close
                                // button is wired here to dismiss this dialog.
                                footer_close_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogDuration.dismiss();
                                    }
                                });
                                // Set after the dialog is shown so later ticks skip the prompt,
                                // whether or not the user picks an extension.
                                isTip=true;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Reloads the meeting when the countdown ends. If it was extended, the new
                        // end time lies ahead and countDown starts a fresh timer. Otherwise
                        // getData finds no time left and hides the end button and input.
                        getData();
                    }
                };
                timer.start();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    private void addDuration(String hours){
        // Requests an extension by the given number of hours. The new end time is not read back
        // here; it takes effect on screen only when onFinish calls getData.
        JSONObject object=new JSONObject();
        try {
            object.put("token", TwoLearnConstant.TOKEN);
            object.put("meetingid",meetId);
            object.put("hours",hours);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.MEET_ADD_DURATION, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A toast reports the outcome: code 200 with a non-null returnValue counts as
                // success, and any other reply or a network error as failure.
                if(JsonUtil.getIntValue(jsonObject, "code", "-1") == 200){
                    if (!jsonObject.isNull("returnValue")){
                        success("会议延时成功");
                    }else{
                        fail("会议延时失败");
                    }
                }else {
                    fail("会议延时失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                fail("会议延时失败");
            }
        });

        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);
    }
    private String getMeetTypeText(String s){
        // Maps the meeting kind code to its label: "1" through "4" each have a label, an empty
        // code gets the all label, and any other code gives an empty string.
        String s1="";
        if (s.equals("1")) {
            s1 = "支部党员大会";
        } else if (s.equals("2")) {
            s1 = "支部委员会";
        } else if (s.equals("3")) {
            s1 = "党小组会";
        } else if (s.equals("4")) {
            s1 = "党课";
        }else if (s.equals("")) {
            s1 = "全部";
        }
        return s1;
    }
    private String getTypeText(String s){
        // Maps the form code: "1" gives the online label, "2" the offline label, an empty code the
        // all label, and any other code an empty string.
        String s1="";
        if (s.equals("1")) {
            s1 = "线上";
        } else if (s.equals("2")) {
            s1 = "线下";
        }else if (s.equals("")) {
            s1 = "全部";
        }
        return s1;
    }

    private void fail(final String message) {
        // The toast is posted to the UI thread, so any callback can call this helper whatever
        // thread it runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MeetOnlineActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void success(final String message) {
        // Same toast posting as fail; the two helpers differ only in name.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MeetOnlineActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }
    @Override
    public boolean sendMessage(IMMessage message) {
        // The sender's name, id, photo path and the meeting id go into the message's remote
        // extension. loadAvatar and loadNick read the image and username keys back when the
        // message is shown.
        Map<String,Object> map=new HashMap<String ,Object>();
        map.put("username",userBean.getUserName());
        map.put("meetingid",meetId);
        map.put("userid",userBean.getId());
        map.put("image",userBean.getPhoto());
        message.setRemoteExtension(map);
        // The message is sent here with false as the second argument, and false is returned
        // whatever the send does.
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        return false;
    }

    @Override
    public boolean loadAvatar(IMMessage message, HeadImageView avatarImage, TextView nameTextView) {
        // Messages without a remote extension get no avatar loaded. Otherwise the stored image
        // path is appended to MEET_FILE_DOWNLOAD_URL and loaded with the options built in
        // onCreate.
        Map map = message.getRemoteExtension();
        if (map != null) {
            ImageLoader.getInstance()
                    .displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+map.get("image")+"" , avatarImage, options);
        }
        return false;
    }

    @Override
    public boolean loadNick(IMMessage message, TextView nameTextView) {
        // The name shown is the username key from the sender's remote extension. A message without
        // an extension leaves the view unchanged.
        Map map = message.getRemoteExtension();
        if (map != null) {
            nameTextView.setText(map.get("username")+"");
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and prevents onFinish from calling getData and touching
        // views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain every id looked up in onCreate, including the
        // messageActivityBottomLayout panel and meet_viewpager.
        return R.layout.activity_meet_online;
    }

    @Override
    protected void initToolBar() {

    }


    @Override
    public void customClick(IMMessage msg) {

    }
}
