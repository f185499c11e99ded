/*
 * Gives activities a shared base: it keeps the application-wide user across instance-state saves,
 * wires an inflated title bar, launches other screens, queues Volley GET and POST requests that
 * carry the current token, and shows indeterminate progress toasts. Subclasses set their content
 * view, call initView once to inflate the title bar stub and bind its views, and only then call
 * setTitleBar. Each request reads TwoLearnConstant.TOKEN at send time and hands results to the
 * HttpHelper's listeners. Progress toasts live either in one unnamed slot or in a map keyed by
 * caller-chosen strings.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class BaseActivity extends Activity {

	private static final String TAG = "BaseActivity";
	/**
	 * Application singleton fetched in onCreate; null until then.
	 */
	protected TwoLearnApplication application;

	/**
	 * The single unnamed progress toast used by the key-less show/cancel pair; replaced on each
	 * show.
	 */
	private SuperActivityToast mProgressToast;

	/**
	 * Keyed progress toasts, one entry per key; created in onCreate, so keyed calls must come
	 * after it.
	 */
	private Map<String, SuperActivityToast> mProgressToastMap;
	
	private ViewStub mTitleBar;
	private TextView mTitle;
    private RelativeLayout mBack;
    private ImageView mIvMore;
    private TextView mTvMore;
    /**
     * Public so subclasses can attach a click listener to the right-hand area; null until initView
     * runs.
     */
    public RelativeLayout mMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		application = TwoLearnApplication.getInstance();
		
		// After recreation, the user saved in onSaveInstanceState is written back into the
		// application before a subclass's own onCreate code runs, so that code sees it.
		if(savedInstanceState!=null){
			application.setUserBean((UserBean) savedInstanceState.getSerializable("userBean"));
		}
		
		mProgressToastMap = new HashMap<String, SuperActivityToast>();
	}
	
	/**
	 * Must run once, after setContentView with a layout holding the titlebar ViewStub; every
	 * setTitleBar overload dereferences the fields bound here, so calling one first throws
	 * NullPointerException.
	 */
	public void initView(){
		mTitleBar = (ViewStub) findViewById(R.id.titlebar);
		mTitleBar.inflate();
		// Once inflated, visibility set on the stub is forwarded to the inflated view.
		mTitleBar.setVisibility(View.VISIBLE);
		
		mBack = (RelativeLayout) findViewById(R.id.rl_back);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mMore = (RelativeLayout) findViewById(R.id.rl_more);
		mIvMore=(ImageView) findViewById(R.id.iv_more);
		mTvMore=(TextView) findViewById(R.id.tv_more);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking; each resume report is paired with the pause report in onPause.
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
	protected void onSaveInstanceState(Bundle outState){
		// Saves the application's current user under userBean, the key that onCreate and
		// onRestoreInstanceState read back.
		outState.putSerializable("userBean", TwoLearnApplication.getInstance().getUserBean());
		super.onSaveInstanceState(outState);
		
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onStart, so this writes the same user that onCreate already restored.
		if(savedInstanceState!=null){
			TwoLearnApplication.getInstance().setUserBean((UserBean) savedInstanceState.getSerializable("userBean"));
		}
	}
	
    public void setTitleBar(int titleId,boolean back, int moreIcon) {

		setTitleBar(getString(titleId), back,moreIcon);
	
    }
    
    /**
     * A negative moreIcon hides the right-hand area, so -1 means no action; any other value
     * becomes the icon's background drawable and the text view is hidden. Example:
     * setTitleBar("Home", false, -1) shows only the title.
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
			mTvMore.setVisibility(View.GONE);
			mIvMore.setBackgroundResource(moreIcon);
		}
	
    }
    
    public void setTitleBar(int titleId,boolean back, String moreText) {

		setTitleBar(getString(titleId), back,moreText);
	
    }
    
    /**
     * Text variant: text that StringUtils.isEmpty reports empty hides the right-hand area;
     * otherwise the icon is hidden and the text shown.
     */
    public void setTitleBar(String title,boolean back, String moreText) {

		mTitle.setText(title);

		if (back) {
			mBack.setVisibility(View.VISIBLE);
		} else {
			mBack.setVisibility(View.GONE);
		}
		if(StringUtils.isEmpty(moreText)){
			mMore.setVisibility(View.GONE);
		}else{
			mMore.setVisibility(View.VISIBLE);
			mIvMore.setVisibility(View.GONE);
			mTvMore.setVisibility(View.VISIBLE);
			mTvMore.setText(moreText);
		}
	
    }

	public void nextActivity(Class<?> cls) {

		try {
			Intent intent = new Intent(BaseActivity.this, cls);
			// With CLEAR_TOP, if cls is already in the task, the activities above it are finished
			// and it is brought to the front rather than a new copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Starts cls with the optional extras and no flags; an ActivityNotFoundException here is not
	 * caught and reaches the caller.
	 */
	public void nextActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void nextActivityForCode(Class<?> cls, int code) {

		try {
			Intent intent = new Intent(BaseActivity.this, cls);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The result comes back through onActivityResult with the same code.
			startActivityForResult(intent, code);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}
	}

	protected void nextActivityForCode(Class<?> cls, int code, Bundle bundle) {

		try {
			Intent intent = new Intent(BaseActivity.this, cls);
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
	 * Builds the final URL, queues a GET whose response and error go to httpHelper's listeners,
	 * then logs the URL.
	 */
	public void sendGetRequest(String url, final HttpHelper httpHelper) {
		String token = TwoLearnConstant.TOKEN;

		if (!StringUtils.isBlank(token)) {// 有token时，请求的url加上token

			// The size of the map parsed from url picks the separator: with token T, "list?page=1"
			// becomes "list?page=1&token=T", while "list" becomes "list?token=T".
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

		// 10 s initial timeout and one retry; with multiplier 1.0 Volley doubles the retry's
		// timeout to 20 s.
		request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));

		// Responses are not cached, so every call goes to the network.
		request.setShouldCache(false);

		EduVolleyManager.getInstance().addToRequestQueue(request);

		// Every occurrence of the token in the logged URL is replaced by ***.
		KLog.d(TAG, "--------------------------url=" + (StringUtils.isBlank(token) ? url : url.replace(token, "***")));

	}

	/**
	 * params must be non-null because it is written to and logged; the caller's own object gains
	 * the token key.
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
		
		KLog.d(TAG, "----------------------------------params=" + (StringUtils.isBlank(token) ? params.toString() : params.toString().replace(token, "***")));

		CustomRequest request = new CustomRequest(Request.Method.POST, url,
				params, httpHelper.reqSuccessListener(),
				httpHelper.reqErrorListener());

		request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));

		request.setShouldCache(false);

		EduVolleyManager.getInstance().addToRequestQueue(request);

		KLog.d(TAG, "--------------------------url=" + url);

	}

	public void showProgressToast(int resId, int background) {
		showProgressToast(getString(resId), background);
	}

	/**
	 * A toast still showing is dismissed first, so this slot never has two toasts visible at once.
	 */
	public void showProgressToast(String text, int background) {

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
		// Skipped while finishing; the reference is kept and the next show replaces it.
		if (mProgressToast != null && !isFinishing()) {
			mProgressToast.dismiss();
		}
	}
	
	public void showProgressToast(String key, int resId, int background) {
		showProgressToast(key, getString(resId), background);
	}

	/**
	 * Keyed variant: toasts under different keys can be visible at the same time.
	 */
	public void showProgressToast(String key, String text, int background) {		

		SuperActivityToast progressToast = new SuperActivityToast(this,
				SuperToast.Type.PROGRESS);
		progressToast.setAnimations(SuperToast.Animations.FADE);
		progressToast.setIndeterminate(true);
		progressToast.setBackground(background);
		progressToast.setText(text);
		progressToast.show();
		// Reusing a key replaces the stored toast and dismisses the earlier one.
		SuperActivityToast previous = mProgressToastMap.put(key, progressToast);
		if (previous != null && previous.isShowing()) {
			previous.dismiss();
		}
	}

	public void cancelProgressToast(String key) {

		// An unknown key yields null and nothing happens; a dismissed toast stays in the map.
		SuperActivityToast progressToast = mProgressToastMap.get(key);
		if (progressToast != null && !isFinishing()) {
			progressToast.dismiss();
		}
	}
    
    /**
     * Finishes the screen; the public single-View signature is the form android:onClick handlers
     * take.
     */
    public void rl_back_click(View view){
    	finish();
    }

}
