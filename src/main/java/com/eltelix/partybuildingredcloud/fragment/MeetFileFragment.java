/*
 * Lists the files of one meeting and shows per-file download progress. On creation it POSTs the
 * meeting id from the fragment arguments and builds one DownloadBean per returned file. A record
 * already stored in the local greenDAO table with the same resId is reused; otherwise a fresh
 * "waiting" bean is made. Download updates arrive as DownloadBean events on a background thread
 * via onEventAsync and are passed to a main-thread Handler. The Handler either reloads the whole
 * list or updates the matching row's progress bar and text.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.MeetFileAdapter;
import com.eltelix.partybuildingredcloud.constants.DownloadConstant;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.DownloadBean;
import com.eltelix.partybuildingredcloud.dao.DownloadBeanDao;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetFileFragment extends BaseFragment implements View.OnClickListener {

    private UltimateRecyclerView recyclerView;
    private MeetFileAdapter meetFileAdapter;
    private List<DownloadBean> listItems;
    private String meetingid;
    private EventBus eventBus;
    private DownloadBeanDao downloadBeanDao;


    /**
     * A Handler created with no Looper argument binds to the thread that builds this fragment,
     * normally the main thread, so handleMessage can touch views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The key must match the one onEventAsync uses when bundling the bean.
            DownloadBean bean = (DownloadBean) msg.getData().getSerializable("downloadBean");
            KLog.i("DownloadBean",bean.toString());

            Long id =bean.getId();
            int progress=bean.getProgress();
            int status = bean.getStatus();
            String downloadPersize=bean.getDownloadPerSize();
            // The row is found by its tag matching the bean id; it is null when that row is not
            // currently laid out.
            View view=getViewHolder(id);
            // Status 6 triggers a full reload with the same token and meeting id, instead of a
            // single-row update.
            if (status== 6){
                JSONObject map = new JSONObject();
                try {
                    map.put("token", TwoLearnConstant.TOKEN);
                    map.put("meetingid", meetingid);
                    getData(map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(null!=view){
                ProgressBar mProgressBar=view.findViewById(R.id.download_process);
                TextView mTextView=view.findViewById(R.id.tvDownloadPerSize);
                mProgressBar.setProgress(progress);
                mTextView.setText(downloadPersize);
                // The matching entry in the adapter data is replaced with the updated record.
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i).getResId().equals(bean.getResId())) {
                        listItems.set(i, bean);
                    }
                }
                meetFileAdapter.setData(listItems);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
    /**
     * greenrobot EventBus runs onEventAsync on a background thread, so the bean is handed to the
     * main-thread handler in a Message instead of touching views here.
     */
    public void onEventAsync(DownloadBean bean) {
        Message msg = Message.obtain();
        Bundle data=new Bundle();
        // The cast means every posted DownloadBean must be Serializable, or this line throws.
        data.putSerializable("downloadBean",(Serializable) bean);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_file,container,false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        downloadBeanDao = DaoManager.getInstance().getDaoSession(getActivity().getApplicationContext()).getDownloadBeanDao();
        meetFileAdapter = new MeetFileAdapter(getActivity());
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.meet_person);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(meetFileAdapter);
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);


    }

    private void initData() {
        listItems = new ArrayList<>();
        JSONObject map = new JSONObject();
        // getArguments() returns null if the fragment was created without arguments, so a
        // "meetingid" argument must be supplied.
        meetingid = getArguments().getString("meetingid");
        try {
            map.put("token", TwoLearnConstant.TOKEN);
            map.put("meetingid", meetingid);
            getData(map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getData(JSONObject param) {
        // The list is cleared here and again when the response arrives. If two requests overlap,
        // each response rebuilds the list from scratch, so the shown list is the last response
        // alone, not both added together.
        listItems.clear();
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.MEET_FILE_LIST, param, new Response.Listener<JSONObject>() {


            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = JsonUtil.getIntValue(response, "code", "-1");
                    // A non-200 code or a null returnValue is treated as failure and the previous
                    // list is left empty.
                    if (code == 200 && !response.isNull("returnValue")) {
                        listItems.clear();
                        JSONArray jsonArray=response.getJSONArray("returnValue");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            String resId=object.getString("FILEID");
                            String filename=object.getString("FILENAME");
                            // Looks up a stored download record by file id; unique() gives null
                            // when no row matches.
                            DownloadBean downloadBean = downloadBeanDao.queryBuilder().where(DownloadBeanDao.Properties.ResId.eq(resId)).build().unique();
                            // A file never downloaded gets a new bean with zero progress, a
                            // waiting label, the download URL built from its id, and the shared
                            // download directory. It is not saved to the table here.
                            if (null==downloadBean){
                                downloadBean=new DownloadBean();
                                downloadBean.setResId(resId);
                                downloadBean.setFilename(filename);
                                downloadBean.setProgress(0);
                                downloadBean.setDownloadPerSize("等待下载");
                                downloadBean.setUrl(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+resId);
                                downloadBean.setLocalPath(DownloadConstant.DIR);
                            }
                            listItems.add(downloadBean);
                        }
                        meetFileAdapter.setData(listItems);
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
        mJsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(mJsonObjectRequest);
    }
    private void fail() {
        // The response can arrive after the fragment has detached; with no activity the toast is
        // skipped.
        final android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, "会议材料获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private View getViewHolder(Long id) {
        // findViewWithTag compares tags with equals, so a row must be tagged with a Long equal to
        // the bean id to be found.
        View view= recyclerView.findViewWithTag(id);
        if (null!=view){
            return view;
        }else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
