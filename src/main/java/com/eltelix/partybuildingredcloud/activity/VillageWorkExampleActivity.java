/*
 * Shows one village work record, looked up by the jsId extra, with its text and a banner of its
 * pictures. onCreate calls initView, which reads the intent extras and then calls initData to post
 * a Volley request. The reply reaches the main-thread handler as RESPONSE_JS_DATA, which fills the
 * text views and starts one background thread for each picture name. Each thread loads its bitmap
 * and posts RESPONSE_JS_PICTURE with an array that all threads of that fetch share; once the posts
 * match the array length, setViewpagerData fills the banner. The edit button opens
 * ChangeDocumentaryActivity with the detail bean, and a RESULT_OK reply clears the pictures and
 * fetches again.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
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
import com.eltelix.partybuildingredcloud.bean.StayVillageDetailBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.response.StayVillageDetailResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VillageWorkExampleActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = VillageWorkExampleActivity.class.getSimpleName();
	private static final int RESPONSE_JS_DATA = 0x01;
	private static final int RESPONSE_JS_PICTURE = 0x02;
	/**
	 * Shares the value 0x01 with RESPONSE_JS_DATA, but one is a handler message code and the other
	 * an activity request code, so they never meet in the same switch.
	 */
	private static final int CHANGE_DOCUMENTARY = 0x01;

	private TextView workContent;
	private TextView workData;
	private TextView tvTeamWorkData;
	//用户信息
	private TextView tvUserInfo;
    //记事日期
	private TextView tvJsDate;
    //团组织节数事记录层
	private LinearLayout teamworkDataLayout;
	private RelativeLayout pressBack;
	private ConvenientBanner convenientBanner;
	private ProgressBar pbLoadingImage;
	/**
	 * Counts only the pictures that loaded, and drives the progress bar; it is reset in
	 * onActivityResult, not by the handler.
	 */
	private int progress = 0;
	/**
	 * Counts every picture post, loaded or failed, and is reset each time a new detail arrives;
	 * the banner is built when it equals the number of names.
	 */
	private int finishedCount = 0;
	private int max ;
	/**
	 * Filled only on the main thread in the handler, and passed to the banner as its page list.
	 */
	private List<Bitmap> mBitmaps;
	private DisplayImageOptions options;
	private TextView villageWorkChangeTv;
    private StayVillageDetailBean stayVillageDetailBean;
	private TextView villageWorkTypeTv;
	private int type;
	private String jsId;
	private String[] pictures;
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch the views.
	 */
	private Handler handler =  new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESPONSE_JS_DATA:
				stayVillageDetailBean = (StayVillageDetailBean) msg.obj;
				if (stayVillageDetailBean!=null){
					workContent.setText(stayVillageDetailBean.getZCGZJS());
					villageWorkTypeTv.setText(stayVillageDetailBean.getTYPENAME());
					// The edit button appears only when ZCEDIT is the string "1"; nothing here
					// hides it again on a later refresh.
					if ("1".equals(stayVillageDetailBean.getZCEDIT())){
						villageWorkChangeTv.setVisibility(View.VISIBLE);
					}
					String workGroupImage = stayVillageDetailBean.getZCXCZP();

					KLog.d(TAG, "handleMessage: -----------------------workGroupImage="+workGroupImage);
					if (!TextUtils.isEmpty(workGroupImage)) {
						// Names are comma separated: "a.jpg,b.jpg" gives two names, so max is 2
						// and the array has two slots; split drops trailing empty parts, so
						// "a.jpg," gives one.
						pictures = workGroupImage.split(",");
						max = pictures.length;
						finishedCount = 0;
						pbLoadingImage.setMax(max);
						// Each thread writes only its own index, so the bitmaps keep the order of
						// their names.
						final Bitmap[] loadedBitmaps = new Bitmap[max];
						for(int i = 0; i<pictures.length;i++){
							synchronized (VillageWorkExampleActivity.this) {
								//进入循环加载图片
								final int finali = i;
								new Thread(new Runnable() {
									@Override
									public void run() {
										// The URL is the download prefix plus the name;
										// loadImageSync blocks, which is why it runs on a worker
										// thread, and the options from initView apply caching,
										// RGB_565 and power-of-two sampling.
										Bitmap bitmap = ImageLoader.getInstance().loadImageSync(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + pictures[finali], options);
										// A failed load still posts RESPONSE_JS_PICTURE, so
										// finishedCount can reach the array length and the banner
										// is still built from the others.
										if (null == bitmap){
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(VillageWorkExampleActivity.this, R.string.response_picture_cleared, Toast.LENGTH_SHORT).show();
													pbLoadingImage.setVisibility(View.GONE);
												}
											});
											handler.obtainMessage(RESPONSE_JS_PICTURE, loadedBitmaps).sendToTarget();
											return;
										}
										// Several workers can finish at once, so the increment of
										// progress is done under the activity lock.
										synchronized (VillageWorkExampleActivity.this) {
											progress++;
											pbLoadingImage.setProgress(progress);
										}
										System.out.println(bitmap.toString());
										// The bitmap keeps the place of its name in ZCXCZP and
										// reaches the main thread through the handler, so mBitmaps
										// and the banner are only touched there.
										loadedBitmaps[finali] = bitmap;
										Message msg = new Message();
										msg.what = RESPONSE_JS_PICTURE;
										msg.obj = loadedBitmaps;
										handler.sendMessage(msg);
									}
								}).start();
							}
						}
					}else {
						Toast.makeText(VillageWorkExampleActivity.this, R.string.toast_has_not_send_pic, Toast.LENGTH_SHORT).show();
						pbLoadingImage.setVisibility(View.GONE);
					}
				}
				break;
			case RESPONSE_JS_PICTURE:
				Bitmap[] loadedBitmaps = (Bitmap[]) msg.obj;
				// With three names and one failure, three posts arrive; the third makes
				// finishedCount 3 and two bitmaps are added.
				finishedCount++;
				System.out.println("bitmaps size=="+mBitmaps.size()+",pictures length=="+pictures.length);
				// The banner is built once every picture has either arrived or failed. A load
				// that returns null leaves its place empty, so the banner shows the pictures that
				// did load, in the order of their names in ZCXCZP.
				if (finishedCount == loadedBitmaps.length) {
					for (Bitmap loaded : loadedBitmaps) {
						if (loaded != null) {
							mBitmaps.add(loaded);
						}
					}
					System.out.println("接收来自服务器的bitmap,size=="+mBitmaps.size());
					setViewpagerData(mBitmaps);
					pbLoadingImage.setVisibility(View.GONE);
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_village_work_example);
		mBitmaps = new ArrayList<>();
		initView();
	}
    private String userIdentity;
	/**
	 * Sends nothing unless the application and its user bean exist; without a jsId it shows a
	 * toast and hides the progress bar instead.
	 */
	private void initData() {
		if (application == null || application.getUserBean() == null){
		} else {

			if(!TextUtils.isEmpty(jsId)){
				JSONObject jsonObject = new JSONObject();
				try {
					// The body holds the token, the record id and the user id, posted as JSON.
					jsonObject.put("token", TwoLearnConstant.TOKEN);
					jsonObject.put("jsid",jsId);
					jsonObject.put("userid",application.getUserBean().getId());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				KLog.d(TAG, "initData: ---------------------------------jsonObject="+jsonObject.toString());

				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,TwoLearnConstant.GET_SITUATION_BY_USER_ID,jsonObject,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								KLog.e(TAG,"------------------------------------------response="+response.toString());
								StayVillageDetailResponse response1  = new StayVillageDetailResponse(response);
								// Only a reply marked successful is passed to the handler;
								// otherwise the views keep their current text.
								if (response1.isSuccess()){
									Message message = new Message();
									message.what = RESPONSE_JS_DATA;
									message.obj = response1.getStayVillageDetailBean();
									handler.sendMessage(message);
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The toast and the hiding of the bar are posted through runOnUiThread so
						// they run on the main thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(VillageWorkExampleActivity.this, getString(R.string.toast_please_check_network), Toast.LENGTH_SHORT).show();
								pbLoadingImage.setVisibility(View.GONE);
							}
						});
					}
				});

				EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
			}else {
				Toast.makeText(this,R.string.donot_have_this_record,Toast.LENGTH_SHORT).show();
				pbLoadingImage.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void initView() {

		if (application.getUserBean()!=null){
			userIdentity = application.getUserBean().getZcrole();
		}
		workContent = (TextView) findViewById(R.id.tv_work_content);
		workData = (TextView) findViewById(R.id.tv_work_data);
		tvTeamWorkData = (TextView) findViewById(R.id.tv_team_work_data);
		tvUserInfo = (TextView) findViewById(R.id.tv_user_info);
		tvJsDate = (TextView) findViewById(R.id.tv_js_date);
		teamworkDataLayout = (LinearLayout) findViewById(R.id.ll_team_work_data);
		pbLoadingImage = (ProgressBar) findViewById(R.id.pb_loading_img);
		pressBack = (RelativeLayout) findViewById(R.id.rl_press_back);
		pressBack.setOnClickListener(this);
		convenientBanner = (ConvenientBanner) findViewById(R.id.convenientBanner);
		// These options must exist before initData, since the picture threads pass them to every
		// load.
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
		// The user line is built from the USERNAME, ZCZW and PCSZW extras; a missing extra shows
		// as the text null.
		tvUserInfo.setText("姓名:"+getIntent().getStringExtra("USERNAME")+"    驻村职务:"+getIntent().getStringExtra("ZCZW")+"    派出单位职务:"+getIntent().getStringExtra("PCSZW"));
		jsId = getIntent().getStringExtra("jsId");
		initData();
	}

	/**
	 * An empty list leaves the banner as it was; otherwise each page gets a
	 * NetworkImageHolderView, two indicator images and automatic turning every 5000 ms.
	 */
	private void setViewpagerData(List<Bitmap> bitmaps) {
		System.out.println("bitmaps size == "+bitmaps.size());
		if (bitmaps.size() > 0) {
			convenientBanner.setPages(
					new CBViewHolderCreator<NetworkImageHolderView>(){
						@Override
						public NetworkImageHolderView createHolder() {
							return new NetworkImageHolderView();
						}
					}, bitmaps)
					//设置两个点图片作为指示器
					.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
					.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
			convenientBanner.startTurning(5000);
			convenientBanner.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					System.out.println("position被点击了");
					// A tap opens a dialog sized to the whole display, since the height and width
					// are multiplied by 1, showing the tapped bitmap.
					final AlertDialog mAlertDialog = new AlertDialog.Builder(VillageWorkExampleActivity.this,R.style.dialog).show();
					Display display= getWindowManager().getDefaultDisplay();
					Window window = mAlertDialog.getWindow();
					WindowManager.LayoutParams lp = window.getAttributes();
					lp.height=(int) (display.getHeight()*1);
					lp.width=(int)(display.getWidth()*1);
					window.setAttributes(lp);

					View view = LayoutInflater.from(VillageWorkExampleActivity.this).inflate(R.layout.image_show, null);
					mAlertDialog.setContentView(view);

					PhotoView imageView = (PhotoView) view.findViewById(R.id.image_dialog);
					// Tapping the enlarged picture closes the dialog.
					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mAlertDialog.dismiss();

						}
					});
					imageView.setImageBitmap(bitmaps.get(position));
					// Turns on the PhotoView zoom gestures for the enlarged picture.
					imageView.enable();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen; the edit button sends the current detail bean as a Serializable
		// under the key stayVillageDetailBean with request code CHANGE_DOCUMENTARY.
		switch (v.getId()){
			case R.id.rl_press_back:
				finish();
				break;
			case R.id.village_work_change_tv:
				Bundle bundle = new Bundle();
				bundle.putSerializable("stayVillageDetailBean", stayVillageDetailBean);
				nextActivityForCode(ChangeDocumentaryActivity.class, CHANGE_DOCUMENTARY, bundle);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		KLog.d(TAG, "onActivityResult: --------------------------------requestCode="+requestCode);
		KLog.d(TAG, "onActivityResult: --------------------------------resultCode="+resultCode);
		switch (requestCode){
			case CHANGE_DOCUMENTARY:
				// -1 is RESULT_OK. The old pictures and the progress are dropped and the detail is
				// fetched again, so the banner is rebuilt from the edited record.
				if(resultCode==-1){
					mBitmaps.clear();
					convenientBanner.notifyDataSetChanged();
					// The handler resets finishedCount on the next detail but not progress, so it
					// is zeroed here before initData runs again.
					progress = 0;
					pbLoadingImage.setProgress(0);
					pbLoadingImage.setVisibility(View.VISIBLE);
					initData();
				}
				break;
			default:
				break;
		}
	}
}
