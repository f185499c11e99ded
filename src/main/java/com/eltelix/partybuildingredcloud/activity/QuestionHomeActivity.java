/*
 * Runs a question-submission screen where the user picks a level, then a department (directly for
 * one level, or through a county first for the other), then a tutor, and finally types a question
 * and sends it. Each pick resets the choices below it and starts a Volley POST that refills the
 * next list, so the next picker only opens once its list has entries from a successful reply. The
 * four lists, the three ID strings and the isChoice and isMunicipal flags are the state shared by
 * the click handler, the pickers and the request callbacks. Submission checks the fields in order,
 * asks for confirmation, posts the question, and on success broadcasts an EventBus event and
 * closes the screen.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.QuestionCoachLevelAdapter;
import com.eltelix.partybuildingredcloud.adapter.QuestionDepartmentListAdapter;
import com.eltelix.partybuildingredcloud.adapter.QuestionTutorListAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.NetworkHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every row that init registers with this activity as its listener.
 */
public class QuestionHomeActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = "QuestionHomeActivity";
	private TextView tv_title = null;
	private RelativeLayout rl_question_lib = null;
	private RelativeLayout rl_coach_level = null;
	private RelativeLayout rl_municipal_department = null;
	private RelativeLayout rl_county_list = null;
	private RelativeLayout rl_county_department = null;
	private RelativeLayout rl_coach_tutor = null;
	private LinearLayout ll_question_commit = null;
	private TextView tv_select_level = null;
	private TextView tv_select_municipal_department = null;
	private TextView tv_select_county_list = null;
	private TextView tv_select_county_department = null;
	private TextView tv_select_tutor = null;
	private TextView tv_tutor_phonenum = null;
	private RelativeLayout rl_call_phone = null;
	private RelativeLayout rl_tutor_phonenum = null;
	private EditText et_question_content;

	private RelativeLayout rl_question, rl_answer_submit;
	/**
	 * Indexed by the position picked in the level dialog, so entry 0 goes with the municipal path
	 * and entry 1 with the county path.
	 */
	private String[] level_s = { "市级", "区县级" };
	/**
	 * isMunicipal decides which toast appears when no tutor list exists yet; init_municipal_list
	 * sets it to true and init_county_list sets it to false.
	 */
	private volatile Boolean isMunicipal;
	/**
	 * The chained assignment starts both boxed flags at false rather than null, so the unboxing in
	 * onClick cannot fail before the first level pick; isChoice becomes true once any level is
	 * chosen.
	 */
	private volatile Boolean isChoice = isMunicipal = false;
	/**
	 * In these three IDs, null means not chosen yet, and the submit handler checks them in the
	 * order county, department, tutor.
	 */
	private String strTutorID = null;
	private String strCountyID = null;
	private String strDepartmentID = null;
	/**
	 * The logged-in user's role code, read once in init to decide which rows are shown.
	 */
	private String userIdentity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_home);
		// init must run after setContentView, because every findViewById in it needs the inflated
		// layout.
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Each map holds string values under the JSON field names copied from a server reply; the
	 * pickers index these lists by dialog position, so list order must match the adapter rows.
	 */
	private List<Map<String, Object>> municipal_department_list, county_list, county_department_list, tutor_list;

	public void init() {

		// Any role code other than "1" to "4", including null, because equals is called on the
		// literal, hides the tutor, question and submit rows below and retitles the screen.
		userIdentity = TwoLearnApplication.getInstance().getUserBean().getZcrole();
		tv_title = (TextView) findViewById(R.id.tv_title);
		rl_question_lib = (RelativeLayout) findViewById(R.id.rl_question_lib);
		rl_coach_level = (RelativeLayout) findViewById(R.id.rl_coach_level);
		tv_select_level = (TextView) findViewById(R.id.tv_select_level);
		rl_municipal_department = (RelativeLayout) findViewById(R.id.rl_municipal_department);
		tv_select_municipal_department = (TextView) findViewById(R.id.tv_select_municipal_department);
		rl_county_list = (RelativeLayout) findViewById(R.id.rl_county_list);
		tv_select_county_list = (TextView) findViewById(R.id.tv_select_county_list);
		rl_county_department = (RelativeLayout) findViewById(R.id.rl_county_department);
		tv_select_county_department = (TextView) findViewById(R.id.tv_select_county_department);
		rl_question = (RelativeLayout) findViewById(R.id.rl_question);
		rl_answer_submit = (RelativeLayout) findViewById(R.id.rl_answer_submit);
		rl_coach_tutor = (RelativeLayout) findViewById(R.id.rl_coach_tutor);
		tv_select_tutor = (TextView) findViewById(R.id.tv_select_tutor);
		ll_question_commit = (LinearLayout) findViewById(R.id.ll_question_commit);
		et_question_content = (EditText) findViewById(R.id.et_question_content);
		tv_tutor_phonenum = (TextView) findViewById(R.id.tv_tutor_phonenum);
		rl_call_phone = (RelativeLayout) findViewById(R.id.rl_call_phone);
		rl_tutor_phonenum = (RelativeLayout) findViewById(R.id.rl_tutor_phonenum);

		rl_coach_level.setOnClickListener(this);
		rl_question_lib.setOnClickListener(this);
		rl_municipal_department.setOnClickListener(this);
		rl_county_list.setOnClickListener(this);
		rl_county_department.setOnClickListener(this);
		rl_coach_tutor.setOnClickListener(this);
		ll_question_commit.setOnClickListener(this);
		rl_call_phone.setOnClickListener(this);

		// The lists are created once here, before any click can reach them; later callbacks clear
		// and refill these same instances instead of replacing them.
		municipal_department_list = new ArrayList<Map<String, Object>>();
		county_list = new ArrayList<Map<String, Object>>();
		county_department_list = new ArrayList<Map<String, Object>>();
		tutor_list = new ArrayList<Map<String, Object>>();
		
		if(!"1".equals(userIdentity) && ! "2".equals(userIdentity) && ! "3".equals(userIdentity) && ! "4".equals(userIdentity)){
			rl_coach_tutor.setVisibility(View.GONE);
			rl_question.setVisibility(View.GONE);
			rl_answer_submit.setVisibility(View.GONE);
			tv_title.setText("项目查询");
		}
	}

	/**
	 * 市级角色
	 */
	public void init_municipal_list() {
		// Resets everything below the level for the municipal path and hides the county rows. The
		// county list itself is left as it is, because its row is hidden on this path.
		isMunicipal = true;
		rl_municipal_department.setVisibility(View.VISIBLE);
		rl_county_list.setVisibility(View.GONE);
		rl_county_department.setVisibility(View.GONE);

		tv_tutor_phonenum.setText("");
		rl_tutor_phonenum.setVisibility(View.GONE);

		municipal_department_list.clear();
		tutor_list.clear();

		// The municipal path has no county picker, so a fixed area ID is stored here; without it
		// the submit handler would stop at its county check.
		strCountyID = "520100";
		strDepartmentID = null;
		strTutorID = null;
		tv_select_municipal_department.setText(getResources().getString(R.string.please_select_department));
		tv_select_tutor.setText(getResources().getString(R.string.please_select_tutor));
	}

	/**
	 * 区县角色
	 */
	public void init_county_list() {
		// On the county path the county ID stays null until a county is picked, which keeps
		// submission blocked until then.
		isMunicipal = false;
		rl_municipal_department.setVisibility(View.GONE);
		rl_county_list.setVisibility(View.VISIBLE);
		rl_county_department.setVisibility(View.VISIBLE);

		county_list.clear();
		county_department_list.clear();
		tutor_list.clear();

		strCountyID = null;
		strDepartmentID = null;
		strTutorID = null;
		tv_select_county_list.setText(getResources().getString(R.string.please_select_county));
		tv_select_county_department.setText(getResources().getString(R.string.please_select_department));
		tv_select_tutor.setText(getResources().getString(R.string.please_select_tutor));
	}

	@Override
	public void onClick(View v) {
		// Only the project-library case uses this intent; the other cases build their own dialogs
		// or intents.
		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.rl_question_lib:
			closeInputMethod();
			intent.setClass(this, MainWebActivity.class);
			String userId = TwoLearnApplication.getInstance().getUserBean().getId();
			// The library page receives the chosen department ID and the user's ID as query
			// parameters.
			intent.putExtra("url", TwoLearnConstant.GET_QUESTION_LIB + "?deptId=" + strDepartmentID + "&userId=" + userId);
			intent.putExtra("title", "项目库");
			startActivity(intent);
			break;

		// 级别选择
		case R.id.rl_coach_level:
			closeInputMethod();
			// The level picker comes from the adapter, not from a server list, so it always opens,
			// even before any request has returned.
			QuestionCoachLevelAdapter adapter = new QuestionCoachLevelAdapter(this, true);
			DialogPlus.newDialog(this).setAdapter(adapter).setContentHeight(LayoutParams.WRAP_CONTENT)
					.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
							// Position 0 resets for the municipal path and fetches municipal
							// departments; position 1 resets for the county path and fetches the
							// county list. The list fills asynchronously, so its picker stays
							// empty until the reply arrives.
							if (position == 0) {
								// 市级
								init_municipal_list();
								updataDepatmentList();
							} else if (position == 1) {
								// 区县级
								init_county_list();
								updataCountyList();
							}
							// A level change clears the department, so the library row is hidden
							// until a department is picked again.
							rl_question_lib.setVisibility(View.GONE);
							isChoice = true;
							tv_select_level.setText(level_s[position]);
							// 辅导员信息选择
							tv_tutor_phonenum.setText("");
							rl_tutor_phonenum.setVisibility(View.GONE);
							dialog.dismiss();
						}
					}).setExpanded(false).create().show();
			break;

		// 市级选择部门
		case R.id.rl_municipal_department:
			closeInputMethod();
			// An empty list means no level has been picked, or the municipal request has not
			// returned, failed or carried no usable data.
			if (municipal_department_list.size() == 0) {
				showToast(getString(R.string.error_coach_level));
			} else {
				QuestionDepartmentListAdapter municipalAdapter = new QuestionDepartmentListAdapter(this, municipal_department_list);
				DialogPlus.newDialog(this).setAdapter(municipalAdapter).setContentHeight(LayoutParams.WRAP_CONTENT)
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
								// Picking a department clears the tutor, stores the entry's AREAID
								// as the department ID and fetches that department's tutors. For
								// example, picking row 2 passes position 2 and this same list, so
								// updataTutorList reads row 2's AREAID.
								rl_question_lib.setVisibility(View.VISIBLE);
								strTutorID = null;
								tv_select_tutor.setText(getResources().getString(R.string.please_select_tutor));
								tutor_list.clear();
								tv_select_municipal_department.setText(municipal_department_list.get(position).get("NAME").toString());
								strDepartmentID = municipal_department_list.get(position).get("AREAID").toString();
								updataTutorList(position, municipal_department_list);

								// 辅导员信息选择
								tv_tutor_phonenum.setText("");
								rl_tutor_phonenum.setVisibility(View.GONE);
								dialog.dismiss();
							}
						}).setExpanded(true).create().show();
			}
			break;

		// 区县级选择列表
		case R.id.rl_county_list:
			closeInputMethod();
			// Stays empty until the county-level request returns with data.
			if (county_list.size() == 0) {
				showToast(getString(R.string.error_coach_level));
			} else {
				QuestionDepartmentListAdapter countyAdapter = new QuestionDepartmentListAdapter(this, county_list);
				DialogPlus.newDialog(this).setAdapter(countyAdapter).setContentHeight(LayoutParams.WRAP_CONTENT)
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
								// A new county clears the department and tutor and hides the
								// library row, since no department is chosen yet; the department
								// list is then refetched for the new county's AREAID.
								strDepartmentID = null;
								strTutorID = null;
								rl_question_lib.setVisibility(View.GONE);
								tv_select_county_department.setText(getResources().getString(R.string.please_select_department));
								tv_select_tutor.setText(getResources().getString(R.string.please_select_tutor));
								county_department_list.clear();
								tutor_list.clear();
								tv_select_county_list.setText(county_list.get(position).get("NAME").toString());
								strCountyID = county_list.get(position).get("AREAID").toString();
								updataCountyDepatmentList();

								// 辅导员信息选择
								tv_tutor_phonenum.setText("");
								rl_tutor_phonenum.setVisibility(View.GONE);
								dialog.dismiss();
							}
						}).setExpanded(true).create().show();
			}
			break;
		// 区县选择部门
		case R.id.rl_county_department:
			closeInputMethod();
			// Empty until a county has been picked and its department request has returned with
			// data.
			if (county_department_list.size() == 0) {
				showToast(getString(R.string.error_coach_county));
			} else {
				QuestionDepartmentListAdapter countyDepartAdapter = new QuestionDepartmentListAdapter(this, county_department_list);
				DialogPlus.newDialog(this).setAdapter(countyDepartAdapter).setContentHeight(LayoutParams.WRAP_CONTENT)
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
								// Same steps as the municipal department pick, but the data comes
								// from the county's department list.
								strTutorID = null;
								rl_question_lib.setVisibility(View.VISIBLE);
								tv_select_tutor.setText(getResources().getString(R.string.please_select_tutor));
								tutor_list.clear();
								tv_select_county_department.setText(county_department_list.get(position).get("NAME").toString());
								strDepartmentID = county_department_list.get(position).get("AREAID").toString();
								updataTutorList(position, county_department_list);

								// 辅导员信息选择
								tv_tutor_phonenum.setText("");
								rl_tutor_phonenum.setVisibility(View.GONE);
								dialog.dismiss();
							}
						}).setExpanded(true).create().show();
			}
			break;

		// 辅导员选择
		case R.id.rl_coach_tutor:
			closeInputMethod();
			// With no tutors loaded, the toast points at the missing step: the level if none was
			// picked, otherwise the municipal or county department, as isMunicipal says.
			if (tutor_list.size() == 0) {
				if (isChoice) {
					if (isMunicipal) {
						showToast(getString(R.string.error_coach_municipal_department));
					} else {
						showToast(getString(R.string.error_coach_county_department));
					}
				} else {
					showToast(getString(R.string.error_coach_level));
				}
			} else {
				QuestionTutorListAdapter tutorAdapter = new QuestionTutorListAdapter(this, tutor_list);
				DialogPlus.newDialog(this).setAdapter(tutorAdapter).setContentHeight(LayoutParams.WRAP_CONTENT)
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
								// The name, phone and ID come from the keys that updataTutorList
								// stored for this row; showing the phone row makes the call button
								// reachable.
								tv_select_tutor.setText(tutor_list.get(position).get("USERNAME").toString());
								tv_tutor_phonenum.setText(tutor_list.get(position).get("MOBILE").toString());
								rl_tutor_phonenum.setVisibility(View.VISIBLE);
								strTutorID = tutor_list.get(position).get("ID").toString();
								dialog.dismiss();
							}
						}).setExpanded(true).create().show();
			}
			break;

		case R.id.rl_call_phone:
			closeInputMethod();
			// The DIAL action opens the dialer with the number filled in but does not place the
			// call; the number is whatever the last tutor pick wrote into the text view.
			Intent intentPhone = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_tutor_phonenum.getText()));
			startActivity(intentPhone);
			break;

		case R.id.ll_question_commit:
			// The checks run in a fixed order and only the first failure is reported. Content made
			// only of spaces passes, because only the empty string is rejected. The confirmation
			// dialog opens only when every check passes.
			String content = et_question_content.getText().toString();
			if (content.equals("")) {
				showToast(getString(R.string.error_et_question_content));
			} else if (!isChoice) {
				showToast(getString(R.string.error_choice_level));
			} else if (strCountyID == null) {
				showToast(getString(R.string.error_choice_county));
			} else if (strDepartmentID == null) {
				showToast(getString(R.string.error_choice_department));
			} else if (strTutorID == null) {
				showToast(getString(R.string.error_choice_tutor));
			} else {
				showDialog("提交问题",content);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Posts the token and the chosen county's area ID, then rebuilds the county department list
	 * from the reply.
	 */
	private void updataCountyDepatmentList() {
		if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
			showProgressToast("更新部门列表", R.color.gray);
			JSONObject obj = new JSONObject();
			try {
				obj.put("token", TwoLearnConstant.TOKEN);
				obj.put("areaid", strCountyID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			com.android.volley.request.JsonObjectRequest jsonObjectRequest = new com.android.volley.request.JsonObjectRequest(
					Request.Method.POST, TwoLearnConstant.GET_COUNTY_DEPARTMENT, obj,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							cancelProgressToast();
							System.out.println(response.toString());
							// The reply's code is read through JsonUtil and turned back into text,
							// so only a code that prints as 200, with a non-null returnValue, is
							// treated as success. Any other reply leaves the list untouched and
							// shows nothing.
							String code = "-1";
							code = JsonUtil.getIntValue(response, "code", code) + "";
							if (code.equals("200") && !response.isNull("returnValue")) {
								try {
									// The list is cleared only after the success check, so a
									// rejected reply keeps the old entries. A parse error partway
									// through leaves only the entries read before the bad item.
									county_department_list.clear();
									JSONArray jsonArray = response.getJSONArray("returnValue");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = jsonArray.getJSONObject(i);
										Map<String, Object> map = new HashMap<>();
										map.put("NAME", jsonObject.getString("NAME"));
										map.put("AREAID", jsonObject.getString("AREAID"));
										county_department_list.add(map);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// Both listeners cancel the progress toast, so it goes away whether
							// the request succeeds or fails.
							cancelProgressToast();
							showToast(getString(R.string.error_network_to_commit));
						}
					});
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		} else {
			showToast(getString(R.string.toast_please_check_network));
		}
	}

	/**
	 * Fetches the county list with only the token. Its reply handling matches the department fetch
	 * and fills county_list.
	 */
	private void updataCountyList() {
		if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
			showProgressToast("更新区县列表", R.color.gray);
			JSONObject obj = new JSONObject();
			try {
				obj.put("token", TwoLearnConstant.TOKEN);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			com.android.volley.request.JsonObjectRequest jsonObjectRequest = new com.android.volley.request.JsonObjectRequest(
					Request.Method.POST, TwoLearnConstant.GET_COUNTY_LIST, obj, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							cancelProgressToast();
							String code = "-1";
							code = JsonUtil.getIntValue(response, "code", code) + "";
							if (code.equals("200") && !response.isNull("returnValue")) {
								try {
									county_list.clear();
									JSONArray jsonArray = response.getJSONArray("returnValue");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = jsonArray.getJSONObject(i);
										Map<String, Object> map = new HashMap<>();
										map.put("NAME", jsonObject.getString("NAME"));
										map.put("AREAID", jsonObject.getString("AREAID"));
										county_list.add(map);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							cancelProgressToast();
							showToast(getString(R.string.error_network_to_commit));
						}
					});
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		} else {
			showToast(getString(R.string.toast_please_check_network));
		}
	}

	/**
	 * Sends the asker's ID, the question text and the chosen tutor, county and department IDs. All
	 * of these passed the submit checks before the confirmation dialog opened.
	 */
	private void quesionCommit(String content) {
		if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
			showProgressToast("提交中...", R.color.gray);
			JSONObject obj = new JSONObject();
			try {
				obj.put("token", TwoLearnConstant.TOKEN);
				obj.put("askuser", TwoLearnApplication.getInstance().getUserBean().getId());
				obj.put("askcontent", content);
				obj.put("answeruser", strTutorID);
				obj.put("answerregion", strCountyID);
				obj.put("answerdept", strDepartmentID);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			com.android.volley.request.JsonObjectRequest jsonObjectRequest = new com.android.volley.request.JsonObjectRequest(
					Request.Method.POST, TwoLearnConstant.QUESION_COMMIT, obj, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							cancelProgressToast();
							System.out.println(response.toString());
							String code = "-1";
							code = JsonUtil.getIntValue(response, "code", code) + "";
							if (code.equals("200") && !response.isNull("returnValue")) {
								try {
									String str = response.getString("returnValue");
									// Only a returnValue of "success" counts as a successful
									// submit. Any other value, or a non-200 code, leaves the
									// screen open with no message.
									if (str.equals("success")) {
										showToast("提交成功");
										// Posting to the default EventBus lets any registered
										// subscriber react to the new question before this screen
										// finishes.
										EventBus.getDefault().post(TwoLearnConstant.STAYVILLAGECOACH.UPDATE_ANSWER);
										et_question_content.setText("");
										finish();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							cancelProgressToast();
							showToast(getString(R.string.error_network_to_commit));
						}
					});
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		} else {
			showToast(getString(R.string.toast_please_check_network));
		}
	}

	/**
	 * Fetches the municipal department list with only the token and fills
	 * municipal_department_list in the same way as the county fetches.
	 */
	private void updataDepatmentList() {
		if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
			showProgressToast("更新列表", R.color.gray);
			JSONObject obj = new JSONObject();
			try {
				obj.put("token", TwoLearnConstant.TOKEN);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			com.android.volley.request.JsonObjectRequest jsonObjectRequest = new com.android.volley.request.JsonObjectRequest(
					Request.Method.POST, TwoLearnConstant.GET_MUNICIPAL_LIST, obj,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							cancelProgressToast();
							System.out.println(response.toString());
							String code = "-1";
							code = JsonUtil.getIntValue(response, "code", code) + "";
							if (code.equals("200") && !response.isNull("returnValue")) {
								try {
									municipal_department_list.clear();
									JSONArray jsonArray = response.getJSONArray("returnValue");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = jsonArray.getJSONObject(i);
										Map<String, Object> map = new HashMap<>();
										map.put("NAME", jsonObject.getString("NAME"));
										map.put("AREAID", jsonObject.getString("AREAID"));
										municipal_department_list.add(map);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							cancelProgressToast();
							showToast(getString(R.string.error_network_to_commit));
						}
					});
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		} else {
			showToast(getString(R.string.toast_please_check_network));
		}
	}

	/**
	 * Takes the department list and the picked position from either the municipal or the county
	 * picker, so one method serves both paths. The AREAID it sends is the one just stored as the
	 * department ID.
	 */
	private void updataTutorList(int position, List<Map<String, Object>> municipal) {
		if (NetworkHelper.isNetworkAvailable(this) && NetworkHelper.checkNetState(this)) {
			showProgressToast("更新列表", R.color.gray);
			JSONObject obj = new JSONObject();
			try {
				obj.put("token", TwoLearnConstant.TOKEN);
				obj.put("areaid", municipal.get(position).get("AREAID").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			com.android.volley.request.JsonObjectRequest jsonObjectRequest = new com.android.volley.request.JsonObjectRequest(
					Request.Method.POST, TwoLearnConstant.GET_TUTOR_LIST, obj, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							cancelProgressToast();
							System.out.println(response.toString());
							String code = "-1";
							code = JsonUtil.getIntValue(response, "code", code) + "";
							if (code.equals("200") && !response.isNull("returnValue")) {
								try {
									tutor_list.clear();
									JSONArray jsonArray = response.getJSONArray("returnValue");
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = jsonArray.getJSONObject(i);
										Map<String, Object> map = new HashMap<>();
										// Each tutor map keeps five fields. If any field is
										// missing, getString throws, the loop stops, and only the
										// tutors read before that item stay in the list.
										map.put("POSITION", jsonObject.getString("POSITION"));
										map.put("CONFINES", jsonObject.getString("CONFINES"));
										map.put("ID", jsonObject.getString("ID"));
										map.put("USERNAME", jsonObject.getString("USERNAME"));
										map.put("MOBILE", jsonObject.getString("MOBILE"));
										tutor_list.add(map);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							cancelProgressToast();
							showToast(getString(R.string.error_network_to_commit));
						}
					});
			EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
		} else {
			showToast(getString(R.string.toast_please_check_network));
		}
	}

	/**
	 * Wraps Toast in runOnUiThread so it can be called from the click handler and from the network
	 * callbacks alike.
	 */
	public void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(QuestionHomeActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 隐藏键盘
	 */
	private void closeInputMethod() {
		// Hides the keyboard using the focused view's window token. Each picker and the dial
		// action call it first, so the keyboard opened for the question field does not cover the
		// dialog.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}
	/**
	 * Confirming submits the captured content and then closes the dialog; cancelling only closes
	 * it, leaving the form as it was.
	 */
	private void showDialog(String title,String content) {
		final DialogHelper dialogHelper = new DialogHelper(QuestionHomeActivity.this);
		dialogHelper.showRemoveConfirm(title,"取消","确认",new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				quesionCommit(content);
				dialogHelper.dismissProgressDialog();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogHelper.dismissProgressDialog();
			}
		});
	}
}
