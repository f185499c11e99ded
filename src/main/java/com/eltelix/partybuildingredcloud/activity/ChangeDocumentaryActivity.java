/*
 * Lets the user edit an existing documentary record passed in as a StayVillageDetailBean extra. On
 * create, the title, content and thumbnails of the stored photos are filled in and the type row is
 * hidden. Tapping the add-photo button switches the submit into image-replacement mode, picks
 * photos through GalleryFinal and redraws a one-row thumbnail grid. On submit the form is checked,
 * then either each picked file is queued on ThreadPoolManager as an UploadFileRunnable, whose
 * results come back as JSONObject events on onEventMainThread, or the edit is posted at once.
 * uploadPhoto and that handler share the upload counter and id buffer, and getData sends the edit
 * to ZCGZ_EDITJS once the count of uploaded ids matches the picked count, finishing with RESULT_OK
 * on success.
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
import com.eltelix.partybuildingredcloud.bean.DocumentartTypeBean;
import com.eltelix.partybuildingredcloud.bean.StayVillageDetailBean;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself on the default EventBus in initView and unregisters in onDestroy, so upload
 * results reach onEventMainThread only between those two calls.
 */
public class ChangeDocumentaryActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,
        TimePickerDialog.OnTimeSetListener{
    private UserBean userBean;
    private String GroupPower;
    /**
     * Both list flags are true while their list is hidden: a tap on the matching header shows the
     * list with a fresh adapter and sets the flag to false, and the next tap hides it and sets it
     * back to true.
     */
    private boolean isShowListPerson = true;// list控件是否显示 true 隐藏
    private boolean isShowList = true;
    private String TAG=ChangeDocumentaryActivity.class.getSimpleName();

    /**
     * Limits a single gallery pick; each pick is appended to defaultDataArray, so the limit
     * applies per pick.
     */
    public static final int MaxFileNum = 9;

    private RelativeLayout rlCreatDocumentary;
    private String timetype;
    private Intent intent;
    private EditText etCreatDocumentaryContent;
    private ImageView ivCreatdocumentaryAddPhoto;//添加图片控件
    private ImageView ivCreateDocumentaryPerson;
    private ImageView ivCreatDocumentaryGroup;
    private ListView lvCreatDocumentaryPerson;
    private ListView lvCreatDocumentaryGroup;
    /**
     * Row maps behind the person and group lists; a row click writes that row's number text into
     * its map under "number".
     */
    private ArrayList<HashMap<String, Object>> personData;
    private ArrayList<HashMap<String, Object>> groupData;
    /**
     * Set when the add-photo button is tapped and not cleared afterwards; when true, submit
     * requires picked photos, uploads them and sends their new ids as zcxczp, otherwise the
     * record's stored zcxczp string is sent.
     */
    private boolean isChangeImages;
    private HorizontalScrollView hsCreatDocumentary;
    private InputMethodManager imm;
    private StayVillageDetailBean stayVillageDetailBean;
    private GridView gvCreatDocumentaryShowPhoto;
    private DisplayMetrics dm;
    /**
     * A quarter of the screen width in pixels, used as each thumbnail's share of the grid width;
     * on a 1080-pixel-wide screen it is 270, so three thumbnails give an 810-pixel grid.
     */
    private int LIEWIDTH;
    private EventBus eventBus;
    /**
     * Posted as a Boolean event on the default bus after a successful edit; this class has no
     * handler for Boolean events itself.
     */
    private Boolean finishCreate;

    private PercentRelativeLayout createDocumentaryTypeRl;
    private TextView createDocumentaryTypeTv;
    private PercentRelativeLayout createDocumentaryTimeRl;
    private TextView createDocumentaryTimeTv;

    private TextView createDocumentaryTv;

    private EditText createDocumentaryTitleEt;

    private String createDocumentaryTypeId;

    /**
     * Backs the type dialog's adapter; the type query's success handler clears it before
     * refilling, so a repeated response replaces entries instead of duplicating them.
     */
    private List<DocumentartTypeBean> createDocumentaryTypes;

    // 上传图片有关
    private ArrayList<String> defaultDataArray = new ArrayList<>();
    /**
     * Thumbnails shown in the grid; after a pick they are index-aligned with defaultDataArray,
     * while before any pick they come from the stored photo ids and defaultDataArray stays empty.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * One dialog instance is shared by submit, the upload handler, uploadPhoto, getData and fail,
     * so whichever path ends a submission dismisses the same dialog.
     */
    private DialogHelper progressDialog=new DialogHelper(this);
    /**
     * Counts successful uploads in the current submission; uploadPhoto resets it and
     * onEventMainThread compares it with defaultDataArray's size after every upload event.
     */
    private int filenum;
    private StringBuffer photoid = new StringBuffer();
    /**
     * Paths that have already failed once; Set.add returns false for a path already present, which
     * is how a second failure of the same file is recognised.
     */
    private Set<String> retried = new HashSet<>();
    /**
     * Passed to GalleryFinal and checked again in its success callback so only results of this
     * request are used.
     */
    private static final int REQUEST_IMAGE = 3;
    private Bitmap myBitmap;
    private String title;

    // 纪实类型查询结果
    private HttpHelper findjstypeHttpHelper = new HttpHelper() {
        // On success the type list is replaced, then, only when the launching intent carries
        // persionType 1, a permission check with the user id and timetype is sent, chaining into
        // teamvalidHttpHelper.
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    DocumentartTypeResponse documentartTypeResponse = new DocumentartTypeResponse(response);
                    if (documentartTypeResponse.isSuccess()) {
                        createDocumentaryTypes.clear();
                        createDocumentaryTypes.addAll(documentartTypeResponse.getDocumentartTypeBeens());
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("userid", userBean.getId());
                            jsonObject.put("timetype", timetype);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        KLog.d(TAG, "onResponse: -----------------------jsonObject=" + jsonObject.toString());
                        if (intent.getIntExtra("persionType", 0) == 1) {
                            sendPostRequest(TwoLearnConstant.ZCGZ_TEAMVALID, teamvalidHttpHelper, jsonObject);
                        }
                    }
                }
            };
        }

        // Both request helpers handle errors the same way: the progress toast is cancelled and the
        // error, if any, is printed; no retry is made.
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

    // 工作组权限校验结果，有权限时显示更多按钮
    private HttpHelper teamvalidHttpHelper = new HttpHelper() {
        // The more icon is added only when the response succeeds and returnValue.result is true; a
        // missing returnValue or a false result leaves the title bar as initView set it.
        @Override
        public Response.Listener<JSONObject> reqSuccessListener() {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    KLog.d(TAG, "--------------------------response=" + response.toString());
                    BaseResponse baseResponse = new BaseResponse(response);
                    if (baseResponse.isSuccess()) {
                        JSONObject returnValue = baseResponse.json.optJSONObject("returnValue");
                        if (returnValue != null && returnValue.optBoolean("result")) {
                            setTitleBar(title, true, R.mipmap.more);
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
                    cancelProgressToast();
                    if (error != null) {
                        error.printStackTrace();
                    }
                }
            };
        }
    };

    // 处理文件上传结果
    public void onEventMainThread(JSONObject jsonObject) {
        // EventBus delivers every JSONObject posted on the default bus here on the main thread;
        // fileType 2 matches the type each UploadFileRunnable in this class is created with, so
        // other JSON events fall through untouched.
        int fileType = JsonUtil.getIntValue(jsonObject, "fileType", "");
        if (fileType == 2) {//工作照片上传
            String fileState = JsonUtil.getStringValue(jsonObject, "fileState", "");
            // Ids are joined with commas, and a separator is appended whenever photoid already
            // holds text. This happens only for a successful upload.

            if (fileState.equals("success")) {//成功
                if (photoid.length() > 0){
                    photoid.append(",");
                }
                photoid.append(JsonUtil.getStringValue(jsonObject, "fileid", ""));
                filenum++;
                KLog.d(TAG, "onEventMainThread: -----" + filenum);
            } else if (fileState.equals("error")) { //失败后重传一次，再失败则结束本次提交
                String filepath = JsonUtil.getStringValue(jsonObject, "filepath", "");
                if (retried.add(filepath)) {
                    ThreadPoolManager.getInstance().addAsyncTask(
                            new UploadFileRunnable(this, filepath, 2));
                } else {
                    progressDialog.dismissProgressDialog();
                    ToastUtil.showToast(this, getString(R.string.uplode_photo_error));
                }
            }
            // 照片全部上传成功之后提交
            if (defaultDataArray.size() == filenum) {
                // This check runs after every type-2 event, success or error; with three picked
                // photos, the third success makes filenum 3 and sends the edit, while an error
                // event leaves filenum unchanged.
                getData();
            }
        }
    }

    // 提交文件
    public void uploadPhoto() {
        // Queues one upload per picked path, in order. The return on an oversized or empty file
        // stops the loop before any upload is queued.
        filenum = 0;
        // Counter, ids and retry marks are reset so a submit after a failed one starts from zero
        // instead of appending to the previous ids.
        photoid.setLength(0);
        retried.clear();
        List<String> uploadPaths = new ArrayList<>();
        for (int j = 0; j < defaultDataArray.size(); j++) {
            String filePath = defaultDataArray.get(j);
            // A null path is skipped; a path whose file does not exist bypasses the size checks
            // but is still collected for upload.
            if (filePath != null) {
                File file3 = new File(filePath);
                if (file3.exists()) {
                    Long fileSize = file3.length();
                    KLog.i(TAG, "选择文件大小:" + fileSize + ","
                            + (fileSize > 20971520L));
                    // 20971520 bytes is 20 × 1024 × 1024, the 20M limit; the comparison is strict,
                    // so a file of exactly that size passes.
                    if (fileSize > 20971520L) {// 限制文件大小不得超过20M
                        Toast.makeText(ChangeDocumentaryActivity.this,
                                R.string.file_size_error, Toast.LENGTH_LONG)
                                .show();
                        progressDialog.dismissProgressDialog();
                        return;
                    } else if (fileSize == 0L) {
                        Toast.makeText(ChangeDocumentaryActivity.this,
                                R.string.file_size_error_null, Toast.LENGTH_LONG)
                                .show();
                        progressDialog.dismissProgressDialog();
                        return;
                    }
                }
                try {
                    // The size check used the raw path, but the uploader gets it
                    // URL-decoded. For example, "%20" becomes a space.
                    filePath = URLDecoder.decode(filePath,
                            "UTF-8");
                    uploadPaths.add(filePath);
                    KLog.d(TAG, getString(R.string.photo_uploding));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                KLog.v(TAG, "选择文件Path:" + filePath);
            }
        }
        // Each path gets its own UploadFileRunnable with type 2; results come back through
        // onEventMainThread, so ids are appended in the order the events arrive.
        for (String path : uploadPaths) {
            ThreadPoolManager.getInstance().addAsyncTask(
                    new UploadFileRunnable(this, path, 2));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatdocumentary);
        // initView must run first, since initData writes into the views it binds and reads the
        // record bean it loads from the intent.
        initView();
        initData();
    }

    /**
     * 初始化xml的布局文件
     */
    @Override
    public void initView() {
        // Besides binding views, this reads the intent extras, registers on EventBus and takes the
        // user bean from the application instance, keeping its zcrole in GroupPower.
        super.initView();
        /* 获取intent */
        intent = getIntent();
        // Kept for the permission query's body and handed on by rl_more_click.
        timetype = intent.getStringExtra("timeType");
        stayVillageDetailBean = (StayVillageDetailBean)getIntent().getSerializableExtra("stayVillageDetailBean");
        setTitleBar(R.string.change_documentary, true, -1);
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

        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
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

    private void initData() {
        // Fields are filled and the type row hidden only when the intent carried a record; the
        // submit label is set either way.
        if(stayVillageDetailBean!=null) {
            createDocumentaryTitleEt.setText(stayVillageDetailBean.getZCTITLE());
            createDocumentaryTypeTv.setText(stayVillageDetailBean.getTYPE());
            etCreatDocumentaryContent.setText(stayVillageDetailBean.getZCGZJS());

            // ZCXCZP holds comma-joined file ids, the same form photoid builds; each id is
            // appended to the download base URL and loaded synchronously with a 50×50 target size,
            // so the grid is filled before initData returns.
            String[] strs = stayVillageDetailBean.getZCXCZP().split(",");
            ImageLoader imageLoader = ImageLoader.getInstance();
            String url = TwoLearnConstant.MEET_FILE_DOWNLOAD_URL;
            for (int i = 0; i < strs.length; i++) {
                ImageSize imageSize = new ImageSize(50, 50);
                myBitmap = imageLoader.loadImageSync(url + strs[i], imageSize);
                bitmaps.add(myBitmap);
            }

            CreatDocumentaryGridViewAdapter adapter = new CreatDocumentaryGridViewAdapter(this, bitmaps);
            gvCreatDocumentaryShowPhoto.setAdapter(adapter);
            // All thumbnails sit in one row: the grid is count × LIEWIDTH wide, has one column per
            // image and no stretching, and the horizontal scroll view scrolls it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.getCount() * LIEWIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 5, 0, 0);
            gvCreatDocumentaryShowPhoto.setLayoutParams(params);
            // Here the column width is a fixed 144 pixels, whereas after a pick it follows the
            // add-photo view's width.
            gvCreatDocumentaryShowPhoto.setColumnWidth(144);
            gvCreatDocumentaryShowPhoto.setStretchMode(GridView.NO_STRETCH);
            int count = adapter.getCount();
            gvCreatDocumentaryShowPhoto.setNumColumns(count);

            // The type is taken from the stored record and getData sends it unchanged, so the type
            // row is hidden while editing.
            createDocumentaryTypeRl.setVisibility(View.GONE);
        }

        createDocumentaryTv.setText(getString(R.string.change_documentary));
    }

    private void getData() {

        JSONObject jsonObject = new JSONObject();

        try {
            // Title and content are trimmed, then URL-encoded as UTF-8 below, so "a b&c" is sent
            // as "a+b%26c".
            String strCreateDocumentaryContent = createDocumentaryTitleEt.getText().toString().trim();
            String strEtCreatDocumentaryContent = etCreatDocumentaryContent.getText().toString().trim();

            jsonObject.put("token", TwoLearnConstant.TOKEN);
            jsonObject.put("userid", userBean.getId()); //上传ID
            // jsid and type come from the record passed in, so this method needs initView to have
            // found a StayVillageDetailBean.
            jsonObject.put("jsid",stayVillageDetailBean.getID());
            jsonObject.put("type", stayVillageDetailBean.getTYPE());
            jsonObject.put("zctitle", URLEncoder.encode(strCreateDocumentaryContent, "utf-8"));
            jsonObject.put("zcgzjs", URLEncoder.encode(strEtCreatDocumentaryContent, "utf-8"));
            // When images were changed the new ids replace the stored photo list entirely;
            // otherwise the stored string is resent as it was.
            if(isChangeImages){
                jsonObject.put("zcxczp", photoid == null ? "" : photoid.toString());
            }else{
                jsonObject.put("zcxczp",stayVillageDetailBean.getZCXCZP());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        KLog.d(TAG,"getData: ----------------------------jsonObject="+jsonObject.toString());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.ZCGZ_EDITJS, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        KLog.d(TAG, response.toString());
                        // Success needs code 200 and a non-null returnValue holding JSID;
                        // getString throws when JSID is missing, which lands in the catch and
                        // reports failure like the other branches.
                        int code = JsonUtil.getIntValue(response, "code", "-1");
                        if (code == 200) {
                            if (!response.isNull("returnValue")) {
                                try {
                                    JSONObject returnValuejsonObject = response.getJSONObject("returnValue");
                                    returnValuejsonObject.getString("JSID");
                                    finishCreate = true;
                                    // Subscribers to Boolean events on the default bus receive
                                    // true before this activity finishes.
                                    EventBus.getDefault().post(finishCreate);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast(ChangeDocumentaryActivity.this, getString(R.string.change_documentary_success));
                                            progressDialog.dismissProgressDialog();
                                            ChangeDocumentaryActivity.this.setResult(RESULT_OK);
                                            finish();
                                        }
                                    });

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    fail();
                                }
                            } else {
                                fail();
                            }
                        } else {
                            fail();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                KLog.e(TAG, "error:" + error.toString()
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                fail();
            }
        });
        // Caching is turned off so each submit reaches the server.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void goImageSelect() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(MaxFileNum) //最多选择9张
                .setEnableCamera(true) //使用照相
                .build();

        GalleryFinal.openGalleryMuti(REQUEST_IMAGE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (reqeustCode == REQUEST_IMAGE && resultList != null) {

                    for (int i = 0; i < resultList.size(); i++) {
                        String imagePath = resultList.get(i).getPhotoPath();
                        defaultDataArray.add(imagePath);
                    }

                    bitmaps.clear();
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    for (int i = 0; i < defaultDataArray.size(); i++) {
                        ImageSize imageSize = new ImageSize(50, 50);
                        myBitmap = imageLoader.loadImageSync("file://" + defaultDataArray.get(i), imageSize);
                        bitmaps.add(myBitmap);
                    }
                    CreatDocumentaryGridViewAdapter adapter = new CreatDocumentaryGridViewAdapter(ChangeDocumentaryActivity.this, bitmaps);
                    gvCreatDocumentaryShowPhoto.setAdapter(adapter);
                    // Same one-row layout as in initData, sized from the new thumbnail count.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.getCount() * LIEWIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 5, 0, 0);
                    gvCreatDocumentaryShowPhoto.setLayoutParams(params);
                    // 列宽度与添加图片控件宽度一致
                    gvCreatDocumentaryShowPhoto.setColumnWidth(ivCreatdocumentaryAddPhoto.getWidth());
                    gvCreatDocumentaryShowPhoto.setStretchMode(GridView.NO_STRETCH);
                    int count = adapter.getCount();
                    gvCreatDocumentaryShowPhoto.setNumColumns(count);
                }
            }

            // A failure callback changes nothing, so earlier picks and the grid stay as they were.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one the add-photo button uses when asking for storage and camera access;
        // only grantResults[0], the storage result by its place in that request, decides whether
        // the picker opens.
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
        }
    }

    /**
     * Common failure path for getData: shows the failure toast and dismisses the progress dialog
     * on the UI thread, leaving the activity open so the user can submit again.
     */
    private void fail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ChangeDocumentaryActivity.this, R.string.change_documentary_fail, Toast.LENGTH_SHORT).show();
                progressDialog.dismissProgressDialog();
            }
        });
    }

    /** 点击事件 */


    private EditText et_number;// 编辑titme 的comment
    private CreatDocumentaryAdapter createDocumentaryAdapterPerson, createDocumentaryAdapterGroup;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_documentary_photo:// 点击添加图片
                // The flag is set before permissions are checked, so once this button is tapped
                // the submit is in image-replacement mode even if no photo is then picked.
                isChangeImages = true;
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) { //判断是否有存储和相机权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 1);
                }else {
                    goImageSelect();
                }
                break;
            case R.id.create_documentary_parent:// 点击父控件 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.create_documentary_person_data:// 人员列表
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (isShowListPerson) {
                    createDocumentaryAdapterPerson = new CreatDocumentaryAdapter(this, personData);
                    lvCreatDocumentaryPerson.setAdapter(createDocumentaryAdapterPerson);
                    lvCreatDocumentaryPerson.setVisibility(View.VISIBLE);
                    ivCreateDocumentaryPerson.setImageResource(R.drawable.creat_documentary_person_selector2);
                    isShowListPerson = false;
                } else {
                    ivCreateDocumentaryPerson.setImageResource(R.drawable.creat_documentary_person_selector);
                    lvCreatDocumentaryPerson.setVisibility(View.GONE);
                    isShowListPerson = true;
                }
                break;
            case R.id.create_documentary_group_data:// 工作组列表
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (isShowList) {
                    createDocumentaryAdapterGroup = new CreatDocumentaryAdapter(this, groupData);
                    ivCreatDocumentaryGroup.setImageResource(R.drawable.creat_documentary_person_selector2);
                    lvCreatDocumentaryGroup.setAdapter(createDocumentaryAdapterGroup);
                    lvCreatDocumentaryGroup.setVisibility(View.VISIBLE);
                    isShowList = false;
                } else {
                    ivCreatDocumentaryGroup.setImageResource(R.drawable.creat_documentary_person_selector);
                    lvCreatDocumentaryGroup.setVisibility(View.GONE);
                    isShowList = true;
                }
                break;
            case R.id.create_documentary_rl: // 提交

                // 要求标题和内容必须写
                if (StringUtils.isEmpty(createDocumentaryTitleEt.getText().toString().trim())) {
                    ToastUtil.showToast(this, getString(R.string.title_null));
                    return;
                }

                if (StringUtils.isEmpty(etCreatDocumentaryContent.getText().toString().trim())) {
                    ToastUtil.showToast(this, getString(R.string.work_documentary_null));
                    return;
                }

                // In image-replacement mode at least one picked photo is required; with none, the
                // upload error is shown and nothing is sent.
                if (isChangeImages && defaultDataArray.size() == 0) {
                    ToastUtil.showToast(this, getString(R.string.uplode_photo_error));
                    return;
                }

                if (NetWorkUtil.isNetworkAvailable(this)) {
                    // The progress dialog is shown before uploads start. getData() dismisses it
                    // when it finishes or fails, and uploadPhoto() when a file is rejected.
                    progressDialog.showProgressDialog(true, getString(R.string.photo_uploding));
                    // With changed images the edit waits for the uploads, and onEventMainThread
                    // calls getData when the count of ids matches the number of picked paths.
                    if(isChangeImages){
                        uploadPhoto();
                    }else{
                       getData();
                    }
                } else {
                    ToastUtil.showToast(this, R.color.red, getString(R.string.server_error));
                }

                break;
            case R.id.create_documentary_type_rl:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The dialog lists the current contents of createDocumentaryTypes; picking one
                // shows its name and stores its id as a string in createDocumentaryTypeId.
                CreateDocumentaryTypeAdapter createDocumentaryTypeAdapter = new CreateDocumentaryTypeAdapter(this, createDocumentaryTypes);
                DialogPlus.newDialog(this)
                        .setAdapter(createDocumentaryTypeAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                createDocumentaryTypeTv.setText(createDocumentaryTypes.get(position).getTYPENAME());
                                createDocumentaryTypeId = "" + createDocumentaryTypes.get(position).getID();
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create().show();
                break;
            case R.id.create_documentary_time_rl:
                Calendar calendar = Calendar.getInstance();
                // Opens a 24-hour picker preset to the current hour and minute; the choice comes
                // back through onTimeSet.
                TimePickerDialog timePickerDialog = TimePickerDialog
                        .newInstance(ChangeDocumentaryActivity.this, calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show(getFragmentManager(), "timePicker");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops upload events from reaching this finished activity; stop is then
        // called on the ThreadPoolManager instance that ran the uploads.
        eventBus.unregister(this);
        ThreadPoolManager.getInstance().stop();
    }

    /** list 和gridview　的子项目点击事件 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid taps open the full picked image only when the position is within defaultDataArray;
        // before any pick the grid shows stored thumbnails while that list is empty, so taps do
        // nothing.
        switch (parent.getId()) {
            case R.id.create_documentary_gridview:// 图片点击
                if (defaultDataArray != null && position < defaultDataArray.size()) {
                    DialogHelper helper = new DialogHelper(this);
                    helper.imgaeShow("file://" + defaultDataArray.get(position));
                }
                break;
            case R.id.create_documentary_person_list: // 人员的list
                // The row's number field is made focusable and its current text is stored under
                // "number" in the person row map at the same position.
                et_number = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                et_number.setFocusable(true);
                et_number.setFocusableInTouchMode(true);
                createDocumentaryAdapterPerson.notifyDataSetChanged();
                 personData.get(position).put("number",et_number.getText().toString());
                break;
            case R.id.create_documentary_group_list:// 工作组list 列表
                // Same as the person list, writing into the group row map at the clicked position.
                et_number = (EditText) view.findViewById(R.id.create_documentary_cet_number);
                et_number.setFocusable(true);
                et_number.setFocusableInTouchMode(true);
                createDocumentaryAdapterGroup.notifyDataSetChanged();
                groupData.get(position).put("number",et_number.getText().toString());
                break;
        }
    }

    /** 时间选择的回调 */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        KLog.d(TAG, "-------------------------------------hourOfDay=" + hourOfDay);
        KLog.d(TAG, "-------------------------------------minute=" + minute);
        // The picked hour and minute are formatted through the create_documentary_time_str
        // resource into the time row.
        createDocumentaryTimeTv.setText(String.format(getString(R.string.create_documentary_time_str), hourOfDay, minute));
    }

    // 跳转工作组
    public void rl_more_click(View view) {
        // Hands the current timetype to the work-group screen under the key "timetype".
        Bundle bundle = new Bundle();
        bundle.putString("timetype", timetype);
        nextActivity(CreateWorkGroupDataActivity.class, bundle);
    }
}
