/*
 * Collects a record made of a title, a type, an optional time, free text and one or more photos,
 * uploads the photos in the background and then posts the whole record to the server. initView
 * reads the intent extras and registers on EventBus, and initData uses them to set the screen up.
 * Type and time are picked from DialogPlus lists loaded over Volley, and photos come from
 * GalleryFinal. On submit, uploadPhoto resets the per-submit state (photoid, filenum, retried) and
 * queues one UploadFileRunnable per path. onEventMainThread gathers each result, and getData runs
 * once the success count equals the number of selected paths.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.CreatDocumentaryAdapter;
import com.eltelix.partybuildingredcloud.adapter.CreatDocumentaryGridViewAdapter;
import com.eltelix.partybuildingredcloud.adapter.CreateDocumentaryTypeAdapter;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.bean.DocumentartTypeBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.response.BaseResponse;
import com.eltelix.partybuildingredcloud.response.DocumentartTypeResponse;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetWorkUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.eltelix.partybuildingredcloud.util.ToastUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateDocumentaryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
        , TimePickerDialog.OnTimeSetListener {
    /**
     * Log tag passed to every KLog call in this class.
     */
    private String TAG = CreateDocumentaryActivity.class.getSimpleName();
    private ImageView ivCreatdocumentaryAddPhoto, ivCreateDocumentaryPerson, ivCreatDocumentaryGroup;
    private GridView gvCreatDocumentaryShowPhoto;
    private HorizontalScrollView hsCreatDocumentary;
    private EditText etCreatDocumentaryContent, etNumber, createDocumentaryTitleEt;
    private RelativeLayout rlCreatDocumentary;
    /**
     * Paths of the selected photos, in selection order. Each gallery pick appends to this list, so
     * earlier picks stay. Its size is the number of successful uploads onEventMainThread waits for
     * before getData runs.
     */
    private ArrayList<String> defaultDataArray = new ArrayList<String>();
    /**
     * Count of successful uploads in the current submit. uploadPhoto sets it to zero, and
     * onEventMainThread raises it only on a "success" result.
     */
    private int filenum;
    /**
     * Request code handed to GalleryFinal and checked again in its callback.
     */
    private final static int REQUEST_IMAGE = 3;
    /**
     * Toggle flags for the two lists. true means the list is hidden and the next click shows it.
     */
    private boolean isShowListPerson = true, isShowList = true;
    private ListView lvCreatDocumentaryPerson, lvCreatDocumentaryGroup;
    private ArrayList<HashMap<String, Object>> personData, groupData;
    private CreatDocumentaryAdapter creatDocumentaryAdapterPerson, creatDocumentaryAdapterGroup;
    private DisplayMetrics dm;
    /**
     * Width of one thumbnail cell, a quarter of the screen width. The grid's total width is this
     * value times the photo count.
     */
    private int LIEWIDTH;
    private Bitmap myBitmap;//记录photo照片信息
    /**
     * Thumbnails for the grid, rebuilt from every path in defaultDataArray on each selection.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();//存储多个Bitmap
    private DialogHelper progressDialog = new DialogHelper(this);
    /**
     * Ids returned by successful uploads, joined with commas and sent as zcxczp by getData.
     */
    private StringBuffer photoid = new StringBuffer();//上传图片成功之后返回的id，以逗号分割
    /**
     * Paths already queued a second time in the current submit. A path found here on a second
     * error ends the submit.
     */
    private Set<String> retried = new HashSet<String>();//本次提交中已重传过的文件
    private DialogHelper dialogHelper;
    private String GroupPower;
    private InputMethodManager imm;
    private EventBus eventBus;
    private TextView createDocumentaryTypeTv, createDocumentaryTimeTv, createDocumentaryTv;
    private String createDocumentaryTypeId;
    private PercentRelativeLayout createDocumentaryTypeRl, createDocumentaryTimeRl;
    private List<DocumentartTypeBean> createDocumentaryTypes;
    /**
     * Posted on EventBus after the server confirms creation.
     */
    private Boolean finishCreate;
    /**
     * Comes from the intent extra "timeType". "0" hides the time row, and every other value, null
     * included, shows it.
     */
    private String timeType;
    /**
     * Time labels loaded by getBlTime. Indexed by position in the time dialog.
     */
    private String[] times;
    private String title;
    private Intent intent;
    private UserBean userBean;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatdocumentary);
        initView();
        initData();
    }

    /**
     * Largest number of photos one gallery session can return. Repeated sessions append, so the
     * total can exceed it.
     */
    public static final int MaxFileNum = 9;


    @Override

    public void initView() {
        // The intent fields are read before setTitleBar because the title extra supplies the bar
        // text. No icon is shown until the team check in initData succeeds.
        super.initView();
        dialogHelper = new DialogHelper(this);
        intent = getIntent();
        timeType = intent.getStringExtra("timeType");
        title = intent.getStringExtra("title");
        setTitleBar(title, true, -1);
        eventBus = EventBus.getDefault();
        // Registration is needed for onEventMainThread to receive upload results. onDestroy undoes
        // it.
        eventBus.register(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        GroupPower = userBean.getZcrole();
        createDocumentaryTypes = new ArrayList<DocumentartTypeBean>();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ivCreatdocumentaryAddPhoto = (ImageView) findViewById(R.id.create_documentary_photo);
        ivCreatdocumentaryAddPhoto.setOnClickListener(this);
        ivCreateDocumentaryPerson = (ImageView) findViewById(R.id.create_documentary_image1);
        ivCreatDocumentaryGroup = (ImageView) findViewById(R.id.create_documentary_image2);
        gvCreatDocumentaryShowPhoto = (GridView) findViewById(R.id.create_documentary_gridview);
        gvCreatDocumentaryShowPhoto.setOnItemClickListener(this);
        hsCreatDocumentary = (HorizontalScrollView) findViewById(R.id.create_documentary_horizontalscrollview);
        etCreatDocumentaryContent = (EditText) findViewById(R.id.create_documentary_edittext);
        rlCreatDocumentary = (RelativeLayout) findViewById(R.id.create_documentary_rl);
        rlCreatDocumentary.setOnClickListener(this);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: on a 1080 px wide screen each cell gets 270 px.
        LIEWIDTH = dm.widthPixels / 4;
        hsCreatDocumentary.setHorizontalScrollBarEnabled(false);
        createDocumentaryTitleEt = (EditText) findViewById(R.id.create_documentary_title_et);
        createDocumentaryTypeRl = (PercentRelativeLayout) findViewById(R.id.create_documentary_type_rl);
        createDocumentaryTypeTv = (TextView) findViewById(R.id.create_documentary_type_tv);
        createDocumentaryTimeRl = (PercentRelativeLayout) findViewById(R.id.create_documentary_time_rl);
        createDocumentaryTimeTv = (TextView) findViewById(R.id.create_documentary_time_tv);
        createDocumentaryTypeRl.setOnClickListener(this);
        createDocumentaryTimeRl.setOnClickListener(this);
        createDocumentaryTv = (TextView) findViewById(R.id.create_documentary_tv);
    }

    /**
     * Chooses the form layout from timeType and may start the team check. With "0" the time row is
     * GONE, so both the submit check and the type check skip the time rule. Otherwise the screen
     * text repeats the title and a time must be chosen.
     */
    private void initData() {
        if ("0".equals(timeType)) {
            createDocumentaryTv.setText(getString(R.string.submit_documentary));
            createDocumentaryTimeRl.setVisibility(View.GONE);
        } else {
            createDocumentaryTv.setText(title);
            createDocumentaryTimeRl.setVisibility(View.VISIBLE);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("timetype", timeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KLog.d(TAG, "onResponse: -----------------------jsonObject=" + jsonObject.toString());
        // The team check runs only when the "persionType" extra is 1. It defaults to 0 when
        // absent.
        if (intent.getIntExtra("persionType", 0) == 1) {
            sendPostRequest(TwoLearnConstant.ZCGZ_TEAMVALID, teamvalidHttpHelper, jsonObject);
        }

    }

    /**
     * Handles the team check. Only a successful response whose returnValue has result true changes
     * the screen, by redrawing the title bar with the "more" icon. Every other response is
     * ignored.
     */
    private HttpHelper teamvalidHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    BaseResponse baseResponse = new BaseResponse(response);

                    if (baseResponse.isSuccess()) {
                        JSONObject returnObject = baseResponse.json.optJSONObject("returnValue");
                        if (returnObject != null) {
                            boolean result = returnObject.optBoolean("result");
                            if (result) {
                                setTitleBar(title, true, R.mipmap.more);
                            }
                        }
                    }
                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Closes any progress toast, although this request does not open one.
                    cancelProgressToast();
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
            };
        }
    };

    /**
     * 获取创建工作动态必传的jstype
     */
    private void getJsType() {
        // Asks for the types allowed for this user, time type and currently shown time. bltime is
        // whatever the time text shows, which stays empty when the time row is hidden.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("timetype", timeType);
            jsonObject.put("bltime", createDocumentaryTimeTv.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "---jsonObject=" + jsonObject.toString());
        sendPostRequest(TwoLearnConstant.ZCGZ_FINDJSTYPE, findjstypeHttpHelper, jsonObject);
    }

    private HttpHelper findjstypeHttpHelper = new HttpHelper() {
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    DocumentartTypeResponse documentartTypeResponse = new DocumentartTypeResponse(response);
                    if (documentartTypeResponse.isSuccess()) {
                        // The list is cleared before refilling, so opening the dialog again does
                        // not duplicate entries. The dialog's click handler indexes this same
                        // list.
                        createDocumentaryTypes.clear();
                        createDocumentaryTypes.addAll(documentartTypeResponse.getDocumentartTypeBeens());
                        CreateDocumentaryTypeAdapter adapter = new CreateDocumentaryTypeAdapter(CreateDocumentaryActivity.this, createDocumentaryTypes);
                        DialogPlus.newDialog(CreateDocumentaryActivity.this)
                                .setAdapter(adapter)
                                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                        createDocumentaryTypeTv.setText(createDocumentaryTypes.get(position).getTYPENAME());
                                        // The id is turned into a String by concatenation. The
                                        // submit check tests it with StringUtils.isEmpty, and
                                        // getBlTime sets it back to "" after a new time is picked.
                                        createDocumentaryTypeId = "" + createDocumentaryTypes.get(position).getID();
                                        dialog.dismiss();
                                    }
                                }).setExpanded(false).create().show();

                    }
                }
            };
        }

        @Override
        public Response.ErrorListener reqErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelProgressToast();
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
            };
        }
    };

    /**
     * Sends the finished record after all photo uploads have succeeded. Only code 200 with a
     * non-null returnValue that holds JSID counts as success. Success posts finishCreate, shows a
     * toast, closes the progress dialog and finishes the activity. Every other outcome, including
     * a JSONException or a Volley error, goes to fail().
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            String title = createDocumentaryTitleEt.getText().toString().trim();
            String content = etCreatDocumentaryContent.getText().toString().trim();

            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            // Title and content are URL-encoded as UTF-8 inside the JSON. Example: "a b" is sent
            // as "a+b". If encoding throws, the fields after it are not put.
            jsonObject.put("zctitle", URLEncoder.encode(title, "utf-8"));
            jsonObject.put("zcgzjs", URLEncoder.encode(content, "utf-8"));
            jsonObject.put("zcregion", userBean.getZcarea());
            // Comma-joined ids, for example "11,12,13" after three uploads.
            jsonObject.put("zcxczp", photoid == null ? "" : photoid.toString());
            jsonObject.put("type", createDocumentaryTypeId);
            jsonObject.put("timetype", timeType);
            jsonObject.put("bltime", createDocumentaryTimeTv.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "getData: ----------------------------jsonObject=" + jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.CREAT_DOCUMENTARY, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        KLog.d(TAG, jsonObject.toString());
                        int code = JsonUtil.getIntValue(jsonObject, "code", "-1");
                        if (code == 200 && !jsonObject.isNull("returnValue")) {

                            try {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("returnValue");
                                String guid = jsonObject1.getString("JSID");
                                // The success flag goes out before the UI work, so subscribers
                                // hear of the new record before this activity finishes.
                                finishCreate = true;
                                EventBus.getDefault().post(finishCreate);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.creat_documentary_success));
                                        progressDialog.dismissProgressDialog();
                                        finish();
                                    }
                                });
                                KLog.d(TAG, guid + "----" + photoid + "====" + filenum + "userid" + userBean.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                fail();
                            }
                        } else {
                            fail();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                KLog.e(TAG, "error:" + volleyError.toString()
                        + (volleyError.networkResponse != null ? String.valueOf(volleyError.networkResponse.statusCode) : ""));
                fail();
            }
        });

        // Turns off Volley's response cache for this request, so every submit goes to the network.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Opens the multi-select gallery with the camera enabled and a limit of MaxFileNum. On success
     * the new paths are appended, every thumbnail is reloaded and the grid is resized to one row.
     * Example: three photos on a 1080 px screen give a grid 810 px wide with three columns, so the
     * horizontal scroll view can scroll it.
     */
    private void goImageSelect() {
        GalleryFinal.openGalleryMuti(REQUEST_IMAGE, new FunctionConfig.Builder().setMutiSelectMaxSize(MaxFileNum).setEnableCamera(true).build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (reqeustCode == REQUEST_IMAGE) {
                    if (resultList != null) {
                        for (int i = 0; i < resultList.size(); i++) {
                            final String path = resultList.get(i).getPhotoPath();
                            defaultDataArray.add(path);
                        }
                        // All paths are reloaded below, not only the new ones. Clearing first
                        // keeps earlier thumbnails from appearing twice.
                        bitmaps.clear();//详见gv.setAdapter()
                        final ImageLoader imageLoader = ImageLoader.getInstance();
                        //加载图片场景---ToAdapter
                        for (int i = 0; i < defaultDataArray.size(); i++) {
                            ImageSize imageSize = new ImageSize(50, 50);
                            // loadImageSync blocks until the 50x50 decode finishes, once per path,
                            // on the thread that runs this callback.
                            myBitmap = imageLoader.loadImageSync("file://" + defaultDataArray.get(i), imageSize);
                            bitmaps.add(myBitmap);
                        }

                        CreatDocumentaryGridViewAdapter creatDocumentaryGridViewAdapter = new CreatDocumentaryGridViewAdapter(CreateDocumentaryActivity.this, bitmaps);
                        gvCreatDocumentaryShowPhoto.setAdapter(creatDocumentaryGridViewAdapter);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(creatDocumentaryGridViewAdapter.getCount() * LIEWIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);//动态设置GridView的布局方式，使其在有限的空间里达到最大的长度
                        params.setMargins(0, 5, 0, 0);
                        gvCreatDocumentaryShowPhoto.setLayoutParams(params);
                        // Column width follows the measured width of the add-photo image, and
                        // NO_STRETCH keeps the cells at that size.
                        gvCreatDocumentaryShowPhoto.setColumnWidth(ivCreatdocumentaryAddPhoto.getWidth());
                        gvCreatDocumentaryShowPhoto.setStretchMode(GridView.NO_STRETCH);
                        int num = creatDocumentaryGridViewAdapter.getCount();
                        gvCreatDocumentaryShowPhoto.setNumColumns(num);

                    }
                }
            }

            // Failure or cancel leaves the selection and the grid unchanged.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one used by the photo branch of onClick. Only grantResults[0], which is
        // READ_EXTERNAL_STORAGE in the order requested there, decides whether the gallery opens.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {          // user granted the permission.
                    goImageSelect();
                    KLog.i(TAG, "user granted the permission!");
                } else {          // user denied the permission.
                    KLog.i(TAG, "user denied the permission!");
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Shared failure path for getData and getBlTime. It closes the progress dialog and shows the
     * creation-failed toast on the UI thread.
     */
    private void fail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismissProgressDialog();
                Toast.makeText(CreateDocumentaryActivity.this, R.string.creat_documentary_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        //关闭http keep-alive
        System.setProperty("http.keepAlive", "false");
        switch (v.getId()) {
            case R.id.create_documentary_photo:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Both storage and camera must be granted. If either is missing, both are
                // requested with code 1, and onRequestPermissionsResult opens the gallery when the
                // first one is granted.
                int STORAGE = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int STORAGE2 = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA);
                if (STORAGE != PackageManager.PERMISSION_GRANTED || STORAGE2 != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            1);
                } else {
                    goImageSelect();
                }
                break;
            case R.id.create_documentary_person_data:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // First click builds a fresh adapter and shows the list with the alternate icon.
                // The next click hides it and restores the icon.
                if (isShowListPerson == true) {
                    creatDocumentaryAdapterPerson = new CreatDocumentaryAdapter(this, personData);
                    lvCreatDocumentaryPerson.setAdapter(creatDocumentaryAdapterPerson);
                    lvCreatDocumentaryPerson.setVisibility(View.VISIBLE);

                    ivCreateDocumentaryPerson.setImageResource(R.drawable.creat_documentary_person_selector2);
                    isShowListPerson = false;
                } else {
                    ivCreateDocumentaryPerson.setImageResource(R.drawable.creat_documentary_person_selector);
                    lvCreatDocumentaryPerson.setVisibility(View.GONE);
                    isShowListPerson = true;
                }
                break;
            case R.id.create_documentary_group_data:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Same toggle as the person list, for the group list and groupData.
                if (isShowList == true) {
                    creatDocumentaryAdapterGroup = new CreatDocumentaryAdapter(this, groupData);
                    ivCreatDocumentaryGroup.setImageResource(R.drawable.creat_documentary_person_selector2);
                    lvCreatDocumentaryGroup.setAdapter(creatDocumentaryAdapterGroup);
                    lvCreatDocumentaryGroup.setVisibility(View.VISIBLE);
                    isShowList = false;
                } else {
                    ivCreatDocumentaryGroup.setImageResource(R.drawable.creat_documentary_person_selector);
                    lvCreatDocumentaryGroup.setVisibility(View.GONE);
                    isShowList = true;
                }
                break;
            // Checks run in a fixed order and stop at the first failure: title, type, time (only
            // while the time row is visible), content, at least one photo, then network. Only when
            // all pass does the upload start.
            case R.id.create_documentary_rl:
                String title = createDocumentaryTitleEt.getText().toString().trim();
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.title_null));
                    return;
                }
                if (StringUtils.isEmpty(createDocumentaryTypeId)) {
                    ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.select_type));
                    return;
                }
                if (createDocumentaryTimeRl.getVisibility() == View.VISIBLE && StringUtils.isEmpty(createDocumentaryTimeTv.getText().toString())) {
                    ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.select_time));
                    return;
                }
                String etCreatDocumentaryContent_str = etCreatDocumentaryContent.getText().toString().trim();
                if (StringUtils.isEmpty(etCreatDocumentaryContent_str)) {
                    ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.work_documentary_null));
                    return;
                } else if (defaultDataArray.size() == 0) {
                    ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.uplode_photo_error));
                    return;
                }
                else {
                    if (!NetWorkUtil.isNetworkAvailable(this)) {

                        // No network: a red toast is shown and nothing is uploaded.
                        ToastUtil.showToast(CreateDocumentaryActivity.this, R.color.red, getString(R.string.server_error));
                    } else {
                        // The progress dialog is shown before uploads are queued. It is dismissed
                        // when getData finishes or fails, or when a file is rejected.
                        progressDialog.showProgressDialog(true, getString(R.string.photo_uploding));
                        uploadPhoto();
                    }

                }
                break;
            // Tapping the form background only hides the keyboard.
            case R.id.create_documentary_parent:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.create_documentary_type_rl:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // A time must be picked first while the time row is visible, because getJsType
                // sends the shown time as bltime.
                if (createDocumentaryTimeRl.getVisibility() == View.VISIBLE && StringUtils.isEmpty(createDocumentaryTimeTv.getText() + "")) {
                    ToastUtil.showToast(CreateDocumentaryActivity.this, getString(R.string.select_time));
                    return;
                }
                getJsType();

                break;
            case R.id.create_documentary_time_rl:
                // Loads the allowed times for the current user from the application's user bean.
                getBlTime(TwoLearnApplication.getInstance().getUserBean().getId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // Stops the shared upload pool when this screen is destroyed.
        ThreadPoolManager.getInstance().stop();
    }

    /**
     * 用于接收文件上传结果
     */
    public void onEventMainThread(JSONObject jsonObject) {
        int fileid = JsonUtil.getIntValue(jsonObject, "fileType", "");
        if (fileid == 2) {
            String state = JsonUtil.getStringValue(jsonObject, "fileState", "");
            // The separator is added only for a successful result when an id is already present.
            if (state.equals("success")) {
                // Example: ids 11 then 12 give "11" and then "11,12".
                if (photoid.length() > 0)
                    photoid.append(",");
                photoid.append(JsonUtil.getStringValue(jsonObject, "fileid", ""));
                filenum++;
                KLog.d(TAG, "onEventMainThread: -----" + filenum);
            } else if (state.equals("error")) {
                // A failed file is queued again once with the same path. It is not counted, so
                // getData waits for the retry; a second failure ends this submit.
                String filepath = JsonUtil.getStringValue(jsonObject, "filepath", "");
                // Set.add returns true only the first time a path is added. That makes the retry
                // happen at most once per path in each submit.
                if (retried.add(filepath)) {
                    ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(this, filepath, 2));
                } else {
                    // The count for this path never rises, so filenum stays below the path count
                    // and getData is not reached for this submit.
                    progressDialog.dismissProgressDialog();
                    ToastUtil.showToast(this, getString(R.string.uplode_photo_error));
                }
            }
            // Checked after every type-2 result, errors included. Example with three photos:
            // success, error (retried), success, then the retry succeeds. filenum reaches 3 on the
            // fourth result, and getData runs then.
            if (defaultDataArray.size() == filenum) {
                getData();
            }
        }


    }

    /**
     * Starts one submit's uploads. It resets the shared counters first, then makes two passes: the
     * first checks sizes, the second queues the uploads. Results arrive later through
     * onEventMainThread.
     */
    public void uploadPhoto() {//上传文件可多选
        filenum = 0;
        photoid.setLength(0);
        retried.clear();
        // Every file is checked before any upload is queued, so a rejected file stops the whole
        // submission and nothing has been queued when the method returns.
        for (int i = 0; i < defaultDataArray.size(); i++) {
            String filePath = defaultDataArray.get(i);
            if (filePath != null) {
                File file = new File(filePath);
                // A path whose file does not exist skips the size check and is still queued in the
                // second pass.
                if (file.exists()) {
                    Long fileSize = file.length();
                    KLog.i(TAG, "选择文件大小:" + fileSize + "," + (fileSize > 20 * 1024 * 1024));
                    // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. A larger file, or an empty
                    // one, closes the progress dialog and stops the submit.
                    if (fileSize > 20 * 1024 * 1024) {
                        progressDialog.dismissProgressDialog();
                        Toast.makeText(this, R.string.file_size_error, Toast.LENGTH_LONG).show();
                        return;
                    } else if (fileSize == 0) {
                        progressDialog.dismissProgressDialog();
                        Toast.makeText(this, R.string.file_size_error_null, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        for (int i = 0; i < defaultDataArray.size(); i++) {
            String filePath = defaultDataArray.get(i);
            if (filePath != null) {
                try {
                    // The path is URL-decoded before upload. That decoded path, not the selected
                    // one, is what an error result hands back for retry.
                    filePath = URLDecoder.decode(filePath, "UTF-8");
                    ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(this, filePath, 2));
                    KLog.d(TAG, getString(R.string.photo_uploding));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                KLog.v(TAG, "选择文件Path:" + filePath);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions match defaultDataArray because the thumbnails are built from it in the
        // same order. A tap opens a preview of that file.
        switch (parent.getId()) {
            case R.id.create_documentary_gridview:
                if (defaultDataArray != null) {
                    new DialogHelper(this).imgaeShow("file://" + defaultDataArray.get(position));
                }
                break;
            case R.id.create_documentary_person_list:
                // Copies the text of the tapped row's number field into personData under "number"
                // at the same position.
                etNumber = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                etNumber.setFocusable(true);
                etNumber.setFocusableInTouchMode(true);
                creatDocumentaryAdapterPerson.notifyDataSetChanged();
                personData.get(position).put("number", etNumber.getText().toString());
                break;
            case R.id.create_documentary_group_list:
                // Same as the person branch, writing into groupData.
                etNumber = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                etNumber.setFocusable(true);
                etNumber.setFocusableInTouchMode(true);
                creatDocumentaryAdapterGroup.notifyDataSetChanged();
                groupData.get(position).put("number", etNumber.getText().toString());
                break;
        }

    }

    /**
     * 动态添加时间
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        KLog.d(TAG, "-------------------------------------hourOfDay=" + hourOfDay);
        KLog.d(TAG, "-------------------------------------minute=" + minute);
        createDocumentaryTimeTv.setText(String.format(getString(R.string.create_documentary_time_str), hourOfDay, minute));
    }

    /**
     * Opens CreateWorkGroupDataActivity and passes along the current time type as "timetype".
     */
    public void rl_more_click(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("timetype", timeType);
        nextActivity(CreateWorkGroupDataActivity.class, bundle);

    }

    /**
     * Loads the times this user may choose and lists them in a dialog. Each TIME value becomes one
     * entry in times, in server order. Picking one sets the time text and clears both the type
     * label and createDocumentaryTypeId, so the type has to be chosen again for the new time. Any
     * other code, a null returnValue or a Volley error closes the progress toast and calls fail().
     */
    private void getBlTime(String userId) {
        showProgressToast("获取数据中...", R.color.main_tab_selected_color);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.CET_BLTIME, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        int code = JsonUtil.getIntValue(jsonObject, "code", "-1");
                        if (code == 200 && !jsonObject.isNull("returnValue")) {
                            // The progress toast closes before the dialog is built, on both the
                            // success and failure paths.
                            cancelProgressToast();
                            JSONArray jsonArray = jsonObject.optJSONArray("returnValue");
                            times = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                times[i] = object.optString("TIME");
                            }
                            DataSelectAdapter adapter = new DataSelectAdapter(CreateDocumentaryActivity.this, true, times);
                            DialogPlus.newDialog(CreateDocumentaryActivity.this)
                                    .setAdapter(adapter)
                                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                            createDocumentaryTimeTv.setText(times[position]);
                                            createDocumentaryTypeTv.setText("");
                                            createDocumentaryTypeId = "";
                                            dialog.dismiss();
                                        }
                                    }).setExpanded(false).create().show();
                        } else {
                            cancelProgressToast();
                            fail();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelProgressToast();
                volleyError.printStackTrace();
                fail();
            }
        });

        // Turns off Volley's response cache, so every tap reloads the times.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

}
