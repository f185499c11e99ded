package com.eltelix.partybuildingredcloud.constants;

/**
 * 通知模块类型等常量。
 */
public class Constants {

	/** 学习问答通知的模块类型（moduletype） */
	public static final String STUDY_QUESTIONS_TYPE_SO = "2";
}
