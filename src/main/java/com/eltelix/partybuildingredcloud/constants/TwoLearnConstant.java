/*
 * Gathers every server address the app uses as string constants built from one host value: JSON
 * endpoints under rest/, H5 pages under h5/ and files under file/. All of them are computed once
 * when the class loads, so the host cannot change afterwards. The H5 constants differ in how much
 * query text they already carry, which decides what the caller appends. VoluntaryServiceAdapter
 * builds cover image addresses by appending a file id to MEET_FILE_DOWNLOAD_URL, which holds the
 * same text as HELP_IMG_BASE. The two enums are EventBus commands.
 */
package com.eltelix.partybuildingredcloud.constants;

/**
 * 服务端地址与接口常量。HOST 取自系统属性 app.host（默认本机 http://127.0.0.1:8080/），
 * 其余接口都拼在 HOST 之后：JSON 接口在 rest/ 下，H5 页面在 h5/ 下，文件在 file/ 下。
 */
public class TwoLearnConstant {

	/**
	 * Read from the system property once, at class initialisation, so later changes to the
	 * property reach no constant. The value must end with a slash because every constant appends
	 * its path directly to it: a host ending in api without the slash would make LOGIN end in
	 * apirest/login.
	 */
	public static final String HOST = System.getProperty("app.host", "http://127.0.0.1:8080/");

	/** 接口令牌，每个请求体都带上 */
	public static final String TOKEN = "YOUR_API_TOKEN";
	/** 附在 AES 密文之后的加密标记 */
	public static final String ENCRYPT = "_ENCRYPT";
	/** 云信登录令牌 */
	public static final String IM_TOKEN = "YOUR_IM_TOKEN";
	/** 帮扶模块请求体里的 authToken */
	public static final String AUTHTOKEN = "YOUR_AUTH_TOKEN";
	/** 下载的升级安装包文件名 */
	public static final String APK_NAME = "partybuildingredcloud.apk";

	/** 帮扶模块文件上传（Retrofit baseUrl，以 / 结尾） */
	public static final String FILE_UPLOAD_HOST = HOST + "file/";
	/** 帮扶模块图片地址前缀，后接图片路径 */
	public static final String HELP_IMG_BASE = HOST + "file/download/";
	/** 单个文件上传（multipart，回复的 returnValue 是文件 id） */
	public static final String UPLOAD_FILE = HOST + "rest/upload_file";
	/** 文件下载地址前缀，后接文件 id 或路径 */
	public static final String MEET_FILE_DOWNLOAD_URL = HOST + "file/download/";

	// H5 页面（调用方在后面拼 "userId=..."）
	public static final String BRANCH_DFJN_URL = HOST + "h5/branch_dfjn_url.html?";
	/**
	 * Like the constant above, these end in a question mark, so the caller writes the first
	 * parameter straight after it. Any further parameter must start with an ampersand, and
	 * prefixing another question mark would put two of them in the address.
	 */
	public static final String BRANCH_DXFX_URL = HOST + "h5/branch_dxfx_url.html?";
	public static final String BRANCH_PARTY_CHART = HOST + "h5/branch_party_chart.html?";
	public static final String BRANCH_PARTY_DYNAMIC = HOST + "h5/branch_party_dynamic.html?";
	public static final String BRANCH_PARTY_STUDYDATA = HOST + "h5/branch_party_studydata.html?";

