/*
 * Base fragment with shared helpers for sending GET and POST requests through the app's Volley
 * queue and for showing indeterminate progress toasts. Both request methods add the token when it
 * is not blank, use a 10 s timeout with one retry and no caching, and deliver results to the
 * HttpHelper's listeners. Toasts come either as a single current toast or as one toast per string
 * id kept in a map that onCreate creates, so the keyed methods need onCreate to have run first.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.CustomRequest;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.RequestUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    private SuperActivityToast mProgressToast;
    private Map<String, SuperActivityToast> mProgressToastMap;
    protected Context context = getActivity();

    public BaseFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyed toast methods depend on this map, so they must not be called before onCreate.
        mProgressToastMap = new HashMap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Token goes into the query string: if RequestUtil.URLRequest returns any entries it is joined
     * with "&", otherwise with "?"; a blank token leaves the URL unchanged.
     */
    public void sendGetRequest(String url, HttpHelper helper) {
        String token = TwoLearnConstant.TOKEN;
        if (!StringUtils.isBlank(token)) {
            Map<String, String> params = RequestUtil.URLRequest(url);
            KLog.d(TAG, "--------------------------size=" + params.size());
            if (params.size() > 0)
                url += "&token=" + token;
            else
                url += "?token=" + token;
        }
        CustomRequest customRequest = new CustomRequest(Request.Method.GET, url, null, helper.reqSuccessListener(), helper.reqErrorListener());
        // 10000 ms timeout, one retry, multiplier 1: Volley adds timeout times multiplier before
        // retrying, so the retry waits up to 20000 ms.
        customRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        customRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(customRequest);
        KLog.d(TAG, "--------------------------url=" + url);
    }

    /**
     * The token is written into the caller's JSONObject itself; a JSONException is only printed
     * and the request is still sent.
     */
    public void sendPostRequest(String url, HttpHelper helper, JSONObject object) {
        String token = TwoLearnConstant.TOKEN;
        if (!StringUtils.isBlank(token)) {
            try {
                object.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CustomRequest customRequest = new CustomRequest(Request.Method.POST, url, object,
                helper.reqSuccessListener(), helper.reqErrorListener());
        customRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        customRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(customRequest);
        KLog.d(TAG, "--------------------------url=" + url);
    }

    /**
     * 显示提示toast
     **/
    public void showProgressToast(int messageId, int backgroundColorId) {
        showProgressToast(getString(messageId), backgroundColorId);
    }

    /**
     * 显示提示toast
     **/
    public void showProgressToast(String message, int backgroundColorId) {
        // 当当前Toast正在显示
        if (mProgressToast != null && mProgressToast.isShowing()) {
            // Dismissing the showing toast first keeps at most one unkeyed progress toast on
            // screen.
            mProgressToast.dismiss();
            mProgressToast = null;
        }

        mProgressToast = new SuperActivityToast(getActivity(), SuperToast.Type.PROGRESS);
        mProgressToast.setAnimations(SuperToast.Animations.FADE);
        mProgressToast.setIndeterminate(true);
        mProgressToast.setBackground(backgroundColorId);
        mProgressToast.setText(message);
        mProgressToast.show();
    }

    /**
     * 取消提示toast
     **/
    public void cancelProgressToast() {
        // Dismisses only while the activity exists and is not finishing; the field is not cleared,
        // so it keeps pointing at the last toast.
        Activity context = getActivity();
        if (mProgressToast != null && context != null && !context.isFinishing()) {
            mProgressToast.dismiss();
        }
    }

    /**
     * 显示指定id的提示toast
     **/
    public void showProgressToast(String id, int messageId, int backgroundColorId) {
        showProgressToast(id, getString(messageId), backgroundColorId);
    }

    /**
     * 显示指定id的提示toast
     **/
    public void showProgressToast(String id, String message, int backgroundColorId) {
        // Each id has its own toast, so different ids can show at the same time.
        SuperActivityToast previousToast = mProgressToastMap.get(id);
        if (previousToast != null && previousToast.isShowing()) {
            previousToast.dismiss();
        }
        SuperActivityToast progressToast = new SuperActivityToast(getActivity(), SuperToast.Type.PROGRESS);
        progressToast.setAnimations(SuperToast.Animations.FADE);
        progressToast.setIndeterminate(true);
        progressToast.setBackground(backgroundColorId);
        progressToast.setText(message);
        progressToast.show();
        // A repeated id dismisses the earlier toast and overwrites the entry, so
        // cancelProgressToast(id) reaches the latest toast for that id.
        mProgressToastMap.put(id, progressToast);
    }

    /**
     * 如果存在，则取消指定id的提示toast
     **/
    public void cancelProgressToast(String id) {
        Activity context = getActivity();
        SuperActivityToast progressToast = mProgressToastMap.get(id);
        // The map entry stays after dismissal; a later show with the same id replaces it.
        if (progressToast != null && context != null && !context.isFinishing()) {
            progressToast.dismiss();
        }
    }
}
