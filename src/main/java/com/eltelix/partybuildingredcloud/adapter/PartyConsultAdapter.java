/*
 * Binds consultation chat messages to RecyclerView rows. getItemViewType picks a layout from each
 * message's type and direction, and convert fills the row with an optional timestamp, an avatar
 * and either text or audio content. Text rows render HTML and route their links through MyURLSpan.
 * They also offer a satisfaction rating that sendEvaluate posts, and can fetch spoken audio of the
 * text from the server. Every clip plays through playWav on one MediaPlayer shared by all rows,
 * and the rating choice and reason sit in adapter fields shared by all rows until a successful
 * submit clears them.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.party.common.Common;
import com.eltelix.party.utils.LogUtils;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.activity.PartyConsultActivity;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.AudioAttachment;
import com.eltelix.partybuildingredcloud.dao.PartyConsultBean;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.ui.LQRAdapter.LQRAdapterForRecyclerView;
import com.eltelix.partybuildingredcloud.ui.LQRAdapter.LQRViewHolderForRecyclerView;
import com.eltelix.partybuildingredcloud.util.CommonUtils;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政务咨询Adapter
 */
public class PartyConsultAdapter extends LQRAdapterForRecyclerView<PartyConsultBean> {

    /**
     * One player serves every row. playWav creates it on first use and getMediaPlayer exposes it,
     * so starting any clip replaces whatever was playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Layout resource ids are used directly as the view-type values that getItemViewType returns.
     */
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;   //接收文本消息
    private static final int SEND_AUDIO = R.layout.item_audio_send;   //发送音频消息
    private static final int SEND_TEXT = R.layout.item_text_send;   //发送文本消息
    /**
     * Audio icon of the most recently tapped audio row, which play and stop read to drive its
     * frame animation.
     */
    private ImageView mAnimationView;
    /**
     * Rating answer, "1" for resolved and "2" for unresolved, plus the typed reason, both filled
     * by the evaluate dialog. They are shared by all rows and are reset to empty only after a
     * submit returns type 1.
     */
    private String option,reason;//reason 评价原因
    private DialogHelper dialogHelper;

    private Context mContext;

    /**
     * The context must be an Activity because DialogHelper is built from a cast. Non-http link
     * taps also cast it to PartyConsultActivity.
     */
    public PartyConsultAdapter(Context context, List<PartyConsultBean> data) {
        super(context, data);
        this.mContext = context;
        dialogHelper = new DialogHelper((Activity)context);


    }

