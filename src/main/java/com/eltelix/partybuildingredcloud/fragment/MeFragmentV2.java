/*
 * Shows the signed-in user's profile page and handles its actions: avatar change, cache clearing,
 * navigation to other screens, and logout. The labels are filled once from the user cached in the
 * application object, and again when an UPDATE_MEINFO command arrives over EventBus. An avatar
 * change runs in steps: permission check, then gallery pick, then a background upload, then a
 * JSONObject upload-result event, then a POST of the new image id. Each result feeds the next
 * step. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so events
 * are only received between those two calls.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.BranchActivity;
import com.eltelix.partybuildingredcloud.activity.LoginActivity;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.activity.PersonalInfoActivity;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.util.DataCleanManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragmentV2 extends BaseFragment implements View.OnClickListener {
    private String TAG = "MeFragment";
    private static final int REQUEST_IMAGE = 3;
    public static final int MaxFileNum = 1;
    private LinearLayout ll_change_header;
    private TextView me_name;
    private TextView me_account;
    private TextView me_national;
    private TextView me_position;
    private TextView me_joinparty_date;
    private TextView tv_personal_open_info;
    private TextView tv_personal_info;
    private TextView tv_my_transcript;
    private TextView tv_my_integral;
    private TextView loginout_tv;
    private TextView about_ver_tv;
    private DialogHelper dialogHelper;
    private CircleImageView me_user_image;
    private UserBean userBean;
    private EventBus eventBus;
    /**
     * File paths that have already been re-queued after an upload error. add returns false for a
     * path already seen, so each path gets at most one automatic retry for the life of this
     * fragment, and the set is never cleared.
     */
    private Set<String> retried = new HashSet<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_v2,container,false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration belongs in onCreate and must stay paired with the unregister in onDestroy.
        // A missing unregister would leave the default bus holding this fragment and delivering
        // events to it after it is gone.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
    /**
     * Handles upload results on the main thread; only fileType 1 (the avatar upload queued from
     * goImageSelect) is acted on. On "success" the returned file id becomes the user's photo and
     * is posted to the server. On a first "error" the same path is queued again; a second one
     * says the upload failed.
     */
    public void onEventMainThread(JSONObject json) {
        int fileType = JsonUtil.getIntValue(json, "fileType", "");
        if (fileType == 1){
            //上传
            String fileStatus = JsonUtil.getStringValue(json, "fileState", "");

            if (fileStatus.equals("success")) {
                String fileId = JsonUtil.getStringValue(json, "fileid", "");
                // An empty id means there is nothing to store, so neither the cached user nor the
                // server is touched.
                if(StringUtils.isEmpty(fileId)) return;
                JSONObject map = new JSONObject();
                // The id is dropped when no user is cached, for example after logout has cleared
                // it.
                if(userBean != null){
                    try {
                        // The cached user's photo is updated locally before the POST is sent, so
                        // later reads of the bean see the new id whatever the server answers.
                        userBean.setPhoto(fileId);
                        map.put("token", TwoLearnConstant.TOKEN);
                        map.put("userid", userBean.getId());
                        map.put("imageid", fileId);
                        submitData(map, TwoLearnConstant.SUBMIT_USER_IMAGE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }else if (fileStatus.equals("error")){
                String filepath = JsonUtil.getStringValue(json, "filepath", "");
                // Example: the first error for "/x.jpg" adds it and queues a new
                // UploadFileRunnable with the same fileType 1. A second error for "/x.jpg" finds
                // it already in the set and shows the failure toast. Choosing "/x.jpg" again later
                // and failing once also goes straight to the toast.
                if (retried.add(filepath)) {
                    ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(getActivity(),filepath,1));
                } else {
                    toast(getString(R.string.uplode_photo_error));
                }
            }
        }

    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the UI thread, so views can be touched
     * directly here.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS command) {
        switch (command) {

            case UPDATE_MEINFO:
                // Nothing is refreshed when no user is cached.
                if (userBean == null) {
                    return;
                }
                // Uses the same field-to-label mapping as initData (sex, national, duty), so a
                // refresh matches what was shown first.
                me_national.setText(userBean.getSex());
                me_position.setText(userBean.getNational());
                me_joinparty_date.setText(userBean.getDuty());
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Binds the views and wires click listeners for the avatar row, the personal info and open
     * info entries, the transcript entry, logout, and cache clearing. It then reads the cached
     * user and shows the app version.
     */
    private void initView(View mView) {
        dialogHelper = new DialogHelper(getActivity());
        me_user_image = (CircleImageView) mView.findViewById(R.id.me_user_image);
        ll_change_header = (LinearLayout) mView.findViewById(R.id.ll_change_header);
        about_ver_tv = (TextView) mView.findViewById(R.id.about_ver_tv);
        me_name = (TextView) mView.findViewById(R.id.me_name);
        me_account = (TextView) mView.findViewById(R.id.me_account);
        me_national = (TextView) mView.findViewById(R.id.me_national);
        me_position = (TextView) mView.findViewById(R.id.me_position);
        me_joinparty_date = (TextView) mView.findViewById(R.id.me_joinparty_date);
        tv_personal_open_info = (TextView) mView.findViewById(R.id.tv_personal_open_info);
        tv_personal_info = (TextView) mView.findViewById(R.id.tv_personal_info);
        tv_my_transcript = (TextView) mView.findViewById(R.id.tv_my_transcript);
        tv_my_integral = (TextView) mView.findViewById(R.id.tv_my_integral);
        loginout_tv = (TextView) mView.findViewById(R.id.loginout_tv);
        ll_change_header.setOnClickListener(this);
        tv_personal_open_info.setOnClickListener(this);
        tv_my_transcript.setOnClickListener(this);
        tv_personal_info.setOnClickListener(this);
        loginout_tv.setOnClickListener(this);
        mView.findViewById(R.id.ll_clear_cache).setOnClickListener(this);
        // The user is read once here. onCreateView calls initView before initData, and initData
        // depends on this field already being set.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        try {
            // versionName comes from the package manager for this app's own package; the name
            // lookup only fails with NameNotFoundException, which is just logged.
            PackageInfo packageInfo= TwoLearnApplication.getInstance().getPackageManager().getPackageInfo(TwoLearnApplication.getInstance().getPackageName(), 0);
            about_ver_tv.setText(getResources().getString(R.string.about_version_name) + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs the JSON body to the URL passed as code on the shared Volley queue. Response caching
     * is disabled so every call reaches the server.
     */
    private void submitData(JSONObject content, String code) {
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, code, content, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JsonUtil.getIntValue(response, "code", "-1");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mJsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(mJsonObjectRequest);
    }

    private void toast(final String msg) {
        // Needs the fragment to be attached; getActivity() is dereferenced directly, so it must
        // not be null when this runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * When no user is cached every label keeps its layout default.
     */
    private void initData() {
        if (userBean != null) {
            me_name.setText(userBean.getUserName());
            me_account.setText(" ID " + userBean.getAccount());
            me_national.setText(userBean.getSex());
            if (!StringUtils.isEmpty(userBean.getPhoto())) {
                // The avatar URL is the download base URL followed by the stored photo file id; an
                // empty id skips loading and leaves the placeholder image.
                ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(), me_user_image);
            }
            me_position.setText(userBean.getNational());
            me_joinparty_date.setText(userBean.getDuty());
        }


    }

    @Override
    public void onClick(View v) {
        // One Intent serves all the navigation cases; the cache and avatar cases never use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_clear_cache:
                // The caches are only cleared after the user confirms in the dialog; cancelling
                // just closes it.
                dialogHelper.showRemoveConfirm("确定清理缓存"
                        , "取消"
                        , "确认"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissProgressDialog();
                                DataCleanManager.cleanInternalCache(TwoLearnApplication.getInstance());
                                DataCleanManager.cleanExternalCache(TwoLearnApplication.getInstance());
                                DataCleanManager.cleanFileDir(TwoLearnApplication.getInstance());
                                // The memory cache is cleared on the UI thread. The disk cache
                                // clearing does file I/O, so it runs on its own thread to keep the
                                // click handler from blocking.
                                ImageLoader.getInstance().clearMemoryCache();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageLoader.getInstance().clearDiskCache();
                                    }
                                }).start();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHelper.dismissProgressDialog();
                            }
                        });
                break;
            case R.id.tv_personal_open_info:
                intent.setClass(getActivity(), BranchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_personal_info:
                intent.setClass(getActivity(), PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_transcript:
                // The transcript URL needs the user's department id, so without a cached user the
                // click does nothing.
                if (userBean == null) {
                    break;
                }
                intent.setClass(getActivity(), MainWebActivity.class);
                // The department id is appended directly to the transcript base URL.
                intent.putExtra("url", TwoLearnConstant.MY_TRANSCRIPT_URL + userBean.getDeptid());
                intent.putExtra("title", "我的成绩单");
                startActivity(intent);
                break;
            case R.id.loginout_tv:
                //退出网易云信
                NIMClient.getService(AuthService.class).logout();
                // Clears the in-memory user, so other screens reading the application object see
                // no user.
                TwoLearnApplication.getInstance().setUserBean(null);
                SharedPreferences sp = getActivity().getSharedPreferences("LOGIN_USER", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The stored password is blanked and auto-login turned off, so LoginActivity will
                // not sign the user back in automatically. commit writes synchronously, so the
                // change is on disk before the next screen starts.
                editor.putString("PASSWORD","");
                editor.putBoolean("AUTOLOGIN",false);
                editor.commit();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // The hosting activity is finished so that back navigation from login does not
                // return to this profile.
                getActivity().finish();
                break;
            case R.id.ll_change_header:
                // Both storage read and camera must already be granted to open the picker.
                // Otherwise they are requested with code 1, which onRequestPermissionsResult
                // matches.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                    goImageSelect();
                }else{
                    requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA },
                            1);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Opens a single-pick gallery that also allows the camera. Each picked path is queued for
     * upload with fileType 1 and shown at once from the local file. The server copy is only
     * updated later, when the success event reaches onEventMainThread.
     */
    private void goImageSelect() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .build();
        GalleryFinal.openGallerySingle(REQUEST_IMAGE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Callbacks for any other request code, or with no result list, are ignored.
                if (requestCode == REQUEST_IMAGE && resultList != null) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String path = resultList.get(i).getPhotoPath();
                        ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(getActivity(),path,1));
                        ImageLoader.getInstance().displayImage("file://" + path, me_user_image);
                    }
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
        // Only request code 1, from the avatar click, is handled; other codes fall through with no
        // action.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //用户授予了权限

                    // The picker opens when grantResults[0] is granted. That is
                    // READ_EXTERNAL_STORAGE, the first entry of the requested array.
                    goImageSelect();
                    KLog.i(TAG,"user granted the permission!");
                } else {
                    KLog.i(TAG,"user denied the permission!");
                }
                return;
            }

        }
    }


}
