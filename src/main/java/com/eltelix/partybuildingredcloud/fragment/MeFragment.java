/*
 * Shows the logged-in user's profile page and handles its edits, avatar uploads and logout. The
 * fragment reads the user bean held by the application object, fills the header text views and two
 * collapsible lists from it, and writes changes back to the server through fire-and-forget Volley
 * POSTs. An avatar pick from the gallery queues a background upload, and the upload's result comes
 * back as an EventBus JSONObject event, which either saves the returned file id to the user record
 * or retries once per path. Touching the page background clears focus from the phone field, and
 * its focus-loss handler submits a changed number.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.AboutActivity;
import com.eltelix.partybuildingredcloud.activity.EditPasswordActivity;
import com.eltelix.partybuildingredcloud.activity.LoginActivity;
import com.eltelix.partybuildingredcloud.adapter.PersonalInfoAdapter;
import com.eltelix.partybuildingredcloud.adapter.PersonalInfoEditAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    public static final int MaxFileNum = 1;
    /**
     * Request code passed to the gallery picker; the pick callback ignores results whose code
     * differs.
     */
    private static final int REQUEST_IMAGE = 3;
    private String TAG = "MeFragment";
    private PercentLinearLayout me_frag_ll;

    private CircleImageView me_user_image;
    private ImageView me_personal_info_expand_icon;
    private ImageView me_personal_info2_expand_icon;
    private TextView me_name_account;
    private TextView me_national;
    private TextView me_position;
    private TextView me_joinparty_date;
    private RelativeLayout me_personal_info_rl;
    private RelativeLayout me_personal_info2_rl;
    private ListView me_personal_info_list;
    private ListView me_personal_info2_list;
    private RelativeLayout me_phone_rl;
    private EditText me_phone_et;
    private RelativeLayout me_edit_password_rl;
    private RelativeLayout me_about_rl;
    private RelativeLayout loginout_rl;

    private EventBus eventBus;
    /**
     * Paths already re-uploaded after a failure; because Set.add returns false for a duplicate,
     * each path gets at most one retry during this fragment's life.
     */
    private Set<String> retried = new HashSet<String>();

    /**
     * True means the first list is collapsed, so the next header click expands it; the flag turns
     * true again only when the hide animation ends.
     */
    private boolean isShowList = true;
    private boolean isShowList2 = true;
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Shared instance from the application object, read once in initView; setPhoto here changes
     * that shared object, not a copy made by this fragment.
     */
    private UserBean userBean;
    private PersonalInfoAdapter personalInfoAdapter;
    private PersonalInfoEditAdapter personalInfoAdapter2;

    /**
     * Row models for the two lists, each row a map with a "title" key and an optional "content"
     * key.
     */
    private List<Map<String, Object>> list;
    private List<Map<String, Object>> list2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run first because it loads userBean and creates the adapters that initData
        // fills.
        View rootView = inflater.inflate(R.layout.fragment_me, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration spans onCreate to onDestroy, not the view's life, so the event handlers
        // below can run whenever the fragment exists.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Called on the main thread for every JSONObject posted to the default bus; only events whose
     * fileType is 1 are handled, matching the type value this fragment passes to
     * UploadFileRunnable.
     */
    public void onEventMainThread(JSONObject event) {

        int fileType = JsonUtil.getIntValue(event, "fileType", "");
        if (fileType == 1) {
            String fileState = JsonUtil.getStringValue(event, "fileState", "");
            if (fileState.equals("success")) {
                String fileid = JsonUtil.getStringValue(event, "fileid", "");
                if (!StringUtils.isEmpty(fileid)) {

                    JSONObject jsonObject = new JSONObject();
                    //设置头像
                    if (userBean != null) {
                        try {
                            // The shared bean gets the new photo id right away, before the server
                            // answers the save request below.
                            userBean.setPhoto(fileid);
                            //保存头像
                            jsonObject.put("token", TwoLearnConstant.TOKEN);
                            jsonObject.put("userid", userBean.getId());
                            jsonObject.put("imageid", fileid);
                            submitData(jsonObject, TwoLearnConstant.SUBMIT_USER_IMAGE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (fileState.equals("error")) {
                //上传失败后重新上传一次
                String filepath = JsonUtil.getStringValue(event, "filepath", "");
                // First failure for a path re-queues the same upload; a second failure for that
                // path only shows an error toast.
                if (retried.add(filepath)) {
                    ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(getActivity(), filepath, 1));
                } else {
                    toast(getString(R.string.uplode_photo_error));
                }
            }

        }

    }

    /**
     * Re-reads three bean fields into the header views using the same view-to-field pairing as
     * initData, so a bean changed elsewhere shows up without rebuilding the view.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS commands) {
        switch (commands) {
            case UPDATE_MEINFO:
                if (userBean == null) {
                    return;
                }
                me_national.setText(userBean.getSex());
                me_position.setText(userBean.getNational());
                me_joinparty_date.setText(userBean.getDuty());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Binds views and listeners, loads the user bean and the show/hide animations; it leaves the
     * lists empty and hidden for initData to fill.
     */
    private void initView(View rootView) {
        me_frag_ll = (PercentLinearLayout) rootView.findViewById(R.id.me_frag_ll);
        me_user_image = (CircleImageView) rootView.findViewById(R.id.me_user_image);
        me_personal_info_expand_icon = (ImageView) rootView.findViewById(R.id.me_personal_info_expand_icon);
        me_personal_info2_expand_icon = (ImageView) rootView.findViewById(R.id.me_personal_info2_expand_icon);
        me_name_account = (TextView) rootView.findViewById(R.id.me_name_account);
        me_national = (TextView) rootView.findViewById(R.id.me_national);
        me_position = (TextView) rootView.findViewById(R.id.me_position);
        me_joinparty_date = (TextView) rootView.findViewById(R.id.me_joinparty_date);
        me_personal_info_rl = (RelativeLayout) rootView.findViewById(R.id.me_personal_info_rl);
        me_personal_info2_rl = (RelativeLayout) rootView.findViewById(R.id.me_personal_info2_rl);
        me_personal_info_list = (ListView) rootView.findViewById(R.id.me_personal_info_list);
        me_personal_info2_list = (ListView) rootView.findViewById(R.id.me_personal_info2_list);
        me_phone_rl = (RelativeLayout) rootView.findViewById(R.id.me_phone_rl);
        me_phone_et = (EditText) rootView.findViewById(R.id.me_phone_et);
        me_edit_password_rl = (RelativeLayout) rootView.findViewById(R.id.me_edit_password_rl);
        me_about_rl = (RelativeLayout) rootView.findViewById(R.id.me_about_rl);
        loginout_rl = (RelativeLayout) rootView.findViewById(R.id.loginout_rl);

        me_user_image.setOnClickListener(this);
        me_personal_info_rl.setOnClickListener(this);
        me_personal_info2_rl.setOnClickListener(this);
        me_edit_password_rl.setOnClickListener(this);
        me_about_rl.setOnClickListener(this);
        loginout_rl.setOnClickListener(this);

        // The root layout is made focusable so it can take focus from the phone field; without it,
        // focus would stay on the field and its save logic would not fire.
        me_frag_ll.setFocusable(true);
        me_frag_ll.setFocusableInTouchMode(true);
        me_frag_ll.requestFocus();

        // A touch anywhere on the background moves focus to the root and hides the keyboard, which
        // makes the phone field lose focus and triggers its save check.
        me_frag_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                me_frag_ll.setFocusable(true);
                me_frag_ll.setFocusableInTouchMode(true);
                me_frag_ll.requestFocus();
                InputMethodManager Inm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Inm.hideSoftInputFromWindow(me_phone_et.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so child views and normal handling
                // still receive it.
                return false;
            }
        });

        me_phone_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A null stored mobile counts as empty and both sides are trimmed, so stored
                // "13800 " and typed "13800" match and nothing is sent; the bean's mobile is not
                // changed here, so later focus losses keep comparing against the value loaded at
                // start.
                if (!hasFocus && userBean != null
                        && !(userBean.getMobile() == null ? "" : userBean.getMobile().trim()).equals(me_phone_et.getText().toString().trim())) {
                    JSONObject jsonObject = new JSONObject();
                    //保存联系方式
                    if (userBean != null) {
                        try {
                            jsonObject.put("token", TwoLearnConstant.TOKEN);
                            jsonObject.put("userid", userBean.getId());
                            // The untrimmed field text is sent, even though trimmed text was
                            // compared.
                            jsonObject.put("mobile", me_phone_et.getText().toString());
                            submitData(jsonObject, TwoLearnConstant.SUBMIT_USER_MOBILE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        // May be null when no user is held; initData then returns early and the views keep their
        // layout defaults.
        userBean = TwoLearnApplication.getInstance().getUserBean();
        personalInfoAdapter = new PersonalInfoAdapter(getActivity());
        me_personal_info_list.setAdapter(personalInfoAdapter);
        // Both lists start hidden, which matches isShowList and isShowList2 starting as true.
        me_personal_info_list.setVisibility(View.GONE);
        personalInfoAdapter2 = new PersonalInfoEditAdapter(getActivity());
        me_personal_info2_list.setAdapter(personalInfoAdapter2);
        me_personal_info2_list.setVisibility(View.GONE);
        //设置动画
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.base_info_show_anim);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.base_info_hide_anim);
    }

    /**
     * Posts the JSON body to the given URL; both listeners drop the outcome, so a failed save
     * leaves no trace in the UI or in userBean.
     */
    private void submitData(JSONObject jsonObject, String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The code is read with a default of "-1" but the value is discarded.
                        JsonUtil.getIntValue(response, "code", "-1");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Caching is turned off so each save reaches the server rather than a stored response
        // being reused.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Posts the toast to the UI thread so it can be called from any thread.
     */
    private void toast(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the header and builds the rows for both lists from userBean; called once from
     * onCreateView after initView.
     */
    private void initData() {
        if (userBean == null) {
            return;
        }
        // The header joins user name and account around a fixed label.
        me_name_account.setText(userBean.getUserName() + " 党员ID " + userBean.getAccount());
        me_national.setText(userBean.getSex());
        if (!StringUtils.isEmpty(userBean.getPhoto())) {
            // The avatar URL is the download base URL with the stored photo id appended; with no
            // photo id the layout's default image stays.
            ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(), me_user_image);
        }
        me_position.setText(userBean.getNational());
        me_joinparty_date.setText(userBean.getDuty());
        if (!StringUtils.isEmpty(userBean.getMobile())) {
            me_phone_et.setText(userBean.getMobile());
        }
        //初始化第一个listview
        list = new ArrayList<>();
        // Each row map always has a title; the content key is added only when the bean field is
        // non-empty, so the adapter sees an absent key rather than an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("title", "设岗定责");
        if (!StringUtils.isEmpty(userBean.getSgdz())) {
            map.put("content", userBean.getSgdz());
        }

        list.add(map);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("title", "承诺践诺");
        if (!StringUtils.isEmpty(userBean.getCnjn())) {
            map2.put("content", userBean.getCnjn());
        }

        list.add(map2);

        Map<String, Object> map3 = new HashMap<>();
        map3.put("title", "党员示范岗");
        if (!StringUtils.isEmpty(userBean.getDysfg())) {
            map3.put("content", userBean.getDysfg());
        }

        list.add(map3);

        Map<String, Object> map4 = new HashMap<>();
        map4.put("title", "党员责任区");
        if (!StringUtils.isEmpty(userBean.getDyzrq())) {
            map4.put("content", userBean.getDyzrq());
        }

        list.add(map4);

        // The first list gets exactly four rows in this fixed order.
        personalInfoAdapter.setData(list);
        //初始化第二个listview
        list2 = new ArrayList<>();
        // The second list gets five rows from the bean's basic fields, built the same way as the
        // first list.
        Map<String, Object> map5 = new HashMap<>();
        map5.put("title", "性别");
        if (!StringUtils.isEmpty(userBean.getSex())) {
            map5.put("content", userBean.getSex());
        }

        list2.add(map5);

        Map<String, Object> map6 = new HashMap<>();
        map6.put("title", "民族");
        if (!StringUtils.isEmpty(userBean.getNational())) {
            map6.put("content", userBean.getNational());
        }

        list2.add(map6);

        Map<String, Object> map7 = new HashMap<>();
        map7.put("title", "出生日期");
        if (!StringUtils.isEmpty(userBean.getBirthday())) {
            map7.put("content", userBean.getBirthday());
        }

        list2.add(map7);

        Map<String, Object> map8 = new HashMap<>();
        map8.put("title", "入党时间");
        if (!StringUtils.isEmpty(userBean.getPartydate())) {
            map8.put("content", userBean.getPartydate());
        }

        list2.add(map8);

        Map<String, Object> map9 = new HashMap<>();
        map9.put("title", "工作单位");
        if (!StringUtils.isEmpty(userBean.getWorkUnit())) {
            map9.put("content", userBean.getWorkUnit());
        }

        list2.add(map9);

        // Hands the five-row list to the second list's adapter, finishing the initial fill.
        personalInfoAdapter2.setData(list2);
    }

    @Override
    public void onClick(View v) {
        // One Intent object serves the two navigation cases; logout builds its own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.me_user_image:
                // The picker opens only when both storage-read and camera permissions are already
                // granted; otherwise both are requested together.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    //用户授予了权限
                    goImageSelect();
                } else {
                    // Request code 1 is the value onRequestPermissionsResult switches on.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            1);
                }
                break;
            case R.id.me_personal_info_rl:
                // Expanding makes the list visible before the animation starts so the animation
                // has something to draw.
                if (isShowList) {
                    me_personal_info_list.setVisibility(View.VISIBLE);
                    me_personal_info_expand_icon.setImageResource(R.drawable.creat_documentary_person_selector2);
                    isShowList = false;
                    me_personal_info_list.startAnimation(showAnimation);
                } else {
                    // Collapsing plays the animation while the list is still visible and sets it
                    // to GONE only in onAnimationEnd; the listener set just after startAnimation
                    // still applies, because the animation begins on a later frame.
                    me_personal_info_list.startAnimation(hideAnimation);
                    // hideAnimation is shared by both lists, so each collapse replaces the
                    // listener left by the previous one.
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            me_personal_info_expand_icon.setImageResource(R.drawable.creat_documentary_person_selector);
                            me_personal_info_list.setVisibility(View.GONE);
                            // Resetting the flag here means the next click expands the list again.
                            isShowList = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                break;
            case R.id.me_personal_info2_rl:
                // Same expand and collapse steps as the first list, driven by isShowList2.
                if (isShowList2) {
                    me_personal_info2_list.setVisibility(View.VISIBLE);
                    me_personal_info2_expand_icon.setImageResource(R.drawable.creat_documentary_person_selector2);
                    isShowList2 = false;
                    me_personal_info2_list.startAnimation(showAnimation);
                } else {
                    me_personal_info2_list.startAnimation(hideAnimation);
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            me_personal_info2_expand_icon.setImageResource(R.drawable.creat_documentary_person_selector);
                            me_personal_info2_list.setVisibility(View.GONE);
                            isShowList2 = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                break;
            case R.id.me_edit_password_rl:
                intent.setClass(getActivity(), EditPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.me_about_rl:
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.loginout_rl:
                // Logout clears the shared user, blanks the stored password and turns off auto
                // login.
                TwoLearnApplication.getInstance().setUserBean(null);
                //清除密码
                SharedPreferences.Editor lpreferences = getActivity().getSharedPreferences("LOGIN_USER", 0).edit();
                lpreferences.putString("PASSWORD", "");
                //清除自动登录标记
                lpreferences.putBoolean("AUTOLOGIN", false);
                // commit writes synchronously, so the cleared values are on disk before
                // LoginActivity starts.
                lpreferences.commit();

                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent1);
                // Finishing the host activity removes the profile screen from the back stack.
                getActivity().finish();
                break;
        }
    }

    private void goImageSelect() {
        // Single-photo gallery with the camera option turned on.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .build();
        GalleryFinal.openGallerySingle(REQUEST_IMAGE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Results with a different request code are ignored.
                if (reqeustCode == REQUEST_IMAGE) {
                    if (resultList != null) {
                        for (int i = 0; i < resultList.size(); i++) {
                            final String photoPath = resultList.get(i).getPhotoPath();
                            //上传服务器
                            ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(getActivity(), photoPath, 1));
                            // The local file is shown at once as a preview, before the upload
                            // finishes.
                            ImageLoader.getInstance().displayImage("file://" + photoPath, me_user_image);
                        }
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
        // Only request code 1 is handled; only the first grant result is checked before the picker
        // opens, while the other result is not read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goImageSelect();
                    KLog.i(TAG, "user granted the permission!");
                } else {
                    // On denial only a log line is written, and the avatar stays as it was.
                    KLog.i(TAG, "user denied the permission!");
                }
                return;
            }
        }
    }
}
