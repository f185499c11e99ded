/*
 * Saves each of four text rows to the server when the row's field loses focus. The caller supplies
 * rows through setData, each a map holding "title" and "content" strings. getView binds a map into
 * a recycled row held by ViewHolder and attaches a focus listener keyed by the row's position.
 * When the trimmed text differs from the stored value, the listener writes it into the UserBean
 * held here, builds a JSON body carrying all four extend_ keys, and hands it to submitData.
 * submitData queues an uncached POST and reports failures by toast.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A row's position decides which field it edits: 0 sgdz, 1 cnjn, 2 dysfg, 3 dyzrq. Rows past 3
 * show their text, but their edits are never sent.
 */
public class PersonalInfoAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<Map<String, Object>> data;
    private Context context;
    /**
     * Taken from the application once, at construction. Edits are compared with this instance and
     * written into it, so a value already stored here is not sent again.
     */
    private UserBean userBean;


    public PersonalInfoAdapter(Context context) {
        // The context is kept because the network callbacks in submitData show their toasts
        // through it.
        this.context=context;
        userBean= TwoLearnApplication.getInstance().getUserBean();
        layoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws. Passing null gives an empty
     * list, because getCount then reports zero.
     */
    public void setData(List<Map<String, Object>> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects 0 <= position < getCount(); the list's own bounds check applies otherwise.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever setData replaces or reorders the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {//屏幕上的item加载出来的时候调用

        final ViewHolder viewHolder;
        // A null convertView means no recycled row is available. A new row is inflated and its two
        // child views are looked up once and cached in the tag; recycled rows reuse that cached
        // holder.
        if(convertView == null) {
            viewHolder=new ViewHolder();
            // With a null parent, the layout root's own layout params are not resolved against the
            // list.
            convertView = layoutInflater.inflate(R.layout.item_personal_info, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.me_partymempromise_tv);
            viewHolder.content = (EditText) convertView.findViewById(R.id.me_partymempromise_et);
            convertView.setTag(viewHolder);
        }else{
             viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder vh = viewHolder;
        // Both map values are cast to String, so a title or content of any other type throws
        // ClassCastException here.
        vh.title.setText((String) data.get(position).get("title"));
        vh.content.setText((String) data.get(position).get("content"));

        // A new listener is set on every bind and replaces the one left from the row this view
        // showed before, so it always acts on the current position and holder.
        vh.content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The trimmed text is what gets compared and saved. Typing " abc " over a stored
                // "abc" sends nothing; over any other value, "abc" is saved and shown.
                String content = vh.content.getText().toString().trim();
                switch (position) {
                    case 0:
                        if(!hasFocus&&!content.equals(userBean.getSgdz())){// 失去焦点
                            try {
                                // The bean takes the new value before the request is queued,
                                // whatever the server later replies, so a second focus loss with
                                // the same text sends nothing.
                                userBean.setSgdz(content);
                                JSONObject requestJsonObject = new JSONObject();
                                requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                requestJsonObject.put("userid", userBean.getId());
                                // Only the edited field carries text, URL-encoded as UTF-8, so "a
                                // b" goes out as "a+b". The other three extend_ keys are sent as
                                // empty strings.
                                requestJsonObject.put("extend_sgdz", URLEncoder.encode(content,"UTF-8"));
                                requestJsonObject.put("extend_cnjn", "");
                                requestJsonObject.put("extend_dysfg", "");
                                requestJsonObject.put("extend_dyzrq", "");
                                // Writes the trimmed text back so that leading and trailing spaces
                                // disappear from the field.
                                vh.content.setText(content);
                                submitData(requestJsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 1:
                        // Same steps as row 0, applied to cnjn.
                        if(!hasFocus&&!content.equals(userBean.getCnjn())){// 失去焦点
                            try {
                                userBean.setCnjn(content);
                                JSONObject requestJsonObject = new JSONObject();
                                requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                requestJsonObject.put("userid", userBean.getId());
                                requestJsonObject.put("extend_sgdz", "");
                                requestJsonObject.put("extend_cnjn", URLEncoder.encode(content,"UTF-8"));
                                KLog.e("---text",content);
                                requestJsonObject.put("extend_dysfg", "");
                                requestJsonObject.put("extend_dyzrq", "");
                                vh.content.setText(content);
                                submitData(requestJsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        // Same steps as row 0, applied to dysfg.
                        if(!hasFocus&&!content.equals(userBean.getDysfg())){// 失去焦点
                            try {
                                userBean.setDysfg(content);
                                JSONObject requestJsonObject = new JSONObject();
                                requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                requestJsonObject.put("userid", userBean.getId());
                                requestJsonObject.put("extend_sgdz", "");
                                requestJsonObject.put("extend_cnjn", "");
                                requestJsonObject.put("extend_dysfg", URLEncoder.encode(content,"UTF-8"));
                                requestJsonObject.put("extend_dyzrq", "");
                                vh.content.setText(content);
                                submitData(requestJsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 3:
                        // Same steps as row 0, applied to dyzrq.
                        if(!hasFocus&&!content.equals(userBean.getDyzrq())){// 失去焦点
                            try {
                                userBean.setDyzrq(content);
                                JSONObject requestJsonObject = new JSONObject();
                                requestJsonObject.put("token", TwoLearnConstant.TOKEN);
                                requestJsonObject.put("userid", userBean.getId());
                                requestJsonObject.put("extend_sgdz", "");
                                requestJsonObject.put("extend_cnjn", "");
                                requestJsonObject.put("extend_dysfg", "");
                                requestJsonObject.put("extend_dyzrq", URLEncoder.encode(content,"UTF-8"));
                                vh.content.setText(content);
                                submitData(requestJsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }

            }
        });

        return convertView;

    }


    /**
     * Caches a row's title label and text field so that rebinding skips repeated findViewById
     * calls.
     */
    public final static class ViewHolder {
        public TextView title;
        public EditText content;}

    /**
     * A reply other than code 200 shows its error, and a network failure says so, so a failed save
     * is not taken for a saved one.
     */
    private void submitData(JSONObject requestJsonObject) {
        JsonObjectRequest request = null;

        // Every field goes to the one SUBMIT_USER_SLOGAN address, and the body's keys tell which
        // field changed. A successful reply changes nothing on screen.
        request = new JsonObjectRequest(Request.Method.POST, TwoLearnConstant.SUBMIT_USER_SLOGAN,
                requestJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a code of exactly 200 counts as success. Any other code leads to a toast.
                if (JsonUtil.getIntValue(response, "code", "-1") != 200) {
                    Toast.makeText(context, JsonUtil.getStringValue(response, "error", "请求出错"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, R.string.toast_please_check_network, Toast.LENGTH_SHORT).show();
            }
        });
        // Caching is turned off for this request so that no stored reply stands in for the save.
        request.setShouldCache(false);
        // The listeners run after this call returns, by which time the bean already holds the new
        // value.
        EduVolleyManager.getInstance().addToRequestQueue(request);

    }


}
