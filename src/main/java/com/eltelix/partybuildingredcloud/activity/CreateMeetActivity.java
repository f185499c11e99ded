/*
 * Builds and submits a new meeting from a form: title, meeting type, category, start time,
 * duration, attendees, a second attendee list and attached files. Each picked file is turned into
 * a local path, checked for size and uploaded on a thread pool. Results come back as JSONObject
 * events on the EventBus and are collected into a comma-separated id list. The create button stays
 * disabled until every picked file has a successful upload. On submit the fields become a JSON
 * body POSTed with Volley; a meeting id in the reply opens MeetOnlineActivity and posts a
 * list-refresh command.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.dino.contract.ContactsActivity;
import com.dino.contract.SortModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.socks.library.KLog;
import com.tracy.fileexplorer.LocaleFileMain;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.adapter.DataSelectAdapter;
import com.eltelix.partybuildingredcloud.adapter.FileAdapter;
import com.eltelix.partybuildingredcloud.adapter.MeetCategoryAdapter;
import com.eltelix.partybuildingredcloud.adapter.MeetDurationAdapter;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.UploadFileRunnable;
import com.eltelix.partybuildingredcloud.ui.CurrentTimePicker;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable row is wired to this one listener, and onClick dispatches on the view id.
 */
public class CreateMeetActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "CreateMeetActivity";

    /** 会议成员选择requestCode */
	public static final int PERSON_SELECT_CODE = 10; 
	/**
	 * Request code for the second contacts pick; its result fills sbjoinPersonIds and
	 * sb_join_meet_tv.
	 */
	public static final int SB_PERSON_SELECT_CODE = 15; 
    /** 发布会议文件选择requestCode */
	public static final int FILE_SELECT_CODE = 5; 
	
    private RelativeLayout join_meet_rl;
    private RelativeLayout sb_join_meet_rl;
    private RelativeLayout meet_type_rl;
	private RelativeLayout meet_category_rl;
	private RelativeLayout meet_starttime_rl;
    private RelativeLayout meet_endtime_rl;
    private TextView create_cancel;
	private TextView create_meet;
    private EditText create_meet_title;
    private TextView meet_type_tv;
	private TextView meet_category_tv;
	private TextView meet_starttime_tv;
	private TextView meet_endtime_tv;
	
	/**
	 * sdf only formats the on-screen time, while sdfYear produces the begintime and endtime
	 * strings sent to the server and parses startTime back at submit.
	 */
	private SimpleDateFormat sdf;
	private SimpleDateFormat sdfYear;

	/**
	 * startTime is set in initView and by the time picker; endTime is recomputed from startTime
	 * plus selectHour at submit, so its initView value is never sent.
	 */
	private String startTime;
	private String endTime;
	/** 会议类型名称数组 */
    private String[] party_s ;
	/** 会议种类列表 */
	private String[] category_s = {"集中学习", "专题学习讨论", "民主评议党员", "民主生活会", "其他"};
	/**会议时长列表*/
	private int[] duration_s = {1, 2, 3, 4};
	/**记录选择的时长*/
	private int selectHour;
    private int hour = 0;
    private int minute = 0;
	/**
	 * Number of successful uploads; compared with listItems.size() to decide whether submitting is
	 * allowed.
	 */
	private int filenum = 0;
	/**
	 * Holds each path that has already been retried once.
	 */
	private Set<String> retried = new HashSet<String>();

    private TextView join_meet_tv, sb_join_meet_tv;
	private UltimateRecyclerView recyclerView;
    private FileAdapter fileAdapter;
    
	/**
	 * Server file ids joined by commas, e.g. "12" after the first success and "12,34" after the
	 * second; sent as meetingcl.
	 */
	private StringBuffer fileIds;
	/**
	 * Stays null until the first attendee pick returns, and submit refuses to run while it is
	 * null.
	 */
	private StringBuffer joinPersonIds;
	/**
	 * Optional list; a null value is sent as an empty lxpeoples string.
	 */
	private StringBuffer sbjoinPersonIds;

	private TextView upload_file_tv;

	/**
	 * One map per picked file with its decoded path under "filename"; its size is the number of
	 * uploads that must succeed.
	 */
	private List<Map<String, Object>> listItems;

	/**
	 * Registered in initView and unregistered in onDestroy, so events are only delivered while the
	 * activity is alive.
	 */
	private EventBus eventBus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createmeet);
		// initView must run first: initData reads party_s and meet_type_tv, which initView
		// assigns.
		initView();
        initData();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // Stops the ThreadPoolManager singleton that runs this screen's upload tasks.
        ThreadPoolManager.getInstance().stop();
    }

	/** 初始化控件 */
	@Override
    public void initView() {
	    eventBus = EventBus.getDefault();
	    // Registration makes onEventMainThread receive the JSONObject upload results that
	    // UploadFileRunnable tasks report.
	    eventBus.register(this);
	    // initData and the type dialog index this array, so the caller must pass at least one
	    // meeting type.
	    party_s = getIntent().getStringArrayExtra("party_filter_create");
	    fileAdapter = new FileAdapter(this);

        recyclerView = (UltimateRecyclerView)findViewById(R.id.create_meet_file_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(fileAdapter);
	    sb_join_meet_rl = (RelativeLayout)findViewById(R.id.sb_join_meet_rl);
		join_meet_rl = (RelativeLayout)findViewById(R.id.join_meet_rl);
		meet_type_rl = (RelativeLayout)findViewById(R.id.meet_type_rl);
		meet_category_rl = (RelativeLayout)findViewById(R.id.meet_category_rl);
		meet_starttime_rl = (RelativeLayout)findViewById(R.id.meet_starttime_rl);
		meet_endtime_rl = (RelativeLayout)findViewById(R.id.meet_endtime_rl);

		create_cancel = (TextView) findViewById(R.id.create_cancel);
		create_meet = (TextView) findViewById(R.id.create_meet);

		meet_type_tv = (TextView) findViewById(R.id.meet_type_tv);
		meet_category_tv = (TextView) findViewById(R.id.meet_category_tv);
		meet_starttime_tv = (TextView) findViewById(R.id.meet_starttime_tv);
		meet_endtime_tv = (TextView) findViewById(R.id.meet_endtime_tv);
		upload_file_tv = (TextView) findViewById(R.id.upload_file_tv);
		join_meet_tv = (TextView) findViewById(R.id.join_meet_tv);
		sb_join_meet_tv = (TextView) findViewById(R.id.sb_join_meet_tv);

		create_meet_title = (EditText)findViewById(R.id.create_meet_title);

		create_cancel.setOnClickListener(this);
		create_meet.setOnClickListener(this);
		upload_file_tv.setOnClickListener(this);
		sb_join_meet_rl.setOnClickListener(this);
		join_meet_rl.setOnClickListener(this);
		meet_type_rl.setOnClickListener(this);
		meet_category_rl.setOnClickListener(this);
		meet_starttime_rl.setOnClickListener(this);
		meet_endtime_rl.setOnClickListener(this);

        // Default start is now and default duration two hours. For example, at 09:15 the screen
        // shows "09:15" and endTime is 11:15 on the same day. A start of 23:00 rolls endTime to
        // 01:00 on the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        sdf = new SimpleDateFormat("HH:mm");
		sdfYear = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        meet_starttime_tv.setText(sdf.format(calendar.getTime()));
		startTime = sdfYear.format(calendar.getTime());
		calendar.add(Calendar.HOUR_OF_DAY, 2);
        endTime = sdfYear.format(calendar.getTime());
		// Matches the two-hour default; duration_s holds 2 at index 1.
		selectHour = 2;
        // The calendar already holds the end time here, so hour and minute are the end time's
        // fields.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

		// Starts empty so that the first successful upload is appended without a leading comma.
		fileIds = new StringBuffer();
	}

	private void initData() {
		listItems = new ArrayList<>();
		// The first type passed in is the default choice.
		meet_type_tv.setText(party_s[0]);
	}

	/**
	 * Receives upload results posted on the EventBus. Only events with fileType 0 are handled. A
	 * success appends its file id to fileIds and counts toward filenum. A first error queues the
	 * same path for upload again. So filenum counts successful uploads only, never attempts.
	 */
	public void onEventMainThread(JSONObject jsonObject) {
		int type = JsonUtil.getIntValue(jsonObject, "fileType", "");
		if (type == 0) {
			String state = JsonUtil.getStringValue(jsonObject, "fileState", "");
            if (state.equals("success")) {
				// A comma is added only between ids, never before the first one.
				if (fileIds.length() > 0) {
					fileIds.append(",");
				}
                fileIds.append(JsonUtil.getStringValue(jsonObject, "fileid", ""));
				filenum ++;
            } else if(state.equals("error")) {
				// Retried once; after a second failure the file is reported as not uploaded.
				String filepath = JsonUtil.getStringValue(jsonObject, "filepath", "");
				// Set.add returns true only the first time a path is added, so a repeated error
				// for the same path goes to the toast branch instead.
				if (retried.add(filepath)) {
					ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(this, filepath, 0));
				} else {
					Toast.makeText(this, "文件上传失败", Toast.LENGTH_SHORT).show();
				}
			}

			// Runs after both success and error events. With two files picked, the first success
			// makes filenum 1, so the button stays disabled until the second one succeeds.
			if (listItems.size() == filenum) {
				create_meet.setText("创建会议");
				create_meet.setEnabled(true);
			}
		}
	}

	/**
	 * 根据会议类型文本获取对应的数字id
	 * @param meetType 会议类型String
	 * @return 类型对应的数字String
     */
	private String getMeetType(String meetType) {
		// Unknown texts map to "", which is then sent as meetingtype and passed as the contacts
		// category.
		String meetTypeS;
		if (meetType.equals("支部党员大会")) {
			meetTypeS = "1";
		} else if (meetType.equals("支部委员会")) {
			meetTypeS = "2";
		} else if (meetType.equals("党小组会")) {
			meetTypeS = "3";
		} else if (meetType.equals("党课")) {
			meetTypeS = "4";
		} else {
			meetTypeS = "";
		}
		return meetTypeS;
	}

	/**
	 * 根据会议种类文本获取对应的数字id
	 * @param meetCategory 会议种类String
	 * @return 种类对应的数字String
     */
	private String getMeetCategory(String meetCategory) {
		// The five texts match category_s in order and map to "1" through "5"; anything else gives
		// "".
		String meetCategoryS;
		if (meetCategory.equals("集中学习")) {
			meetCategoryS = "1";
		} else if (meetCategory.equals("专题学习讨论")) {
			meetCategoryS = "2";
		} else if (meetCategory.equals("民主评议党员")) {
			meetCategoryS = "3";
		} else if (meetCategory.equals("民主生活会")) {
			meetCategoryS = "4";
		} else if (meetCategory.equals("其他")) {
			meetCategoryS = "5";
		} else {
			meetCategoryS = "";
		}
		return meetCategoryS;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.create_meet:  //创建会议

                // The user is read before validation, but its null check comes last and returns
                // without a message.
                UserBean userBean = TwoLearnApplication.getInstance().getUserBean();
                String title = create_meet_title.getText().toString();
                String meetType = getMeetType(meet_type_tv.getText().toString());
                String meetCategroy = getMeetCategory(meet_category_tv.getText().toString());

                // Checks run in order: title, upload completeness, attendees, then user. The first
                // one that fails stops the submit.
                if (StringUtils.isEmpty(title)){
                    Toast.makeText(this, "会议标题不能为空", Toast.LENGTH_SHORT).show();
					return;
				}

				// Blocks submit while uploads are pending or have failed. For example, with three
				// files picked and two successes, 2 ≠ 3.
				if (listItems.size() != filenum){
					Toast.makeText(this, "材料上传中", Toast.LENGTH_SHORT).show();
					return;
				}


				if (joinPersonIds == null) {
                    Toast.makeText(this, "参会人员不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (userBean == null) {
                    return;
                }

                JSONObject createMeetParam = new JSONObject();
                try {
					// End time is derived from the current start and the chosen duration: a start
					// of 09:30 with 3 hours gives 12:30.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(sdfYear.parse(startTime));
					calendar.add(Calendar.HOUR_OF_DAY, selectHour);
					endTime = sdfYear.format(calendar.getTime());
                    createMeetParam.put("token", TwoLearnConstant.TOKEN);
                    createMeetParam.put("userid", userBean.getId());
					// The title is percent-encoded as UTF-8 before it goes into the JSON body.
					createMeetParam.put("theme", URLEncoder.encode(title, "utf-8"));
                    createMeetParam.put("meetingtype", meetType);//1:支部党员大会 2：支部委员会 3：党小组会 4：党课'
					createMeetParam.put("meetingcategory", meetCategroy);//1：集中学习 2：专题学习讨论 3：民主评议党员 4：民主生活会 5：其他
                    createMeetParam.put("begintime", startTime);
                    createMeetParam.put("endtime", endTime);
					createMeetParam.put("meetingpeople", joinPersonIds.toString()); //参会人员
					createMeetParam.put("lxpeoples", sbjoinPersonIds == null ? "" : sbjoinPersonIds.toString()); //列席人员
                    createMeetParam.put("meetingcl", fileIds == null ? "" : fileIds.toString()); //会议材料
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				KLog.e("---userinfo", createMeetParam.toString());

                // The progress toast is dismissed either on success, just before navigating away,
                // or in fail().
                showProgressToast("提交中...", R.color.main_tab_selected_color);

                JsonObjectRequest createRequest = new JsonObjectRequest(Request.Method.POST,
                        TwoLearnConstant.CREATE_MEET, createMeetParam, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int flag = JsonUtil.getIntValue(response, "code", "-1");
                            // Success needs both code 200 and a non-null returnValue; any other
                            // reply goes to fail().
                            if (flag == 200 && !response.isNull("returnValue")) {
                                String meetingId = response.getString("returnValue");
                                if (meetingId != null) {
                                    cancelProgressToast();
                                    Intent intent = new Intent();
                                    intent.setClass(CreateMeetActivity.this, MeetOnlineActivity.class);
                                    intent.putExtra("meetingid", meetingId);
                                    startActivity(intent);
                                    // Tells other EventBus subscribers that the meeting list
                                    // changed. finish() then removes this form from the back
                                    // stack.
                                    eventBus.post(TwoLearnConstant.COMMANDS.UPDATE_MEET_LIST);
                                    finish();
                                }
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
                    public void onErrorResponse(VolleyError error) {
                        fail();
                    }
                });
				// Disables Volley's response cache for this POST.
				createRequest.setShouldCache(false);
                EduVolleyManager.getInstance().addToRequestQueue(createRequest);
                break;
            case R.id.create_cancel:  //取消
                finish();
                break;
			case R.id.upload_file_tv:  //上传文件
			    //判断是否有权限访问内部存储
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) { //没有权限
					// 申请READ_EXTERNAL_STORAGE权限
					ActivityCompat
							.requestPermissions(this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
				} else {
					goFileSelect();
				}
				break;
            case R.id.meet_type_rl:  //选择会议类型
			    // With only one type there is nothing to choose, so no dialog is shown. The return
			    // behaves like break because nothing follows the switch.
			    if (party_s.length == 1)
			        return;
                DataSelectAdapter selectAdapter = new DataSelectAdapter(this, true, party_s);
                DialogPlus.newDialog(this)
                        .setAdapter(selectAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d(TAG, "-------------------------postion=" + position);

                                // position indexes party_s, the same array given to
                                // DataSelectAdapter, so the rows and the texts line up.
                                meet_type_tv.setText(party_s[position]);
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.meet_category_rl: //选择会议种类
                MeetCategoryAdapter categoryAdapter = new MeetCategoryAdapter(this, true);
                DialogPlus.newDialog(this)
                        .setAdapter(categoryAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                // Assumes MeetCategoryAdapter lists its rows in the same order as
                                // category_s, because the position picks the text.
                                meet_category_tv.setText(category_s[position]);
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
            case R.id.meet_starttime_rl:  //选择开始时间
				CurrentTimePicker timePicker = new CurrentTimePicker(this);
				// Only hour and minute are replaced on today's date. Picking "14" and "05" shows
				// "14:05", and startTime becomes today's date at 14:05.
				final Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				timePicker.setOnTimePickListener(new CurrentTimePicker.OnTimePickListener() {
					@Override
					public void onTimePicked(String hour, String min) {
                        KLog.e("onTimePicked=====", hour + ":" + min);
                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                        calendar.set(Calendar.MINUTE, Integer.parseInt(min));
                        meet_starttime_tv.setText(sdf.format(calendar.getTime()));
						startTime = sdfYear.format(calendar.getTime());
					}
				});
                timePicker.show();
                break;
            case R.id.meet_endtime_rl:  //选择会议时长
			    MeetDurationAdapter durationAdapter = new MeetDurationAdapter(this, true);
                DialogPlus.newDialog(this)
                        .setAdapter(durationAdapter)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                                KLog.d(TAG, "-------------------------postion=" + position);
                                // Maps the row to hours: position 2 gives 3, shown as "3小时", and
                                // selectHour becomes 3.
                                meet_endtime_tv.setText(duration_s[position] + "小时");
								selectHour = duration_s[position];
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .create()
                        .show();
                break;
			case R.id.join_meet_rl:  //选择开会人员
				Intent joinIntent = new Intent(this, ContactsActivity.class);
				// The category extra carries the meeting-type id from getMeetType, not the meeting
				// category.
				joinIntent.putExtra("category", getMeetType(meet_type_tv.getText().toString()));
				// type 0 marks the main attendee pick and type 1 the second list; both results
				// come back under "person".
				joinIntent.putExtra("type", 0);
				startActivityForResult(joinIntent, PERSON_SELECT_CODE);
				break;
			case R.id.sb_join_meet_rl:  //选择列席人员
				// The second list depends on the first: the chosen attendee ids are passed as
				// chuserids.
				if (joinPersonIds == null || joinPersonIds.length() <= 0) {
                    android.widget.Toast.makeText(this, "请先选择参会人员", android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
				Intent sbIntent = new Intent(this, ContactsActivity.class);
				sbIntent.putExtra("category", getMeetType(meet_type_tv.getText().toString()));
				sbIntent.putExtra("chuserids", joinPersonIds.toString());
				sbIntent.putExtra("type", 1);
				startActivityForResult(sbIntent, SB_PERSON_SELECT_CODE);
				break;
		}
	}

	private void goFileSelect() {
		Intent fileIntent = new Intent(this, LocaleFileMain.class);
		startActivityForResult(fileIntent, FILE_SELECT_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode){
			case 1:
				// An empty grantResults array is treated like a denial.
				if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
					//用户被授予权限
					goFileSelect();
					KLog.i(TAG, "user granted the permission!");
				} else {
					KLog.i(TAG, "user denied the permission!");
				}
				break;
		}
	}

	/**
	 * Posts to the UI thread, so it can be called from any network callback to hide progress and
	 * show the failure toast.
	 */
	private void fail() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cancelProgressToast();
				Toast.makeText(CreateMeetActivity.this, "会议发起失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick changes nothing. Other result codes besides RESULT_OK are also ignored.
		if (resultCode == RESULT_CANCELED) return;
		if (resultCode == RESULT_OK){
			switch (requestCode) {
				case FILE_SELECT_CODE:
					Uri uri = data.getData();
					KLog.v(TAG, "选择文件uri:" + uri);
					// A null path means the URI could not be resolved, and the file is not added.
					String filePath = getFilePathFromContentUri(uri);
			/*增加时对文件尺寸判断*/
					if (filePath != null) {
						File f = new File(filePath);
						if(f.exists())
						{
							Long s= f.length();
							KLog.i(TAG, "选择文件大小:" + s+","+ (s > 20*1024*1024));
							if (s>20*1024*1024) {
								Toast.makeText(this, "上传文件不可以超过20M....", Toast.LENGTH_LONG).show();
								return;
							}
							else if(s==0){
								Toast.makeText(this, "上传文件大小不能为0....", Toast.LENGTH_LONG).show();
								return;
							}
						}
						try {
							// The path is URL-decoded before it is shown and
							// uploaded. For example, "%20" becomes a space.
							filePath = URLDecoder.decode(filePath, "UTF-8");
							Map<String, Object> map = new HashMap<>();
							map.put("filename", filePath);
							// The file is counted in listItems before its upload starts, and the
							// button is disabled so submit waits for onEventMainThread to catch
							// up.
							listItems.add(map);
							// addData receives the whole list each time, not just the new entry.
							fileAdapter.addData(listItems);
							ThreadPoolManager.getInstance().addAsyncTask(new UploadFileRunnable(this, filePath, 0));
							create_meet.setText("文件上传中");
							create_meet.setEnabled(false);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						KLog.v(TAG, "选择文件Path:" + filePath);
					} else {
						Toast.makeText(getApplicationContext(), "请用系统自带的图库应用选择！", Toast.LENGTH_LONG).show();
					}
					break;
				case PERSON_SELECT_CODE:
					// Each pick replaces the earlier selection. With ids 7 and 9 the ids become
					// "7,9," and then "7,9" after the last comma is removed. The label reads "(2)"
					// followed by the names, each followed by a space.
					ArrayList<SortModel> persons = data.getParcelableArrayListExtra("person");
					StringBuffer personNames = new StringBuffer();
					joinPersonIds = new StringBuffer();
					personNames.append("("+persons.size()+")");
					for (SortModel bean : persons) {
						personNames.append(bean.name+" ");
						joinPersonIds.append(bean.id+",");
					}
					joinPersonIds.deleteCharAt(joinPersonIds.length()-1);
					join_meet_tv.setText(personNames.toString());
					break;
				case SB_PERSON_SELECT_CODE:
					// Same building steps as the attendee list, writing to sbjoinPersonIds and
					// sb_join_meet_tv.
					ArrayList<SortModel> sbpersons = data.getParcelableArrayListExtra("person");
					StringBuffer sbpersonNames = new StringBuffer();
					sbjoinPersonIds = new StringBuffer();
					sbpersonNames.append("("+sbpersons.size()+")");
					for (SortModel bean : sbpersons) {
						sbpersonNames.append(bean.name+" ");
						sbjoinPersonIds.append(bean.id+",");
					}
					sbjoinPersonIds.deleteCharAt(sbjoinPersonIds.length()-1);
					sb_join_meet_tv.setText(sbpersonNames.toString());
					break;
			}
		}
	}

	/**
	 * 实现文件绝对路径转换
	 * @param contentUri 选择文件返回的uri
	 * @return filePath
	 */
	public String getFilePathFromContentUri(Uri contentUri) {
		if(contentUri.toString().startsWith("file://")) {
			String filePath  = contentUri.toString().substring(7);
			return filePath;
		}
		else {
			String filePath  = null;
			try {
				String[] filePathColumn = {MediaStore.Images.Media.DATA};
				// From KITKAT on, resolution goes through versionIsGrater; older systems read the
				// DATA column straight from the URI.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4及以上系统使用这个方法处理图片
					filePath = versionIsGrater(CreateMeetActivity.this, contentUri);
				}
				else {
					Cursor cursor = getContentResolver().query(
							contentUri, filePathColumn, null, null, null);
					KLog.v(TAG, "getFilePathFromContentUri cursor count:" + cursor.getCount());
					// An empty result gives null, which makes the caller show its picker hint.
					if(cursor.getCount() < 1) {
						return null;
					}
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					filePath = cursor.getString(columnIndex);
					KLog.v(TAG, "getFilePathFromContentUri filePath:" + filePath);
					cursor.close();
				}
			} catch(Exception e) {
				e.printStackTrace();
				KLog.v(TAG, "e.printStackTrace():" + e.toString());
			}
			return filePath;
		}
	}

	@SuppressLint("NewApi")
	private String versionIsGrater(Context context, Uri imageUri) {
		// Only document URIs are resolved; any other URI returns null.
		if(DocumentsContract.isDocumentUri(context, imageUri)) {
			String docId = DocumentsContract.getDocumentId(imageUri);
			// A document id such as "image:42" splits at the colon, and "42" is used as the _id in
			// the external images table.
			String[] split = docId.split(":");
			// Query the proper sub-URI for the desired id.
			Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			String selection = "_id=?";
			String[] selectionArgs = {split[1]};
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(queryUri, filePathColumn, selection, selectionArgs, null);
				// A null or empty cursor gives no path.
				if (cursor == null || !cursor.moveToFirst()) {
					return null;
				}
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				String selectPath = cursor.getString(columnIndex);
				return selectPath;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return null;
	}
}
