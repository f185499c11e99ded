/*
 * Lets the user write a post with text and picked images, then submits it as a JSON POST to the
 * URL from the launching intent's "url" extra. Picked image paths are added to mSelectPath, shown
 * in the grid through SendCommentAdapter, and each is uploaded in the background. Upload results
 * come back over EventBus to onEventMainThread, which stores the returned file id per path in
 * attach_id or retries a failed upload once. The send button is active only while there is text or
 * at least one uploaded image, and a send goes out only when every selected image has a file id.
 * The adapter reaches back through the callBack methods removeData and isHaveContent.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.SendCommentAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCommentActivity extends BaseActivity implements View.OnClickListener, SendCommentAdapter.callBack {
    private static final int RECORDER_VIDEO = 0;
    private EventBus eventBus;
    private RelativeLayout chat_msg_lv;
    private RelativeLayout title_back;
    private TextView chat_title_send;
    private EditText send_comment_text;
    private RelativeLayout send_comment_image_rl;

    private UserBean userBean;
    private DialogHelper dialogHelper;
    private String filePath;
    private ImageLoadingListener listener;
    private SendCommentAdapter sendCommentAdapter;
    private GridView send_comment_imagegrid;
    /**
     * Paths of the selected images in grid order; the same list is handed to the adapter, and
     * removeData removes from it by index.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    private static final int REQUEST_IMAGE = 50;
    /**
     * Maps each selected image path to the file id its upload returned. Its size, compared with
     * mSelectPath, decides whether sending may start, and its values become the images field.
     */
    private Map<String, String> attach_id = new HashMap();
    /**
     * Paths already re-queued after a failed upload, so each path is retried at most once while
     * this activity lives.
     */
    private Set<String> retried = new HashSet<String>();
    private String url;
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED) //设置图片的显示方式
            .cacheOnDisk(true) //开启硬盘缓存
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcomment);
        initView();
    }

    @Override
    public void initView() {

        eventBus = EventBus.getDefault();
        // Registers for the upload result events handled by onEventMainThread; paired with the
        // unregister in onDestroy.
        eventBus.register(this);

        userBean = TwoLearnApplication.getInstance().getUserBean();
        dialogHelper = new DialogHelper(this);

        // Target of the POST in sendWeibo; null if the launching intent has no "url" extra.
        url = getIntent().getStringExtra("url");

        chat_msg_lv = (RelativeLayout) findViewById(R.id.chat_msg_lv);
        title_back = (RelativeLayout) findViewById(R.id.title_back);
        chat_title_send = (TextView) findViewById(R.id.chat_title_send);
        send_comment_image_rl = (RelativeLayout) findViewById(R.id.send_comment_image_rl);
        send_comment_text = (EditText) findViewById(R.id.send_comment_text);

        send_comment_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The send button is styled active and clickable when the text is non-empty or at
                // least one image has finished uploading. Otherwise its listener is removed so
                // taps do nothing; isHaveContent applies the same rule.
                if ((s != null && s.length() > 0) || attach_id.size() > 0) {
                    chat_title_send.setBackgroundResource(R.drawable.commen_rectangle_btn_shape_select);
                    chat_title_send.setTextColor(getResources().getColor(R.color.weibo_send_text_e));
                    chat_title_send.setOnClickListener(SendCommentActivity.this);
                } else {
                    chat_title_send.setBackgroundResource(R.drawable.comment_rectangle_btn_shape);
                    chat_title_send.setTextColor(getResources().getColor(R.color.weibo_send_text_u));
                    chat_title_send.setOnClickListener(null);
                }
            }
        });


        chat_msg_lv.setOnClickListener(this);
        // Until the text first changes, the send button is clickable even when empty; onClick then
        // rejects an empty text with a prompt.
        chat_title_send.setOnClickListener(this);
        title_back.setOnClickListener(this);
        send_comment_image_rl.setOnClickListener(this);


        send_comment_imagegrid = (GridView) findViewById(R.id.send_comment_imagegrid);

        sendCommentAdapter = new SendCommentAdapter(this);

        send_comment_imagegrid.setAdapter(sendCommentAdapter);

    }

    private void goImageSelect() {

        // Allows up to nine images per pick and lets the picker take a photo with the camera; over
        // several picks mSelectPath can grow past nine.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(9)
                .setEnableCamera(true)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_IMAGE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only results for this request code are handled; the failure callback does
                // nothing.
                if (requestCode == REQUEST_IMAGE && resultList != null) {
                    List<String> mSelectPathTEMP = new ArrayList<String>();
                    for (int i = 0; i < resultList.size(); i++) {
                        mSelectPathTEMP.add(resultList.get(i).getPhotoPath());
                    }

                    // drop paths that are already selected
                    for (int i = 0; i < mSelectPathTEMP.size(); i++) {
                        for (int j = 0; j < mSelectPath.size(); j++) {
                            if (mSelectPathTEMP.size() > 0) {
                                if (mSelectPathTEMP.get(i).equals(mSelectPath.get(j))) {
                                    // After removing index i, the loop steps i back and breaks, so
                                    // the element that slid into i is checked next. Example: with
                                    // [a] already selected and [a, b] picked, a is removed, i
                                    // returns to 0, b matches nothing, leaving [b]. Duplicates
                                    // within one pick are not compared with each other.
                                    mSelectPathTEMP.remove(i);
                                    i--;
                                    break;
                                }
                            }

                        }

                    }

                    // Only the new paths are appended and uploaded, so an image picked again is
                    // not uploaded twice.
                    mSelectPath.addAll(mSelectPathTEMP);
                    sendCommentAdapter.setData(mSelectPath);
                    send_comment_imagegrid.setVisibility(View.VISIBLE);

                    for (int i = 0; i < mSelectPathTEMP.size(); i++) {
                        // Each new path gets its own upload task with file type 3, which is the
                        // value onEventMainThread filters on.
                        ThreadPoolManager.getInstance().addSingleAsyncTask(new UploadFileRunnable(SendCommentActivity.this, mSelectPathTEMP.get(i), 3));
                    }

                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Receives every JSONObject posted on the default EventBus, on the main thread, and acts only
     * on those whose fileType is 3, the type used for these uploads.
     */
    public void onEventMainThread(JSONObject jsonObject) {

        int fileType = JsonUtil.getIntValue(jsonObject, "fileType", "");
        if (fileType == 3) {
            String fileState = JsonUtil.getStringValue(jsonObject, "fileState", "");
            String path = JsonUtil.getStringValue(jsonObject, "filepath", "");
            if (fileState.equals("success")) {

                // Grid cells are found by their tag, the image path, to hide that cell's upload
                // progress overlay; a missing cell is skipped.
                View cell = send_comment_imagegrid.findViewWithTag(path);
                if (cell != null) {
                    cell.findViewById(R.id.chat_item_pic_pro_rl).setVisibility(View.GONE);
                }
                // A path removed through removeData before its upload finished is no longer in
                // mSelectPath, so its file id is not recorded and the count check in onClick still
                // matches.
                if (mSelectPath.contains(path)) {
                    attach_id.put(path, JsonUtil.getStringValue(jsonObject, "fileid", ""));
                }

            } else if (fileState.equals("error")) {
                // A failed upload is queued again once with the same path and type.
                if (retried.add(path)) {
                    ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(SendCommentActivity.this, path, 3));
                } else {
                    Toast.makeText(SendCommentActivity.this, R.string.uplode_photo_error, Toast.LENGTH_SHORT).show();
                }
            }

        }

    }


    private void sendWeibo() {
        // Without a logged-in user id nothing is sent.
        if (userBean == null || userBean.getId() == null) {
            return;
        }

        String images = "";
        // File ids are joined with commas and the trailing comma is cut off. Example: ids 11 and
        // 12 give "11,12," and then "11,12"; with no images the field stays empty. The order
        // follows HashMap iteration, not the order the images were picked.
        if (attach_id != null && attach_id.size() > 0) {
            for (String value : attach_id.values()) {
                images = images + value + ",";
                System.out.println("value= " + value);
            }
            images = images.substring(0, images.length() - 1);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("deptid", userBean.getDeptid());
            jsonObject.put("images", images);
            String temp = send_comment_text.getText().toString().trim();
            // The trimmed text is URL-encoded as UTF-8 before it goes into the JSON body; for
            // example a space becomes "+".
            jsonObject.put("content", URLEncoder.encode(temp, "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        KLog.e("jsonObject===", "jsonObject:" + jsonObject);
        KLog.e("url===", "url:" + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                KLog.e("JsonObjectRequest", "-----------------------response.toString()=" + response.toString());
                // A response without a code reads as -1 and counts as a failure; only 200 counts
                // as success.
                int code = JsonUtil.getIntValue(response, "code", "-1");
                if (code == 200) {
                    dialogHelper.dismissProgressDialog();
                    // Announces the successful post with the UPDATE_INTERACTION command on the
                    // default EventBus, then closes the screen.
                    EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_INTERACTION);
                    finish();
                } else {
                    dialogHelper.dismissProgressDialog();
                    dialogHelper.toast("提交失败", Toast.LENGTH_SHORT);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                KLog.e("JsonObjectRequest", "--------------------------arg0.toString()=" + arg0.toString());
                dialogHelper.dismissProgressDialog();
                dialogHelper.toast("提交失败", Toast.LENGTH_SHORT);
            }
        });
        // Caching is turned off so each POST gets a fresh response.
        request.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(request);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_msg_lv: {
                KLog.e("chat_msg_lv", "-----------------------chat_msg_lv");
                // A tap on the message area focuses the text field and toggles the soft keyboard.
                send_comment_text.requestFocus();
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) send_comment_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case R.id.chat_title_send:
                if (send_comment_text.getText() != null && send_comment_text.getText().length() > 0) {

                    // Text is required here even when images alone enabled the button, and sending
                    // waits until every selected image has a file id. Example: three images picked
                    // with two uploads finished gives 3 != 2, so the wait prompt is shown. The
                    // progress dialog shown before sendWeibo is dismissed by its response
                    // handlers.
                    if (mSelectPath.size() == attach_id.size()) {
                        dialogHelper.showProgressDialog("发送中...");
                        sendWeibo();

                    } else {
                        dialogHelper.toast("图片未上传完成，请稍候。", Toast.LENGTH_SHORT);
                    }

                } else {
                    dialogHelper.toast("请写下您此刻的心情~", Toast.LENGTH_SHORT);
                }
                break;

            case R.id.title_back:
                SendCommentActivity.this.finish();
                break;

            case R.id.send_comment_image_rl:

                // Storage read and camera permission must both already be granted to open the
                // picker. If either is missing, this tap only requests both, with request code 1.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                } else {
                    goImageSelect();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the finished activity no longer receives upload
        // events.
        eventBus.unregister(this);
    }

    @Override
    public void removeData(int position, String key) {
        // The list entry is removed by index, but attach_id and the grid cell are addressed by the
        // path key, so position and key must refer to the same image. Dropping the attach_id entry
        // keeps the count check in onClick in step with mSelectPath.
        mSelectPath.remove(position);
        attach_id.remove(key);
        send_comment_imagegrid.findViewWithTag(key).findViewById(R.id.chat_item_pic_pro_rl).setVisibility(View.GONE);
        sendCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void isHaveContent() {

        // Same rule as the text watcher in initView, applied again when the adapter calls back.
        if (attach_id.size() > 0 || (send_comment_text.getText() != null && send_comment_text.getText().length() > 0)) {
            chat_title_send.setBackgroundResource(R.drawable.commen_rectangle_btn_shape_select);
            chat_title_send.setTextColor(getResources().getColor(R.color.weibo_send_text_e));
            chat_title_send.setOnClickListener(this);
        } else {
            chat_title_send.setBackgroundResource(R.drawable.comment_rectangle_btn_shape);
            chat_title_send.setTextColor(getResources().getColor(R.color.weibo_send_text_u));
            chat_title_send.setOnClickListener(null);
        }
    }


}
