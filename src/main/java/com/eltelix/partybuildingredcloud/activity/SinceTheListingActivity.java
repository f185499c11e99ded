/*
 * Loads one piece of HTML content for the logged-in user's area and shows it in a single text
 * view. initView sets the title bar, builds a JSON body with areaid taken from the user's zcarea,
 * shows a progress toast and sends a POST to HUIMINTONG_LZQD, passing this activity as the
 * HttpHelper. The two listener methods below supply the Volley callbacks. Both cancel the progress
 * toast, then either render the CONTENT field as HTML or show an error toast.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.SinceTheListingBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.http.HttpHelper;
import com.eltelix.partybuildingredcloud.response.SinceTheListingResponse;
import com.eltelix.partybuildingredcloud.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SinceTheListingActivity extends BaseActivity implements HttpHelper {

    private static final String TAG = "SinceTheListingActivity";
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_since_the_listing);
        initView();
    }

    @Override
    public void initView() {
        super.initView();

        setTitleBar(R.string.since_the_listing, true, -1);

        mTvContent = (TextView) findViewById(R.id.tv_content);


        JSONObject jsonObject = new JSONObject();
        UserBean userBean = TwoLearnApplication.getInstance().getUserBean();
        try {
            jsonObject.put("areaid", userBean.getZcarea());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressToast(R.string.data_loading, R.color.main_tab_selected_color);

        // The body holds only areaid; if putting it fails, the exception is printed and the
        // request still goes out with an empty object.
        sendPostRequest(TwoLearnConstant.HUIMINTONG_LZQD, this, jsonObject);

    }

    @Override
    public Response.Listener<JSONObject> reqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                KLog.d(TAG, "--------------------------response=" + response.toString());
                cancelProgressToast();
                SinceTheListingResponse response1 = new SinceTheListingResponse(response);
                boolean success = response1.isSuccess();
                // A response that SinceTheListingResponse does not mark as successful shows the
                // request-error toast. A network or server failure goes to reqErrorListener
                // instead, which shows the server-error toast.
                if (success) {
                    SinceTheListingBean sinceTheListingBean = response1.getSinceTheListingBean();

                    // Html.fromHtml turns the markup in CONTENT into styled text for the view.
                    mTvContent.setText(Html.fromHtml(sinceTheListingBean.getCONTENT()));
                } else {
                    ToastUtil.showToast(SinceTheListingActivity.this,
                            R.color.red_error, R.string.request_error);
                }
            }
        };
    }

    @Override
    public Response.ErrorListener reqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgressToast();
                ToastUtil.showToast(SinceTheListingActivity.this, R.color.red_error, R.string.server_error);
                if (error != null) {
                    error.printStackTrace();
                }
            }
        };
    }
}