	// H5 页面（调用方在后面拼 "?userId=..."）
	public static final String CREATING_COMMUNITATION = HOST + "h5/creating_communitation.html";
	/**
	 * These carry no query, so the caller starts one with a question mark and joins any second
	 * parameter with an ampersand.
	 */
	public static final String CREATING_DYNAMIC = HOST + "h5/creating_dynamic.html";
	public static final String CREATING_LIST = HOST + "h5/creating_list.html";
	public static final String CREATING_RESULT = HOST + "h5/creating_result.html";
	public static final String DEMO_ZONE = HOST + "h5/demo_zone.html";
	public static final String GET_QUESTION_LIB = HOST + "h5/get_question_lib.html";
	public static final String JZBF_WEB_URL = HOST + "h5/jzbf_web_url.html";
	public static final String MAIN_LZQH_URL = HOST + "h5/main_lzqh_url.html";
	public static final String MAIN_QWFB_URL = HOST + "h5/main_qwfb_url.html";
	public static final String MAIN_SBHDY_URL = HOST + "h5/main_sbhdy_url.html";
	public static final String MAIN_XXDT_URL = HOST + "h5/main_xxdt_url.html";
	public static final String MAIN_XXZLK_URL = HOST + "h5/main_xxzlk_url.html";
	public static final String MAIN_YUANJIAOYUN_URL = HOST + "h5/main_yuanjiaoyun_url.html";
	public static final String MEDIA_ATTENTION = HOST + "h5/media_attention.html";
	/**
	 * Unlike its neighbours, this already ends in ?deptId=, so the caller appends only the
	 * department id value. Appending ?userId= as for the rest of the block would put a second
	 * question mark inside the query.
	 */
	public static final String MY_TRANSCRIPT_URL = HOST + "h5/my_transcript_url.html?deptId=";
	public static final String RED_GY_URL = HOST + "h5/red_gy_url.html";
	public static final String STAYVILLAGE_DYNAMIC_URL = HOST + "h5/stayvillage_dynamic_url.html";
	public static final String STAYVILLAGE_ZCFILE_URL = HOST + "h5/stayvillage_zcfile_url.html";
	public static final String TOPIC_HOT_DETAIL = HOST + "h5/topic_hot_detail.html";
	/**
	 * An H5 page under h5/, distinct from TOPIC_HOT_LIST in the JSON block, which points under
	 * rest/ at a different path.
	 */
	public static final String TOPIC_HOT_LIST_H5 = HOST + "h5/topic_hot_list_h5.html";
	public static final String VOLUNTEER_WEB_URL = HOST + "h5/volunteer_web_url.html";

