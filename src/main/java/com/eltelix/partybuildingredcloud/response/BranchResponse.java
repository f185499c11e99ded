/*
 * Turns a reply whose returnValue is an array of objects into a list of BranchBean, copying seven
 * string fields from each element with "" for missing keys. The list exists only on success. It is
 * left empty when the array is missing or empty.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.BranchBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchResponse extends BaseResponse {
	
	private static final String data_tag = "returnValue";//对应数据
	
	public String token = null;//token值
	
	public List<BranchBean> branchBeens = null;

	public int page = -1,//页数
			   allPage = -1,//所有页面
			   count = -1;//记录条数

	public BranchResponse(JSONObject json) {
		super(json);
		if(isSuccess()){
			branchBeens = new ArrayList<BranchBean>();
			if(isData()){
				try {
					JSONArray jsonArray = json.getJSONArray(data_tag);
					int length = jsonArray.length();
					for(int i = 0 ;i < length; i++){
						// An element that is not an object throws, and the catch keeps only the
						// beans added before it; for example, a bad third element leaves two.
						JSONObject jo = jsonArray.getJSONObject(i);
						
						BranchBean bean = new BranchBean();
						bean.setACCOUNT(jo.optString("ACCOUNT", ""));
						bean.setCHANNELID(jo.optString("CHANNELID", ""));
						bean.setID(jo.optString("ID", ""));
						bean.setIMAGEURL(jo.optString("IMAGEURL", ""));
						bean.setMOBILE(jo.optString("MOBILE", ""));
						bean.setPOSITION(jo.optString("POSITION", ""));
						bean.setUSERNAME(jo.optString("USERNAME", ""));
						branchBeens.add(bean);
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
	 * @return branchBeens
	 */
	public List<BranchBean> getBranchBeens() {
		return branchBeens;
	}

	/**
	 * Needs a successful reply, because the list is null otherwise.
	 */
	public int getBranchBeensSize(){
		return branchBeens.size();
	}
	
}
