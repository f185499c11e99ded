/*
 * Supplies a FragmentActivity base with the same shared behaviour: the application-wide user is
 * saved to and restored from instance state, a title bar stub is inflated and can be hidden or
 * shown, screens are launched, token-bearing Volley GET and POST requests are queued, and
 * indeterminate progress toasts are shown. Subclasses call setContentView, then initView once, and
 * only then the title bar methods, which use the views bound there. Requests read
 * TwoLearnConstant.TOKEN when sent and report through the HttpHelper's listeners. Toasts sit in
 * one unnamed slot or in a map keyed by caller-chosen strings.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.CustomRequest;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.RequestUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragmentActivity extends FragmentActivity {

	private static final String TAG = "BaseFragmentActivity";
	
	/**
	 * The one key-less progress toast, replaced on each key-less show.
	 */
	private SuperActivityToast mProgressToast;

	/**
	 * Keyed progress toasts, created in onCreate; keyed calls before that would throw.
	 */
	private Map<String, SuperActivityToast> mProgressToastMap;
	
	private ViewStub mTitleBar;
	private TextView mTitle;
    private RelativeLayout mBack;
    private ImageView mIvMore;
    /**
     * Public so subclasses can set a click listener on the right-hand area; null until initView.
     */
    public RelativeLayout mMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Puts the saved user back into the application before subclass onCreate code runs.
		if(savedInstanceState!=null){
			TwoLearnApplication.getInstance().setUserBean((UserBean) savedInstanceState.getSerializable("userBean"));
		}
		
		mProgressToastMap = new HashMap<String, SuperActivityToast>();

	}
	
	/**
	 * Call once after setContentView with a layout holding the titlebar ViewStub; hideTitleBar,
	 * showTitleBar and setTitleBar all dereference fields set here.
	 */
	public void initView(){
		mTitleBar = (ViewStub) findViewById(R.id.titlebar);
		mTitleBar.inflate();
		mTitleBar.setVisibility(View.VISIBLE);
		
		mBack = (RelativeLayout) findViewById(R.id.rl_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mMore = (RelativeLayout) findViewById(R.id.rl_more);
		mIvMore=(ImageView) findViewById(R.id.iv_more);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		KLog.d("savestate","savestate------------");
		// Same userBean key that onCreate and onRestoreInstanceState read.
		outState.putSerializable("userBean", TwoLearnApplication.getInstance().getUserBean());
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		KLog.d("restorestate","restorestate------------");
		super.onRestoreInstanceState(savedInstanceState);
		if(savedInstanceState!=null){
			// Runs after onStart, rewriting the user onCreate already restored.
			TwoLearnApplication.getInstance().setUserBean((UserBean) savedInstanceState.getSerializable("userBean"));
		}
	}
	
    public void setTitleBar(int titleId,boolean back, int moreIcon) {

		setTitleBar(getString(titleId), back,moreIcon);
	
    }
    
    /**
     * After inflation the stub forwards visibility to the inflated title bar, so this hides the
     * whole bar.
     */
    public void hideTitleBar(){
    	mTitleBar.setVisibility(View.GONE);
    }
    
    public void showTitleBar(){
    	mTitleBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * A negative moreIcon hides the right-hand area, so -1 means none; otherwise the value is set
     * as the icon's image. Example: setTitleBar("List", true, -1) shows the back button and title
     * only.
     */
    public void setTitleBar(String title,boolean back, int moreIcon) {

		mTitle.setText(title);

		if (back) {
			mBack.setVisibility(View.VISIBLE);
		} else {
			mBack.setVisibility(View.GONE);
		}
		if(moreIcon<0){
			mMore.setVisibility(View.GONE);
		}else{
			mMore.setVisibility(View.VISIBLE);
			mIvMore.setImageResource(moreIcon);
		}
	
    }

	public void nextActivity(Class<?> cls) {

		try {
			Intent intent = new Intent(BaseFragmentActivity.this, cls);
			// CLEAR_TOP finishes any activities above an existing instance of cls and brings that
			// instance forward.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Adds extras only when bundle is non-null and sets no flags; ActivityNotFoundException
	 * propagates to the caller.
	 */
	public void nextActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(BaseFragmentActivity.this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void nextActivityForCode(Class<?> cls, int code) {

		try {
			Intent intent = new Intent(BaseFragmentActivity.this, cls);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The result arrives in onActivityResult tagged with code.
			startActivityForResult(intent, code);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}
	}

	protected void nextActivityForCode(Class<?> cls, int code, Bundle bundle) {

		try {
			Intent intent = new Intent(BaseFragmentActivity.this, cls);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			startActivityForResult(intent, code);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Appends the token when one is set, queues a GET to httpHelper's listeners, then logs the URL
	 * with the token masked.
	 */
	public void sendGetRequest(String url, final HttpHelper httpHelper) {
		String token = TwoLearnConstant.TOKEN;

		if (!StringUtils.isBlank(token)) {// 有token时，请求的url加上token

			// The parsed map's size selects the separator: with token T, "a?b=1" becomes
			// "a?b=1&token=T" and "a" becomes "a?token=T".
			Map<String, String> mapReq = RequestUtil.URLRequest(url);

			KLog.d(TAG, "--------------------------size=" + mapReq.size());

			if (mapReq.size() > 0) {// 有参数
				url += "&token=" + token;
			} else {
				url += "?token=" + token;
			}

		}

		CustomRequest request = new CustomRequest(Request.Method.GET, url,
				null, httpHelper.reqSuccessListener(),
				httpHelper.reqErrorListener());

		// 10 s first timeout and one retry; Volley's multiplier of 1.0 makes the retry wait 20 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));

		request.setShouldCache(false);

		EduVolleyManager.getInstance().addToRequestQueue(request);

		KLog.d(TAG, "--------------------------url=" + (StringUtils.isBlank(token) ? url : url.replace(token, "***")));

	}

	/**
	 * With a token set, params must be non-null and is changed in place to carry the token key.
	 */
	public void sendPostRequest(String url, final HttpHelper httpHelper,
			JSONObject params) {

		String token = TwoLearnConstant.TOKEN;

		if (!StringUtils.isBlank(token)) {// 有token时，请求的params加上token

			try {
				params.put("token", token);

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		CustomRequest request = new CustomRequest(Request.Method.POST, url,
				params, httpHelper.reqSuccessListener(),
				httpHelper.reqErrorListener());

		request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));

		// Caching is off, so every call hits the network.
		request.setShouldCache(false);

		EduVolleyManager.getInstance().addToRequestQueue(request);

		KLog.d(TAG, "--------------------------url=" + url);

	}

	public void showProgressToast(int resId, int background) {
		showProgressToast(getString(resId), background);
	}

	public void showProgressToast(String text, int background) {

		// Clears a still-showing toast so this slot holds at most one visible toast.
		if (mProgressToast != null && mProgressToast.isShowing()) {
			mProgressToast.dismiss();
			mProgressToast = null;
		}
		mProgressToast = new SuperActivityToast(this, SuperToast.Type.PROGRESS);
		mProgressToast.setAnimations(SuperToast.Animations.FADE);
		mProgressToast.setIndeterminate(true);
		mProgressToast.setBackground(background);
		mProgressToast.setText(text);
		mProgressToast.show();
		
	}
	
	public void cancelProgressToast() {
		// Skipped while finishing; the stale reference is replaced on the next show.
		if (mProgressToast != null && !isFinishing()) {
			mProgressToast.dismiss();
		}
	}

	public void showProgressToast(String key, int resId, int background) {
		showProgressToast(key, getString(resId), background);
	}

	public void showProgressToast(String key, String text, int background) {		

		// An earlier toast for this key is dismissed before the new one is shown.
		SuperActivityToast oldToast = mProgressToastMap.get(key);
		if (oldToast != null && oldToast.isShowing()) {
			oldToast.dismiss();
		}
		SuperActivityToast progressToast = new SuperActivityToast(this,
				SuperToast.Type.PROGRESS);
		progressToast.setAnimations(SuperToast.Animations.FADE);
		progressToast.setIndeterminate(true);
		progressToast.setBackground(background);
		progressToast.setText(text);
		progressToast.show();
		// The same key overwrites the entry, and the earlier toast was dismissed above.
		mProgressToastMap.put(key, progressToast);
	}

	public void cancelProgressToast(String key) {

		// Unknown keys do nothing; dismissed toasts are not removed from the map.
		SuperActivityToast progressToast = mProgressToastMap.get(key);
		if (progressToast != null && !isFinishing()) {
			progressToast.dismiss();
		}
	}
    
    /**
     * Finishes the screen; the public single-View signature suits an android:onClick handler.
     */
    public void rl_back_click(View view){
    	finish();
    }

}
