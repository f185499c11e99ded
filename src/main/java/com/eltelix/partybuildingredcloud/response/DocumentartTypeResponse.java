/*
 * Builds a list of DocumentartTypeBean, each holding an ID and a TYPENAME string, from a
 * returnValue array. The list is null when code is not 200 and empty when there is no usable
 * array. Otherwise it holds one bean per element, in array order.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.DocumentartTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentartTypeResponse extends BaseResponse {

	private static final String data_tag = "returnValue";//对应数据
	
	public String token = null;//token值
	
	public List<DocumentartTypeBean> documentartTypeBeens = null;

	public int page = -1,//页数
			   allPage = -1,//所有页面
			   count = -1;//记录条数

	public DocumentartTypeResponse(JSONObject json) {
		super(json);
		if(isSuccess()){
			
			documentartTypeBeens = new ArrayList<DocumentartTypeBean>();
			if(isData()){
				try {
					
					JSONArray jsonArray = json.getJSONArray(data_tag);
					int length = jsonArray.length();
					for(int i = 0 ;i < length; i++){
						// If element i is not an object, the catch ends parsing with elements 0 to
						// i-1 kept.
						JSONObject jo = jsonArray.getJSONObject(i);
						DocumentartTypeBean bean = new DocumentartTypeBean();
						bean.setID(jo.optString("ID", ""));
						bean.setTYPENAME(jo.optString("TYPENAME", ""));
						documentartTypeBeens.add(bean);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		
	}
	
	/**
	 * @Title isData
	 * @Description 判断是否有数据
	 * @return boolean
	 */
	public boolean isData() {
		try {
			if (!json.has(data_tag)) {
				return false;
			}
			JSONArray ja = json.getJSONArray(data_tag);
			if (ja == null) {
				return false;
			}
			if (ja.length() <= 0) {
				return false;
			}
			if (json.isNull(data_tag)) {
				return false;
			} else {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * @return documentartTypeBeens
	 */
	public List<DocumentartTypeBean> getDocumentartTypeBeens() {
		return documentartTypeBeens;
	}

	/**
	 * Counts the document type beans and requires a successful reply, since the list is null
	 * otherwise.
	 */
	public int getCountryBeansSize(){
		return documentartTypeBeens.size();
	}
}
