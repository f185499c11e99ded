/*
 * Shows the chat of one online meeting and lets the user post to it while the meeting is open.
 * Messages are kept in a local database table under the team session id passed as TEAMTIP. On view
 * creation that table is counted for the team: when it is empty the meeting log is fetched by POST
 * and stored first, and in both cases the newest page is then loaded. Pull-to-refresh prepends
 * older pages from the table. Messages arriving through the NIM observer and messages the user
 * sends are both written to the table and appended to the list on screen. An EventBus command
 * hides the input bar once the meeting ends.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.MeetMsgAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.MessageBean;
import com.eltelix.partybuildingredcloud.dao.MessageBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.SimplePullToRefreshListView;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetOnlineContentFragment extends BaseFragment implements View.OnClickListener {

    private SimplePullToRefreshListView lvMassage;
    private MeetMsgAdapter meetMsgAdapter;

    private Button meet_send_send_btn;
    private LinearLayout meet_send_ll;
    private EditText meet_send_writebox_tv;
    private String message;
    /**
     * Rows per page, used both for the first load and for each pull-to-refresh.
     */
    private int pageSize = 50;
    /**
     * Next page to load, counted from the newest rows backwards; initData leaves it at 2, so the
     * first refresh reads the page before the one already shown.
     */
    private int curPage = 1;
    /**
     * Number of stored rows for this team, counted on view creation and again in initData; rows
     * appended later do not change it.
     */
    private int totalCount = 0;
    /**
     * Despite its name, this ends up holding the row limit of the next query, not its start row.
     */
    private int offset = 0;
    private List<MessageBean> messageBeanList;
    private MessageBeanDao messageBeanDao;
    /**
     * Kept on the fragment rather than the view, so a view rebuilt after the meeting ended still
     * hides the input bar in initView.
     */
    private boolean isFinishMeet = false;
    /**
     * Lets the pre-draw listener in initData jump to the last row only once.
     */
    private boolean isFirst = true;
    private UserBean userBean;
    private EventBus eventBus;
    private String meetingid;
    /**
     * Team session id; it is the key for stored messages, the session filter for incoming ones and
     * the target for sent ones.
     */
    private String teamTip;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_content, container, false);
        // Must run before the count below, because it is what reads teamTip and meetingid from the
        // arguments.
        initView(view);
        messageBeanDao = DaoManager.getInstance().getDaoSession(getActivity().getApplicationContext()).getMessageBeanDao();
        totalCount = (int) messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To.eq(teamTip)).count();
        // With no stored rows the list is filled only after the server reply, which calls initData
        // itself.
        if (totalCount == 0) {
            updateDataFromServ();
        } else {
            initData();
        }
        // Registered once per view creation and removed only in onDestroy.
        registerObservers(true);
        return view;
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * Each incoming message is stored under its session id and appended to the list on screen
     * when it belongs to this team.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                // Each message is stored whatever its session, so chats of other teams are kept
                // for when their screen opens.
                @Override
                public void onEvent(List<IMMessage> imMessages) {
                    KLog.e("observeReceiveMessage", "imMessages:" + imMessages.size());
                    if (imMessages == null || imMessages.isEmpty()) {
                        return;
                    } else {
                        for (IMMessage imMessage : imMessages) {
                            KLog.e("observeReceiveMessage", "getUuid:" + imMessage.getSessionId());
                            Map<String, Object> remoteExtension = imMessage.getRemoteExtension();
                            // Messages without a remote extension get an empty map, so the lookups
                            // below cannot throw.
                            if (remoteExtension == null) {
                                remoteExtension = new HashMap<String, Object>();
                            }
                            MessageBean bean = new MessageBean();
                            bean.setTo(imMessage.getSessionId());
                            bean.setIsMySend(false);
                            bean.setFrom(imMessage.getFromAccount());
                            // The keys username and image are the ones onClick puts into the
                            // extension of messages this app sends.
                            bean.setFromNick(remoteExtension.get("username") + "");
                            bean.setPhoto(remoteExtension.get("image") + "");
                            bean.setIsSuccess(true);
                            bean.setMessage(imMessage.getContent());
                            SimpleDateFormat sDateFormat = new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss");
                            // The SDK time is in milliseconds, written in the device's local time
                            // zone in the same format that sendData uses.
                            String date = sDateFormat.format(new java.util.Date(imMessage.getTime()));
                            bean.setReceiveTime(date);
                            messageBeanDao.insertOrReplace(bean);
                            // Only messages for this team reach the visible list.
                            if (teamTip.equals(imMessage.getSessionId())) {
                                updateMessage(bean);
                            }
                        }
                    }
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivers the COMMANDS events to onEventMainThread on the main thread.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // The NIM observer is removed here rather than in onDestroyView, so it outlives the view
        // until the fragment itself is destroyed.
        registerObservers(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this team session as the one being viewed while the fragment is in front; onPause
        // clears it with the none constants.
        NIMClient.getService(MsgService.class).setChattingAccount(teamTip, SessionTypeEnum.Team);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);

    }

    public void onEventMainThread(TwoLearnConstant.COMMANDS cmd) {
        switch (cmd) {
            // Hides the input bar and records that the meeting has ended, so the bar stays hidden
            // if the view is rebuilt.
            case UPDATE_MEET_STATUE:
                meet_send_ll.setVisibility(View.GONE);
                isFinishMeet = true;
                break;
            default:
                break;

        }
    }

    /**
     * messageBeanList stays null until initData has run; until then, incoming and sent messages
     * are stored but not shown.
     */
    public void updateMessage(MessageBean mb) {
        if (messageBeanList != null) {
            messageBeanList.add(mb);
            meetMsgAdapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        userBean = TwoLearnApplication.getInstance().getUserBean();
        // getArguments must carry meetingid and TEAMTIP; without arguments this throws, and a
        // missing TEAMTIP makes the equals call in the observer throw.
        meetingid = getArguments().getString("meetingid");
        teamTip = getArguments().getString("TEAMTIP");
        lvMassage = (SimplePullToRefreshListView) view.findViewById(R.id.meet_msg_lv);
        meet_send_ll = (LinearLayout) view.findViewById(R.id.meet_send_ll);
        meet_send_send_btn = (Button) view.findViewById(R.id.meet_send_send_btn);
        meet_send_writebox_tv = (EditText) view.findViewById(R.id.meet_send_writebox_tv);

        meet_send_send_btn.setOnClickListener(this);

        meetMsgAdapter = new MeetMsgAdapter(getActivity(), userBean);
        lvMassage.setAdapter(meetMsgAdapter);
        // Covers a view rebuilt after UPDATE_MEET_STATUE was already received.
        if (isFinishMeet) {
            meet_send_ll.setVisibility(View.GONE);
        }
        lvMassage.onRefreshComplete();

        lvMassage.setOnRefreshListener(new SimplePullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The limit is the smaller of pageSize and the rows left. With 120 rows and
                // pageSize 50: at curPage 2, 120-100=20>0 gives limit 50 from offset 20. At
                // curPage 3, 120-150=-30 gives limit 20 from offset 0.
                offset = totalCount - curPage * pageSize;
                if (offset > 0) {
                    offset = pageSize;
                } else {
                    offset = pageSize + offset;
                }
                // The start row is clamped at zero and the limit at zero, so refreshing past the
                // oldest row queries no rows. No ordering is set, so rows come in the table's
                // default order.
                List<MessageBean> messageList = messageBeanDao.queryBuilder().offset(Math.max(0, totalCount - curPage * pageSize)).
                        limit(Math.max(0, offset)).where(MessageBeanDao.Properties.To.eq(teamTip)).build().list();
                curPage++;
                // Older rows go in front of those already shown, so the list stays oldest first.
                messageBeanList.addAll(0, messageList);
                meetMsgAdapter.setData(messageBeanList);
                meetMsgAdapter.notifyDataSetChanged();
                // Selects position pageSize, which is the former first row when a full page was
                // prepended.
                lvMassage.setSelection(pageSize);
                lvMassage.onRefreshComplete();
            }
        });
    }

    private void initData() {
        KLog.d("initData", "initData------------");
        // Counted again because the server path inserts rows before calling this.
        totalCount = (int) messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To.eq(teamTip)).count();
        // Works out the newest page: 120 rows give offset 70 and limit 50, and 30 rows give offset
        // 0 and limit 30.
        offset = totalCount - curPage * pageSize;
        if (offset > 0) {
            offset = pageSize;
        } else {
            offset = pageSize + offset;
        }
        messageBeanList = messageBeanDao.queryBuilder().offset(totalCount - offset).
                limit(offset).where(MessageBeanDao.Properties.To.eq(teamTip)).build().list();
        // An empty result is replaced by a fresh list, so updateMessage can still append later
        // messages.
        if (messageBeanList == null || messageBeanList.size() <= 0) {
            messageBeanList = new ArrayList<MessageBean>();
        }
        // Moves to page 2, so the refresh listener's first query ends where this one starts.
        curPage++;
        meetMsgAdapter.setData(messageBeanList);
        lvMassage.setSelection(lvMassage.getBottom());
        // The listener stays attached and runs before every draw; returning true lets each draw go
        // ahead.
        lvMassage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // 保证只调用一次 setSelection()
                if (lvMassage.isInTouchMode() && isFirst) {
                    lvMassage.setSelection(meetMsgAdapter.getCount() - 1);
                    KLog.i("setSelection", "setSelection:" + (meetMsgAdapter.getCount() - 1) + lvMassage.isInTouchMode());
                    isFirst = false;
                }
                return true;
            }
        });
    }

    private void updateDataFromServ() {
        JSONObject postData = new JSONObject();//传参对象
        try {
            // A failed put is only logged, and the request is still sent.
            postData.put("token", TwoLearnConstant.TOKEN);
            postData.put("meetingid", meetingid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.GET_MEET_LOG,
                postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing code reads as -1, which takes the failure branch.
                int code = JsonUtil.getIntValue(response, "code", "-1");
                if (code == 200 && !response.isNull("returnValue")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("returnValue");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String userId = jsonObject.optString("USERID");
                            MessageBean bean = new MessageBean();
                            bean.setTo(teamTip);
                            // Rows from the current user are flagged as their own, as sendData
                            // does for messages sent here.
                            if (userId.equals(userBean.getId())) {
                                bean.setIsMySend(true);
                            } else {
                                bean.setIsMySend(false);
                            }
                            // optString yields an empty string for a missing key, so a row with
                            // missing fields is still stored.
                            bean.setFrom(userId);
                            bean.setFromNick(jsonObject.optString("USERNAME"));
                            bean.setIsSuccess(true);
                            bean.setMessage(jsonObject.optString("MESSAGE"));
                            bean.setPhoto(jsonObject.optString("IMAGE"));
                            bean.setReceiveTime(jsonObject.optString("SENDTIME"));
                            messageBeanDao.insertOrReplace(bean);
                        }
                        // Only a full parse reaches initData; after a JSONException, rows already
                        // inserted stay in the table but the list is never set up.
                        initData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code, a null returnValue or a network error all end in the same
                    // toast.
                    fail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail();
            }
        });
        // Stops Volley from answering with a cached copy of an earlier log.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meet_send_send_btn:
                // The text goes into the field because sendData reads it from there, so it must be
                // set before that call.
                message = meet_send_writebox_tv.getText().toString().trim();
                // Empty or whitespace-only input and a missing user send nothing.
                if (userBean != null && !message.equals("")) {
                    JSONObject postData = new JSONObject();//传参对象
                    try {
                        postData.put("token", TwoLearnConstant.TOKEN);
                        postData.put("meetingid", meetingid);
                        postData.put("userid", userBean.getId());
                        // Name and text are URL-encoded for the JSON body. An encoding failure
                        // jumps to the catch, so neither the local copy nor the NIM message is
                        // made.
                        postData.put("username", URLEncoder.encode(userBean.getUserName(), "utf-8"));
                        postData.put("image", userBean.getPhoto());
                        postData.put("message", URLEncoder.encode(message, "utf-8"));
                        // The local copy is stored and shown before the NIM send, and it is marked
                        // successful whatever the send callback later reports.
                        sendData(postData);
                        meet_send_writebox_tv.setText("");
                        //发送网易云消息
                        IMMessage textMessage = MessageBuilder.createTextMessage(teamTip, SessionTypeEnum.Team, message);
                        // The extension carries sender details that receivers read in
                        // incomingMessageObserver.
                        Map<String, Object> map = new HashMap();
                        map.put("username", userBean.getUserName());
                        map.put("meetingid", meetingid);
                        map.put("userid", userBean.getId());
                        map.put("image", userBean.getPhoto());
                        textMessage.setRemoteExtension(map);
                        // The callbacks only log, so a failed send leaves the local copy as it is.
                        NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                KLog.e("---RequestCallback", "onSuccess" + param);
                            }

                            @Override
                            public void onFailed(int code) {
                                KLog.e("---RequestCallback", "onFailed" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                KLog.e("---RequestCallback", "throwable" + exception.getMessage());
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the local copy from userBean and the message field; the JSON argument is not read.
     */
    private void sendData(JSONObject postData) {
        MessageBean bean = new MessageBean();
        bean.setTo(teamTip);
        bean.setIsMySend(true);
        bean.setFrom(userBean.getId());
        bean.setFromNick(userBean.getUserName());
        bean.setIsSuccess(true);
        // Plain, not URL-encoded, text is stored, so it shows as typed.
        bean.setMessage(message);
        //个人头像待添加
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        bean.setReceiveTime(date);
        messageBeanDao.insertOrReplace(bean);
        // Appends to the screen only when initData has already created the list.
        updateMessage(bean);
    }

    private void fail() {
        final Activity activity = getActivity();
        // A detached fragment has no activity, and the toast is skipped.
        if (activity == null) {
            return;
        }
        // Volley callbacks may arrive off the main thread, so the toast is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
