/*
 * Implements the Android screen that creates a voluntary service record or, when a "detail" JSON
 * extra is passed in, edits one. initData fills the form and thumbnail strip from that JSON, the
 * type row loads types from the server into a pick dialog, and the time row opens a date picker.
 * On submit, any newly picked photos are queued one by one with UploadFileRunnable on a thread
 * pool. Each result comes back through EventBus to onEventMainThread, which collects file ids into
 * photoid and counts successes in filenum. Once every picked file has succeeded, getData posts the
 * form to the create or edit URL.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.orhanobut.dialogplus.DialogPlus;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.CreatDocumentaryAdapter;
import com.eltelix.partybuildingredcloud.adapter.CreatDocumentaryGridViewAdapter;
import com.eltelix.partybuildingredcloud.adapter.CreateVoluntaryTypeAdapter;
import com.eltelix.partybuildingredcloud.bean.DocumentartTypeBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.bean.VoluntaryServiceTypeBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickHelper;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.DateOrTimePickerCallback;
import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @file CreateVoluntaryServiceActivity.java
 * @brief 志愿服务 创建  修改
 */
public class CreateVoluntaryServiceActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, DateOrTimePickerCallback {
    /**
     * Log tag used by every KLog call in this class.
     */
    private String TAG = "CreateVoluntary";

    public static final int MaxFileNum = 9;
    private GridView gvCreatDocumentaryShowPhoto;
    private ImageView ivCreatDocumentaryGroup, ivCreateDocumentaryPerson, ivCreatdocumentaryAddPhoto;
    private HorizontalScrollView hsCreatDocumentary;
    private ListView lvCreatDocumentaryGroup, lvCreatDocumentaryPerson;
    private RelativeLayout rlCreatDocumentary;
    private InputMethodManager imm;
    private EditText etCreatDocumentaryContent, createDocumentaryTitleEt;
    private EditText etNumber;
    private CreatDocumentaryAdapter creatDocumentaryAdapterGroup, creatDocumentaryAdapterPerson;
    /**
     * Row maps whose "number" key onItemClick fills from the row's number field.
     */
    private ArrayList<HashMap<String, Object>> groupData, personData;

    /**
     * Local file paths returned by the gallery picker. Each pick appends to this list. Its size is
     * the number of successful uploads a submit waits for before it posts the form.
     */
    private ArrayList<String> defaultDataArray = new ArrayList<String>();
    private EventBus eventBus;
    private DialogHelper dialogHelper;
    /**
     * Filled from the user's zcrole in initView.
     */
    private String GroupPower;                                        //单位权限

    /**
     * True while the person list is hidden, so the next tap on its header shows it; each tap flips
     * the flag.
     */
    private boolean isShowListPerson = true;
    /**
     * Same show/hide toggle as above, for the group list.
     */
    private boolean isShowList = true;
    private UserBean userBean;
    /**
     * Thumbnails behind the photo grid adapter. A new pick clears and rebuilds it from every local
     * path.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private Bitmap myBitmap;
    private DisplayMetrics dm;
    /**
     * A quarter of the screen width in pixels; the grid is given one such width per thumbnail.
     * Example: a 1080 px wide screen gives 270, so three photos make the grid 810 px wide.
     */
    private int LIEWIDTH;
    /**
     * Progress dialog shown during photo upload; it is dismissed on success, on failure and on a
     * rejected file.
     */
    private DialogHelper progressDialog = new DialogHelper(this);
    /**
     * Paths that have already been uploaded a second time after an error in the current submit; a
     * path gets at most one retry.
     */
    private Set<String> retried = new HashSet<String>();
    private Intent intent;
    /**
     * Record id read from the detail extra. optString returns a string, not null, so any parsed
     * detail makes this non-null and getData then picks the edit URL.
     */
    private String jsId;
    private PercentRelativeLayout createDocumentaryTypeRl;
    private TextView createDocumentaryTypeTv;
    private PercentRelativeLayout createDocumentaryTimeRl;
    private TextView createDocumentaryTimeTv;
    /**
     * Selected type id, either from the detail extra or from the type dialog; submit refuses to
     * run while it is empty.
     */
    private String createDocumentaryTypeId;
    private List<DocumentartTypeBean> createDocumentaryTypes;
    private TextView create_documentary_tv;
    /**
     * Comma-joined server file ids sent as xczp. In edit mode it starts with the record's existing
     * ids. A submit that has newly picked photos empties it first, so only ids from that upload
     * are sent.
     */
    private StringBuffer photoid = new StringBuffer();
    /**
     * 图片选择请求码
     */
    private static final int REQUEST_IMAGE = 3;