    public PartyConsultAdapter(Context context, int layoutId, List<PartyConsultBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The timestamp and avatar are set on every row and the name is always hidden. Then msgType 0
     * fills text content and 1 fills audio, while any other type gets only the shared parts.
     */
    @Override
    public void convert(LQRViewHolderForRecyclerView helper, PartyConsultBean item, int position) {

        setTime(helper,item,position);
        setHeader(helper,item);

        //不显示名字
        helper.setViewVisibility(R.id.tvName, View.GONE);

        helper.getView(R.id.ivError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (0 == item.getMsgType()) {     //文本消息
            setTextMessage(helper,item);
        } else if (1 == item.getMsgType()) {       //音频消息

            setAudioMessage(helper,item);
        }
    }

    /**
     * Direct 0 selects the send layouts and anything else the receive layout. Text maps to
     * SEND_TEXT or RECEIVE_TEXT. Audio maps to SEND_AUDIO when direct is 0, otherwise to
     * RECEIVE_TEXT, so received audio is drawn in the text layout. Any other type falls back to
     * the base adapter's view type.
     */
    @Override
    public int getItemViewType(int position) {
        PartyConsultBean message = (PartyConsultBean) getData().get(position);
        int msgType = message.getMsgType();
        if (0 == msgType) {
            if (message.getDirect() == 0) {
                return SEND_TEXT;
            } else {
                return RECEIVE_TEXT;
            }

        } else if (1 == msgType) {
            if (message.getDirect() == 0) {
                return SEND_AUDIO;
            } else {
                return RECEIVE_TEXT;
            }
        }
        return super.getItemViewType(position);
    }

    // 显示时间
    private void setTime(LQRViewHolderForRecyclerView helper, PartyConsultBean item,int position){
        // Times are epoch milliseconds formatted in the device's default time zone. The first row
        // always shows its time.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (position > 0) {
            PartyConsultBean preMessage = (PartyConsultBean) getData().get(position - 1);
            // Example: a previous message at 10:00:00 and this one at 10:05:01 differ by 301000
            // ms, which is over 300000, so the time shows. At 10:04:59 it is hidden. The hide
            // branch is needed because recycled rows keep their old visibility.
            if ( item.getTime()-preMessage.getTime() > 5 * 60 * 1000) {
                helper.setViewVisibility(R.id.tvTime, View.VISIBLE).setText(R.id.tvTime, dateformat.format(new Date(item.getTime())));
            } else {
                helper.setViewVisibility(R.id.tvTime, View.GONE);
            }
        } else {
            helper.setViewVisibility(R.id.tvTime, View.VISIBLE).setText(R.id.tvTime, dateformat.format(new Date(item.getTime())));
        }
    }

    //显示头像
    private void setHeader(LQRViewHolderForRecyclerView helper, PartyConsultBean item) {
        ImageView ivHead = helper.getView(R.id.ivAvatar);
        String headUrl = item.getAvatar();
        //头像的显示
        if (item.getDirect() == 1){
            ivHead.setImageResource(R.mipmap.chat_xiao_i);
        }else {
            if (!TextUtils.isEmpty(headUrl)) {
                ImageLoader.getInstance().displayImage(headUrl, ivHead);
            } else {
                ivHead.setImageResource(R.mipmap.default_user_img);
            }
        }
    }

    /**
     * 设置文本消息
     */
    private void  setTextMessage(LQRViewHolderForRecyclerView helper, final PartyConsultBean item) {

        ImageView ivVoice = helper.getView(R.id.voice);
        TextView textView = helper.getView(R.id.tvText);
        // These views exist only in some layouts, so evaluate and ivVoice are null-checked before
        // use.
        final TextView evaluate = helper.getView(R.id.tv_evaluate);
        //设置内容
        textView.setText(Html.fromHtml(item.getContent().replace("\n","<br/>")));
        //设置超级链接
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //设置焦点的监听
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                KLog.e("onFocusChange========","onFocusChange:"+hasFocus);
            }
        });
        //评价
        if(evaluate!=null){
            // Rating is offered only when the message has both a session id and a message id,
            // because sendEvaluate posts them as sessionId and faqId.
            if(StringUtils.isEmpty(item.getSessionId())||StringUtils.isEmpty(item.getMessageid()))
            {
                evaluate.setVisibility(View.GONE);
            }
            else {
                evaluate.setVisibility(View.VISIBLE);
                evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog gets four callbacks. The radio group stores the choice in
                        // option, the watcher copies the input into reason, the third listener
                        // submits, and the fourth calls dismissProgressDialog.
                        dialogHelper.showPartyConsultEvaluate(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                                // Ids other than the two answers leave option unchanged.
                                switch (checkedId){
                                    case R.id.resolve:
                                        option="1";
                                        break;
                                    case R.id.unresolve:
                                        option="2";
                                        break;

                                }
                            }
                        }, new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                reason = s.toString();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disabling and relabeling the button blocks repeat submits while
                                // the request runs. sendEvaluate re-enables it on a validation
                                // failure, on a response type other than 1, or on a network error.
                                v.setEnabled(false);
                                v.setSelected(true);
                                ((TextView)v).setText("提交中");
                                sendEvaluate(item,v);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissProgressDialog();
                            }
                        });
                    }
                });
            }
        }
        // Html.fromHtml turns anchors into URLSpans, and each one is swapped for a MyURLSpan over
        // the same range so taps go through this adapter. clearSpans on the copy drops every
        // original span, including formatting, before only the link spans are re-added.
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan mUrlSpan = new MyURLSpan(url.getURL());
                style.setSpan(mUrlSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
        if (ivVoice != null) {
            //点击语音播放
            ivVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If nothing is playing, the tap requests speech for this row's text. If the
                    // shared player is playing, possibly another row's clip, the tap stops it
                    // instead.
                    if (mediaPlayer==null||!mediaPlayer.isPlaying()) {
                        helper.setViewVisibility(R.id.pbSending,View.VISIBLE);
                        // The request body carries the message content as text and asks for mp3
                        // format. A JSON error is only printed, and the request is still sent.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("userId","1");
                            jsonObject.put("text",item.getContent());
                            jsonObject.put("format","mp3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,TwoLearnConstant.PARTY_CONSULT_GET_AUDIO,jsonObject,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {

                                        // The response holds base64 audio under "data". Only a
                                        // non-null value is decoded and played and hides the
                                        // progress bar.
                                        if(!response.isNull("data")){
                                            byte[] datas = Base64.decode(response.optString("data"), Base64.DEFAULT);
                                            playWav(datas);
                                            helper.setViewVisibility(R.id.pbSending,View.GONE);
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                helper.setViewVisibility(R.id.pbSending,View.GONE);
                                Toast.makeText(v.getContext(), "语音获取失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // With caching off, each tap makes a fresh request.
                        jsonObjectRequest.setShouldCache(false);
                        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);


                    }else{
                        mediaPlayer.stop();
                    }

                }
            });
        }
    }
    /**
     * Replaces the default link action. A URL containing "http:" opens through an ACTION_VIEW
     * intent, and any other href text is sent as the user's next chat message by
     * PartyConsultActivity.
     */
    private class MyURLSpan extends ClickableSpan {

        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        public void onClick(View widget) {
            KLog.e("url","url----:"+url);
            if(url.contains("http:")){
                Intent mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                Uri mUri = Uri.parse(url);
                mIntent.setData(mUri);
                mContext.startActivity(mIntent);
            }else{//发送下一条消息
                ((PartyConsultActivity)mContext).sendTextMsg(url);
            }
        }

    }
    /**
     * Checks the shared option and then the reason. If either is empty it restores the button,
     * shows a toast and stops. Otherwise it posts the rating and handles the reply.
     */
    private void sendEvaluate(final PartyConsultBean items, final View v){

        if(StringUtils.isEmpty(option)){
            v.setEnabled(true);
            v.setSelected(false);
            ((TextView)v).setText("提交");
            dialogHelper.toast("请选择是否满意", Toast.LENGTH_SHORT);
            return;
        }
        if(StringUtils.isEmpty(reason)){
            v.setEnabled(true);
            v.setSelected(false);
            ((TextView)v).setText("提交");
            dialogHelper.toast("请填写原因", Toast.LENGTH_SHORT);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", Common.userId);
            jsonObject.put("platform","app");
            // URLEncoder form-encodes, so spaces become "+" and non-ASCII characters become %XX
            // UTF-8 bytes; for example "a b" is sent as "a+b". The reason is sent unencoded.
            jsonObject.put("question", URLEncoder.encode(items.getQuestion(),"utf-8"));
            jsonObject.put("answer",URLEncoder.encode(items.getContent(),"utf-8"));
            jsonObject.put("option",option);
            jsonObject.put("reason",reason);
            // The message id travels as faqId, pairing the rating with the answered entry.
            jsonObject.put("faqId",items.getMessageid());
            jsonObject.put("sessionId",items.getSessionId());
        } catch (JSONException|UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.e("--------jsonObject="+jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.PART_PARTY_CONSULT_EVALUATE, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.e("--------response="+response.toString());
                        try {
                            // Type 1 means success: the progress closes, a toast is shown, and
                            // both shared fields are cleared for the next rating. Any other type
                            // only restores the button so the user can retry.
                            if (response.getInt("type")==1) {
                                dialogHelper.dismissProgressDialog();
                                dialogHelper.toast("评价成功", Toast.LENGTH_SHORT);
                                option="";
                                reason="";
                            }else{
                                ((TextView)v).setText("提交");
                                v.setEnabled(true);
                                v.setSelected(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                // On a network error the button returns to its submit state and the dialog stays
                // open for a retry.
                LogUtils.e("--------arg0="+arg0.getMessage());
                ((TextView)v).setText("提交");
                v.setEnabled(true);
                v.setSelected(false);
            }
        });

        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    /**
     * 根据不同的状态显示不同的View
     */
    private void setViewWithStatus(LQRViewHolderForRecyclerView helper, PartyConsultBean item, int position) {
        // Status 0 (sent) and 1 (failed) hide the progress bar, and only 1 shows the error area.
        // Status 2 (sending) hides the error area and shows progress. Any other value changes
        // nothing.
        int status= (int) item.getStatus();
        if (0 == status) {//发送成功
            KLog.e("e","发送成功...");
            helper.setViewVisibility(R.id.llError, View.GONE);
            setProgressVisiable(helper, item, false);

        } else if (1 == status) {//发送失败
            KLog.e("e","发送失败...");
            helper.setViewVisibility(R.id.llError, View.VISIBLE);
            setProgressVisiable(helper, item, false);
        } else if (2 == status) {//发送中
            KLog.e("e","发送中...");
            helper.setViewVisibility(R.id.llError, View.GONE);
            setProgressVisiable(helper, item, true);
        }
    }
    private void setProgressVisiable(LQRViewHolderForRecyclerView helper, PartyConsultBean item, boolean visiable) {
        if (visiable) {
            helper.setViewVisibility(R.id.pbSending, View.VISIBLE);
        } else {
            helper.setViewVisibility(R.id.pbSending, View.GONE);
        }
    }

    /**
     * 设置语音消息
     */
    private void setAudioMessage(LQRViewHolderForRecyclerView helper, PartyConsultBean item) {
        // The attachment must be non-null. Its duration is cut to whole seconds, so 5900 ms shows
        // as 5''.
        final AudioAttachment audioAttachment=item.getAudioAttachment();
        long duration = audioAttachment.getDuration() / 1000;
        // The per-second step uses integer division and is then treated as dp. Example: a 1080 px
        // screen gives 1080/2/120 = 4, so a 5 s clip adds 20 dp to the 65 dp base.
        int showTime=(int)(mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels/2/120*duration);
        RelativeLayout relativeLayout = helper.setText(R.id.tvDuration, duration + "''").getView(R.id.rlAudio);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = ScreenUtil.dip2px(mContext, 65) + ScreenUtil.dip2px(mContext, showTime);
        // Once the computed width passes the screen width, it is capped at the screen width minus
        // 130 dp.
        if(layoutParams.width>mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels){
            layoutParams.width=mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels-ScreenUtil.dip2px(mContext, 130);
        }
        relativeLayout.setLayoutParams(layoutParams);
        helper.getView(R.id.rlAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tapped row's icon is stored in mAnimationView before its bytes play through
                // the shared player.
                mAnimationView = helper.getView(R.id.ivAudio);
                playWav( audioAttachment.getData());

            }
        });
    }

    public MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    /**
     * Writes the bytes to cache.mp3 in the cache directory, replacing the previous clip. It then
     * resets the shared player, loads that file, prepares synchronously on the calling thread and
     * starts playback. Any exception is only printed, so callers get no failure signal.
     */
    public void playWav(byte[] data) {
        try{
            File pathfile=new File(CommonUtils.getCatchDir());
            if (!(pathfile.exists()&&pathfile.isDirectory())){
                pathfile.mkdirs();
            }
            File mp3File = new File(pathfile, "cache.mp3");
            mp3File.deleteOnExit();
            FileOutputStream fileOutputStream=new FileOutputStream(mp3File);
            fileOutputStream.write(data);
            fileOutputStream.close();
            if(mediaPlayer==null){
                mediaPlayer=new MediaPlayer();
            }
            // reset returns the player to idle, which allows setDataSource whether it was playing,
            // finished or newly created.
            mediaPlayer.reset();
            FileInputStream fileInputStream=new FileInputStream(mp3File);
            try {
                // The descriptor is handed over before the stream closes, and the platform allows
                // closing it once setDataSource returns.
                mediaPlayer.setDataSource(fileInputStream.getFD());
            } finally {
                fileInputStream.close();
            }

            mediaPlayer.prepare();
            mediaPlayer.start();
        }catch(Exception e){
            e.toString();
            e.printStackTrace();
        }
    }

    /**
     * Handle onPlay of play animation
     *
     */
    private void play() {
        // Starts only when the stored icon's background is an AnimationDrawable.
        if (mAnimationView != null && mAnimationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable mAnimation = (AnimationDrawable) mAnimationView.getBackground();
            mAnimation.start();
        }
    }

    /**
     * Handle onStop of play animation
     *
     */
    private void stop() {
        // Stopping and then selecting frame 0 leaves the icon on its first frame instead of
        // wherever the cycle stopped.
        if (mAnimationView != null && mAnimationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable mAnimation = (AnimationDrawable) mAnimationView.getBackground();
            mAnimation.stop();
            mAnimation.selectDrawable(0);
        }
    }

    /**
     * Each view must already have layout params, because they are changed in place and then
     * reapplied.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            //修改布局
            view.setLayoutParams(layoutParams);
        }
    }

}
