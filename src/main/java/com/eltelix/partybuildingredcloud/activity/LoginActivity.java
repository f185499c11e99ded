/*
 * Signs a user in by posting encrypted credentials to the login endpoint and, on success, logging
 * into the IM service before opening MainActivity. A sign-in tap runs two network checks, then
 * attemptLogin validates the fields and queues a Volley request. Its success listener stores the
 * user, saves the credentials and auto-login flag in the LOGIN_USER preferences, and calls
 * loginIM. Each failed response, parse error or IM failure goes through loginFail, which resets
 * the button and shows a toast. A drop-down of earlier accounts is rebuilt from
 * UserHistoryListPrefs on every open, and row picks and deletions come back through this
 * activity's Handler callback. A visitor button skips authentication and goes straight to
 * MainActivity.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.dd.processbutton.iml.ActionProcessButton;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.eltelix.partybuildingredcloud.IM.IMCache;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.OptionsAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.common.UserHistoryListPrefs;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.AESUtils;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Handler.Callback: the handler built in onCreate is handed to OptionsAdapter, and
 * the messages that handler receives arrive in handleMessage.
 */
public class LoginActivity extends BaseActivity implements
		View.OnClickListener, Handler.Callback{
	private static final String TAG = LoginActivity.class.getName();
	ToggleButton switcher;
	SharedPreferences.Editor editor;
	SharedPreferences sp;
	/**
	 * Set only after a code-200 response with a returnValue, and then also published to
	 * TwoLearnApplication.
	 */
	UserBean userBean = null;
	private EditText mUserView;
	private EditText mPasswordView;
	private View mProgressView;
	private View mLoginFormView;
	private TextView find_pswd;
	private PercentRelativeLayout login_back;
	private ActionProcessButton btnSignIn;
	private ActionProcessButton btnSignIn_visitor;
	private RelativeLayout parent;
	private ImageView narrow_select;
	private int pwidth;
	private Handler handler;
	/**
	 * Pending IM login started by loginIM; loginFail sets it back to null.
	 */
	private AbortableFuture<LoginInfo> loginRequest;
	
	private OptionsAdapter optionsAdapter = null;
	/**
	 * Backing list shared with OptionsAdapter; handleMessage indexes into it, so it must stay in
	 * step with the adapter's rows. Each entry is a JSON string with an "account" field.
	 */
	private ArrayList<String> datas = new ArrayList<String>();
	private ListView listView = null;
	private PopupWindow selectPopupWindow = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The same preferences file is written after a successful login, so both fields open
		// prefilled with the last account and password.
		sp = getSharedPreferences("LOGIN_USER", MODE_PRIVATE);
		switcher = (ToggleButton) findViewById(R.id.auto_switch);
		find_pswd = (TextView) findViewById(R.id.find_pswd);
		mUserView = (EditText) findViewById(R.id.user);
		mPasswordView = (EditText) findViewById(R.id.password);
		narrow_select = (ImageView) findViewById(R.id.narrow_select);
		parent = (RelativeLayout) findViewById(R.id.user_login_rl);
		handler = new Handler(this);
		pwidth = parent.getWidth();
		narrow_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindwShowing();
				
			}
		});
		
		mUserView.setText(sp.getString("ACCOUNT", ""));
		mPasswordView.setText(sp.getString("PASSWORD", ""));
		mLoginFormView = findViewById(R.id.login_form);
		mProgressView = findViewById(R.id.login_progress);
		login_back = (PercentRelativeLayout) findViewById(R.id.login_back);
		login_back.setOnClickListener(this);
		find_pswd.setOnClickListener(this);

		btnSignIn = (ActionProcessButton) findViewById(R.id.btnSignIn);
		btnSignIn_visitor = (ActionProcessButton) findViewById(R.id.btnSignIn_visitor);
		btnSignIn.setMode(ActionProcessButton.Mode.ENDLESS);
		btnSignIn_visitor.setMode(ActionProcessButton.Mode.ENDLESS);
		btnSignIn.setOnClickListener(this);
		btnSignIn_visitor.setOnClickListener(this);

		// Set when the user was signed out because another client logged in; only a notice is
		// shown, the form stays usable.
		boolean kickOut = getIntent().getBooleanExtra("KICK_OUT", false);
		if (kickOut) {
			EasyAlertDialogHelper.showOneButtonDiolag(this, "下线通知",
					"你的用户在另一个客户端已登录",
					getString(R.string.ok), true, null);
		}
	}

	/**
	 * The popup is rebuilt on every open so its list matches the current history, and it is
	 * anchored just below the account row.
	 */
	public void popupWindwShowing() {
		initPopuWindow();
		selectPopupWindow.showAsDropDown(parent);
	}

	private void initDatas() {
		datas.clear();
		datas.addAll(UserHistoryListPrefs.getUserList());

	}

	/**
	 * The width is read from parent here rather than in onCreate, because the row has been
	 * measured by the time the arrow is tapped, so the popup matches the row width.
	 */
	private void initPopuWindow() {
		initDatas();
		View v = LayoutInflater.from(this).inflate(R.layout.options, null);
		listView = (ListView) v.findViewById(R.id.list);
		optionsAdapter = new OptionsAdapter(this, handler, datas);
		listView.setAdapter(optionsAdapter);
		selectPopupWindow = new PopupWindow(v,parent.getWidth(),
				LayoutParams.WRAP_CONTENT, true);
		// A focusable popup with outside touch and a background drawable set is dismissed by a tap
		// outside it.
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
	}

	@SuppressLint("NewApi")
	public void attemptLogin() {
		// Reset errors.
		mUserView.setError(null);
		mPasswordView.setError(null);
		// Store values at the time of the login attempt.
		final String user = mUserView.getText().toString();
		final String password = mPasswordView.getText().toString();
		// The password is checked before the user name, so when both are empty focusView ends up
		// as the user field and focus goes to the first field of the form.
		boolean cancel = false;
		View focusView = null;

		// Check for a valid password, if the user entered one.
		if (TextUtils.isEmpty(password)) {
			mPasswordView.setError(getString(R.string.error_invalid_password));
			focusView = mPasswordView;
			cancel = true;
		}

		// Check for a valid user name.
		if (TextUtils.isEmpty(user)) {
			mUserView.setError(getString(R.string.error_field_required));
			focusView = mUserView;
			cancel = true;
		}

		if (cancel) {
			// There was an error; don't attempt login and focus the first form
			// field with an error.
			focusView.requestFocus();
		} else {
			// 开启转圈
			btnSignIn.setProgress(50);

			// 开始网络请求
			String urlString = TwoLearnConstant.LOGIN;
			// Account and password are trimmed, AES-encrypted and suffixed with a fixed constant;
			// the static token and the application's channel id go alongside them.
			JSONObject json = new JSONObject();
			try {
				json.put("account", AESUtils.getInstance().encrypt(user.trim())
						+ TwoLearnConstant.ENCRYPT);
				json.put("password",
						AESUtils.getInstance().encrypt(password.trim())
								+ TwoLearnConstant.ENCRYPT);
				json.put("token", TwoLearnConstant.TOKEN);
				json.put("channelId", application.getChannelId());
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
					urlString, json, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {

					JSONObject userBeanData;
					try {
						// Passes "-1" as the default for the "code" field; any code other than
						// 200, or a null returnValue, is treated as a failed login with the
						// server's "error" text.
						int code = JsonUtil.getIntValue(response, "code", "-1");
						if (code == 200
								&& !(response.isNull("returnValue"))) {
							userBeanData = response
									.getJSONObject("returnValue");
							userBean = new UserBean(userBeanData);
							TwoLearnApplication.getInstance().setUserBean(userBean);
							UserHistoryListPrefs.addUser(userBean);
							// The fields are saved as typed, untrimmed, while the request used
							// trimmed values.
							editor = sp.edit();
							editor.putString("ACCOUNT", user);
							editor.putString("PASSWORD", password);
							boolean checked = switcher.isChecked();
							editor.putBoolean("AUTOLOGIN", checked);
							editor.commit();

							// The screen stays open and the button keeps spinning until the IM
							// login below also finishes.
							loginIM();
						} else {
							loginFail(response.optString("error"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						loginFail("数据返回错误");
					}

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					loginFail("网络错误");
				}
			});
			// Caching is off so a repeated login POST never gets a stored response.
			jsonObjectRequest.setShouldCache(false);
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		}

	}

	/**
	 * The IM account is the current, untrimmed text of the account field, paired with the fixed IM
	 * token constant rather than a per-user value.
	 */
	private void loginIM() {
		// 云信

		loginRequest = NimUIKit.doLogin(new LoginInfo(mUserView.getText()
						.toString(), TwoLearnConstant.IM_TOKEN),
				new RequestCallback<LoginInfo>() {

					@Override
					public void onSuccess(LoginInfo param) {
						LogUtil.i(TAG, "login success");
						// Progress 100 moves the button to its completed state before the screen
						// is left.
						onLoginDone();
						IMCache.setAccount(mUserView.getText()
								.toString());
						Intent intent = new Intent(LoginActivity.this,
								MainActivity.class);
						startActivity(intent);
						// Finishing removes the login screen from the back stack, so Back from
						// MainActivity does not return here.
						LoginActivity.this.finish();
					}

					@Override
					public void onFailed(int code) {
						loginFail("IM登录失败");

					}

					@Override
					public void onException(Throwable exception) {
						loginFail("IM登录失败");
					}
				});
		
	}

	private void onLoginDone() {
		 btnSignIn.setProgress(100);
	}

	/**
	 * Posts its work to the UI thread, so it can be called from any Volley or IM callback.
	 */
	private void loginFail(final String error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loginRequest = null;
				// Progress 0 returns the button from the spinner started at 50 to its normal
				// state, ready for another attempt.
				btnSignIn.setProgress(0);
				
				Toast.makeText(LoginActivity.this, error,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shows the progress UI and hides the login form.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void showProgress(final boolean show) {
		// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
		// for very easy animations. If available, use these APIs to fade-in
		// the progress spinner.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			// Both views are faded over the platform's short animation time, in opposite
			// directions.
			int shortAnimTime = getResources().getInteger(
					android.R.integer.config_shortAnimTime);

			mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
			mLoginFormView.animate().setDuration(shortAnimTime)
					.alpha(show ? 0 : 1)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// The target visibility is applied again when the fade ends.
							mLoginFormView.setVisibility(show ? View.GONE
									: View.VISIBLE);
						}
					});

			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mProgressView.animate().setDuration(shortAnimTime)
					.alpha(show ? 1 : 0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							mProgressView.setVisibility(show ? View.VISIBLE
									: View.GONE);
						}
					});
		} else {
			// The ViewPropertyAnimator APIs are not available, so simply show
			// and hide the relevant UI components.
			mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSignIn:
			// Hides the keyboard before the network checks, so a no-network dialog or the spinner
			// is not covered.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
			// Both checks must pass; otherwise no request is made and only the no-network dialog
			// is shown.
			if (NetworkHelper.isNetworkAvailable(this)
					&& NetworkHelper.checkNetState(LoginActivity.this))
				attemptLogin();
			else
				NetworkHelper.showNoNetWorkDlg(this);
			break;
		case R.id.btnSignIn_visitor:
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
			if (NetworkHelper.isNetworkAvailable(this)
					&& NetworkHelper.checkNetState(LoginActivity.this)) {
				// 开启转圈
				btnSignIn_visitor.setProgress(100);
				// Visitor entry sends no request and sets no user bean; the button is only shown
				// as complete before leaving.
				Intent intent = new Intent(LoginActivity.this,
						MainActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			} else
				NetworkHelper.showNoNetWorkDlg(this);
			break;
		case R.id.find_pswd:
			// Opened through BaseActivity's nextActivity helper; this screen stays open
			// underneath.
			nextActivity(ForgetPasswordActivity.class);
			break;
		case R.id.login_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Handles what 1, a pick read from "selIndex", and what 2, a deletion read from "delIndex";
	 * any other value is ignored.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 1:
				int selIndex = msg.getData().getInt("selIndex");
				// For example, selIndex 0 parses datas.get(0) and copies its "account" value into
				// the user field; the password field is left unchanged.
				JSONObject userObj = new JSONObject(datas.get(selIndex));
				mUserView.setText(userObj.optString("account"));
				selectPopupWindow.dismiss();
				break;
			case 2:
				int delIndex = msg.getData().getInt("delIndex");
				// The stored entry is removed using the string before it is removed from the list,
				// because removing first would shift later rows to that index.
				UserHistoryListPrefs.removeUser(datas.get(delIndex));
				datas.remove(delIndex);
				optionsAdapter.notifyDataSetChanged();
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returning false lets the Handler also run its own handleMessage, which does nothing
		// here.
		return false;
	}
}
