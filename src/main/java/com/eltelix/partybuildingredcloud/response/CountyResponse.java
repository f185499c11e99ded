/*
 * Builds a list of CountryBean from a returnValue array, copying AREAID, LEVELTYPE and NAME as
 * strings with "" for missing keys. The list is created before isData is checked, so an empty or
 * absent array gives an empty list. A failed reply leaves the list null.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountyResponse extends BaseResponse {

	private static final String data_tag = "returnValue";//对应数据
	
	public String token = null;//token值
	
	public List<CountryBean> countryBeens = null;

	public int page = -1,//页数
			   allPage = -1,//所有页面
			   count = -1;//记录条数

	public CountyResponse(JSONObject json) {
		super(json);
		if(isSuccess()){
			
			countryBeens = new ArrayList<CountryBean>();
			if(isData()){
				try {
					
					JSONArray jsonArray = json.getJSONArray(data_tag);
					int length = jsonArray.length();
					for(int i = 0 ;i < length; i++){
						// An element that is not an object ends the loop through the catch; beans
						// added earlier remain in the list.
						JSONObject jo = jsonArray.getJSONObject(i);
						CountryBean bean = new CountryBean();
						bean.setAREAID(jo.optString("AREAID", ""));
						bean.setLEVELTYPE(jo.optString("LEVELTYPE", ""));
						bean.setNAME(jo.optString("NAME", ""));
						
						countryBeens.add(bean);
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
	 * @return countryBeens
	 */
	public List<CountryBean> getCountryBeens() {
		return countryBeens;
	}

	public int getCountryBeansSize(){
		return countryBeens.size();
	}
}