	// JSON 接口
	public static final String BRANCH_PARTY_GET_TOPIC_ALL = HOST + "rest/branch_party_get_topic_all";
	/**
	 * In this block each path is the constant's name in lower case under rest/. The only exception
	 * is PARTY_CONSULT_SEND_AUDIO, which also carries a query string. Following that pattern makes
	 * a constant easy to find from a server path.
	 */
	public static final String BRANCH_PARTY_GET_TOPIC_MINE = HOST + "rest/branch_party_get_topic_mine";
	public static final String BRANCH_PARTY_SEND_COMMENT_TOPIC = HOST + "rest/branch_party_send_comment_topic";
	public static final String BRANCH_PARTY_SEND_PRAISE_TOPIC = HOST + "rest/branch_party_send_praise_topic";
	public static final String BRANCH_PARTY_SEND_TOPIC_CONTENT = HOST + "rest/branch_party_send_topic_content";
	public static final String BRANCH_PARTY_TOPIC_COMMENT_DELETE = HOST + "rest/branch_party_topic_comment_delete";
	public static final String BRANCH_PARTY_TOPIC_DELETE = HOST + "rest/branch_party_topic_delete";
	public static final String CET_BLTIME = HOST + "rest/cet_bltime";
	public static final String CET_STATUSDETAIL_BYUSERID = HOST + "rest/cet_statusdetail_byuserid";
	/**
	 * The quoted text must match the server path character for character as spelled here. A
	 * constant's Java name can be renamed freely, but editing the string changes which endpoint is
	 * called.
	 */
	public static final String CET_STAYVLILLAGE_DAYS = HOST + "rest/cet_stayvlillage_days";
	public static final String CET_STAYVLILLAGE_NOTICE = HOST + "rest/cet_stayvlillage_notice";
	public static final String CET_STAYVLILLAGE_NOTICE_DETAIL = HOST + "rest/cet_stayvlillage_notice_detail";
	public static final String COMMIT_EVALAUTE = HOST + "rest/commit_evalaute";
	public static final String COMMIT_HITNUM = HOST + "rest/commit_hitnum";
	public static final String COMMIT_REANSWER = HOST + "rest/commit_reanswer";
	public static final String COMMIT_REVOKE = HOST + "rest/commit_revoke";
	public static final String CREATE_MEET = HOST + "rest/create_meet";
	public static final String CREATE_NEW_LEAVE = HOST + "rest/create_new_leave";
	public static final String CREAT_DOCUMENTARY = HOST + "rest/creat_documentary";
	public static final String EXTEND_WXD = HOST + "rest/extend_wxd";
	public static final String FINDPASSWORD = HOST + "rest/findpassword";
	public static final String GET_ALREADY_PS_LEAVE_BYUSERID_PERSON = HOST + "rest/get_already_ps_leave_byuserid_person";
	public static final String GET_ANSWER_DETAIL = HOST + "rest/get_answer_detail";
	public static final String GET_COUNTY_DEPARTMENT = HOST + "rest/get_county_department";
	public static final String GET_COUNTY_LIST = HOST + "rest/get_county_list";
	public static final String GET_DESCRIBE_CONTENT = HOST + "rest/get_describe_content";
	public static final String GET_DIARYLOG_DETAIL = HOST + "rest/get_diarylog_detail";
	public static final String GET_DIARYLOG_LIST = HOST + "rest/get_diarylog_list";
	public static final String GET_HOT_ANSWER = HOST + "rest/get_hot_answer";
	public static final String GET_INTERACTION_ALL = HOST + "rest/get_interaction_all";
	public static final String GET_INTERACTION_MINE = HOST + "rest/get_interaction_mine";
	public static final String GET_JINDIAN_ALL = HOST + "rest/get_jindian_all";
	public static final String GET_JINDIAN_MINE = HOST + "rest/get_jindian_mine";
	public static final String GET_JOINMEET_PERSON = HOST + "rest/get_joinmeet_person";
	public static final String GET_LEADER_TUTOR_COUNT = HOST + "rest/get_leader_tutor_count";
	public static final String GET_LEAVE_DAYS = HOST + "rest/get_leave_days";
	public static final String GET_LEAVE_DETAIL = HOST + "rest/get_leave_detail";
	/**
	 * Sits among the GET_ constants although its path does not start with get_; the order of the
	 * block has no effect on any value.
	 */
	public static final String APPROVAL_LEAVE = HOST + "rest/approval_leave";
	public static final String GET_LOG_BLDATE = HOST + "rest/get_log_bldate";
	public static final String GET_LOG_DETAIL_ANDUSER = HOST + "rest/get_log_detail_anduser";
	public static final String GET_LOG_FILTER = HOST + "rest/get_log_filter";
	public static final String GET_MEET = HOST + "rest/get_meet";
	public static final String GET_MEET_BYID = HOST + "rest/get_meet_byid";
	public static final String GET_MEET_LOG = HOST + "rest/get_meet_log";
	public static final String GET_MUNICIPAL_LIST = HOST + "rest/get_municipal_list";
	public static final String GET_MY_ANSWER = HOST + "rest/get_my_answer";
	public static final String GET_NEW_ANSWER = HOST + "rest/get_new_answer";
	public static final String GET_NO_PS_LEAVEBYUSERID_PERSON = HOST + "rest/get_no_ps_leavebyuserid_person";
	public static final String GET_RESPONSIBILITY = HOST + "rest/get_responsibility";
	public static final String GET_SELF_INTRODUCTION = HOST + "rest/get_self_introduction";
	public static final String GET_SITUATION_BY_USER_ID = HOST + "rest/get_situation_by_user_id";
	public static final String GET_SITUATION_GROUP_BY_USER_ID = HOST + "rest/get_situation_group_by_user_id";
	public static final String GET_SUMMARIZE_DETAIL = HOST + "rest/get_summarize_detail";
	public static final String GET_SUMMARIZE_DETAIL_ANDUSER = HOST + "rest/get_summarize_detail_anduser";
	public static final String GET_SUMMARIZE_LIST = HOST + "rest/get_summarize_list";
	public static final String GET_TOPIC = HOST + "rest/get_topic";
	public static final String GET_TOPIC_ALL = HOST + "rest/get_topic_all";
	public static final String GET_TOPIC_MINE = HOST + "rest/get_topic_mine";
	public static final String GET_TUTOR_COUNT = HOST + "rest/get_tutor_count";
	public static final String GET_TUTOR_LIST = HOST + "rest/get_tutor_list";
	public static final String GET_TUTOR_NO_ANSWER_COUNT = HOST + "rest/get_tutor_no_answer_count";
	public static final String GET_UPDATA_ANSWER = HOST + "rest/get_updata_answer";
	public static final String GET_UPDATA_LEADER = HOST + "rest/get_updata_leader";
	public static final String GET_USEER_DETAIL = HOST + "rest/get_useer_detail";
	public static final String GET_WAIT_APPROVAL_MANAGE = HOST + "rest/get_wait_approval_manage";
	public static final String GET_WORKTASK_DETAIL = HOST + "rest/get_worktask_detail";
	public static final String GET_WORKTASK_LIST = HOST + "rest/get_worktask_list";
	public static final String GET_ZCJS_BY_USER_ID = HOST + "rest/get_zcjs_by_user_id";
	public static final String HUIMINTONG_LZQD = HOST + "rest/huimintong_lzqd";
	public static final String INTERACTION_COMMENT_DELETE = HOST + "rest/interaction_comment_delete";
	public static final String INTERACTION_DELETE = HOST + "rest/interaction_delete";
	public static final String ISHAVE_MEETING = HOST + "rest/ishave_meeting";
	public static final String JINDIAN_COMMENT_DELETE = HOST + "rest/jindian_comment_delete";
	public static final String JINDIAN_DELETE = HOST + "rest/jindian_delete";
	public static final String LOGIN = HOST + "rest/login";
	public static final String LOGIN_UPDATE_CHANNELID = HOST + "rest/login_update_channelid";
	public static final String LOG_SEARCH_PEOPLE = HOST + "rest/log_search_people";
	public static final String LOWER_LEVEL_PERSON_LIST = HOST + "rest/lower_level_person_list";
	public static final String LOWER_LEVEL_PERSON_LIST_PCLEADER = HOST + "rest/lower_level_person_list_pcleader";
	/**
	 * Despite its name, this is a JSON endpoint under rest/, not an H5 page.
	 */
	public static final String MAIN_BANNER_URL = HOST + "rest/main_banner_url";
	public static final String MEET_ADD_DURATION = HOST + "rest/meet_add_duration";
	public static final String MEET_FILE_LIST = HOST + "rest/meet_file_list";
	public static final String NOTE_SEND_CODE = HOST + "rest/note_send_code";
	public static final String ONLINE_MEET_END = HOST + "rest/online_meet_end";
	public static final String PARTY_CONSULT_GET_AUDIO = HOST + "rest/party_consult_get_audio";
	/**
	 * The only JSON endpoint that already holds a query string, platform=app. Any parameter a
	 * caller adds must begin with an ampersand, and a path segment appended here would land inside
	 * the query.
	 */
	public static final String PARTY_CONSULT_SEND_AUDIO = HOST + "rest/party_consult_send_audio?platform=app";
	public static final String PARTY_CONSULT_SEND_TEXT = HOST + "rest/party_consult_send_text";
	public static final String PART_PARTY_CONSULT_EVALUATE = HOST + "rest/part_party_consult_evaluate";
	public static final String PART_PARTY_CONSULT_SEND_TEXT = HOST + "rest/part_party_consult_send_text";
	public static final String PERSON_LIST = HOST + "rest/person_list";
	public static final String QUESION_COMMIT = HOST + "rest/quesion_commit";
	public static final String RECORD_MEET_PEOPLE = HOST + "rest/record_meet_people";
	public static final String REGION_ZCC = HOST + "rest/region_zcc";
	public static final String REGION_ZCXJ = HOST + "rest/region_zcxj";
	public static final String REGION_ZCXZ = HOST + "rest/region_zcxz";
	/**
	 * SAVE_LOG, SAVE_LOG_BACK and SAVE_LOG_EDIT are three separate paths, as are the SUBMIT_LOG
	 * variants below; each suffix is part of the path.
	 */
	public static final String SAVE_LOG = HOST + "rest/save_log";
	public static final String SAVE_LOG_BACK = HOST + "rest/save_log_back";
	public static final String SAVE_LOG_EDIT = HOST + "rest/save_log_edit";
	public static final String SAVE_SUMMARIZE = HOST + "rest/save_summarize";
	public static final String SAVE_SUMMARIZE_EDIT = HOST + "rest/save_summarize_edit";
	public static final String SEARCH_PERSON_BY_AREA = HOST + "rest/search_person_by_area";
	public static final String SEARCH_USER_BY_ID = HOST + "rest/search_user_by_id";
	public static final String SEND_COMMENT_INTERACTION = HOST + "rest/send_comment_interaction";
	public static final String SEND_COMMENT_JINDIAN = HOST + "rest/send_comment_jindian";
	public static final String SEND_COMMENT_TOPIC = HOST + "rest/send_comment_topic";
	public static final String SEND_INTERACTION_CONTENT = HOST + "rest/send_interaction_content";
	public static final String SEND_JINDIAN_CONTENT = HOST + "rest/send_jindian_content";
	public static final String SEND_PRAISE_INTERACTION = HOST + "rest/send_praise_interaction";
	public static final String SEND_PRAISE_JINDIAN = HOST + "rest/send_praise_jindian";
	public static final String SEND_PRAISE_TOPIC = HOST + "rest/send_praise_topic";
	public static final String SEND_TOPIC_CONTENT = HOST + "rest/send_topic_content";
	public static final String SUBMIT_LOG = HOST + "rest/submit_log";
	public static final String SUBMIT_LOG_BACK = HOST + "rest/submit_log_back";
	public static final String SUBMIT_LOG_EDIT = HOST + "rest/submit_log_edit";
	public static final String SUBMIT_SUMMARIZE = HOST + "rest/submit_summarize";
	/**
	 * The mixed case is only in the Java name; the path itself is lower case like the rest of the
	 * block.
	 */
	public static final String SUBMIT_SUMMARIZE_Edit = HOST + "rest/submit_summarize_edit";
	public static final String SUBMIT_TOPIC_ANSWER = HOST + "rest/submit_topic_answer";
	public static final String SUBMIT_USER_BIRTHDAY = HOST + "rest/submit_user_birthday";
	public static final String SUBMIT_USER_IMAGE = HOST + "rest/submit_user_image";
	public static final String SUBMIT_USER_JOINDATE = HOST + "rest/submit_user_joindate";
	public static final String SUBMIT_USER_MOBILE = HOST + "rest/submit_user_mobile";
	public static final String SUBMIT_USER_NATIONAL = HOST + "rest/submit_user_national";
	public static final String SUBMIT_USER_PASSWORD = HOST + "rest/submit_user_password";
	public static final String SUBMIT_USER_SEX = HOST + "rest/submit_user_sex";
	public static final String SUBMIT_USER_SLOGAN = HOST + "rest/submit_user_slogan";
	public static final String SUBMIT_USER_WORKUNIT = HOST + "rest/submit_user_workunit";
	public static final String TOPIC_COMMENT_DELETE = HOST + "rest/topic_comment_delete";
	public static final String TOPIC_DELETE = HOST + "rest/topic_delete";
	public static final String TOPIC_HOT_LIST = HOST + "rest/topic_hot_list";
	public static final String TOPIC_SHARE = HOST + "rest/topic_share";
	public static final String UPLOAD_CRASH = HOST + "rest/upload_crash";
	public static final String VERSON_CHECK = HOST + "rest/verson_check";
	public static final String VOLUNTARY_SERVICE_CREATE = HOST + "rest/voluntary_service_create";
	public static final String VOLUNTARY_SERVICE_DETAIL = HOST + "rest/voluntary_service_detail";
	public static final String VOLUNTARY_SERVICE_EDIT = HOST + "rest/voluntary_service_edit";
	public static final String VOLUNTARY_SERVICE_EDIT_WEIXINDE = HOST + "rest/voluntary_service_edit_weixinde";
	public static final String VOLUNTARY_SERVICE_GET_WEIXINDE = HOST + "rest/voluntary_service_get_weixinde";
	public static final String VOLUNTARY_SERVICE_LIST = HOST + "rest/voluntary_service_list";
	public static final String VOLUNTARY_SERVICE_TYPE = HOST + "rest/voluntary_service_type";
	public static final String ZCGZ_EDITJS = HOST + "rest/zcgz_editjs";
	public static final String ZCGZ_EDITTEAM = HOST + "rest/zcgz_editteam";
	public static final String ZCGZ_FINDJSTYPE = HOST + "rest/zcgz_findjstype";
	public static final String ZCGZ_SAVETEAM = HOST + "rest/zcgz_saveteam";
	/**
	 * Last of the rest/ constants; a new JSON endpoint built the same way is host plus rest/ plus
	 * its lower-case name.
	 */
	public static final String ZCGZ_TEAMVALID = HOST + "rest/zcgz_teamvalid";

	/** EventBus 刷新命令 */
	public enum COMMANDS {
		/**
		 * EventBus routes events by their class, so a subscriber that takes COMMANDS receives
		 * every value listed here and must tell them apart itself. Enum values are singletons, so
		 * comparing with == or switching on them works. Adding new values at the end keeps the
		 * ordinals of the existing ones.
		 */
		UPDATE_MESSAGE, UPDATE_MESSAGE_HOME, UPDATE_INTERACTION, UPDATE_DAILYWORK_LOGLIST,
		UPDATE_DAILYWORK_SUMMARIZELIST, UPDATE_MEINFO, CLOSE_WINDOW, UPDATE_CHANNELID,
		UPDATE_MEET_LIST, UPDATE_MEET_STATUE, NOTICE_NEW, UPDATE_APP
	}

	/** 驻村辅导模块的 EventBus 刷新命令 */
	public enum STAYVILLAGECOACH {
		/**
		 * A separate type from COMMANDS, so these values reach only subscribers that take
		 * STAYVILLAGECOACH and never those registered for COMMANDS.
		 */
		UPDATE_ANSWER, UPDATE_TUTOR
	}
}
