/*
 * Shows one voluntary service record. initView binds the views and image options, then initData
 * posts the record id, token and user id to the detail endpoint and fills the title, type and
 * content from the reply. The reply's comma-separated picture names are each loaded on their own
 * thread, with a shared counter and the progress bar tracking them, and the last to finish hands
 * the non-null bitmaps to the banner. Tapping a banner page opens that bitmap in a zoomable
 * full-screen dialog. An editable record shows an edit button that opens the editor with the raw
 * JSON, and a successful return resets the counters and loads the record again.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bm.library.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.NetworkImageHolderView;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoluntaryServiceDetailActivity extends BaseActivity implements
		View.OnClickListener{

	private static final String TAG = VoluntaryServiceDetailActivity.class.getSimpleName();
	private RelativeLayout pressBack;// 返回按钮
	private TextView workContent;
	private TextView tv_work_content_type;
	private TextView tvUserInfo;
	private ProgressBar pbLoadingImage;
	private ConvenientBanner convenientBanner;
	private String[] pictures;
	/**
	 * Number of picture names in the current reply, also used as the progress bar's maximum.
	 */
	private int max;
	/**
	 * Count of finished picture loads, written by loader threads under the activity's lock; it
	 * must be zero when a load starts, or the completion check in initData never matches.
	 */
	private int progress=0;

	private static final int RESPONSE_JS_PICTURE = 0x02;
	private static final int RESPONSE_JS_DATA = 0x01;

	private DisplayImageOptions options;
	/**
	 * Bitmaps shown in the banner, rebuilt on the UI thread only after every load for a reply has
	 * finished.
	 */
	private List<Bitmap> mBitmaps = new ArrayList<>();

	private String jsId;
	private TextView villageWorkChangeTv;
	private TextView villageWorkTypeTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voluntary_detail);
		// initView must run first, because initData and its callbacks use the progress bar, image
		// options and edit button it looks up.
		initView();
		initData();
	}

	/**
	 * Last record returned by the server; it stays null until a successful reply, and the edit
	 * button that reads it is only made visible after it is set.
	 */
	private JSONObject detail = null;

	private void initData() {

		jsId = getIntent().getStringExtra("jsId");
		convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);

		// Without a logged-in user nothing is requested, no toast is shown and the progress bar
		// keeps spinning.
		if(application != null && application.getUserBean() != null){
					if(!TextUtils.isEmpty(jsId)){
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("token", TwoLearnConstant.TOKEN);
							jsonObject.put("jsid", jsId);
							jsonObject.put("userid", application.getUserBean().getId());
						} catch (JSONException e) {
							e.printStackTrace();
						}

						KLog.d(TAG, "initData: ---------------------------------jsonObject="+jsonObject.toString());

						// Method 1 is Volley's POST, so the JSON object is sent as the request
						// body.
						JsonObjectRequest request = new JsonObjectRequest(1 ,
								TwoLearnConstant.VOLUNTARY_SERVICE_DETAIL, jsonObject,
								new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject response) {
										KLog.e(TAG,
												"------------------------------------------response="
														+ response.toString());
										// A missing code reads as -1, so any reply other than code
										// 200 with a non-null returnValue leaves the screen
										// unchanged.
										int code = JsonUtil.getIntValue(response,
												"code", "-1");
										if (code == 200) {

											if (!response.isNull("returnValue")) {
												try {
													detail = response
															.getJSONObject("returnValue");

													// getBoolean throws if isedit is absent, and the
													// catch below then skips the text fields and the
													// pictures.
													if(detail.getBoolean("isedit")){
														villageWorkChangeTv.setVisibility(View.VISIBLE);
													}
													villageWorkTypeTv.setText(detail.optString("title"));
													tv_work_content_type.setText(detail.optString("typename"));
													workContent.setText(detail.optString("content"));


													String workGroupImage = detail.optString("xczp");
													KLog.d(TAG, "handleMessage: -----------------------workGroupImage="+workGroupImage);
													if(!TextUtils.isEmpty(workGroupImage)){
														// For example "a.jpg,b.jpg,c.jpg" gives three names,
														// a progress maximum of 3 and three loader threads,
														// each name appended to the download base URL.
														pictures = workGroupImage.split(",");
														max = pictures.length;
														pbLoadingImage.setMax(max);
														// Indexed by picture position so results keep the
														// server's order whatever order the threads finish
														// in.
														final Bitmap[] loadedBitmaps = new Bitmap[max];
														for (int i = 0; i < pictures.length; i++) {
															// The lock here only covers starting each thread;
															// the downloads themselves run concurrently.
															synchronized (VoluntaryServiceDetailActivity.this) {
																final int finalI = i;
																new Thread(new Runnable() {
																	@Override
																	public void run() {
																		// 开始从服务器加载图片
																		Bitmap bitmap = ImageLoader.getInstance().loadImageSync(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+pictures[finalI], options);
																		// A null result shows the picture-cleared toast and
																		// hides the progress bar. This picture is still
																		// counted but left out of the list.
																		if (bitmap == null){
																			runOnUiThread(new Runnable() {
																						  @Override
																						  public void run() {
																							  Toast.makeText(VoluntaryServiceDetailActivity.this, R.string.response_picture_cleared, Toast.LENGTH_SHORT).show();
																							  pbLoadingImage.setVisibility(View.GONE);
																						  }
																					});
																		}

																		// 多个加载线程同时写入计数和列表
																		final boolean allDone;
																		// Incrementing and comparing in one locked block
																		// means only the thread whose increment reaches the
																		// total sees allDone as true; with three pictures
																		// that is whichever finishes third.
																		synchronized (VoluntaryServiceDetailActivity.this) {
																			progress++;
																			pbLoadingImage.setProgress(progress);


																			System.out.println(String.valueOf(bitmap));
																			loadedBitmaps[finalI] = bitmap;
																			allDone = progress == loadedBitmaps.length;
																		}

																		// 加载完所有图片，显示图片数据
																		runOnUiThread(new Runnable() {
																					  @Override
																					  public void run() {
																						  System.out.println("bitmaps size=="+mBitmaps.size()+",pictures length=="+pictures.length);
																						  // The banner is filled only once every picture has
																						  // finished loading. Pictures that came back null are
																						  // left out, and the rest keep the server's order.
																						  if (allDone) {
																							  mBitmaps.clear();
																							  for (Bitmap loaded : loadedBitmaps) {
																								  if (loaded != null) {
																									  mBitmaps.add(loaded);
																								  }
																							  }
																							  System.out.println(
																									  "接收来自服务器的bitmap,size=="
																											  + mBitmaps.size());

																							  setViewpagerData(mBitmaps);
																							  pbLoadingImage.setVisibility(View.GONE);
																						  }
																					  }
																				  }
																		);
																	}
																}).start();
															}
														}
													} else {
														// An empty xczp field means no pictures, and the
														// banner is left as it was.
														Toast.makeText(VoluntaryServiceDetailActivity.this, "没有上传图片", Toast.LENGTH_SHORT).show();
														pbLoadingImage.setVisibility(View.GONE);
													}

												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										}
									}
								}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								// Network or server errors only show a toast and stop the spinner;
								// no retry is made.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(VoluntaryServiceDetailActivity.this, getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT).show();
										pbLoadingImage.setVisibility(View.GONE);
									}
								});
							}
						});

						EduVolleyManager.getInstance().addToRequestQueue(request);

					}else{
						Toast.makeText(this,R.string.donot_have_this_record,Toast.LENGTH_SHORT).show();
						pbLoadingImage.setVisibility(View.GONE);
					}
		}
	}

	private void setViewpagerData(final List<Bitmap> bitmaps){

		System.out.println("bitmaps size == "+bitmaps.size());

		// With no bitmaps the banner is not given pages, listeners or auto-turning.
		if(bitmaps.size() > 0){
			convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
						@Override
						public NetworkImageHolderView createHolder() {
							return new NetworkImageHolderView();
						}
					}, bitmaps)
							.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
							//设置指示器的方向
					.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

			// Pages advance automatically every 5000 ms.
			convenientBanner.startTurning(5000);

			convenientBanner.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					System.out.println("position被点击了");
					// The dialog is shown first so its window exists before its size is set and
					// its content replaced.
					final AlertDialog mAlertDialog = new AlertDialog.Builder(VoluntaryServiceDetailActivity.this, R.style.dialog).show();

					WindowManager m = getWindowManager();
					Window dialogWindow = mAlertDialog.getWindow();
					// 设置宽、高
					Display d = m.getDefaultDisplay();
					WindowManager.LayoutParams lp = dialogWindow.getAttributes();
					// Multiplying by 1 keeps the full display size, so the picture view fills the
					// screen.
					lp.height = d.getHeight() * 1;
					lp.width = d.getWidth() * 1;
					dialogWindow.setAttributes(lp);

					View mView = LayoutInflater.from(VoluntaryServiceDetailActivity.this)
							.inflate(R.layout.image_show, null);
					mAlertDialog.setContentView(mView);
					PhotoView image_dialog = (PhotoView) mView
							.findViewById(R.id.image_dialog);
					image_dialog.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mAlertDialog.dismiss();
						}
					});
					// position indexes the same list passed to setPages, so it picks the tapped
					// page's bitmap.
					image_dialog.setImageBitmap(bitmaps.get(position));

					image_dialog.enable();//启用图片缩放功能
				}
			});
		}
	}

	@Override
	public void initView() {
		workContent = (TextView) findViewById(R.id.tv_work_content);
		tv_work_content_type = (TextView) findViewById(R.id.tv_work_content_type);
		tvUserInfo = (TextView) findViewById(R.id.tv_user_info);
		pbLoadingImage = (ProgressBar) findViewById(R.id.pb_loading_img);
		pressBack = (RelativeLayout) findViewById(R.id.rl_press_back);
		pressBack.setOnClickListener(this);
		// RGB_565 uses 2 bytes per pixel instead of 4 and power-of-2 sampling shrinks large
		// pictures, limiting memory while several full bitmaps are held at once; memory and disk
		// caching let a reload reuse them.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		villageWorkChangeTv = (TextView) findViewById(R.id.village_work_change_tv);
		villageWorkChangeTv.setOnClickListener(this);
		villageWorkTypeTv = (TextView) findViewById(R.id.village_work_type_tv);

		// A missing extra is concatenated as the text null.
		tvUserInfo.setText("姓名:"+getIntent().getStringExtra("USERNAME")+
								"    驻村职务:"+getIntent().getStringExtra("ZCZW")+
								"    派出单位职务:"+getIntent().getStringExtra("PCSZW"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rl_press_back:
				finish();
				break;
			case R.id.village_work_change_tv:
				Bundle bundle = new Bundle();
				// The editor receives the whole record as a JSON string, and request code 100 is
				// what onActivityResult checks.
				bundle.putString("detail",detail.toString());
				nextActivityForCode(CreateVoluntaryServiceActivity.class,100,bundle);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		KLog.d(TAG, "onActivityResult: --------------------------------requestCode="+requestCode);
		KLog.d(TAG, "onActivityResult: --------------------------------resultCode="+resultCode);

		// 100 matches the request code passed to nextActivityForCode in onClick, and -1 is
		// Activity.RESULT_OK. The bitmap list and progress counter are reset before reloading so
		// the completion check only counts pictures from the new response.
		if(100 == requestCode && resultCode == -1){
			mBitmaps.clear();
			convenientBanner.notifyDataSetChanged();
			progress = 0;
			pbLoadingImage.setProgress(0);
			pbLoadingImage.setVisibility(View.VISIBLE);
			// initData reads jsId from the same intent again, so the reload fetches the same
			// record.
			initData();
		}
	}
}
