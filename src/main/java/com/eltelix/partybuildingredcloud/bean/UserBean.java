/*
 * Models a user profile as a Serializable set of strings and two ints. The JSONObject constructor
 * copies uppercase JSON keys into the fields. It decrypts the account through AESUtils and also
 * keeps the received value alongside the decrypted one. The no-argument constructor and the
 * setters let callers build or patch an instance by hand.
 */
package com.eltelix.partybuildingredcloud.bean;

import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.AESUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class UserBean implements Serializable {
	private String userName;
	private String password;
	private String id;
	private String photo;
	private String deptid;
	private String mobile;
	private String national;
	private String sex;
	private String workUnit;//工作单位
	private String partydate;
	private String integral;
	private String duty;
	private String account;
	/**
	 * Holds the ACCOUNT value exactly as received, including any text matching
	 * TwoLearnConstant.ENCRYPT, while account holds the stripped and decrypted form.
	 */
	private String account_encrypt;  // 加密后的
	private String zcarea;
	private String areaname;
	private String zcrole;
	private String sgdz;
	private String cnjn;
	private String dysfg;
	private String dyzrq;
	private String answerrate;
	private String answerday;
	private String WXD;
	private String birthday;
	private String fulledu;
	private String schedu;
	private String zctutor;
	private String gbuid;
	private String speciaPosition;   //特殊岗位
	private String zcpcLeader;   //专责小组组长
	private String PARAMS;

	/**
	 * personId and Identity are the only int fields. Neither constructor assigns them, so they
	 * read 0 until setPersonId or setIdentity is called.
	 */
	private int personId;
	private int Identity;

	public UserBean(){}

	/**
	 * Reads each field with getString, which throws JSONException when a key is missing. The empty
	 * catch swallows it, so fields assigned before the failing key keep their values and every
	 * later one stays null. For example, a payload without NATIONAL leaves id through mobile
	 * filled and national onward null.
	 */
	public UserBean(JSONObject obj) {
		try {
			this.id = obj.getString("ID");
			// Removes every match of TwoLearnConstant.ENCRYPT before decrypting. replaceAll treats
			// that constant as a regular expression, so any metacharacters in it are interpreted
			// rather than matched literally. This runs before account_encrypt is assigned, so a
			// decrypt failure leaves account_encrypt and all later fields null while id stays set.
			this.account = AESUtils.getInstance().decrypt(obj.getString("ACCOUNT").replaceAll(TwoLearnConstant.ENCRYPT, ""));
			this.account_encrypt = obj.getString("ACCOUNT");
			this.userName = obj.getString("USERNAME");
			this.password = obj.getString("PASSWORD");
			this.deptid = obj.getString("DEPTID");
			this.photo = obj.getString("IMAGEURL");
			this.mobile = obj.getString("MOBILE");
			this.national = obj.getString("NATIONAL");
			this.sex=obj.getString("SEX");//性别
			this.workUnit=obj.getString("WORKUNIT");
			// From here several fields differ from their JSON keys: PARTYTIME goes into partydate,
			// POINTS into integral and POSITION into duty. Trace server data by key, not by field
			// name.
			this.partydate = obj.getString("PARTYTIME");
			this.integral = obj.getString("POINTS");
			this.duty = obj.getString("POSITION");
			this.zcarea = obj.getString("ZCAREA");
			this.areaname = obj.getString("AREANAME");
			this.zcrole = obj.getString("ZCROLE");
			this.sgdz = obj.getString("EXTEND_SGDZ");
			this.cnjn = obj.getString("EXTEND_CNJN");
			this.dysfg = obj.getString("EXTEND_DYSFG");
			this.dyzrq = obj.getString("EXTEND_DYZRQ");
			this.answerrate = obj.getString("ANSWERRETA");
			this.answerday = obj.getString("ANSWERDAY");
			this.WXD = obj.getString("EXTEND_WXD");
			this.birthday = obj.getString("BIRTHDAY");
			this.fulledu = obj.getString("FULLEDUCATION");
			this.schedu = obj.getString("SCHOOLEDUCATION");
			this.zctutor = obj.getString("ZCTUTOR");
			this.gbuid = obj.getString("GBUID");
			this.speciaPosition=obj.getString("SPECIALPOSITION"); //特殊岗位
			this.zcpcLeader=obj.getString("ZCPCDWMANAGER");  //专责小组组长
			// PARAMS is the last key read, so it is the first field left null when any earlier key
			// is absent.
			this.PARAMS=obj.getString("PARAMS");
		} catch (Exception e) {
		}
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNational() {
		return national;
	}

	public void setNational(String national) {
		this.national = national;
	}

	public String getPartydate() {
		return partydate;
	}

	public void setPartydate(String partydate) {
		this.partydate = partydate;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getZcarea() {
		return zcarea;
	}

	public void setZcarea(String zcarea) {
		this.zcarea = zcarea;
	}

	public String getSgdz() {
		return sgdz;
	}

	public void setSgdz(String sgdz) {
		this.sgdz = sgdz;
	}

	public String getCnjn() {
		return cnjn;
	}

	public void setCnjn(String cnjn) {
		this.cnjn = cnjn;
	}

	public String getDysfg() {
		return dysfg;
	}

	public void setDysfg(String dysfg) {
		this.dysfg = dysfg;
	}

	public String getDyzrq() {
		return dyzrq;
	}

	public void setDyzrq(String dyzrq) {
		this.dyzrq = dyzrq;
	}

	public String getAnswerday() {
		return answerday;
	}

	public void setAnswerday(String answerday) {
		this.answerday = answerday;
	}

	public String getAnswerrate() {
		return answerrate;
	}

	public void setAnswerrate(String answerrate) {
		this.answerrate = answerrate;
	}

	public String getWXD() {
		return WXD;
	}

	/**
	 * Assigns through the bare name WXD because the parameter is spelled wXD, so no this. prefix
	 * is needed to tell them apart.
	 */
	public void setWXD(String wXD) {
		WXD = wXD;
	}

	public String getZcrole() {
		return zcrole;
	}

	public void setZcrole(String zcrole) {
		this.zcrole = zcrole;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getFulledu() {
		return fulledu;
	}

	public void setFulledu(String fulledu) {
		this.fulledu = fulledu;
	}

	public String getSchedu() {
		return schedu;
	}

	public void setSchedu(String schedu) {
		this.schedu = schedu;
	}

	public String getZctutor() {
		return zctutor;
	}

	public void setZctutor(String zctutor) {
		this.zctutor = zctutor;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	public String getGbuid() {
		return gbuid;
	}

	public void setGbuid(String gbuid) {
		this.gbuid = gbuid;
	}

	public String getSpeciaPosition() {
		return speciaPosition;
	}

	public void setSpeciaPosition(String speciaPosition) {
		this.speciaPosition = speciaPosition;
	}

	public String getZcpcLeader() {
		return zcpcLeader;
	}

	public void setZcpcLeader(String zcpcLeader) {
		this.zcpcLeader = zcpcLeader;
	}

	/**
	 * Returns the raw ACCOUNT value, whereas getAccount returns the decrypted one.
	 */
	public String getAccount_encrypt() {
		return account_encrypt;
	}

	public void setAccount_encrypt(String account_encrypt) {
		this.account_encrypt = account_encrypt;
	}

	public int getPersonId() {
		return personId;
	}

	public void setPersonId(int personId) {
		this.personId = personId;
	}

	public int getIdentity() {
		return Identity;
	}

	public void setIdentity(int identity) {
		Identity = identity;
	}

	public String getPARAMS() {
		return PARAMS;
	}

	public void setPARAMS(String PARAMS) {
		this.PARAMS = PARAMS;
	}
}
