/*
 * Fills a raw Map with the values for one approval list row, under fixed string keys that the
 * row's view binding must read. The two fill methods differ in frame image, title, visibility of
 * the isShow view, text colour, icon and message; leave type "4" marks a business trip and picks
 * the travel texts and icons. SetType and SetStatue turn code strings into localized labels and
 * return "" for unmatched codes. Each fill method stores resource ids and colours as ints and text
 * as Strings.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.view.View;

import com.eltelix.partybuildingredcloud.R;

import java.util.Map;

/**
 * 
 * 考勤打卡审批相关的工具类
 *
 */

public class AttendanceApprovalUtil {
    /**
     * Fills an approved row: grey text, the isShow view hidden, and a message saying the request
     * by name was approved. leaveType and isApproval must be non-null, since equals is called on
     * them.
     */
    public static void alreadyApproval(Activity act, Map map, String isApproval, String leaveType, String name) {
        map.put("LinearLayout", R.mipmap.group_approval_frame);
        map.put("isApprovalTitle", act.getString(R.string.already_approval));
        map.put("isShow", View.GONE);
        map.put("isApproval", SetStatue(act, isApproval));
        map.put("Color", act.getResources().getColor(R.color.gray));

        if (leaveType.equals("4")) {
            // The applicant's name is inserted through getString's format argument.
            map.put("ApprovalNeed", String.format(act.getString(R.string.aam_travel_approvaled, name)));
            map.put("LeaveType", SetType(act, leaveType));
            map.put("CircleImageView", R.mipmap.group_traval_approval_yes);
        } else {
            map.put("ApprovalNeed", String.format(act.getString(R.string.aam_leave_approvaled, name)));
            map.put("LeaveType", SetType(act, leaveType));
            map.put("CircleImageView", R.mipmap.group_leave_approval_yes);
        }
    }

    /**
     * 填充未审批条目的显示内容
     * 
     * @param act      当前的Activity
     * @param map      用于显示在列表上的内容
     * @param isApproval 用于区分审批的状态
     * @param leaveType  用于区分审批的类型 请假或者出差
     * @param name       申请人的名称
     */
    public static void noApproval(Activity act, Map map, String isApproval, String leaveType, String name) {
        // A pending row differs from an approved one only in its green frame and colour, visible
        // isShow view, pending title and the "needs approval" message and icons.
        map.put("LinearLayout", R.mipmap.group_approval_frame_green);
        map.put("isApprovalTitle", act.getString(R.string.no_approval));
        map.put("isShow", View.VISIBLE);
        map.put("isApproval", SetStatue(act, isApproval));
        map.put("Color", act.getResources().getColor(R.color.green));

        if (leaveType.equals("4")) {
            map.put("ApprovalNeed", String.format(act.getString(R.string.aam_travel_need_approval, name)));
            map.put("LeaveType", SetType(act, leaveType));
            map.put("CircleImageView", R.mipmap.group_traval_approval_no);
        } else {
            map.put("ApprovalNeed", String.format(act.getString(R.string.aam_leave_need_approval, name)));
            map.put("LeaveType", SetType(act, leaveType));
            map.put("CircleImageView", R.mipmap.group_leave_approval_no);
        }
    }

    /**
     * 设置 请假的类型 leave_type
     */
    public static String SetType(Activity act, String approval) {
        // Codes "1" to "6" each map to one label; "4", the travel label, is the same code that
        // switches the icons above. Any other code, "0" included, gives "", and null throws.
        if (approval.equals("1")) {
            return act.getString(R.string.type_personal_leave);
        } else if (approval.equals("2")) {
            return act.getString(R.string.type_sick_leave);
        } else if (approval.equals("3")) {
            return act.getString(R.string.type_maternity_leave);
        } else if (approval.equals("4")) {
            return act.getString(R.string.type_travel_leave);
        } else if (approval.equals("5")) {
            return act.getString(R.string.type_years_rest);
        } else if (approval.equals("6")) {
            return act.getString(R.string.lfm_offholiday);
        }
        return "";
    }

    /**
     * 审批结果 状态 is_Approved
     */
    public static String SetStatue(Activity act, String approval) {
        // "-1" is refused, "0" in progress, "1" to "3" are staged approvals and "5" is the final
        // approval. "4" and any other code give "".
        if (approval.equals("-1")) {
            return act.getString(R.string.statue_rufuse);
        } else if (approval.equals("0")) {
            return act.getString(R.string.statue_approvaling);
        } else if (approval.equals("1")) {
            return act.getString(R.string.statue_group_agree);
        } else if (approval.equals("2")) {
            return act.getString(R.string.statue_sub_captain_agree);
        } else if (approval.equals("3")) {
            return act.getString(R.string.statue_vice_captain_agree);
        } else if (approval.equals("5")) {
            return act.getString(R.string.statue_agree);
        }
        return "";
    }

}
