/*
 * Turns a reply whose returnValue is a single object into a BranchDetailBean. The base constructor
 * reads code first. The bean is created only on success and is filled only if isData finds a
 * non-null returnValue, so callers get null on failure and an unfilled bean when there is no data.
 * Each field is copied as a string, with "" when its key is absent.
 */
package com.eltelix.partybuildingredcloud.response;

import com.eltelix.partybuildingredcloud.bean.BranchDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchDetailResponse extends BaseResponse {
	
	private static final String data_tag = "returnValue";//对应数据
	
	private BranchDetailBean branchDetailBean;

	public BranchDetailResponse(JSONObject json) {
		super(json);
		// Runs after super(json) has set code, so isSuccess sees the parsed status.
		if(isSuccess()){
			branchDetailBean = new BranchDetailBean();
			if(isData()){
				try {
					// Throws if returnValue is present but not an object, for example an array;
					// the catch then leaves the bean with no fields set.
					JSONObject jsonObject = json.getJSONObject(data_tag);
					branchDetailBean.setACCOUNT(jsonObject.optString("ACCOUNT", ""));
					branchDetailBean.setANSWERDAY(jsonObject.optString("ANSWERDAY", ""));
					branchDetailBean.setANSWERRETA(jsonObject.optString("ANSWERRETA", ""));
					branchDetailBean.setAREANAME(jsonObject.optString("AREANAME", ""));
					branchDetailBean.setCHANNELID(jsonObject.optString("CHANNELID", ""));
					branchDetailBean.setDEPTID(jsonObject.optString("DEPTID", ""));
					branchDetailBean.setEXTEND_CNJN(jsonObject.optString("EXTEND_CNJN", ""));
					branchDetailBean.setEXTEND_DYSFG(jsonObject.optString("EXTEND_DYSFG", ""));
					branchDetailBean.setEXTEND_DYZRQ(jsonObject.optString("EXTEND_DYZRQ", ""));
					branchDetailBean.setEXTEND_SGDZ(jsonObject.optString("EXTEND_SGDZ", ""));
					branchDetailBean.setEXTEND_WXD(jsonObject.optString("EXTEND_WXD", ""));
					branchDetailBean.setID(jsonObject.optString("ID", ""));
					branchDetailBean.setIMAGEURL(jsonObject.optString("IMAGEURL", ""));
					branchDetailBean.setMOBILE(jsonObject.optString("MOBILE", ""));
					branchDetailBean.setNATIONAL(jsonObject.optString("NATIONAL", ""));
					branchDetailBean.setPARTYTIME(jsonObject.optString("PARTYTIME", ""));
					branchDetailBean.setPASSWORD(jsonObject.optString("PASSWORD", ""));
					branchDetailBean.setPCDWZW(jsonObject.optString("PCDWZW", ""));
					branchDetailBean.setPOINTS(jsonObject.optString("POINTS", ""));
					branchDetailBean.setPOSITION(jsonObject.optString("POSITION", ""));
					branchDetailBean.setSTATUS(jsonObject.optString("STATUS", ""));
					branchDetailBean.setUSERNAME(jsonObject.optString("USERNAME", ""));
					branchDetailBean.setZCAREA(jsonObject.optString("ZCAREA", ""));
					branchDetailBean.setZCISSJ(jsonObject.optString("ZCISSJ", ""));
					branchDetailBean.setZCROLE(jsonObject.optString("ZCROLE", ""));
					branchDetailBean.setZCZW(jsonObject.optString("ZCZW", ""));
					branchDetailBean.setSEX(jsonObject.optString("SEX", ""));
					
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
			if (json.has(data_tag)) {
				if (json.isNull(data_tag)) {
					return false;
				} else {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return false;
	}
	
	/**
	 * @return branchDetailBean
	 */
	public BranchDetailBean getBranchDetailBean() {
		// Null when the reply code was not 200.
		return branchDetailBean;
	}

}
