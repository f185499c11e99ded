/*
 * A chat screen where the user asks questions by typed text or by held-to-record voice and reads
 * the answers. Messages are stored through PartyConsultBeanDao and shown in a recycler list;
 * onCreate runs initView first because it creates the DAOs and adapter, then loads the newest page
 * of history and appends a greeting. Typed questions go out as a Volley GET, and voice clips are
 * recorded by ExtAudioRecorder and posted on a background thread. Every outgoing message and every
 * reply passes through sendMsg, which saves, appends and scrolls. Pulling down prepends older
 * pages, using the shared curPage, offset and totalCount counters.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.socks.library.KLog;
import com.eltelix.party.common.Common;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.PartyConsultAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.AudioAttachment;
import com.eltelix.partybuildingredcloud.dao.AudioAttachmentDao;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.PartyConsultBean;
import com.eltelix.partybuildingredcloud.dao.PartyConsultBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.LQRRecyclerView;
import com.eltelix.partybuildingredcloud.util.CommonUtils;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.ExtAudioRecorder;
import com.eltelix.partybuildingredcloud.util.InputMethodUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.LogUtils;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PartyConsultActivity extends BaseActivity implements View.OnClickListener , BGARefreshLayout.BGARefreshLayoutDelegate {
    private LQRRecyclerView mCvMessage;
    private EditText mEtContent;
    private ImageView mIvAudio;
    private TextView mTvTimerTip;
    private Chronometer mCTimer;
    private FrameLayout mFlPlayAudio;
    private Button mBtnAudio;
    private BGARefreshLayout mRefreshLayout;

    /**
     * Handed to the adapter at creation; loadHistory prepends older rows to it directly, while
     * sendMsg appends through the adapter.
     */
    private List<PartyConsultBean> mMessages = new ArrayList<>();
    private PartyConsultAdapter mAdapter;

    /**
     * Whole seconds shown by the chronometer, written only by its tick listener; stays null until
     * the first tick.
     */
    private Long audioDur;
    private RelativeLayout rl_root;
    private UserBean userBean;
    private DialogHelper dialogHelper;
    private Button btnSend;
    private PartyConsultBeanDao partyConsultBeanDao;
    private AudioAttachmentDao audioAttachmentDao;


    /**
     * Paging works backwards from the newest row: curPage is the number of the next page to load,
     * and offset is the first row of that page, going negative for the last partial page.
     * totalCount is read once in onCreate, so rows inserted during the session are not counted.
     */
    private int pageSize = 10;
    private int curPage = 1;
    private int totalCount = 0;
    private int offset = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_consult);
        initView();
        // Counted before getWelcome inserts its row, so the first page is the last ten stored
        // rows; with 25 rows offset becomes 15.
        totalCount = (int) partyConsultBeanDao.count();
        offset = totalCount - (curPage * pageSize);
        // Order matters: history is loaded first, so the greeting appended by getWelcome lands
        // after it at the bottom.
        loadHistory();
        cvScrollToBottom();
        getWelcome();
    }

    private void loadHistory() {
        // When offset is negative the limit shrinks by the overshoot and the start is clamped to
        // 0. With offset -5 this gives limit 5 from row 0, so rows already shown are not repeated;
        // with 3 stored rows, offset -7 gives limit 3. The query sets no order clause.
        List<PartyConsultBean> partyConsultBeans = partyConsultBeanDao.queryBuilder().limit(pageSize + Math.min(offset, 0)).offset(Math.max(offset, 0)).list();
        LogUtils.d("-----------partyConsultBeans=" + partyConsultBeans);
        // Inserted at index 0 because every page after the first is older than what is already
        // shown.
        mMessages.addAll(0, partyConsultBeans);
        mAdapter.notifyDataSetChanged();
        // Advancing the page here makes the next pull-down compute an earlier offset.
        curPage = curPage + 1;
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar("党务咨询", true, -1);
        dialogHelper = new DialogHelper(this);
        // The DAOs must exist before onCreate calls count(), which is why onCreate runs initView
        // first.
        partyConsultBeanDao = DaoManager.getInstance().getDaoSession(getApplicationContext()).getPartyConsultBeanDao();
        audioAttachmentDao = DaoManager.getInstance().getDaoSession(getApplicationContext()).getAudioAttachmentDao();
        userBean = TwoLearnApplication.getInstance().getUserBean();
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        mFlPlayAudio = (FrameLayout) findViewById(R.id.flPlayAudio);
        mCTimer = (Chronometer) findViewById(R.id.cTimer);
        mTvTimerTip = (TextView) findViewById(R.id.tvTimerTip);

        mCvMessage = (LQRRecyclerView) findViewById(R.id.cvMessage);
        mEtContent = (EditText) findViewById(R.id.etContent);
        mBtnAudio = (Button) findViewById(R.id.btnAudio);
        mIvAudio = (ImageView) findViewById(R.id.ivAudio);
        findViewById(R.id.ivAudio).setOnClickListener(this);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // Keeps audioDur current while a recording runs, so the release handler can judge its
        // length.
        mCTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                audioDur = getChronometerSeconds(chronometer);
            }
        });
        // The adapter is created here because loadHistory, called next in onCreate, notifies it.
        setAdapter();
        setupAudio();
        // The root layout takes focus so that the text field does not grab it and raise the
        // keyboard when the screen opens.
        rl_root.setFocusable(true);
        rl_root.setFocusableInTouchMode(true);
        rl_root.requestFocus();
        // Touching the message list moves focus back to the root; returning false lets the list
        // still scroll.
        mCvMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KLog.e("onTouch========", "onTouch:" + v.getClass().getName());
                rl_root.setFocusable(true);
                rl_root.setFocusableInTouchMode(true);
                rl_root.requestFocus();
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Creates the adapter once over mMessages; any later call only refreshes it.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new PartyConsultAdapter(this, mMessages);
            mCvMessage.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    // direct: 0 发送, 1 接收; status: 0 发送中, 1 成功, 2 失败
    public void sendTextMsg(final String question) {
        // Empty input is ignored. The outgoing bubble (direct 0, status 0) is shown right away. A
        // reply sets it to 1 and appends the answer as direct 1; an error or a thrown exception
        // sets it to 2 and redraws.
        if (StringUtils.isEmpty(question)) return;
        final PartyConsultBean messagesend = new PartyConsultBean();
        messagesend.setContent(question);
        messagesend.setDirect(0);
        messagesend.setMessageid(System.currentTimeMillis() + "");
        messagesend.setMsgType(0);
        messagesend.setTime(System.currentTimeMillis());
        messagesend.setStatus(0);
        // Uri.encode keeps spaces, Chinese text and reserved characters from breaking the query
        // string.
        String requestUrl = TwoLearnConstant.PART_PARTY_CONSULT_SEND_TEXT + "?platform=app&userId=" + Common.userId + "&question=" + Uri.encode(question);
        JsonObjectRequest jsonObjectRequest = null;
        jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String content = response.optString("content");
                    String messageid = response.optString("nodeId");
                    String sessionId = response.optString("sessionId");
                    PartyConsultBean messageReceive = new PartyConsultBean();
                    messageReceive.setContent(content);
                    messageReceive.setDirect(1);
                    messageReceive.setMessageid(messageid);
                    messageReceive.setMsgType(0);
                    messageReceive.setTime(System.currentTimeMillis());
                    messageReceive.setStatus(1);
                    messageReceive.setSessionId(sessionId);
                    messageReceive.setQuestion(question);
                    // The outgoing status is set before sendMsg so that its single refresh redraws
                    // the sent bubble and the reply together.
                    messagesend.setStatus(1);
                    sendMsg(messageReceive);
                } catch (Exception e) {
                    messagesend.setStatus(2);
                    mAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                messagesend.setStatus(2);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Caching is off so that asking the same question again still reaches the server.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
        // The request is asynchronous, so the question is shown straight away and the answer is
        // appended later, below it.
        sendMsg(messagesend);
        mEtContent.setText("");

    }

    private void getWelcome() {
        // The greeting goes through sendMsg like any reply, so it is also stored, and each
        // creation of the screen adds another stored copy to later history.
        PartyConsultBean messageReceive = new PartyConsultBean();
        messageReceive.setContent("您好，欢迎您关注筑红云，我是您的小助手小红，很高兴为您服务。");
        messageReceive.setDirect(1);
        messageReceive.setMessageid(System.currentTimeMillis() + "");
        messageReceive.setMsgType(0);
        messageReceive.setTime(System.currentTimeMillis());
        messageReceive.setStatus(1);

        sendMsg(messageReceive);
        mAdapter.notifyDataSetChanged();
    }

    private void sendMsg(PartyConsultBean bean) {
        // The single path for every new message: save it, append it to the list, refresh the list
        // and scroll to the end.
        partyConsultBeanDao.insert(bean);
        mAdapter.addLastItem(bean);
        mAdapter.notifyDataSetChanged();
        cvScrollToBottom();
    }

    private void cvScrollToBottom() {
        // The 100 ms delay lets the list lay out the new item before it moves to the last
        // position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCvMessage.moveToPosition(mMessages.size() - 1);
            }
        }, 100);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                sendTextMsg(mEtContent.getText().toString());
                break;
            case R.id.ivAudio:
                toggleAudioButtonVisibility();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any clip still playing through the adapter's player, so sound does not continue
        // after the screen leaves the foreground.
        MediaPlayer mediaPlayer = mAdapter.getMediaPlayer();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }


    public void toggleAudioButtonVisibility() {
        // Switches between voice mode, where the hold button is shown, and text mode, where the
        // field and send button are shown.
        if (mBtnAudio.getVisibility() == View.VISIBLE) {
            hideBtnAudio();
        } else {
            showBtnAudio();
        }
    }


    private void showBtnAudio() {
        mBtnAudio.setVisibility(View.VISIBLE);
        mEtContent.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        // The icon's selected state marks voice mode; leaving voice mode reopens the keyboard on
        // the text field.
        mIvAudio.setSelected(true);
        closeKeyBoardAndLoseFocus();
    }

    private void hideBtnAudio() {
        mBtnAudio.setVisibility(View.GONE);
        mEtContent.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.VISIBLE);
        mIvAudio.setSelected(false);
        openKeyBoardAndGetFocus();
    }

    private void openKeyBoardAndGetFocus() {
        mEtContent.requestFocus();
        InputMethodUtils.showInputMethod(mEtContent);
    }

    private void closeKeyBoardAndLoseFocus() {
        mEtContent.clearFocus();
        InputMethodUtils.hideInputMethod(mEtContent);
    }

    public static long getChronometerSeconds(Chronometer chronometer) {
        // Parses the displayed text. Five characters ("MM:SS") means "01:30" gives 90, and seven
        // ("H:MM:SS") means "1:02:03" gives 3723. Any other length, such as "10:02:03" with eight
        // characters, returns 0.
        String stm = chronometer.getText().toString();
        int times;
        if (stm.length() == 7) {
            String[] stms = stm.split(":");
            times = Integer.parseInt(stms[0]) * 60 * 60 + Integer.parseInt(stms[1]) * 60 + Integer.parseInt(stms[2]);
        } else if (stm.length() == 5) {
            String[] stms = stm.split(":");
            times = Integer.parseInt(stms[0]) * 60 + Integer.parseInt(stms[1]);
        } else {
            return 0;
        }
        return times;
    }

    private void startAudioRecordAnim() {
        mBtnAudio.setText("松开 结束");
        mFlPlayAudio.setVisibility(View.VISIBLE);
        // Resetting the base to now makes the timer count from 00:00 for this recording.
        mCTimer.setBase(SystemClock.elapsedRealtime());
        mCTimer.start();
    }

    private void stopAudiioRecordAnim() {
        mBtnAudio.setText("按住 说话");
        mFlPlayAudio.setVisibility(View.GONE);
        mCTimer.stop();
        // The base is reset after stopping so that the display reads 00:00 until the next
        // recording.
        mCTimer.setBase(SystemClock.elapsedRealtime());
    }

    ExtAudioRecorder recorder;

    private void setupAudio() {
        recorder = ExtAudioRecorder.getInstanse(false);
        mBtnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checked on every touch event. Without permission the request is made with code 4
                // and nothing is recorded, so the user must press again after granting.
                if (ContextCompat.checkSelfPermission(PartyConsultActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // 申请录音权限
                    ActivityCompat.requestPermissions(PartyConsultActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 4);
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Every recording goes to the same file name under the SD path, so each
                        // one overwrites the last.
                        recorder.recordChat(CommonUtils.getSDPath() + File.separator, "upload_media.wav");
                        startAudioRecordAnim();
                        updateTimerTip(false);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // While the finger moves, the tip switches between slide-to-cancel and
                        // release-to-cancel.
                        updateTimerTip(isCancelled(v, event));
                        break;

                    case MotionEvent.ACTION_UP:
                        stopAudiioRecordAnim();
                        // On release there are three outcomes: released outside the cancel bounds,
                        // the clip is dropped; audioDur of 0, it is too short; otherwise it is
                        // sent.
                        if (isCancelled(v, event)) {
                            recorder.stopRecord();
                        } else if (audioDur <= 0) {
                            recorder.stopRecord();
                            dialogHelper.toast("录音时间太短", Toast.LENGTH_SHORT);
                        } else {
                            // Reads the clip back from the same path that recordChat was given on
                            // ACTION_DOWN.
                            byte[] audioByte = recorder.getAudioByte(CommonUtils.getSDPath() + File.separator + "upload_media.wav");
                            final PartyConsultBean messagesend = new PartyConsultBean();
                            messagesend.setDirect(0);
                            messagesend.setMessageid(System.currentTimeMillis() + "");
                            messagesend.setMsgType(1);
                            messagesend.setTime(System.currentTimeMillis());
                            messagesend.setStatus(0);
                            AudioAttachment audioAttachment = new AudioAttachment();
                            audioAttachment.setData(audioByte);
                            // Stored in milliseconds, so 3 shown seconds become 3000.
                            audioAttachment.setDuration(audioDur * 1000);
                            // The attachment is inserted first, then linked to the message both
                            // ways and written again with insertOrReplace so that the stored row
                            // carries the link.
                            audioAttachmentDao.insert(audioAttachment);
                            messagesend.setAudioAttachment(audioAttachment);
                            audioAttachment.setPartyConsultBean(messagesend);
                            audioAttachmentDao.insertOrReplace(audioAttachment);
                            sendMsg(messagesend);
                            // The voice bubble is already shown before the upload starts; it stays
                            // at status 0 because sendAudio never changes it.
                            sendAudio(audioByte);
                        }
                    // ACTION_UP falls through into default, which only breaks, so the fall-through
                    // has no effect.
                    default:
                        break;
                }
                // Returning false leaves the button's own touch handling in place.
                return false;
            }
        });

    }


    public void sendAudio(final byte[] bytes) {
        // The upload runs on a new thread because HttpURLConnection blocks. Only an HTTP 200 body
        // is turned into a reply; other codes and exceptions add nothing to the list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    // userId is joined with "&", so this constant must already contain a query
                    // string.
                    URL url = new URL(TwoLearnConstant.PARTY_CONSULT_SEND_AUDIO + "&userId=" + Common.userId);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setRequestMethod("POST");
                    // The raw recording is the whole request body, sent as an octet stream with
                    // its byte length.
                    httpURLConnection.setRequestProperty("Content-length", "" + bytes.length);
                    httpURLConnection.setRequestProperty("Content-Type",
                            "application/octet-stream");
                    httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                    httpURLConnection.setRequestProperty("Charset", "UTF-8");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    outputStream.write(bytes);
                    outputStream.close();
                    if (HttpURLConnection.HTTP_OK == httpURLConnection.getResponseCode()) {
                        StringBuffer sb = new StringBuffer();
                        String readLine;
                        BufferedReader responseReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                        // Lines are joined with newlines until the stream ends, then the text is
                        // parsed as one JSON object.
                        while ((readLine = responseReader.readLine()) != null) {
                            sb.append(readLine).append("\n");
                        }
                        responseReader.close();
                        System.out.println("main方法服务器响应 ： " + sb.toString());
                        // sendMsg touches the adapter and views, so the reply is built and
                        // appended on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject response = JsonUtil.getJSONObjectFromJsonStr(sb.toString());
                                    PartyConsultBean messageReceive = new PartyConsultBean();
                                    messageReceive.setContent(response.optString("content"));
                                    messageReceive.setSessionId(response.optString("sessionId"));
                                    // The question field comes from the response because a voice
                                    // message has no typed text to copy.
                                    messageReceive.setQuestion(response.optString("question"));
                                    messageReceive.setMessageid(response.optString("nodeId"));
                                    messageReceive.setDirect(1);
                                    messageReceive.setMsgType(0);
                                    messageReceive.setTime(System.currentTimeMillis());
                                    messageReceive.setStatus(1);
                                    sendMsg(messageReceive);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Disconnects in finally, whether the upload succeeded, got another status or
                    // threw.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For code 4 the first result is read but not acted on; a grant takes effect through the
        // check in the touch listener on the next press.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 录音权限
            case 4:
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }
    private static boolean isCancelled(View view, MotionEvent event) {
        // A release or move counts as a cancel when the finger is left or right of the button, or
        // more than 40 raw pixels above its top. With the button spanning x 100 to 400 and its top
        // at y 1800, rawY 1750 cancels and rawY 1770 does not. Moving below the button never
        // cancels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 判断结束录音的位置
        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    private void updateTimerTip(boolean isCancel) {
        // The red background marks the cancel state; resource 0 removes it again.
        if (isCancel) {
            mTvTimerTip.setText("松开手指，取消发送");
            mTvTimerTip.setBackgroundResource(R.drawable.shape_bottom_corner_solid_red);
            mBtnAudio.setText("松开手指，取消发送");
        } else {
            mTvTimerTip.setText("手指上滑，取消发送");
            mTvTimerTip.setBackgroundResource(0);
            mBtnAudio.setText("松开 结束");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The offset is recomputed from the page counter on each pull. With 25 rows, curPage 2
        // gives offset 5 and loads rows 5 to 14. curPage 3 gives -5, so the remaining rows 0 to 4
        // are loaded.
        offset = totalCount - (curPage * pageSize);
        // Stops once offset reaches -pageSize or lower, meaning an earlier load already began at
        // row 0. With 20 rows, curPage 3 gives -10 and stops; with 25 rows, curPage 4 gives -15.
        if (offset > -pageSize) {
            loadHistory();
        } else {
            // Without this the pull-down header would stay open, since loadHistory is the only
            // other place that ends refreshing.
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off loading at the bottom, because new messages arrive there
        // through sendMsg.
        return false;
    }
}
