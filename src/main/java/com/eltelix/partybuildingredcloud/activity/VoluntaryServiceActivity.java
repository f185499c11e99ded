/*
 * Shows the signed-in user's name, photo and an editable short text, with a paged list of their
 * voluntary service records below it. onCreate wires the views in initView before initData, and
 * every onResume restarts the list from page 1; swipe-to-refresh and scrolling to the end both go
 * through updataList. The short text is fetched into editTips and oldTips, edited in place after a
 * tap, and sent with the finish button. It is rolled back to oldTips when saving fails or when a
 * touch lands outside its layout. Refreshes and pending list requests share requestGeneration, so
 * replies that belong to a superseded refresh are dropped.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.VoluntaryServiceAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, focus and text-change listener; onClick and onFocusChange tell their
 * sources apart by view id.
 */
public class VoluntaryServiceActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
		TextWatcher {
	private final static String TAG = VoluntaryServiceActivity.class.getSimpleName();

	private UltimateRecyclerView recyclerView;
	private Button finishEditBtn;
	private RelativeLayout rlBack;
	private LinearLayout editTipsLayout;
	private CircleImageView profileImage;
	private RelativeLayout createRecord;
	private TextView userName;
	private TextView tvStayVillageDays;
	private String tips;
	/**
	 * Last text the server returned or accepted; stays null until getWeixinde or a save succeeds,
	 * and is what editTips reverts to on cancel or failure.
	 */
	private String oldTips;
	private EditText editTips;
	private InputMethodManager imm;
	private UserBean userBean;
	private DialogHelper dialogHelper;
	private Bitmap userPicBitmap;
	private DisplayImageOptions options;
	private List<Map<String, String>> leaderList;
	private VoluntaryServiceAdapter adapter;
	private List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();

	/**
	 * Page number for the next list request; updataList sends the current value and then
	 * increments it, so after refreshListData sets 1 the first request asks for page 1 and the
	 * next load-more asks for 2.
	 */
	private int pageno = 0;
	/**
	 * Incremented by every refresh; each list request captures it, and its callbacks return early
	 * if it has changed, so a late reply cannot add rows to the freshly cleared adapter.
	 */
	private int requestGeneration;
	private int pagesize = 6;
	private SuperActivityToast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voluntary_service);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Needs the application's user bean to be set; the photo URL is the download prefix with the
	 * stored photo path appended.
	 */
	private void initData() {
		userBean = application.getUserBean();
		userName.setText(userBean.getUserName());
		ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + userBean.getPhoto(),
				profileImage);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", TwoLearnConstant.TOKEN);
			jsonObject.put("userid", userBean.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getWeixinde(jsonObject);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, which also makes the first load and shows records added in
		// CreateVoluntaryServiceActivity on return.
		refreshListData();
	}

	/**
	 * Fetches the user's short text once at start-up; it fills the field only on code 200 with a
	 * non-null returnValue.
	 */
	private void getWeixinde(JSONObject jsonObject) {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				TwoLearnConstant.VOLUNTARY_SERVICE_GET_WEIXINDE, jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						KLog.e("---eee", jsonObject.toString());
						try {
							int code = JsonUtil.getIntValue(jsonObject, "code", "-1");
							// A missing code defaults to -1 and counts as failure; the setText
							// below passes through onTextChanged, so fetched text longer than 69
							// characters is cut.
							if (code == 200 && !jsonObject.isNull("returnValue")) {
								oldTips = jsonObject.getString("returnValue");
								editTips.setText(oldTips);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						showToast(getString(R.string.toast_please_check_network));
					}
				});
		EduVolleyManager.getInstance().addToRequestQueue(request);
	}

	/**
	 * Load-more is re-enabled because an empty page or an error may have turned it off, and the
	 * generation is bumped before the adapter is cleared so in-flight replies are discarded.
	 */
	private void refreshListData() {
		recyclerView.reenableLoadmore();
		pageno = 1;
		requestGeneration++;
		adapter.clearData();
		updataList(false);

	}

	private void updataList(Boolean isLoadMore) {

		final int generation = requestGeneration;
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("token", TwoLearnConstant.TOKEN);
			jsonObject.put("userid", userBean.getId());
			// Post-increment: the request carries the page being fetched, and the field already
			// points at the next one.
			jsonObject.put("pageno", pageno++);
			jsonObject.put("pagesize", pagesize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		KLog.d(TAG, "jsonObject:" + jsonObject.toString());
		JsonObjectRequest mRequest;
		mRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.VOLUNTARY_SERVICE_LIST, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (generation != requestGeneration) {
							return;
						}
						KLog.d(TAG, "response:" + response.toString());
						recyclerView.setRefreshing(false);
						try {
							int code = JsonUtil.getIntValue(response, "code", "-1");
							if (code == 200) {
								if (!response.isNull("returnValue")) {
									JSONArray jsonArray = response.getJSONArray("returnValue");
									// Only a load-more that returns an empty page turns load-more
									// off; an empty first page just leaves the adapter empty and
									// shows the empty view.
									if (isLoadMore&&jsonArray.length() == 0) {
										recyclerView.disableLoadmore();
										return;
									}
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = jsonArray.getJSONObject(i);
										Map<String, String> data = new HashMap<String, String>();
										// Only the first comma-separated picture is kept, e.g.
										// "a.jpg,b.jpg" gives "a.jpg"; an empty xczp yields "" and
										// the row gets no cover key.
										String coverPic = jsonObject.getString("xczp").split(",")[0];
										if (!TextUtils.isEmpty(coverPic)) {
											data.put("xczp", coverPic);
										}
										// getString throws if a key is absent, which ends the loop
										// in the catch below; rows already added stay in the
										// adapter.
										data.put("title", jsonObject.getString("title"));
										data.put("typename", jsonObject.getString("typename"));
										data.put("jstime", jsonObject.getString("jstime"));
										data.put("id", jsonObject.getString("id"));
										data.put("content", jsonObject.getString("content"));
										adapter.addData(data);
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (generation != requestGeneration) {
							return;
						}
						// After a failure load-more stays off until the next refresh calls
						// reenableLoadmore.
						dialogHelper.toast(getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT);
						recyclerView.enableDefaultSwipeRefresh(true);
						recyclerView.setRefreshing(false);
						recyclerView.disableLoadmore();
					}
				});
		// Caching is off so that a refresh always reaches the server.
		mRequest.setShouldCache(false);
		EduVolleyManager.getInstance().addToRequestQueue(mRequest);
	}

	@Override
	public void initView() {
		rlBack = (RelativeLayout) findViewById(R.id.rl_back);
		tvStayVillageDays = (TextView) findViewById(R.id.tv_stay_village_days);
		rlBack.setOnClickListener(this);

		imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		dialogHelper = new DialogHelper(this);
		toast = new SuperActivityToast(this, SuperToast.Type.PROGRESS);
		toast.setAnimations(SuperToast.Animations.FADE);
		toast.setIndeterminate(true);
		toast.setBackground(R.color.blue_normal);
		toast.setText(getString(R.string.loading));
		userName = (TextView) findViewById(R.id.tv_user_name);
		editTips = (EditText) findViewById(R.id.et_tips);
		editTips.setOnFocusChangeListener(this);
		editTips.addTextChangedListener(this);
		finishEditBtn = (Button) findViewById(R.id.bt_finish_edit);
		finishEditBtn.setOnClickListener(this);
		// Clicks on the field are handled too, so a tap can make it focusable and start editing.
		editTips.setOnClickListener(this);
		editTipsLayout = (LinearLayout) findViewById(R.id.ll_edit_tips);
		createRecord = (RelativeLayout) findViewById(R.id.rl_create_record);
		createRecord.setOnClickListener(this);
		profileImage = (CircleImageView) findViewById(R.id.profile_image);
		profileImage.setOnClickListener(this);

		recyclerView = (UltimateRecyclerView) findViewById(R.id.stay_village_content);
		adapter = new VoluntaryServiceAdapter(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
		recyclerView.setAdapter(adapter);
		recyclerView.enableDefaultSwipeRefresh(true);
		recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				KLog.d("StayVillageActivity", recyclerView.isLoadMoreEnabled() + "------");
				listItems.clear();
				// refreshListData sets pageno to 1 right after this, so a refresh always starts at
				// page 1.
				pageno = 0;
				refreshListData();
			}
		});
		adapter.enableLoadMore(true);
		recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
		recyclerView.reenableLoadmore();
		recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
				KLog.e("=====loadMore", "loadMore=======");
				// Uses whatever page number the previous request left in pageno.
				updataList(true);
			}
		});

		adapter.setOnItemClickListener(new VoluntaryServiceAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, Object data) {
				Intent i = new Intent();
				i.setClass(VoluntaryServiceActivity.this, VoluntaryServiceDetailActivity.class);
				// The row's id is passed to the detail screen under the key "jsId".
				i.putExtra("jsId", (String) ((Map) data).get("id"));
				startActivity(i);
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.rl_create_record:
			startActivity(new Intent(this, CreateVoluntaryServiceActivity.class));
			break;
		// Only the first tap matters: it turns on focusability and requests focus, and
		// onFocusChange then shows the keyboard and the finish button.
		case R.id.et_tips:
			if (editTips.isFocused()) {
				return;
			}
			editTips.setFocusable(true);
			editTips.setFocusableInTouchMode(true);
			editTips.requestFocus();
			break;
		case R.id.bt_finish_edit:
			tips = editTips.getText().toString();
			dialogHelper.showProgressDialog(getString(R.string.on_updating_tips));
			// Both network checks must pass; otherwise the progress dialog is closed straight away
			// and nothing is sent.
			if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
				extendTips(tips);
			} else {
				dialogHelper.dismissProgressDialog();
				showToast(getString(R.string.erro_network_to_submit_tips));
			}
			break;
		default:
			break;
		}
	}

	private void extendTips(String wxd) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", TwoLearnConstant.TOKEN);
			// The text is sent URL-encoded as UTF-8, e.g. a space becomes "+" and each non-ASCII
			// character becomes its %XX bytes.
			jsonObject.put("wxd", URLEncoder.encode(wxd, "utf-8"));
			jsonObject.put("userid", userBean.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				TwoLearnConstant.VOLUNTARY_SERVICE_EDIT_WEIXINDE, jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						System.out.println(jsonObject.toString());
						int code = JsonUtil.getIntValue(jsonObject, "code", "-1");
						if (code == 200 && !jsonObject.isNull("returnValue")) {
							// Keeps the raw text, not the encoded form, as the new value to revert
							// to.
							oldTips = wxd;
							dialogHelper.dismissProgressDialog();
							// Taking focusability away from the focused field clears its focus, so
							// onFocusChange hides the keyboard and the finish button.
							editTips.setFocusable(false);
							showToast(getString(R.string.toast_finish_edit_tips));
						} else {
							dialogHelper.dismissProgressDialog();
							showToast(getString(R.string.erro_network_to_submit_tips));
							if (oldTips != null) {
								// Failed save: the field goes back to the last confirmed text, if
								// there is one.
								editTips.setText(oldTips.toCharArray(), 0, oldTips.toCharArray().length);
							}
							editTips.setFocusable(false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						dialogHelper.dismissProgressDialog();
						showToast(getString(R.string.erro_network_to_submit_tips));
						if (oldTips != null) {
							editTips.setText(oldTips.toCharArray(), 0, oldTips.toCharArray().length);
						}
						editTips.setFocusable(false);
					}
				});
		EduVolleyManager.getInstance().addToRequestQueue(request);
	}

	/**
	 * Posts to the UI thread, so it can be called from any thread.
	 */
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(VoluntaryServiceActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// A touch outside the tips area cancels editing and restores the previous text
			if (isShouldHideEditText(editTipsLayout, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null && editTips.isFocused()) {
					editTips.setFocusable(false);
					editTips.setText(oldTips);
					// Returning false without calling super keeps this touch from reaching
					// whatever view it landed on.
					return false;
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// Touches other than a press go to the window's view tree and fall back to onTouchEvent
		// when nothing there handles them.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Hit test in window coordinates with strict bounds, so the edges count as outside; e.g. a
	 * layout at top 200 with height 150 contains y 201 to 349, and a touch at y 400 returns true.
	 * A null view or a view that is not a LinearLayout returns false.
	 */
	private boolean isShouldHideEditText(View v, MotionEvent ev) {
		if (v != null && (v instanceof LinearLayout)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.getId() == R.id.et_tips) {
			if (hasFocus) {
				// SHOW_FORCED asks the input method to open even though focus did not come from a
				// direct touch; INVISIBLE in the other branch keeps the button's space in the
				// layout.
				imm.showSoftInput(editTips, InputMethodManager.SHOW_FORCED);
				finishEditBtn.setVisibility(View.VISIBLE);
			} else {
				imm.hideSoftInputFromWindow(editTips.getWindowToken(), 0);
				finishEditBtn.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		Editable editable = editTips.getText();
		int len = editTips.length();
		// Caps the text at 69 characters; e.g. pasting to reach 72 with the cursor at 72 keeps the
		// first 69 characters and clamps the cursor to 69, while a cursor at 10 stays at 10.
		if (len > 69) {
			int selEndIndex = Selection.getSelectionEnd(editable);
			String str = editable.toString();
			// newText:截取的字符串
			String newText = str.substring(0, 69);
			// setText runs this callback again, but the length is then 69, so it does not recurse
			// further.
			editTips.setText(newText);
			editable = editTips.getText();

			// 新字符串的长度
			int newLen = editable.length();
			// 旧光标位置超过字符串长度
			if (selEndIndex > newLen) {
				selEndIndex = editable.length();
			}
			Selection.setSelection(editable, selEndIndex);
			Toast.makeText(this, R.string.toast_max_words_number, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
