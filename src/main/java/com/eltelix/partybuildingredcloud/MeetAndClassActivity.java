/*
 * Shows a paged, pull-to-refresh list of meetings for the signed-in user's department, narrowed by
 * two dropdown filters: meeting kind and online/offline. The visible filter labels are turned into
 * codes and sent in a POST. Each returned meeting becomes a map of display strings that is
 * appended to the adapter. The shared state is pageno and the two filter labels: refresh, filter
 * changes and the UPDATE_MEET_LIST event reset to page 1 and clear the list, while load-more
 * advances the page and appends. Tapping a row opens the online or offline detail screen by its
 * TYPE, and the create button first asks the server whether an unfinished meeting exists.
 */
package com.eltelix.partybuildingredcloud;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.activity.BaseFragmentActivity;
import com.eltelix.partybuildingredcloud.activity.CreateMeetActivity;
import com.eltelix.partybuildingredcloud.activity.MeetOfflineActivity;
import com.eltelix.partybuildingredcloud.activity.MeetOnlineActivity;
import com.eltelix.partybuildingredcloud.adapter.MeetPartyGroupAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetAndClassActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	/**
	 * Taken from the application in initView; initData, isHaveMeet and the event handler do
	 * nothing when it is null.
	 */
	private UserBean userBean;
	private DialogHelper dialogHelper;

	private UltimateRecyclerView recyclerView;

	private TextView meet_party_group;
	private TextView class_party;

	// 是否线下
	private String[] line_filter = { "全部", "线下", "线上" };
	/**
	 * Label of the current online/offline choice; showPopupWindow disables the matching option.
	 * Starts at index 0 of line_filter.
	 */
	private String line_filter_default = line_filter[0];
	
	private MeetPartyGroupAdapter meetPartyGroupAdapter;

	/**
	 * initView replaces this literal with the intent's array, but party_filter_default below is
	 * computed from the literal at construction, before that replacement, so it always starts as
	 * the literal's first label.
	 */
	private String[] party_filter = { "全部", "支部党员大会", "支部委员会", "党小组会", "党课" };
	/**
	 * Not read here; passed unchanged to CreateMeetActivity.
	 */
	private String[] party_filter_create;
	private String party_filter_default = party_filter[0];

	private TextView create_meet;
	private RelativeLayout create_meet_rl;
	private Handler handler;
	private RelativeLayout meetandclass_back;
	private RelativeLayout meetandclass_more;
	/**
	 * Holds only the meeting-kind popup so that the row listeners built in createFilterTv can
	 * dismiss it; the other two popups use local variables.
	 */
	private PopupWindow popupWindow;
	private EventBus eventBus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView looks up views, and initView must finish before
		// initData reads the filter labels and the adapter.
		setContentView(R.layout.activity_meetandclass);

		initView();

		initData();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Pairs with the register call in initView so that events stop arriving once the activity
		// is destroyed.
		eventBus.unregister(this);
	}

	/**
	 * This resets to page 1 and clears the adapter, then builds the same request as initData with
	 * the current filters.
	 */
	public void onEventMainThread(TwoLearnConstant.COMMANDS cmd) {

		// Only UPDATE_MEET_LIST is acted on; any other command is ignored.
		switch (cmd) {
		case UPDATE_MEET_LIST:
			if (userBean != null) {
				pageno = 1;
				meetPartyGroupAdapter.clearData();
				JSONObject jo = new JSONObject();
				try {
					jo.put("token", TwoLearnConstant.TOKEN);
					jo.put("userid", userBean.getId());
					jo.put("meetingtype", getMeetType(meet_party_group.getText().toString()));
					jo.put("type", getType(class_party.getText().toString()));
					jo.put("deptid", userBean.getDeptid());
					jo.put("pageno", pageno);
					jo.put("pagesize", pagesize);

					getData(jo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} 
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView() {

		super.initView();
		
		setTitleBar(getIntent().getStringExtra("title"), true, -1);

		eventBus = EventBus.getDefault();
		// Registration lets onEventMainThread receive commands from here until onDestroy.
		eventBus.register(this);
		
		// The intent's array becomes the option list, and its first entry becomes the initial
		// label below. When it holds a single entry, onClick never opens the dropdown.
		party_filter = getIntent().getStringArrayExtra("party_filter");
		party_filter_create = getIntent().getStringArrayExtra("party_filter_create");

		dialogHelper = new DialogHelper(this);
		userBean = TwoLearnApplication.getInstance().getUserBean();

		meet_party_group = (TextView) findViewById(R.id.meet_party_group);
		class_party = (TextView) findViewById(R.id.class_party);
		create_meet = (TextView) findViewById(R.id.create_meet);

		meet_party_group.setOnClickListener(this);
		class_party.setOnClickListener(this);
		create_meet.setOnClickListener(this);

		meet_party_group.setText(party_filter[0]);

		recyclerView = (UltimateRecyclerView) findViewById(R.id.meetandclass_content);
		handler = new Handler();
		meetPartyGroupAdapter = new MeetPartyGroupAdapter(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);

		recyclerView.setLayoutManager(layoutManager);
		
		recyclerView.setAdapter(meetPartyGroupAdapter);
		
		recyclerView.setEmptyView(R.layout.empty,
				UltimateRecyclerView.EMPTY_CLEAR_ALL);
		recyclerView.enableDefaultSwipeRefresh(true);
		// A pull-down restarts from page 1 instead of appending.
		recyclerView.setDefaultOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshData();
			}
		});
		recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
		recyclerView.reenableLoadmore();
		recyclerView
				.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
					@Override
					public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
						KLog.e("=====loadMore", "loadMore=======");
						// The page number is raised before fetching, and the adapter is not
						// cleared, so the next page is appended to the rows already shown.
						pageno++;

						initData();
					}
				});

		meetPartyGroupAdapter.setOnItemClickListener(new MeetPartyGroupAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, Object data) {
				// The map is the one built in getData, so ADDRESS, TIME and MEETINGTYPE already
				// carry their display prefixes when passed on.
				if (data instanceof Map) {
					 @SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) data;
					 Intent intent =new Intent();
					 intent.putExtra("meetingid", map.get("ID")+ "");
					 intent.putExtra("THEME", map.get("THEME")+ "");
					 intent.putExtra("ADDRESS",map.get("ADDRESS")+ "");
					 intent.putExtra("TIME", map.get("TIME")+ "");
					 intent.putExtra("MEETINGTYPE", map.get("MEETINGTYPE")+ "");
					 intent.putExtra("TEAMTIP", map.get("TEAMTIP")+ "");

					 // TYPE "1" opens the online screen; TYPE "2" opens the offline screen and
					 // also passes OFFLINEIMAGE. Any other value opens nothing.
					 if (map.get("TYPE").equals("1")) {
						 intent.setClass(MeetAndClassActivity.this, MeetOnlineActivity.class);

						 startActivity(intent);
					}else if (map.get("TYPE").equals("2")) {
						intent.setClass(MeetAndClassActivity.this,
								MeetOfflineActivity.class);
						intent.putExtra("OFFLINEIMAGE", map.get("OFFLINEIMAGE")+ "");

						startActivity(intent);
					 }
				}
			}
		});

		create_meet_rl = (RelativeLayout) findViewById(R.id.create_meet_rl);

		String duty = userBean.getDuty();
		// Hides the create entry when the duty is null, blank, or exactly "无" after trimming.
		if (duty == null || duty.trim().length() == 0 || duty.trim().equals("无")) {
			create_meet_rl.setVisibility(View.GONE);
		} else {
			create_meet_rl.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Maps a meeting-kind label to its request code, for example "党小组会" to "3". "全部" and any
	 * unrecognised label both return "".
	 */
	private String getMeetType(String string) {
		String meetype = "";
		if (string.equals("支部党员大会")) {
			meetype = "1";
		} else if (string.equals("支部委员会")) {
			meetype = "2";
		} else if (string.equals("党小组会")) {
			meetype = "3";
		} else if (string.equals("党课")) {
			meetype = "4";
		} else if (string.equals("全部")) {

		}
		return meetype;
	}
	/**
	 * Reverse of getMeetType for display: "" maps back to "全部", and an unknown code gives "".
	 */
	private String getMeetTypeText(String string) {
		String meetype = "";
		if (string.equals("1")) {
			meetype = "支部党员大会";
		} else if (string.equals("2")) {
			meetype = "支部委员会";
		} else if (string.equals("3")) {
			meetype = "党小组会";
		} else if (string.equals("4")) {
			meetype = "党课";
		} else if (string.equals("")) {
			meetype = "全部";
		} 
		return meetype;
	}
	/**
	 * "线上" becomes "1" and "线下" becomes "2", the same codes onItemClick checks in TYPE. "全部" and
	 * anything else give "".
	 */
	private String getType(String string) {
		String type = "";
		if (string.equals("线上")) {
			type = "1";
		} else if (string.equals("线下")) {
			type = "2";
		} else if (string.equals("全部")) {

		}
		return type;
	}
	/**
	 * Reverse of getType for display, with "" shown as "全部".
	 */
	private String getTypeText(String string) {
		String type = "";
		if (string.equals("1")) {
			type = "线上";
		} else if (string.equals("2")) {
			type = "线下";
		} else if (string.equals("")) {
			type = "全部";
		} 
		return type;
	}

	/**
	 * Builds the query from the labels currently shown in the two filter TextViews, not from the
	 * *_default fields. The rows are always appended, so callers that restart the list clear the
	 * adapter first.
	 */
	private void initData() {
		if (userBean != null) {
			JSONObject jo = new JSONObject();
			try {
				jo.put("token", TwoLearnConstant.TOKEN);
				jo.put("userid", userBean.getId());
				jo.put("meetingtype", getMeetType(meet_party_group.getText().toString()));
				jo.put("type", getType(class_party.getText().toString()));
				jo.put("deptid", userBean.getDeptid());
				jo.put("pageno", pageno);
				jo.put("pagesize", pagesize);

				getData(jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	private void getData(JSONObject jo) {
		JsonObjectRequest stringRequest = new JsonObjectRequest(
				Request.Method.POST, TwoLearnConstant.GET_MEET, jo,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jo) {
						try {
							int code = JsonUtil.getIntValue(
									jo, "code", "-1");
							// Rows are added only for code 200 with a non-null returnValue; every
							// other reply goes to fail().
							if (code == 200 && !jo.isNull("returnValue")) {
								JSONArray ja = jo.getJSONArray("returnValue");
								for (int i = 0; i < ja.length(); i++) {
									JSONObject meet = ja.getJSONObject(i);

									// getString throws when a key is missing, which skips to the
									// catch and fail(); rows added earlier in the loop stay in the
									// adapter. TEAMTIP alone is optional, giving an empty string
									// when absent.
									String address = meet.getString("ADDRESS");
									String beginTime = meet.getString("BEGINTIME");
									String endTime = meet.getString("ENDTIME");
									String id = meet.getString("ID");
									String meetingType = meet.getString("MEETINGTYPE");
									String theme = meet.getString("THEME");
									String type = meet.getString("TYPE");
									String offlineImage = meet.getString("OFFLINEIMAGE");
									String teamTip = meet.optString("TEAMTIP");

									Map<String, Object> map = new HashMap<String, Object>();
									map.put("THEME", theme);
									map.put("ID", id);
									map.put("ADDRESS", "会议地址：" + address);
									map.put("TIME", "会议时间：" + beginTime + "-" + endTime);
									// Example: MEETINGTYPE "4" with TYPE "2" produces
									// "会议类型：党课-线下".
									map.put("MEETINGTYPE", "会议类型："+getMeetTypeText(meetingType) + "-"
											+ getTypeText(type));
									map.put("TYPE", type);
									map.put("OFFLINEIMAGE", offlineImage);
									map.put("TEAMTIP", teamTip);
									meetPartyGroupAdapter.addData(map);
								}

								// The spinner stops only after the whole page has been added.
								recyclerView.setRefreshing(false);

							} else {
								fail();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							fail();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						fail();
					}
				});

		stringRequest.setShouldCache(false);
		EduVolleyManager.getInstance().addToRequestQueue(stringRequest);
	}

	/**
	 * Shows a failure toast and stops the refresh spinner, posted through runOnUiThread so any
	 * caller thread can use it.
	 */
	private void fail() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				Toast.makeText(MeetAndClassActivity.this, "会议获取失败",
						Toast.LENGTH_SHORT).show();
				recyclerView.setRefreshing(false);
			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.create_meet:
			isHaveMeet();
			break;
		case R.id.meetandclass_back:
			finish();
			break;
		case R.id.class_party:
			showPopupWindow(view);
			break;
		case R.id.meet_party_group:
			// With a single option there is nothing to choose, so no popup is shown.
			if (party_filter.length == 1) {
				return;
			}

			showPopupWindow_Party(view);
			break;
		default:
			break;
		}
	}

	/**
	 * Each outcome, whether success, bad code, exception or network error, cancels the progress
	 * toast started below. A false result opens the create screen; a true result shows a toast
	 * saying a meeting is still unfinished.
	 */
	private void isHaveMeet() {
		if (userBean == null) {
			return;
		}

		showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);

		JSONObject jo = new JSONObject();
		// A JSON error is only logged; the request is still sent with whatever fields were put.
		try {
			jo.put("token", TwoLearnConstant.TOKEN);
			jo.put("userid", userBean.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest stringRequest = new JsonObjectRequest(
				Request.Method.POST, TwoLearnConstant.ISHAVE_MEETING, jo,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jo) {
						try {
							int code = JsonUtil.getIntValue(jo, "code", "-1");
							if (code == 200 && !jo.isNull("returnValue")) {
								JSONObject returnValue = jo.getJSONObject("returnValue");
								cancelProgressToast();
								
								if (!JsonUtil.getBooleanValue(returnValue, "result", "")) {
									Intent meeroom = new Intent(
											MeetAndClassActivity.this, CreateMeetActivity.class);
									meeroom.putExtra("party_filter_create", party_filter_create);
									startActivity(meeroom);
								} else {
									dialogHelper.toast("还有未结束的会议", Toast.LENGTH_SHORT);
								}
							} else {
								cancelProgressToast();
							}
						} catch (Exception e) {
							e.printStackTrace();
							cancelProgressToast();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						cancelProgressToast();
					}
				});

		stringRequest.setShouldCache(false);
		EduVolleyManager.getInstance().addToRequestQueue(stringRequest);
	}

	@SuppressWarnings("deprecation")
	private void refreshData() {
		// The page is reset and the adapter cleared before fetching, so old rows never mix with
		// page 1 of the new query.
		pageno = 1;
		meetPartyGroupAdapter.clearData();
		initData();
	}

	@SuppressWarnings("deprecation")
	private void showPopupWindow(View v) {
		final TextView tv = (TextView)v;
		View popupWinView = LayoutInflater.from(this).inflate(
				R.layout.popup_meetandclass_filter, null);
		TextView filter_all = (TextView) popupWinView
				.findViewById(R.id.filter_all);
		TextView filter_online = (TextView) popupWinView
				.findViewById(R.id.filter_online);
		TextView filter_offline = (TextView) popupWinView
				.findViewById(R.id.filter_offline);

		// Width follows class_party, and the final true makes the popup focusable so the back key
		// can dismiss it.
		final PopupWindow popupWindow = new PopupWindow(popupWinView,
				class_party.getMeasuredWidth(), LayoutParams.WRAP_CONTENT, true);

		OnClickListener click = new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.filter_all:
						// line_filter is ordered all, offline, online, which is why the online
						// option uses index 2 and the offline option uses index 1.
						tv.setText(line_filter[0]);
						//默认选项设为这个了
						line_filter_default = line_filter[0];
						popupWindow.dismiss();
						refreshData();
						break;
					case R.id.filter_online:
						tv.setText(line_filter[2]);
						//默认选项设为这个了
						line_filter_default = line_filter[2];
						popupWindow.dismiss();
						refreshData();
						break;
					case R.id.filter_offline:
						tv.setText(line_filter[1]);
						//默认选项设为这个了
						line_filter_default = line_filter[1];
						popupWindow.dismiss();
						refreshData();
						break;
					default:
						break;
				}
			}
		};

		filter_all.setOnClickListener(click);
		filter_online.setOnClickListener(click);
		filter_offline.setOnClickListener(click);

		//默认选项禁用这个
		if(filter_all.getText().equals(line_filter_default)) {
			filter_all.setSelected(true);
			filter_all.setEnabled(false);
		}else if(filter_online.getText().equals(line_filter_default)) {
			filter_online.setSelected(true);
			filter_online.setEnabled(false);
		} else if(filter_offline.getText().equals(line_filter_default)) {
			filter_offline.setSelected(true);
			filter_offline.setEnabled(false);
		}

		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				KLog.i("mengdd", "onTouch : ");

				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
				return false;
			}
		});

		// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.transparent)));

		// 设置好参数之后再show
		popupWindow.showAsDropDown(v);
	}

	/**
	 * Builds one option row for the meeting-kind popup. A click copies its text into the label and
	 * into party_filter_default, dismisses the popup and reloads from page 1. The row matching the
	 * current default is shown selected and disabled.
	 */
	private TextView createFilterTv(String name) {
		TextView tv = new TextView(this);
		tv.setText(name);

		tv.setBackgroundResource(R.drawable.filter_bg_selector);

		// Ten dp converted to pixels for the current screen density, used on all four sides.
		int padding = ScreenUtil.dip2px(this, 10);
		tv.setPadding(padding, padding, padding, padding);

		tv.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				TextView tv = (TextView)v;
				meet_party_group.setText(tv.getText().toString());
				party_filter_default = tv.getText().toString();
				
				// The field is assigned in showPopupWindow_Party before any row can be tapped; the
				// check only guards other paths.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				refreshData();
			}
		});

		if(name.equals(party_filter_default)) {
			tv.setSelected(true);
			tv.setEnabled(false);
		}
		
		return tv;
	}

	@SuppressWarnings("deprecation")
	private void showPopupWindow_Party(View v) {
		View popupWinView = LayoutInflater.from(this).inflate(
				R.layout.popup_meetandclass_party_filter, null);

		LinearLayout layout = (LinearLayout) popupWinView
				.findViewById(R.id.filter_type_ll);
		// One row per entry, in array order.
		for (int i = 0; i < party_filter.length; i++) {
			layout.addView(createFilterTv(party_filter[i]));
		}

		// Stored in the field rather than a local so the row listeners can dismiss it. The width
		// is taken from class_party, so both dropdowns have the same width.
		popupWindow = new PopupWindow(popupWinView, class_party.getMeasuredWidth(),
				LayoutParams.WRAP_CONTENT, true);

		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KLog.i("mengdd", "onTouch : ");
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
				return false;
			}
		});

		// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.transparent)));

		// 设置好参数之后再show
		popupWindow.showAsDropDown(v);
	}
	
	//统计，管理
	@SuppressWarnings("deprecation")
	private void showPopupWindow_more(View v) {
		View popupWinView = LayoutInflater.from(this).inflate(R.layout.popup_more, null);

		LinearLayout statistics_ll = (LinearLayout) popupWinView
				.findViewById(R.id.statistics_ll);
		LinearLayout manager_ll = (LinearLayout) popupWinView
				.findViewById(R.id.manager_ll);

		// A local popup that is not stored anywhere; only the user or the back key dismisses it.
		PopupWindow popupWindow = new PopupWindow(popupWinView, class_party.getMeasuredWidth(),
				LayoutParams.WRAP_CONTENT, true);

		OnClickListener click = new OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.statistics_ll:

					break;
				case R.id.manager_ll:

					break;

				default:
					break;
				}
			}
		};

		statistics_ll.setOnClickListener(click);
		manager_ll.setOnClickListener(click);

		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KLog.i("mengdd", "onTouch : ");
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
				return false;
			}
		});

		// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.transparent)));

		// 设置好参数之后再show
		popupWindow.showAsDropDown(v);
	}

	/**
	 * One-based page index shared by initData, load-more, refresh and the event handler. It resets
	 * to 1 whenever the list is cleared and is initialised at construction even though it is
	 * declared last.
	 */
	private int pageno = 1;
	/**
	 * Rows requested per page; it is never changed.
	 */
	private int pagesize = 10;
}