    /**
     * initView must run before initData, because initData writes into the views that initView
     * looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_voluntaryservice);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Registers this screen with the default EventBus so upload results reach
        // onEventMainThread; onDestroy unregisters it. Also caches the user, the keyboard manager
        // and the screen metrics used to size thumbnails.
        super.initView();
        dialogHelper = new DialogHelper(this);
        intent = getIntent();
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        userBean = TwoLearnApplication.getInstance().getUserBean();
        GroupPower = userBean.getZcrole();
        createDocumentaryTypes = new ArrayList<>();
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

        // Reads the display size once; LIEWIDTH below is derived from its width.
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        LIEWIDTH = (dm.widthPixels) / 4;
        hsCreatDocumentary.setHorizontalScrollBarEnabled(false);


        createDocumentaryTitleEt = findViewById(R.id.create_documentary_title_et);
        createDocumentaryTypeRl = findViewById(R.id.create_documentary_type_rl);
        createDocumentaryTypeTv = findViewById(R.id.create_documentary_type_tv);
        createDocumentaryTimeRl = findViewById(R.id.create_documentary_time_rl);
        createDocumentaryTimeTv = findViewById(R.id.create_documentary_time_tv);
        create_documentary_tv = findViewById(R.id.create_documentary_tv);
        createDocumentaryTypeRl.setOnClickListener(this);
        createDocumentaryTimeRl.setOnClickListener(this);
    }

    /**
     * Decides between create and edit mode from the "detail" extra, then fills the form to match.
     */
    private void initData() {
        //传入详情则为修改，否则为新增
        String trim = getIntent().getStringExtra("detail");
        // Create mode: the title says new and the date defaults to today in yyyy-MM-dd form, so
        // the time check on submit passes without the picker being opened.
        if (StringUtils.isEmpty(trim)) {//新增，默认日期为今天
            setTitleBar("新增志愿服务", true, -1);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = simpleDateFormat.format(new Date());
            createDocumentaryTimeTv.setText(format);
        } else {
            setTitleBar("修改志愿服务", true, -1);
            try {
                JSONObject jsonObject = new JSONObject(trim);
                // Edit mode copies id, type, photo ids, title, date, type name and content from
                // the detail JSON into fields and views.
                jsId = jsonObject.optString("id");
                createDocumentaryTypeId = jsonObject.optString("type");
                // Photo ids are only kept when xczp is present and not JSON null; otherwise
                // photoid stays empty.
                if (!jsonObject.isNull("xczp")) {
                    photoid.append(jsonObject.optString("xczp"));
                }
                createDocumentaryTitleEt.setText(jsonObject.optString("title"));
                createDocumentaryTimeTv.setText(jsonObject.optString("jstime"));
                createDocumentaryTypeTv.setText(jsonObject.optString("typename"));
                etCreatDocumentaryContent.setText(jsonObject.optString("content"));
                // Each comma-separated id in xczp is appended to the download URL prefix to fetch
                // its thumbnail.
                String[] split = jsonObject.optString("xczp").split(",");

                ImageLoader imageLoader = ImageLoader.getInstance();
                String urlPrefix = TwoLearnConstant.MEET_FILE_DOWNLOAD_URL;
                for (int i = 0; i < split.length; i++) {
                    ImageSize targetSize = new ImageSize(50, 50);
                    // loadImageSync returns only after the image is loaded and decoded at about
                    // 50x50, and here it runs on the thread calling initData.
                    Bitmap bitmap = imageLoader.loadImageSync(urlPrefix + split[i], targetSize);
                    myBitmap = bitmap;
                    bitmaps.add(myBitmap);
                }
                CreatDocumentaryGridViewAdapter creatDocumentaryGridViewAdapter = new CreatDocumentaryGridViewAdapter(this, bitmaps);
                gvCreatDocumentaryShowPhoto.setAdapter(creatDocumentaryGridViewAdapter);
                // The grid is made exactly thumbnail-count times LIEWIDTH wide so that the
                // surrounding horizontal scroll view can scroll it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((creatDocumentaryGridViewAdapter.getCount()) * LIEWIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 5, 0, 0);
                gvCreatDocumentaryShowPhoto.setLayoutParams(params);
                // Edit mode uses a fixed 144 px column width; after a new pick the width of the
                // add-photo button is used instead.
                gvCreatDocumentaryShowPhoto.setColumnWidth(144);// 设置列表项宽
                gvCreatDocumentaryShowPhoto.setStretchMode(GridView.NO_STRETCH);
                int count = creatDocumentaryGridViewAdapter.getCount();
                // One column per thumbnail keeps all thumbnails in a single row.
                gvCreatDocumentaryShowPhoto.setNumColumns(count);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    //获取志愿服务类型
    private void getJsType() {

        // Requests the type list with the user id and token each time the type row is tapped, then
        // shows the types in a bottom dialog for picking.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userBean.getId());
            jsonObject.put("token", TwoLearnConstant.TOKEN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "---jsonObject=" + jsonObject.toString());
        JsonObjectRequest hmTypeMetingRequest = new JsonObjectRequest(Request.Method.POST,
                TwoLearnConstant.VOLUNTARY_SERVICE_TYPE, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.e("---eee", response.toString());
                try {
                    int intValue = JsonUtil.getIntValue(response, "code", "-1");
                    // The list is only shown when code is 200 and returnValue is present; any
                    // other reply does nothing visible.
                    if (intValue == 200 && !response.isNull("returnValue")) {
                        String string = response.getJSONArray("returnValue").toString();
                        Gson gson = new Gson();
                        java.lang.reflect.Type listType = new TypeToken<List<VoluntaryServiceTypeBean>>() {
                        }.getType();
                        // Gson turns the returnValue array into a typed list through TypeToken,
                        // because a plain List class would lose the element type.
                        List<VoluntaryServiceTypeBean> typeBeen = gson.fromJson(string, listType);
                        CreateVoluntaryTypeAdapter adapter = new CreateVoluntaryTypeAdapter(CreateVoluntaryServiceActivity.this, typeBeen);

                        DialogPlus dialog = DialogPlus.newDialog(CreateVoluntaryServiceActivity.this)
                                .setAdapter(adapter)
                                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                        // The position indexes typeBeen directly, since the
                                        // adapter was built on that same list.
                                        createDocumentaryTypeTv.setText(typeBeen.get(position).getTypename());
                                        // The numeric id is turned into a string because the
                                        // submit checks and sends it as text.
                                        createDocumentaryTypeId = typeBeen.get(position).getId() + "";
                                        dialog.dismiss();
                                    }
                                })
                                .setExpanded(false).create();
                        dialog.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only shows a toast; the type stays as it was.
                dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);

            }
        });
        EduVolleyManager.getInstance().addToRequestQueue(hmTypeMetingRequest);

    }

    /**
     * 提交新增或修改的志愿服务
     */
    private void getData() {
        // Builds the submit body and posts it, using the edit URL when jsId is set and the create
        // URL otherwise.
        JSONObject jsonObject = new JSONObject();
        try {
            String trim = createDocumentaryTitleEt.getText().toString().trim();
            String trim1 = etCreatDocumentaryContent.getText().toString().trim();
            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId());
            // Title and content are URL-encoded as UTF-8 before being put in the JSON; the other
            // fields are sent as they are.
            jsonObject.put("title", URLEncoder.encode(trim, "utf-8"));
            jsonObject.put("content", URLEncoder.encode(trim1, "utf-8"));
            jsonObject.put("deptid", userBean.getDeptid());
            //照片id
            String s = photoid != null ? photoid.toString() : "";
            // xczp holds the comma-joined ids gathered by onEventMainThread, or the ids from the
            // detail extra when no new photo was picked.
            jsonObject.put("xczp", s);
            jsonObject.put("type", createDocumentaryTypeId);
            // The date is taken from the label, which initData or onDateSet filled.
            jsonObject.put("jstime", createDocumentaryTimeTv.getText());
            String s1 = jsId != null ? jsId : "";
            // jsid is sent empty when creating a record.
            jsonObject.put("jsid", s1);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        KLog.d(TAG, "getData: ----------------------------jsonObject=" + jsonObject.toString());

        // jsId decides the endpoint, as noted on its field.
        String url = jsId != null ? TwoLearnConstant.VOLUNTARY_SERVICE_EDIT : TwoLearnConstant.VOLUNTARY_SERVICE_CREATE;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, response.toString());
                int intValue = JsonUtil.getIntValue(response, "code", "-1");
                // Success needs both code 200 and a non-null returnValue. The caller gets
                // RESULT_OK and the screen closes. On any other reply the progress dialog is
                // dismissed and a failure toast is shown.
                if (intValue == 200 && !response.isNull("returnValue")) {
                    progressDialog.dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    fail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                KLog.e(TAG, "error:" + error.toString() + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                fail();
            }
        }
        );
        // Caching is off so that a repeated submit always reaches the server.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    //图片选择框
    private void goImageSelect() {
        // Opens the multi-select gallery, allowing up to 9 photos per opening plus the camera, and
        // rebuilds the thumbnail strip from every path picked so far.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(9)
                .setEnableCamera(true)
                .build();

        GalleryFinal.openGalleryMuti(REQUEST_IMAGE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // New paths are appended, so picking 3 photos and then 2 more leaves 5 paths, and
                // all 5 are uploaded on submit.
                if (reqeustCode == REQUEST_IMAGE && resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String photoPath = resultList.get(i).getPhotoPath();
                        defaultDataArray.add(photoPath);
                    }
                    bitmaps.clear();
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    for (int i = 0; i < defaultDataArray.size(); i++) {
                        ImageSize targetSize = new ImageSize(50, 50);
                        Bitmap bitmap = imageLoader.loadImageSync("file://" + defaultDataArray.get(i), targetSize);
                        myBitmap = bitmap;
                        bitmaps.add(myBitmap);
                    }
                    CreatDocumentaryGridViewAdapter creatDocumentaryGridViewAdapter = new CreatDocumentaryGridViewAdapter(CreateVoluntaryServiceActivity.this, bitmaps);
                    gvCreatDocumentaryShowPhoto.setAdapter(creatDocumentaryGridViewAdapter);
                    // 自定义横向listview的布局属性
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((creatDocumentaryGridViewAdapter.getCount()) * LIEWIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 5, 0, 0);
                    gvCreatDocumentaryShowPhoto.setLayoutParams(params);
                    // Each column is as wide as the add-photo button, so thumbnails line up with
                    // it.
                    gvCreatDocumentaryShowPhoto.setColumnWidth(ivCreatdocumentaryAddPhoto.getWidth());// 设置列表项宽
                    gvCreatDocumentaryShowPhoto.setStretchMode(GridView.NO_STRETCH);
                    int count = creatDocumentaryGridViewAdapter.getCount();
                    gvCreatDocumentaryShowPhoto.setNumColumns(count);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goImageSelect();
                    KLog.i(TAG, "user granted the permission!");
                } else {
                    KLog.i(TAG, "user denied the permission!");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the failure toast and closes the progress dialog on the UI thread, because Volley
     * callbacks call it.
     */
    private void fail(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CreateVoluntaryServiceActivity.this, R.string.creat_documentary_fail, Toast.LENGTH_SHORT).show();
                progressDialog.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Sets the JVM-wide http.keepAlive property to false on every click, before the view id is
        // checked.
        System.setProperty("http.keepAlive", "false");
        switch (v.getId()) {

            case R.id.create_documentary_photo:  //选择照片

                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The picker opens at once only if both storage and camera are granted. Otherwise
                // both are requested with code 1 and onRequestPermissionsResult opens it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    goImageSelect();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                }

                break;
            case R.id.create_documentary_parent: //隐藏键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            // Submit checks title, type, date (only while the date row is visible) and content in
            // that order; the first empty one shows a toast and stops.
            case R.id.create_documentary_rl: {
                if (StringUtils.isEmpty(createDocumentaryTitleEt.getText().toString().trim())) {
                    ToastUtil.showToast(this, getString(R.string.title_null));
                    return;
                }
                if (StringUtils.isEmpty(createDocumentaryTypeId)) {
                    ToastUtil.showToast(this, getString(R.string.select_type));
                    return;
                }
                if ((createDocumentaryTimeRl.getVisibility() == View.VISIBLE) && StringUtils.isEmpty(createDocumentaryTimeTv.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.select_time));
                    return;
                }
                if (StringUtils.isEmpty(etCreatDocumentaryContent.getText().toString().trim())) {
                    ToastUtil.showToast(this, getString(R.string.work_documentary_null));
                    return;
                }
                // With newly picked photos the form is posted only after the uploads succeed,
                // through onEventMainThread; without them getData posts at once.
                if (defaultDataArray.size() > 0) {
                    if (!NetWorkUtil.isNetworkAvailable(this)) {
                        ToastUtil.showToast(this, R.color.red, getString(R.string.server_error));
                        return;
                    }
                    // The id list, success count and retry set are reset so a previous attempt
                    // cannot leak in. Example: if 2 of 3 uploads succeeded last time, filenum
                    // would otherwise start at 2 and the form would be posted after one more
                    // success.
                    photoid.setLength(0);
                    filenum = 0;
                    retried.clear();
                    progressDialog.showProgressDialog(true, getString(R.string.photo_uploding));
                    uploadPhoto();
                } else {
                    getData();
                }
            }
            break;
            case R.id.create_documentary_person_data: {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Builds a new adapter from personData on each show, so the list reflects current
                // values.
                if (isShowListPerson) {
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
            }
            break;
            case R.id.create_documentary_group_data: {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Group-list twin of the person toggle above.
                if (isShowList) {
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
            }
            break;

            case R.id.create_documentary_time_rl:
                // The picker reports back through onDateSet, since this activity is passed as the
                // callback.
                DateOrTimePickHelper helper = new DateOrTimePickHelper(this, false, this);
                helper.showDatePicker();
                break;
            case R.id.create_documentary_type_rl:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The types are fetched again from the server on every tap rather than cached.
                getJsType();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView. It also stops the thread pool the uploads were
        // queued on.
        eventBus.unregister(this);
        ThreadPoolManager.getInstance().stop();
    }


    /**
     * EventBus calls this on the main thread for every JSONObject posted. Only fileType 2, the
     * type passed to UploadFileRunnable here, is handled. Example with 3 photos: success, error
     * (requeued), success, success gives filenum 3, which matches the size and posts the form.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(JSONObject r) {
        int fileType = JsonUtil.getIntValue(r, "fileType", "");
        if (fileType == 2) {
            String fileState = JsonUtil.getStringValue(r, "fileState", "");
            if (fileState.equals("success")) {
                // Ids are comma-separated and joined in the order their events arrive.
                if (photoid.length() > 0) {
                    photoid.append(",");
                }
                photoid.append(JsonUtil.getStringValue(r, "fileid", ""));
                // Counts successes only; an error leaves the count unchanged, so the post below
                // waits for the retry.
                filenum++;
                KLog.d(TAG, "onEventMainThread: -----" + filenum);
            } else if (fileState.equals("error")) {
                // Retried once; a second failure ends this submit.
                String filepath = JsonUtil.getStringValue(r, "filepath", "");
                if (retried.add(filepath)) {
                    ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(this, filepath, 2));
                } else {
                    progressDialog.dismissProgressDialog();
                    ToastUtil.showToast(this, getString(R.string.uplode_photo_error));
                }
            }

            // Checked after every event of this type; the form is posted as soon as successes
            // equal the number of picked paths.
            if (defaultDataArray.size() == filenum) {
                getData();
            }


        }
    }

    /**
     * Successful uploads in the current submit, compared with the number of picked paths before
     * posting.
     */
    private int filenum;

    /**
     * Queues one UploadFileRunnable per picked path on the thread pool; results come back as
     * EventBus events.
     */
    public void uploadPhoto() {
        for (int i = 0; i < defaultDataArray.size(); i++) {
            String uploadPath = defaultDataArray.get(i);
            if (uploadPath != null) {
                File file = new File(uploadPath);
                // Size checks run only for files that exist; a path with no file behind it is
                // still queued.
                if (file.exists()) {
                    Long fileSize = file.length();
                    KLog.i(TAG, "选择文件大小:" + fileSize + "," + (fileSize > (20 * 1024 * 1024)));
                    // The limit is 20 * 1024 * 1024 = 20971520 bytes. Checks go path by path, so a
                    // rejected file stops the loop after earlier paths have already been queued.
                    if (fileSize > (20 * 1024 * 1024)) {
                        Toast.makeText(this, R.string.file_size_error,
                                Toast.LENGTH_LONG).show();
                        progressDialog.dismissProgressDialog();
                        return;
                    } else if (fileSize == 0) {
                        Toast.makeText(this, R.string.file_size_error_null,
                                Toast.LENGTH_LONG).show();
                        progressDialog.dismissProgressDialog();
                        return;
                    }
                }
                try {
                    // The path is URL-decoded before upload, so the task receives this form rather
                    // than the path the picker returned.
                    uploadPath = URLDecoder.decode(uploadPath,
                            "UTF-8");
                    ThreadPoolManager.getInstance()
                            .addAsyncTask(
                                    new UploadFileRunnable(this, uploadPath, 2));
                    KLog.d(TAG, getString(R.string.photo_uploding));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                KLog.v(TAG, "选择文件Path:" + uploadPath);


            }
        }
    }

    /**
     * lv手动添加更多行数据
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Routes taps by the id of the view that was tapped.
        switch (parent.getId()) {
            case R.id.create_documentary_gridview:
                // Shows a larger preview from the local path. The position must index
                // defaultDataArray, so thumbnails loaded from the server in edit mode open
                // nothing.
                if (defaultDataArray != null && position < defaultDataArray.size()) {
                    //跳转图片查看
                    DialogHelper dialogHelper = new DialogHelper(this);
                    dialogHelper.imgaeShow("file://" + defaultDataArray.get(position));
                }

                break;
            case R.id.create_documentary_group_list:  //计划清单
                // Reads the number typed in the tapped row and stores it under "number" in that
                // row's map.
                etNumber = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                etNumber.setFocusable(true);
                etNumber.setFocusableInTouchMode(true);
                creatDocumentaryAdapterGroup.notifyDataSetChanged();
                groupData.get(position).put("number", etNumber.getText().toString());
                break;
            case R.id.create_documentary_person_list:    //列举人员
                // Same as the group case, for the person list.
                etNumber = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                etNumber.setFocusable(true);
                etNumber.setFocusableInTouchMode(true);
                creatDocumentaryAdapterPerson.notifyDataSetChanged();
                personData.get(position).put("number", etNumber.getText().toString());

                break;
        }

    }

    /**
     * Called by the date picker; the date string shown here is what getData sends as jstime.
     */
    @Override
    public void onDateSet(DateBean dateBean) {
        createDocumentaryTimeTv.setText(dateBean.getDateStr());
    }
}
