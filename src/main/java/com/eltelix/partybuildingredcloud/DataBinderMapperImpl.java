/*
 * Picks the concrete binding class for an inflated layout, and translates between layout tags,
 * layout resource ids and binding-variable names. getDataBinder turns a resource id into a dense
 * internal id through INTERNAL_LAYOUT_ID_LOOKUP, then uses that id to choose one of two switch
 * methods. Those methods read the root view's tag to decide between the default layout and its
 * layout-w1080dp variant. getLayoutId goes the other way, from a tag string to a resource id,
 * through a map in a nested class, and convertBrIdToString names a variable id from a second
 * nested table. The constants, the id lookup, both switches and the tag map must agree: a layout
 * missing from any one of them is either not bound or rejected with an exception.
 */
package com.eltelix.partybuildingredcloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltelix.partybuildingredcloud.databinding.ActivityAddDingBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddDingBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddHelpTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddHelpTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddTeamBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityAddTeamBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityChatBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityChatBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityCheckImgBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityCheckImgBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityChooseTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityChooseTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityDingDetailBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityDingDetailBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityGbHelpBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityGbHelpBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityGroupChatBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityGroupChatBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityGroupInfoBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityGroupInfoBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityInviteBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityInviteBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityManagerTeamBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityManagerTeamBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityManagerteamPeoBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityManagerteamPeoBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityNoticeDetailBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityNoticeDetailBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityOtherMemDetailBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityOtherMemDetailBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityPoorMemDetailBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityPoorMemDetailBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityReadConfirmBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityReadConfirmBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityRecipentsBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityRecipentsBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivitySelfTaskDetailBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivitySelfTaskDetailBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityShareBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityShareBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTaskCommentBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTaskCommentBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTeamNoticeBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTeamNoticeBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTeamNoticeDetailBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ActivityTeamNoticeDetailBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentBlankBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentBlankBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentHelpGroupBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentHelpGroupBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentImagepickBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentImagepickBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentManagerTeamPeoBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentManagerTeamPeoBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentMyTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentMyTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentMyTaskListBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentMyTaskListBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentSearchFriendBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentSearchFriendBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentSelfTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentSelfTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentTaskSituaBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.FragmentTaskSituaBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.GridviewItemImgBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.GridviewItemImgBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemAddTeamBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemAddTeamBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemCheckImgBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemCheckImgBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemCheckboxBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemCheckboxBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemChooseTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemChooseTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemDingDetComBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemDingDetComBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemDingRecordBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemDingRecordBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemFamilyBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemFamilyBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemFriendBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemFriendBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemGroupMemberBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemGroupMemberBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemGroupingManTitleBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemGroupingManTitleBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemGroupingTitleBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemGroupingTitleBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemHelpGroupBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemHelpGroupBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemHelpMessageBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemHelpMessageBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemHelpNoticeBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemHelpNoticeBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemImgBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemImgBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMainBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemManagerTeamPeoBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemManagerTeamPeoBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMapSearchBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMapSearchBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMyDingBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMyDingBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMyTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemMyTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemNoticeBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemNoticeBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemPostBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemPostBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemReadConfirmBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemReadConfirmBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemRecipientsBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemRecipientsBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemRuleBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemRuleBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemSearchFriendBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemSearchFriendBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemSearchInviteBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemSearchInviteBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemSelfTaskBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemSelfTaskBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemStringBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemStringBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskCommentBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskCommentBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskDingBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskDingBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskSituaBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskSituaBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskSituaImgBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTaskSituaImgBindingW1080dpImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTeamNoticeCommentBindingImpl;
import com.eltelix.partybuildingredcloud.databinding.ItemTeamNoticeCommentBindingW1080dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that is asked for a binding by layout resource id and root view or views, or for a
 * resource id by tag string. It keeps no instance state: every table is static and filled once
 * during class initialisation. collectDependencies adds one further mapper from the androidx base
 * adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 68 in alphabetical order of the layout file names. 0 is
   * never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as an unknown layout. The numbering also drives dispatch: (id - 1) / 50 sends ids 1 to 50 to
   * internalGetViewDataBinding0 and 51 upward to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYADDDING = 1;

  private static final int LAYOUT_ACTIVITYADDHELPTASK = 2;

  private static final int LAYOUT_ACTIVITYADDTEAM = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYCHECKIMG = 5;

  private static final int LAYOUT_ACTIVITYCHOOSETASK = 6;

  private static final int LAYOUT_ACTIVITYDINGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYGBHELP = 8;

  private static final int LAYOUT_ACTIVITYGROUPCHAT = 9;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 10;

  private static final int LAYOUT_ACTIVITYINVITE = 11;

  private static final int LAYOUT_ACTIVITYMANAGERTEAM = 12;

  /**
   * Comes right after activity_manager_team because, after the shared prefix activity_manager, '_'
   * (0x5F) sorts before 't'.
   */
  private static final int LAYOUT_ACTIVITYMANAGERTEAMPEO = 13;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYOTHERMEMDETAIL = 15;

  private static final int LAYOUT_ACTIVITYPOORMEMDETAIL = 16;

  private static final int LAYOUT_ACTIVITYREADCONFIRM = 17;

  private static final int LAYOUT_ACTIVITYRECIPENTS = 18;

  private static final int LAYOUT_ACTIVITYSELFTASKDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSHARE = 20;

  private static final int LAYOUT_ACTIVITYTASK = 21;

  private static final int LAYOUT_ACTIVITYTASKCOMMENT = 22;

  private static final int LAYOUT_ACTIVITYTEAMNOTICE = 23;

  private static final int LAYOUT_ACTIVITYTEAMNOTICEDETAIL = 24;

  /**
   * Fragment layouts start at 25, directly after the 24 activity layouts, because every activity_
   * name sorts before fragment_.
   */
  private static final int LAYOUT_FRAGMENTBLANK = 25;

  private static final int LAYOUT_FRAGMENTHELPGROUP = 26;

  private static final int LAYOUT_FRAGMENTIMAGEPICK = 27;

  private static final int LAYOUT_FRAGMENTMANAGERTEAMPEO = 28;

  private static final int LAYOUT_FRAGMENTMYTASK = 29;

  private static final int LAYOUT_FRAGMENTMYTASKLIST = 30;

  private static final int LAYOUT_FRAGMENTSEARCHFRIEND = 31;

  private static final int LAYOUT_FRAGMENTSELFTASK = 32;

  private static final int LAYOUT_FRAGMENTTASKSITUA = 33;

  /**
   * gridview_item_img sorts between the fragment_ and item_ names, so it takes 34 between those
   * two runs.
   */
  private static final int LAYOUT_GRIDVIEWITEMIMG = 34;

  /**
   * item__help_message takes 35, ahead of item_add_team, because its resource name has a double
   * underscore and '_' sorts before every lowercase letter. The constant name drops the doubled
   * underscore, which makes it look out of order.
   */
  private static final int LAYOUT_ITEMHELPMESSAGE = 35;

  private static final int LAYOUT_ITEMHELPNOTICE = 36;

  private static final int LAYOUT_ITEMADDTEAM = 37;

  private static final int LAYOUT_ITEMCHECKIMG = 38;

  private static final int LAYOUT_ITEMCHECKBOX = 39;

  private static final int LAYOUT_ITEMCHOOSETASK = 40;

  private static final int LAYOUT_ITEMDINGDETCOM = 41;

  private static final int LAYOUT_ITEMDINGRECORD = 42;

  private static final int LAYOUT_ITEMFAMILY = 43;

  private static final int LAYOUT_ITEMFRIEND = 44;

  private static final int LAYOUT_ITEMGROUPMEMBER = 45;

  /**
   * Follows item_group_member (45) because 'item_group_' sorts before 'item_groupi'.
   */
  private static final int LAYOUT_ITEMGROUPINGMANTITLE = 46;

  private static final int LAYOUT_ITEMGROUPINGTITLE = 47;

  private static final int LAYOUT_ITEMHELPGROUP = 48;

  private static final int LAYOUT_ITEMIMG = 49;

  /**
   * 50 is the highest id that the dispatch sends to group 0: (50 - 1) / 50 = 0, so item_main is
   * the last case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMMAIN = 50;

  /**
   * 51 is the first id in group 1: (51 - 1) / 50 = 1, so this layout and every layout after it is
   * handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMMANAGERTEAMPEO = 51;

  private static final int LAYOUT_ITEMMAPSEARCH = 52;

  private static final int LAYOUT_ITEMMYDING = 53;

  private static final int LAYOUT_ITEMMYTASK = 54;

  private static final int LAYOUT_ITEMNOTICE = 55;

  private static final int LAYOUT_ITEMPOST = 56;

  private static final int LAYOUT_ITEMREADCONFIRM = 57;

  private static final int LAYOUT_ITEMRECIPIENTS = 58;

  private static final int LAYOUT_ITEMRULE = 59;

  private static final int LAYOUT_ITEMSEARCHFRIEND = 60;

  private static final int LAYOUT_ITEMSEARCHINVITE = 61;

  private static final int LAYOUT_ITEMSELFTASK = 62;

  private static final int LAYOUT_ITEMSTRING = 63;

  private static final int LAYOUT_ITEMTASKCOMMENT = 64;

  private static final int LAYOUT_ITEMTASKDING = 65;

  private static final int LAYOUT_ITEMTASKSITUA = 66;

  private static final int LAYOUT_ITEMTASKSITUAIMG = 67;

  /**
   * 68 is the highest id and equals the number of layouts, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ITEMTEAMNOTICECOMMENT = 68;

  /**
   * Maps an R.layout resource id to the internal id above. Resource ids are large, sparse ints, so
   * a SparseIntArray keyed on them avoids boxing. The capacity of 68 matches the 68 puts in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one layout resource with its internal id. The default and layout-w1080dp
    // variants of a layout share one resource id (InnerLayoutIdLookup maps both tags to it), so
    // there is one entry per layout, not per variant. A layout that is declared as a constant but
    // missing here gets 0 from get, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ding, LAYOUT_ACTIVITYADDDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_help_task, LAYOUT_ACTIVITYADDHELPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_team, LAYOUT_ACTIVITYADDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_img, LAYOUT_ACTIVITYCHECKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_task, LAYOUT_ACTIVITYCHOOSETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ding_detail, LAYOUT_ACTIVITYDINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gb_help, LAYOUT_ACTIVITYGBHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat, LAYOUT_ACTIVITYGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_team, LAYOUT_ACTIVITYMANAGERTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_managerteam_peo, LAYOUT_ACTIVITYMANAGERTEAMPEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_mem_detail, LAYOUT_ACTIVITYOTHERMEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poor_mem_detail, LAYOUT_ACTIVITYPOORMEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_confirm, LAYOUT_ACTIVITYREADCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipents, LAYOUT_ACTIVITYRECIPENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_task_detail, LAYOUT_ACTIVITYSELFTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_comment, LAYOUT_ACTIVITYTASKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_notice, LAYOUT_ACTIVITYTEAMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_notice_detail, LAYOUT_ACTIVITYTEAMNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_group, LAYOUT_FRAGMENTHELPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_imagepick, LAYOUT_FRAGMENTIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_team_peo, LAYOUT_FRAGMENTMANAGERTEAMPEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_task, LAYOUT_FRAGMENTMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_task_list, LAYOUT_FRAGMENTMYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_friend, LAYOUT_FRAGMENTSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_task, LAYOUT_FRAGMENTSELFTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_situa, LAYOUT_FRAGMENTTASKSITUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gridview_item_img, LAYOUT_GRIDVIEWITEMIMG);
    // The resource name keeps its double underscore (item__help_message) while the constant drops
    // it. The key has to be the R.layout field exactly as named.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item__help_message, LAYOUT_ITEMHELPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item__help_notice, LAYOUT_ITEMHELPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_team, LAYOUT_ITEMADDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_img, LAYOUT_ITEMCHECKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_task, LAYOUT_ITEMCHOOSETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ding_det_com, LAYOUT_ITEMDINGDETCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ding_record, LAYOUT_ITEMDINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family, LAYOUT_ITEMFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_member, LAYOUT_ITEMGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grouping_man_title, LAYOUT_ITEMGROUPINGMANTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grouping_title, LAYOUT_ITEMGROUPINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_group, LAYOUT_ITEMHELPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    // item_main is registered like every other layout even though it has only a default variant. A
    // w1080dp tag for it is rejected later, in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_team_peo, LAYOUT_ITEMMANAGERTEAMPEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_search, LAYOUT_ITEMMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_ding, LAYOUT_ITEMMYDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_task, LAYOUT_ITEMMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_confirm, LAYOUT_ITEMREADCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipients, LAYOUT_ITEMRECIPIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rule, LAYOUT_ITEMRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_friend, LAYOUT_ITEMSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_invite, LAYOUT_ITEMSEARCHINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_task, LAYOUT_ITEMSELFTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string, LAYOUT_ITEMSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_comment, LAYOUT_ITEMTASKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_ding, LAYOUT_ITEMTASKDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_situa, LAYOUT_ITEMTASKSITUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_situa_img, LAYOUT_ITEMTASKSITUAIMG);
    // Last of the 68 entries. After this block, every layout declared in the constants can be
    // reached from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_notice_comment, LAYOUT_ITEMTEAMNOTICECOMMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. For each layout it compares the view tag with
   * that layout's two tag strings and returns a new binding of the matching variant. If neither
   * string matches, it throws IllegalArgumentException, so a view inflated from some other layout
   * is not bound with the wrong class. It returns null only when internalId has no case here, and
   * getDataBinder's range split prevents that for ids 1 to 50.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is its own block so the two comparisons and the throw stay scoped to one layout.
    // Every block ends in a return or a throw, so no case falls through into the next one.
    switch(internalId) {
      // activity_add_ding has id 1, and (1 - 1) / 50 = 0 routes it here. The tag sits as the
      // argument of equals on a string literal, so a non-String tag fails both tests and reaches
      // the throw instead of raising a ClassCastException.
      case  LAYOUT_ACTIVITYADDDING: {
        // This case tests the w1080dp variant first, while other cases test the default first. The
        // order has no effect, because a tag can equal at most one of the two strings.
        if ("layout-w1080dp/activity_add_ding_0".equals(tag)) {
          return new ActivityAddDingBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_add_ding_0".equals(tag)) {
          return new ActivityAddDingBindingImpl(component, view);
        }
        // This line is reached only when the tag is non-null (getDataBinder already checked) but
        // names neither variant. For example, a view tagged layout/activity_chat_0 passed with the
        // activity_add_ding resource id lands here.
        throw new IllegalArgumentException("The tag for activity_add_ding is invalid. Received: " + tag);
      }
      // activity_add_help_task, id 2, gives (2 - 1) / 50 = 0. The default tag is checked before
      // the layout-w1080dp one; the two results are distinct classes built for the same resource
      // id.
      case  LAYOUT_ACTIVITYADDHELPTASK: {
        if ("layout/activity_add_help_task_0".equals(tag)) {
          return new ActivityAddHelpTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_add_help_task_0".equals(tag)) {
          return new ActivityAddHelpTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_help_task is invalid. Received: " + tag);
      }
      // activity_add_team, id 3. The w1080dp string yields the W1080dp class, the default string
      // yields the plain class, and any other tag throws. item_add_team (37) is a separate layout
      // with its own tags, so the two never match each other.
      case  LAYOUT_ACTIVITYADDTEAM: {
        if ("layout/activity_add_team_0".equals(tag)) {
          return new ActivityAddTeamBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_add_team_0".equals(tag)) {
          return new ActivityAddTeamBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_team is invalid. Received: " + tag);
      }
      // activity_chat, id 4. Tags follow the pattern folder/name_0, where folder is layout or
      // layout-w1080dp. They must equal the keys registered in InnerLayoutIdLookup, or getLayoutId
      // and this switch disagree about the layout.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout-w1080dp/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // activity_check_img, id 5. item_check_img (38) is a different layout with different tag
      // strings, so a view from one passed with the other's id ends in the throw.
      case  LAYOUT_ACTIVITYCHECKIMG: {
        if ("layout/activity_check_img_0".equals(tag)) {
          return new ActivityCheckImgBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_check_img_0".equals(tag)) {
          return new ActivityCheckImgBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_img is invalid. Received: " + tag);
      }
      // activity_choose_task, id 6. layout-w1080dp is an Android resource qualifier for screens at
      // least 1080dp wide. The platform picks the folder when the layout is inflated, so the tag
      // is the only record of which variant was actually used.
      case  LAYOUT_ACTIVITYCHOOSETASK: {
        if ("layout/activity_choose_task_0".equals(tag)) {
          return new ActivityChooseTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_choose_task_0".equals(tag)) {
          return new ActivityChooseTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_task is invalid. Received: " + tag);
      }
      // activity_ding_detail, id 7. component and view are handed to the binding constructor
      // unchanged. A new binding object is created on each call; nothing here is cached.
      case  LAYOUT_ACTIVITYDINGDETAIL: {
        if ("layout/activity_ding_detail_0".equals(tag)) {
          return new ActivityDingDetailBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_ding_detail_0".equals(tag)) {
          return new ActivityDingDetailBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ding_detail is invalid. Received: " + tag);
      }
      // activity_gb_help, id 8, with the w1080dp check first. (8 - 1) / 50 = 0, so it is handled
      // by this method.
      case  LAYOUT_ACTIVITYGBHELP: {
        if ("layout-w1080dp/activity_gb_help_0".equals(tag)) {
          return new ActivityGbHelpBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_gb_help_0".equals(tag)) {
          return new ActivityGbHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gb_help is invalid. Received: " + tag);
      }
      // activity_group_chat, id 9. Tag matching is exact string equality: a tag that differs only
      // in folder, such as layout-land/..., matches neither test and throws.
      case  LAYOUT_ACTIVITYGROUPCHAT: {
        if ("layout-w1080dp/activity_group_chat_0".equals(tag)) {
          return new ActivityGroupChatBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_group_chat_0".equals(tag)) {
          return new ActivityGroupChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat is invalid. Received: " + tag);
      }
      // activity_group_info, id 10. The error message includes the received tag, which shows which
      // layout or variant the view actually came from.
      case  LAYOUT_ACTIVITYGROUPINFO: {
        if ("layout/activity_group_info_0".equals(tag)) {
          return new ActivityGroupInfoBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_group_info_0".equals(tag)) {
          return new ActivityGroupInfoBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
      }
      // activity_invite, id 11, w1080dp checked first. Both classes are constructed with the same
      // two arguments, so the variant affects only which class is returned.
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout-w1080dp/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      // activity_manager_team, id 12. Its tags differ from activity_managerteam_peo's by more than
      // a suffix, and equals does no prefix matching, so the two layouts never accept each other's
      // tags.
      case  LAYOUT_ACTIVITYMANAGERTEAM: {
        if ("layout-w1080dp/activity_manager_team_0".equals(tag)) {
          return new ActivityManagerTeamBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_manager_team_0".equals(tag)) {
          return new ActivityManagerTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_team is invalid. Received: " + tag);
      }
      // activity_managerteam_peo, id 13. The binding class names follow the resource name
      // activity_managerteam_peo, not the spelling of the constant.
      case  LAYOUT_ACTIVITYMANAGERTEAMPEO: {
        if ("layout/activity_managerteam_peo_0".equals(tag)) {
          return new ActivityManagerteamPeoBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_managerteam_peo_0".equals(tag)) {
          return new ActivityManagerteamPeoBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_managerteam_peo is invalid. Received: " + tag);
      }
      // activity_notice_detail, id 14, default tag checked first. activity_team_notice_detail (24)
      // is a different layout, and its tags fail both tests here.
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_notice_detail_0".equals(tag)) {
          return new ActivityNoticeDetailBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_notice_detail_0".equals(tag)) {
          return new ActivityNoticeDetailBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
      }
      // activity_other_mem_detail, id 15. A resource id whose lookup gives 15 can only produce one
      // of the two OtherMemDetail bindings or an IllegalArgumentException.
      case  LAYOUT_ACTIVITYOTHERMEMDETAIL: {
        if ("layout/activity_other_mem_detail_0".equals(tag)) {
          return new ActivityOtherMemDetailBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_other_mem_detail_0".equals(tag)) {
          return new ActivityOtherMemDetailBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_mem_detail is invalid. Received: " + tag);
      }
      // activity_poor_mem_detail, id 16, gives (16 - 1) / 50 = 0. The default variant is tested
      // first, then the w1080dp one.
      case  LAYOUT_ACTIVITYPOORMEMDETAIL: {
        if ("layout/activity_poor_mem_detail_0".equals(tag)) {
          return new ActivityPoorMemDetailBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_poor_mem_detail_0".equals(tag)) {
          return new ActivityPoorMemDetailBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poor_mem_detail is invalid. Received: " + tag);
      }
      // activity_read_confirm, id 17. item_read_confirm has id 57, which (57 - 1) / 50 = 1 sends
      // to the other method, so the two read-confirm layouts are handled in different switches.
      case  LAYOUT_ACTIVITYREADCONFIRM: {
        if ("layout-w1080dp/activity_read_confirm_0".equals(tag)) {
          return new ActivityReadConfirmBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_read_confirm_0".equals(tag)) {
          return new ActivityReadConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_confirm is invalid. Received: " + tag);
      }
      // activity_recipents, id 18. The tag strings use the resource name exactly as it is spelled
      // in R.layout, because equals compares every character.
      case  LAYOUT_ACTIVITYRECIPENTS: {
        if ("layout/activity_recipents_0".equals(tag)) {
          return new ActivityRecipentsBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_recipents_0".equals(tag)) {
          return new ActivityRecipentsBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recipents is invalid. Received: " + tag);
      }
      // activity_self_task_detail, id 19. fragment_self_task (32) and item_self_task (62) are
      // separate layouts with separate cases, even though their names share a stem.
      case  LAYOUT_ACTIVITYSELFTASKDETAIL: {
        if ("layout-w1080dp/activity_self_task_detail_0".equals(tag)) {
          return new ActivitySelfTaskDetailBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_self_task_detail_0".equals(tag)) {
          return new ActivitySelfTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_self_task_detail is invalid. Received: " + tag);
      }
      // activity_share, id 20, w1080dp checked first. Only these two exact strings are accepted
      // for this resource id.
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout-w1080dp/activity_share_0".equals(tag)) {
          return new ActivityShareBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      // activity_task, id 21. A tag such as layout/activity_task_comment_0 does not equal
      // layout/activity_task_0, so the longer layout's views are not taken for this one.
      case  LAYOUT_ACTIVITYTASK: {
        if ("layout/activity_task_0".equals(tag)) {
          return new ActivityTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_task_0".equals(tag)) {
          return new ActivityTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
      }
      // activity_task_comment, id 22. item_task_comment (64) is handled in
      // internalGetViewDataBinding1, because (64 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYTASKCOMMENT: {
        if ("layout-w1080dp/activity_task_comment_0".equals(tag)) {
          return new ActivityTaskCommentBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_task_comment_0".equals(tag)) {
          return new ActivityTaskCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_comment is invalid. Received: " + tag);
      }
      // activity_team_notice, id 23, w1080dp checked first. Its detail layout has id 24 and its
      // own case directly below.
      case  LAYOUT_ACTIVITYTEAMNOTICE: {
        if ("layout-w1080dp/activity_team_notice_0".equals(tag)) {
          return new ActivityTeamNoticeBindingW1080dpImpl(component, view);
        }
        if ("layout/activity_team_notice_0".equals(tag)) {
          return new ActivityTeamNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_notice is invalid. Received: " + tag);
      }
      // activity_team_notice_detail, id 24, the last activity layout; the fragment ids start at 25
      // after it.
      case  LAYOUT_ACTIVITYTEAMNOTICEDETAIL: {
        if ("layout/activity_team_notice_detail_0".equals(tag)) {
          return new ActivityTeamNoticeDetailBindingImpl(component, view);
        }
        if ("layout-w1080dp/activity_team_notice_detail_0".equals(tag)) {
          return new ActivityTeamNoticeDetailBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_notice_detail is invalid. Received: " + tag);
      }
      // fragment_blank, id 25, the first fragment layout. Fragment layouts use the same
      // two-variant tag scheme as activities.
      case  LAYOUT_FRAGMENTBLANK: {
        if ("layout-w1080dp/fragment_blank_0".equals(tag)) {
          return new FragmentBlankBindingW1080dpImpl(component, view);
        }
        if ("layout/fragment_blank_0".equals(tag)) {
          return new FragmentBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
      }
      // fragment_help_group, id 26. item_help_group (48) is another layout with another pair of
      // tags, handled further down in this same method.
      case  LAYOUT_FRAGMENTHELPGROUP: {
        if ("layout/fragment_help_group_0".equals(tag)) {
          return new FragmentHelpGroupBindingImpl(component, view);
        }
        if ("layout-w1080dp/fragment_help_group_0".equals(tag)) {
          return new FragmentHelpGroupBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_group is invalid. Received: " + tag);
      }
      // fragment_imagepick, id 27. (27 - 1) / 50 = 0, so it dispatches here like every id up to
      // 50.
      case  LAYOUT_FRAGMENTIMAGEPICK: {
        if ("layout/fragment_imagepick_0".equals(tag)) {
          return new FragmentImagepickBindingImpl(component, view);
        }
        if ("layout-w1080dp/fragment_imagepick_0".equals(tag)) {
          return new FragmentImagepickBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imagepick is invalid. Received: " + tag);
      }
      // fragment_manager_team_peo, id 28. The same stem also appears in activity_managerteam_peo
      // (13) and item_manager_team_peo (51); each has its own resource id and tags.
      case  LAYOUT_FRAGMENTMANAGERTEAMPEO: {
        if ("layout-w1080dp/fragment_manager_team_peo_0".equals(tag)) {
          return new FragmentManagerTeamPeoBindingW1080dpImpl(component, view);
        }
        if ("layout/fragment_manager_team_peo_0".equals(tag)) {
          return new FragmentManagerTeamPeoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manager_team_peo is invalid. Received: " + tag);
      }
      // fragment_my_task, id 29. Because matching is exact, the tag layout/fragment_my_task_list_0
      // fails here even though it starts with this layout's name.
      case  LAYOUT_FRAGMENTMYTASK: {
        if ("layout/fragment_my_task_0".equals(tag)) {
          return new FragmentMyTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/fragment_my_task_0".equals(tag)) {
          return new FragmentMyTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_task is invalid. Received: " + tag);
      }
      // fragment_my_task_list, id 30, w1080dp checked first. Its tags share a prefix with
      // fragment_my_task's but match only this case.
      case  LAYOUT_FRAGMENTMYTASKLIST: {
        if ("layout-w1080dp/fragment_my_task_list_0".equals(tag)) {
          return new FragmentMyTaskListBindingW1080dpImpl(component, view);
        }
        if ("layout/fragment_my_task_list_0".equals(tag)) {
          return new FragmentMyTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_task_list is invalid. Received: " + tag);
      }
      // fragment_search_friend, id 31. item_search_friend (60) goes to
      // internalGetViewDataBinding1; a tag from it sent with this id throws.
      case  LAYOUT_FRAGMENTSEARCHFRIEND: {
        if ("layout/fragment_search_friend_0".equals(tag)) {
          return new FragmentSearchFriendBindingImpl(component, view);
        }
        if ("layout-w1080dp/fragment_search_friend_0".equals(tag)) {
          return new FragmentSearchFriendBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
      }
      // fragment_self_task, id 32, default tag checked first. The component argument is passed
      // through to whichever class is built.
      case  LAYOUT_FRAGMENTSELFTASK: {
        if ("layout/fragment_self_task_0".equals(tag)) {
          return new FragmentSelfTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/fragment_self_task_0".equals(tag)) {
          return new FragmentSelfTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_task is invalid. Received: " + tag);
      }
      // fragment_task_situa, id 33, the last fragment layout. item_task_situa (66) is the item
      // layout with the related name.
      case  LAYOUT_FRAGMENTTASKSITUA: {
        if ("layout-w1080dp/fragment_task_situa_0".equals(tag)) {
          return new FragmentTaskSituaBindingW1080dpImpl(component, view);
        }
        if ("layout/fragment_task_situa_0".equals(tag)) {
          return new FragmentTaskSituaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_situa is invalid. Received: " + tag);
      }
      // gridview_item_img, id 34, sits between the fragment and item layouts by name order.
      // item_img (49) and item_check_img (38) are different layouts.
      case  LAYOUT_GRIDVIEWITEMIMG: {
        if ("layout-w1080dp/gridview_item_img_0".equals(tag)) {
          return new GridviewItemImgBindingW1080dpImpl(component, view);
        }
        if ("layout/gridview_item_img_0".equals(tag)) {
          return new GridviewItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gridview_item_img is invalid. Received: " + tag);
      }
      // item__help_message, id 35. The tag strings keep the double underscore of the resource
      // name; a tag written with one underscore would not match and would throw.
      case  LAYOUT_ITEMHELPMESSAGE: {
        if ("layout-w1080dp/item__help_message_0".equals(tag)) {
          return new ItemHelpMessageBindingW1080dpImpl(component, view);
        }
        if ("layout/item__help_message_0".equals(tag)) {
          return new ItemHelpMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item__help_message is invalid. Received: " + tag);
      }
      // item__help_notice, id 36, also with a double underscore in its tags. The default variant
      // is checked before the w1080dp one.
      case  LAYOUT_ITEMHELPNOTICE: {
        if ("layout/item__help_notice_0".equals(tag)) {
          return new ItemHelpNoticeBindingImpl(component, view);
        }
        if ("layout-w1080dp/item__help_notice_0".equals(tag)) {
          return new ItemHelpNoticeBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item__help_notice is invalid. Received: " + tag);
      }
      // item_add_team, id 37, the first item_ layout whose name has a single underscore.
      case  LAYOUT_ITEMADDTEAM: {
        if ("layout/item_add_team_0".equals(tag)) {
          return new ItemAddTeamBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_add_team_0".equals(tag)) {
          return new ItemAddTeamBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_team is invalid. Received: " + tag);
      }
      // item_check_img, id 38, w1080dp checked first. (38 - 1) / 50 = 0 keeps it in this method.
      case  LAYOUT_ITEMCHECKIMG: {
        if ("layout-w1080dp/item_check_img_0".equals(tag)) {
          return new ItemCheckImgBindingW1080dpImpl(component, view);
        }
        if ("layout/item_check_img_0".equals(tag)) {
          return new ItemCheckImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_img is invalid. Received: " + tag);
      }
      // item_checkbox, id 39. It sorts after item_check_img because '_' comes before 'b' after the
      // shared prefix item_check.
      case  LAYOUT_ITEMCHECKBOX: {
        if ("layout/item_checkbox_0".equals(tag)) {
          return new ItemCheckboxBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_checkbox_0".equals(tag)) {
          return new ItemCheckboxBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
      }
      // item_choose_task, id 40, the item counterpart of activity_choose_task (6), with separate
      // tag strings.
      case  LAYOUT_ITEMCHOOSETASK: {
        if ("layout/item_choose_task_0".equals(tag)) {
          return new ItemChooseTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_choose_task_0".equals(tag)) {
          return new ItemChooseTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_task is invalid. Received: " + tag);
      }
      // item_ding_det_com, id 41. Its two bindings differ only in class; both take the same
      // component and root view.
      case  LAYOUT_ITEMDINGDETCOM: {
        if ("layout-w1080dp/item_ding_det_com_0".equals(tag)) {
          return new ItemDingDetComBindingW1080dpImpl(component, view);
        }
        if ("layout/item_ding_det_com_0".equals(tag)) {
          return new ItemDingDetComBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ding_det_com is invalid. Received: " + tag);
      }
      // item_ding_record, id 42, w1080dp checked first. An unmatched tag ends in the exception
      // below rather than a null result.
      case  LAYOUT_ITEMDINGRECORD: {
        if ("layout-w1080dp/item_ding_record_0".equals(tag)) {
          return new ItemDingRecordBindingW1080dpImpl(component, view);
        }
        if ("layout/item_ding_record_0".equals(tag)) {
          return new ItemDingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ding_record is invalid. Received: " + tag);
      }
      // item_family, id 43. A view whose tag is a non-String object fails both equals calls and
      // reaches the throw.
      case  LAYOUT_ITEMFAMILY: {
        if ("layout-w1080dp/item_family_0".equals(tag)) {
          return new ItemFamilyBindingW1080dpImpl(component, view);
        }
        if ("layout/item_family_0".equals(tag)) {
          return new ItemFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family is invalid. Received: " + tag);
      }
      // item_friend, id 44. item_search_friend (60) is a separate layout, and its tags do not
      // equal these.
      case  LAYOUT_ITEMFRIEND: {
        if ("layout-w1080dp/item_friend_0".equals(tag)) {
          return new ItemFriendBindingW1080dpImpl(component, view);
        }
        if ("layout/item_friend_0".equals(tag)) {
          return new ItemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      // item_group_member, id 45, sorts before item_grouping_man_title because '_' precedes 'i'
      // after item_group.
      case  LAYOUT_ITEMGROUPMEMBER: {
        if ("layout-w1080dp/item_group_member_0".equals(tag)) {
          return new ItemGroupMemberBindingW1080dpImpl(component, view);
        }
        if ("layout/item_group_member_0".equals(tag)) {
          return new ItemGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
      }
      // item_grouping_man_title, id 46, w1080dp checked first, followed by item_grouping_title at
      // 47.
      case  LAYOUT_ITEMGROUPINGMANTITLE: {
        if ("layout-w1080dp/item_grouping_man_title_0".equals(tag)) {
          return new ItemGroupingManTitleBindingW1080dpImpl(component, view);
        }
        if ("layout/item_grouping_man_title_0".equals(tag)) {
          return new ItemGroupingManTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grouping_man_title is invalid. Received: " + tag);
      }
      // item_grouping_title, id 47. The tag layout/item_grouping_man_title_0 does not equal this
      // layout's tags, so those views throw here.
      case  LAYOUT_ITEMGROUPINGTITLE: {
        if ("layout/item_grouping_title_0".equals(tag)) {
          return new ItemGroupingTitleBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_grouping_title_0".equals(tag)) {
          return new ItemGroupingTitleBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grouping_title is invalid. Received: " + tag);
      }
      // item_help_group, id 48, the item counterpart of fragment_help_group (26).
      case  LAYOUT_ITEMHELPGROUP: {
        if ("layout/item_help_group_0".equals(tag)) {
          return new ItemHelpGroupBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_help_group_0".equals(tag)) {
          return new ItemHelpGroupBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_group is invalid. Received: " + tag);
      }
      // item_img, id 49. gridview_item_img (34) and item_check_img (38) use different tag strings,
      // so no cross-match is possible.
      case  LAYOUT_ITEMIMG: {
        if ("layout-w1080dp/item_img_0".equals(tag)) {
          return new ItemImgBindingW1080dpImpl(component, view);
        }
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      // item_main, id 50, has only a default variant. A view tagged layout-w1080dp/item_main_0
      // therefore reaches the throw. InnerLayoutIdLookup has no w1080dp key for it either, so
      // getLayoutId returns 0 for that tag.
      case  LAYOUT_ITEMMAIN: {
        if ("layout/item_main_0".equals(tag)) {
          return new ItemMainBindingImpl(component, view);
        }
        // The only case with a single test; every other non-matching tag for item_main, including
        // the w1080dp form, ends here.
        throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above, such as 51 or more passed in directly.
    // getDataBinder never sends such ids to this method.
    return null;
  }

  /**
   * Same scheme as internalGetViewDataBinding0, for internal ids 51 to 68. getDataBinder routes
   * every id from 51 to 100 here, but only 51 to 68 have cases; the rest fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // item_manager_team_peo, id 51, the first id in this group: (51 - 1) / 50 = 1. The default
      // tag is checked first.
      case  LAYOUT_ITEMMANAGERTEAMPEO: {
        if ("layout/item_manager_team_peo_0".equals(tag)) {
          return new ItemManagerTeamPeoBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_manager_team_peo_0".equals(tag)) {
          return new ItemManagerTeamPeoBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manager_team_peo is invalid. Received: " + tag);
      }
      // item_map_search, id 52. As in the other method, the tag has already been checked for null
      // by the caller, so only a mismatch can throw here.
      case  LAYOUT_ITEMMAPSEARCH: {
        if ("layout/item_map_search_0".equals(tag)) {
          return new ItemMapSearchBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_map_search_0".equals(tag)) {
          return new ItemMapSearchBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_search is invalid. Received: " + tag);
      }
      // item_my_ding, id 53, w1080dp checked first. A new binding instance is returned on each
      // call.
      case  LAYOUT_ITEMMYDING: {
        if ("layout-w1080dp/item_my_ding_0".equals(tag)) {
          return new ItemMyDingBindingW1080dpImpl(component, view);
        }
        if ("layout/item_my_ding_0".equals(tag)) {
          return new ItemMyDingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_ding is invalid. Received: " + tag);
      }
      // item_my_task, id 54. fragment_my_task (29) is a different layout that is dispatched to
      // internalGetViewDataBinding0.
      case  LAYOUT_ITEMMYTASK: {
        if ("layout/item_my_task_0".equals(tag)) {
          return new ItemMyTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_my_task_0".equals(tag)) {
          return new ItemMyTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_task is invalid. Received: " + tag);
      }
      // item_notice, id 55. activity_notice_detail (14) and activity_team_notice (23) have their
      // own tags, which fail both tests here.
      case  LAYOUT_ITEMNOTICE: {
        if ("layout-w1080dp/item_notice_0".equals(tag)) {
          return new ItemNoticeBindingW1080dpImpl(component, view);
        }
        if ("layout/item_notice_0".equals(tag)) {
          return new ItemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      // item_post, id 56, gives (56 - 1) / 50 = 1. The tag decides between
      // ItemPostBindingW1080dpImpl and ItemPostBindingImpl.
      case  LAYOUT_ITEMPOST: {
        if ("layout-w1080dp/item_post_0".equals(tag)) {
          return new ItemPostBindingW1080dpImpl(component, view);
        }
        if ("layout/item_post_0".equals(tag)) {
          return new ItemPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
      }
      // item_read_confirm, id 57, the item counterpart of activity_read_confirm (17), which is
      // handled in the other method.
      case  LAYOUT_ITEMREADCONFIRM: {
        if ("layout-w1080dp/item_read_confirm_0".equals(tag)) {
          return new ItemReadConfirmBindingW1080dpImpl(component, view);
        }
        if ("layout/item_read_confirm_0".equals(tag)) {
          return new ItemReadConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_confirm is invalid. Received: " + tag);
      }
      // item_recipients, id 58. The strings match the R.layout name character for character,
      // because equals does no normalisation.
      case  LAYOUT_ITEMRECIPIENTS: {
        if ("layout/item_recipients_0".equals(tag)) {
          return new ItemRecipientsBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_recipients_0".equals(tag)) {
          return new ItemRecipientsBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipients is invalid. Received: " + tag);
      }
      // item_rule, id 59, w1080dp checked first. Any other tag produces the
      // IllegalArgumentException with the received value.
      case  LAYOUT_ITEMRULE: {
        if ("layout-w1080dp/item_rule_0".equals(tag)) {
          return new ItemRuleBindingW1080dpImpl(component, view);
        }
        if ("layout/item_rule_0".equals(tag)) {
          return new ItemRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rule is invalid. Received: " + tag);
      }
      // item_search_friend, id 60. fragment_search_friend (31) shares the stem but not the tags.
      case  LAYOUT_ITEMSEARCHFRIEND: {
        if ("layout-w1080dp/item_search_friend_0".equals(tag)) {
          return new ItemSearchFriendBindingW1080dpImpl(component, view);
        }
        if ("layout/item_search_friend_0".equals(tag)) {
          return new ItemSearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_friend is invalid. Received: " + tag);
      }
      // item_search_invite, id 61, sorts after item_search_friend because 'f' comes before 'i'.
      case  LAYOUT_ITEMSEARCHINVITE: {
        if ("layout-w1080dp/item_search_invite_0".equals(tag)) {
          return new ItemSearchInviteBindingW1080dpImpl(component, view);
        }
        if ("layout/item_search_invite_0".equals(tag)) {
          return new ItemSearchInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_invite is invalid. Received: " + tag);
      }
      // item_self_task, id 62, default tag checked first. fragment_self_task (32) is dispatched to
      // the other method.
      case  LAYOUT_ITEMSELFTASK: {
        if ("layout/item_self_task_0".equals(tag)) {
          return new ItemSelfTaskBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_self_task_0".equals(tag)) {
          return new ItemSelfTaskBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_task is invalid. Received: " + tag);
      }
      // item_string, id 63. Only the two item_string tags produce a binding for this resource id.
      case  LAYOUT_ITEMSTRING: {
        if ("layout/item_string_0".equals(tag)) {
          return new ItemStringBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_string_0".equals(tag)) {
          return new ItemStringBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_string is invalid. Received: " + tag);
      }
      // item_task_comment, id 64, the item counterpart of activity_task_comment (22).
      case  LAYOUT_ITEMTASKCOMMENT: {
        if ("layout/item_task_comment_0".equals(tag)) {
          return new ItemTaskCommentBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_task_comment_0".equals(tag)) {
          return new ItemTaskCommentBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_comment is invalid. Received: " + tag);
      }
      // item_task_ding, id 65, w1080dp checked first. (65 - 1) / 50 = 1 keeps it in this method.
      case  LAYOUT_ITEMTASKDING: {
        if ("layout-w1080dp/item_task_ding_0".equals(tag)) {
          return new ItemTaskDingBindingW1080dpImpl(component, view);
        }
        if ("layout/item_task_ding_0".equals(tag)) {
          return new ItemTaskDingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_ding is invalid. Received: " + tag);
      }
      // item_task_situa, id 66. A tag from item_task_situa_img does not equal these strings, even
      // though it starts with this layout's name.
      case  LAYOUT_ITEMTASKSITUA: {
        if ("layout/item_task_situa_0".equals(tag)) {
          return new ItemTaskSituaBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_task_situa_0".equals(tag)) {
          return new ItemTaskSituaBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_situa is invalid. Received: " + tag);
      }
      // item_task_situa_img, id 67, default checked first. Its tags add _img before the _0 suffix,
      // which keeps them distinct from item_task_situa's.
      case  LAYOUT_ITEMTASKSITUAIMG: {
        if ("layout/item_task_situa_img_0".equals(tag)) {
          return new ItemTaskSituaImgBindingImpl(component, view);
        }
        if ("layout-w1080dp/item_task_situa_img_0".equals(tag)) {
          return new ItemTaskSituaImgBindingW1080dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_situa_img is invalid. Received: " + tag);
      }
      // item_team_notice_comment, id 68, the highest internal id and the last case. A layout added
      // after it needs a case here or it falls through to null.
      case  LAYOUT_ITEMTEAMNOTICECOMMENT: {
        if ("layout-w1080dp/item_team_notice_comment_0".equals(tag)) {
          return new ItemTeamNoticeCommentBindingW1080dpImpl(component, view);
        }
        if ("layout/item_team_notice_comment_0".equals(tag)) {
          return new ItemTeamNoticeCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_notice_comment is invalid. Received: " + tag);
      }
    }
    // Reached for ids 69 to 100, which getDataBinder routes here although no case handles them;
    // the caller then receives null.
    return null;
  }

  /**
   * Returns the binding for a single-root layout. Example: R.layout.item_post looks up to 56, and
   * (56 - 1) / 50 = 1, so internalGetViewDataBinding1 builds the binding class chosen by the tag.
   * An unregistered layoutId looks up to 0, and the method returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why internal ids start at 1 and the
    // next test is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected here with a RuntimeException. Without this check it would still
      // fail, but later and with the switch's IllegalArgumentException, because equals(null) is
      // false.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids in fifties: 1 to 50 give 0, and 51 to 100 give 1. A quotient
      // of 2 or more (id 101 and up) matches no case and falls through to return null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array returns null. For a registered layout,
   * it requires the first view to carry a tag and throws if it does not. No layout here has a case
   * for several roots, so every path that gets past the check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag such as layout/item_post_0 back to R.layout.item_post. Both variant tags of a
   * layout return the same resource id. A null tag or any string not in the map gives 0, matching
   * the 0-means-missing convention used in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialisation, so the 135-entry
    // map is built only once some caller asks for a layout by tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test; returning a null Integer straight into the int
    // result would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered under localId, for example 19 gives item and 0 gives
   * _all. For an id not in the table it returns null, because SparseArray.get returns null when
   * the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is also the first access that initialises InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one; here that is only the base adapters
   * mapper from the androidx data binding library. A new list and a new mapper instance are
   * created on every call, and the list is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in its own nested class, so the table is
   * built on first use rather than when the outer class loads. Ids run densely from 0 to 37 with
   * no gaps.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the small ints from the static block below, and SparseArray stores them without
     * boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Id 0 is bound to _all, the name the data binding library uses for a change to every
      // property at once.
      sKeys.put(0, "_all");
      // Names are returned exactly as stored, so changing one changes what convertBrIdToString
      // reports for that id.
      sKeys.put(1, "positionRemark");
      sKeys.put(2, "areasId");
      sKeys.put(3, "endDate");
      sKeys.put(4, "recruitDateEnd");
      sKeys.put(5, "taskImgUrls");
      sKeys.put(6, "remark");
      sKeys.put(7, "content");
      sKeys.put(8, "bind");
      sKeys.put(9, "mem");
      sKeys.put(10, "recruitCount");
      sKeys.put(11, "taskdetail");
      sKeys.put(12, "recruitDateBegin");
      sKeys.put(13, "chargeName");
      sKeys.put(14, "communityId");
      sKeys.put(15, "workPlace");
      sKeys.put(16, "bean");
      sKeys.put(17, "key");
      sKeys.put(18, "moudleDateBegin");
      sKeys.put(19, "item");
      sKeys.put(20, "firstTaskTypeId");
      sKeys.put(21, "address");
      sKeys.put(22, "count");
      sKeys.put(23, "positionRequire");
      sKeys.put(24, "taskStartTime");
      sKeys.put(25, "td");
      sKeys.put(26, "thirdTaskTypeId");
      sKeys.put(27, "task");
      sKeys.put(28, "moudleWeekDaySlot");
      sKeys.put(29, "baiduMapData");
      sKeys.put(30, "moudleDateEnd");
      sKeys.put(31, "timePeriod");
      sKeys.put(32, "potisionName");
      sKeys.put(33, "taskName");
      sKeys.put(34, "user");
      sKeys.put(35, "secontTaskTypeId");
      sKeys.put(36, "taskId");
      // 37 is the highest id; any larger localId yields null from convertBrIdToString.
      sKeys.put(37, "taskEndTime");
    }
  }

  /**
   * Reverse map from tag strings to layout resource ids, also built lazily, on the first
   * getLayoutId call. It holds 135 entries: two per layout for 67 layouts, plus one for item_main,
   * which has no w1080dp variant. The initial capacity is set to that count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Both tags for activity_add_ding map to the same resource id, so getLayoutId cannot tell
      // the variants apart; only the switch in getDataBinder does.
      sKeys.put("layout-w1080dp/activity_add_ding_0", com.eltelix.partybuildingredcloud.R.layout.activity_add_ding);
      sKeys.put("layout/activity_add_ding_0", com.eltelix.partybuildingredcloud.R.layout.activity_add_ding);
      sKeys.put("layout/activity_add_help_task_0", com.eltelix.partybuildingredcloud.R.layout.activity_add_help_task);
      sKeys.put("layout-w1080dp/activity_add_help_task_0", com.eltelix.partybuildingredcloud.R.layout.activity_add_help_task);
      sKeys.put("layout/activity_add_team_0", com.eltelix.partybuildingredcloud.R.layout.activity_add_team);
      sKeys.put("layout-w1080dp/activity_add_team_0", com.eltelix.partybuildingredcloud.R.layout.activity_add_team);
      sKeys.put("layout-w1080dp/activity_chat_0", com.eltelix.partybuildingredcloud.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_0", com.eltelix.partybuildingredcloud.R.layout.activity_chat);
      sKeys.put("layout/activity_check_img_0", com.eltelix.partybuildingredcloud.R.layout.activity_check_img);
      sKeys.put("layout-w1080dp/activity_check_img_0", com.eltelix.partybuildingredcloud.R.layout.activity_check_img);
      sKeys.put("layout/activity_choose_task_0", com.eltelix.partybuildingredcloud.R.layout.activity_choose_task);
      sKeys.put("layout-w1080dp/activity_choose_task_0", com.eltelix.partybuildingredcloud.R.layout.activity_choose_task);
      sKeys.put("layout/activity_ding_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_ding_detail);
      sKeys.put("layout-w1080dp/activity_ding_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_ding_detail);
      sKeys.put("layout-w1080dp/activity_gb_help_0", com.eltelix.partybuildingredcloud.R.layout.activity_gb_help);
      sKeys.put("layout/activity_gb_help_0", com.eltelix.partybuildingredcloud.R.layout.activity_gb_help);
      sKeys.put("layout-w1080dp/activity_group_chat_0", com.eltelix.partybuildingredcloud.R.layout.activity_group_chat);
      sKeys.put("layout/activity_group_chat_0", com.eltelix.partybuildingredcloud.R.layout.activity_group_chat);
      sKeys.put("layout/activity_group_info_0", com.eltelix.partybuildingredcloud.R.layout.activity_group_info);
      sKeys.put("layout-w1080dp/activity_group_info_0", com.eltelix.partybuildingredcloud.R.layout.activity_group_info);
      sKeys.put("layout-w1080dp/activity_invite_0", com.eltelix.partybuildingredcloud.R.layout.activity_invite);
      sKeys.put("layout/activity_invite_0", com.eltelix.partybuildingredcloud.R.layout.activity_invite);
      sKeys.put("layout-w1080dp/activity_manager_team_0", com.eltelix.partybuildingredcloud.R.layout.activity_manager_team);
      sKeys.put("layout/activity_manager_team_0", com.eltelix.partybuildingredcloud.R.layout.activity_manager_team);
      sKeys.put("layout/activity_managerteam_peo_0", com.eltelix.partybuildingredcloud.R.layout.activity_managerteam_peo);
      sKeys.put("layout-w1080dp/activity_managerteam_peo_0", com.eltelix.partybuildingredcloud.R.layout.activity_managerteam_peo);
      sKeys.put("layout/activity_notice_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_notice_detail);
      sKeys.put("layout-w1080dp/activity_notice_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_other_mem_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_other_mem_detail);
      sKeys.put("layout-w1080dp/activity_other_mem_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_other_mem_detail);
      sKeys.put("layout/activity_poor_mem_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_poor_mem_detail);
      sKeys.put("layout-w1080dp/activity_poor_mem_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_poor_mem_detail);
      sKeys.put("layout-w1080dp/activity_read_confirm_0", com.eltelix.partybuildingredcloud.R.layout.activity_read_confirm);
      sKeys.put("layout/activity_read_confirm_0", com.eltelix.partybuildingredcloud.R.layout.activity_read_confirm);
      sKeys.put("layout/activity_recipents_0", com.eltelix.partybuildingredcloud.R.layout.activity_recipents);
      sKeys.put("layout-w1080dp/activity_recipents_0", com.eltelix.partybuildingredcloud.R.layout.activity_recipents);
      sKeys.put("layout-w1080dp/activity_self_task_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_self_task_detail);
      sKeys.put("layout/activity_self_task_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_self_task_detail);
      sKeys.put("layout-w1080dp/activity_share_0", com.eltelix.partybuildingredcloud.R.layout.activity_share);
      sKeys.put("layout/activity_share_0", com.eltelix.partybuildingredcloud.R.layout.activity_share);
      sKeys.put("layout/activity_task_0", com.eltelix.partybuildingredcloud.R.layout.activity_task);
      sKeys.put("layout-w1080dp/activity_task_0", com.eltelix.partybuildingredcloud.R.layout.activity_task);
      sKeys.put("layout-w1080dp/activity_task_comment_0", com.eltelix.partybuildingredcloud.R.layout.activity_task_comment);
      sKeys.put("layout/activity_task_comment_0", com.eltelix.partybuildingredcloud.R.layout.activity_task_comment);
      sKeys.put("layout-w1080dp/activity_team_notice_0", com.eltelix.partybuildingredcloud.R.layout.activity_team_notice);
      sKeys.put("layout/activity_team_notice_0", com.eltelix.partybuildingredcloud.R.layout.activity_team_notice);
      sKeys.put("layout/activity_team_notice_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_team_notice_detail);
      sKeys.put("layout-w1080dp/activity_team_notice_detail_0", com.eltelix.partybuildingredcloud.R.layout.activity_team_notice_detail);
      sKeys.put("layout-w1080dp/fragment_blank_0", com.eltelix.partybuildingredcloud.R.layout.fragment_blank);
      sKeys.put("layout/fragment_blank_0", com.eltelix.partybuildingredcloud.R.layout.fragment_blank);
      sKeys.put("layout/fragment_help_group_0", com.eltelix.partybuildingredcloud.R.layout.fragment_help_group);
      sKeys.put("layout-w1080dp/fragment_help_group_0", com.eltelix.partybuildingredcloud.R.layout.fragment_help_group);
      sKeys.put("layout/fragment_imagepick_0", com.eltelix.partybuildingredcloud.R.layout.fragment_imagepick);
      sKeys.put("layout-w1080dp/fragment_imagepick_0", com.eltelix.partybuildingredcloud.R.layout.fragment_imagepick);
      sKeys.put("layout-w1080dp/fragment_manager_team_peo_0", com.eltelix.partybuildingredcloud.R.layout.fragment_manager_team_peo);
      sKeys.put("layout/fragment_manager_team_peo_0", com.eltelix.partybuildingredcloud.R.layout.fragment_manager_team_peo);
      sKeys.put("layout/fragment_my_task_0", com.eltelix.partybuildingredcloud.R.layout.fragment_my_task);
      sKeys.put("layout-w1080dp/fragment_my_task_0", com.eltelix.partybuildingredcloud.R.layout.fragment_my_task);
      sKeys.put("layout-w1080dp/fragment_my_task_list_0", com.eltelix.partybuildingredcloud.R.layout.fragment_my_task_list);
      sKeys.put("layout/fragment_my_task_list_0", com.eltelix.partybuildingredcloud.R.layout.fragment_my_task_list);
      sKeys.put("layout/fragment_search_friend_0", com.eltelix.partybuildingredcloud.R.layout.fragment_search_friend);
      sKeys.put("layout-w1080dp/fragment_search_friend_0", com.eltelix.partybuildingredcloud.R.layout.fragment_search_friend);
      sKeys.put("layout/fragment_self_task_0", com.eltelix.partybuildingredcloud.R.layout.fragment_self_task);
      sKeys.put("layout-w1080dp/fragment_self_task_0", com.eltelix.partybuildingredcloud.R.layout.fragment_self_task);
      sKeys.put("layout-w1080dp/fragment_task_situa_0", com.eltelix.partybuildingredcloud.R.layout.fragment_task_situa);
      sKeys.put("layout/fragment_task_situa_0", com.eltelix.partybuildingredcloud.R.layout.fragment_task_situa);
      sKeys.put("layout-w1080dp/gridview_item_img_0", com.eltelix.partybuildingredcloud.R.layout.gridview_item_img);
      sKeys.put("layout/gridview_item_img_0", com.eltelix.partybuildingredcloud.R.layout.gridview_item_img);
      // The keys keep the double underscore exactly as the switch's tag strings do; a mismatch in
      // either place makes the lookup miss and return 0.
      sKeys.put("layout-w1080dp/item__help_message_0", com.eltelix.partybuildingredcloud.R.layout.item__help_message);
      sKeys.put("layout/item__help_message_0", com.eltelix.partybuildingredcloud.R.layout.item__help_message);
      sKeys.put("layout/item__help_notice_0", com.eltelix.partybuildingredcloud.R.layout.item__help_notice);
      sKeys.put("layout-w1080dp/item__help_notice_0", com.eltelix.partybuildingredcloud.R.layout.item__help_notice);
      sKeys.put("layout/item_add_team_0", com.eltelix.partybuildingredcloud.R.layout.item_add_team);
      sKeys.put("layout-w1080dp/item_add_team_0", com.eltelix.partybuildingredcloud.R.layout.item_add_team);
      sKeys.put("layout-w1080dp/item_check_img_0", com.eltelix.partybuildingredcloud.R.layout.item_check_img);
      sKeys.put("layout/item_check_img_0", com.eltelix.partybuildingredcloud.R.layout.item_check_img);
      sKeys.put("layout/item_checkbox_0", com.eltelix.partybuildingredcloud.R.layout.item_checkbox);
      sKeys.put("layout-w1080dp/item_checkbox_0", com.eltelix.partybuildingredcloud.R.layout.item_checkbox);
      sKeys.put("layout/item_choose_task_0", com.eltelix.partybuildingredcloud.R.layout.item_choose_task);
      sKeys.put("layout-w1080dp/item_choose_task_0", com.eltelix.partybuildingredcloud.R.layout.item_choose_task);
      sKeys.put("layout-w1080dp/item_ding_det_com_0", com.eltelix.partybuildingredcloud.R.layout.item_ding_det_com);
      sKeys.put("layout/item_ding_det_com_0", com.eltelix.partybuildingredcloud.R.layout.item_ding_det_com);
      sKeys.put("layout-w1080dp/item_ding_record_0", com.eltelix.partybuildingredcloud.R.layout.item_ding_record);
      sKeys.put("layout/item_ding_record_0", com.eltelix.partybuildingredcloud.R.layout.item_ding_record);
      sKeys.put("layout-w1080dp/item_family_0", com.eltelix.partybuildingredcloud.R.layout.item_family);
      sKeys.put("layout/item_family_0", com.eltelix.partybuildingredcloud.R.layout.item_family);
      sKeys.put("layout-w1080dp/item_friend_0", com.eltelix.partybuildingredcloud.R.layout.item_friend);
      sKeys.put("layout/item_friend_0", com.eltelix.partybuildingredcloud.R.layout.item_friend);
      sKeys.put("layout-w1080dp/item_group_member_0", com.eltelix.partybuildingredcloud.R.layout.item_group_member);
      sKeys.put("layout/item_group_member_0", com.eltelix.partybuildingredcloud.R.layout.item_group_member);
      sKeys.put("layout-w1080dp/item_grouping_man_title_0", com.eltelix.partybuildingredcloud.R.layout.item_grouping_man_title);
      sKeys.put("layout/item_grouping_man_title_0", com.eltelix.partybuildingredcloud.R.layout.item_grouping_man_title);
      sKeys.put("layout/item_grouping_title_0", com.eltelix.partybuildingredcloud.R.layout.item_grouping_title);
      sKeys.put("layout-w1080dp/item_grouping_title_0", com.eltelix.partybuildingredcloud.R.layout.item_grouping_title);
      sKeys.put("layout/item_help_group_0", com.eltelix.partybuildingredcloud.R.layout.item_help_group);
      sKeys.put("layout-w1080dp/item_help_group_0", com.eltelix.partybuildingredcloud.R.layout.item_help_group);
      sKeys.put("layout-w1080dp/item_img_0", com.eltelix.partybuildingredcloud.R.layout.item_img);
      sKeys.put("layout/item_img_0", com.eltelix.partybuildingredcloud.R.layout.item_img);
      // item_main's single entry. layout-w1080dp/item_main_0 is absent, so getLayoutId returns 0
      // for that tag.
      sKeys.put("layout/item_main_0", com.eltelix.partybuildingredcloud.R.layout.item_main);
      sKeys.put("layout/item_manager_team_peo_0", com.eltelix.partybuildingredcloud.R.layout.item_manager_team_peo);
      sKeys.put("layout-w1080dp/item_manager_team_peo_0", com.eltelix.partybuildingredcloud.R.layout.item_manager_team_peo);
      sKeys.put("layout/item_map_search_0", com.eltelix.partybuildingredcloud.R.layout.item_map_search);
      sKeys.put("layout-w1080dp/item_map_search_0", com.eltelix.partybuildingredcloud.R.layout.item_map_search);
      sKeys.put("layout-w1080dp/item_my_ding_0", com.eltelix.partybuildingredcloud.R.layout.item_my_ding);
      sKeys.put("layout/item_my_ding_0", com.eltelix.partybuildingredcloud.R.layout.item_my_ding);
      sKeys.put("layout/item_my_task_0", com.eltelix.partybuildingredcloud.R.layout.item_my_task);
      sKeys.put("layout-w1080dp/item_my_task_0", com.eltelix.partybuildingredcloud.R.layout.item_my_task);
      sKeys.put("layout-w1080dp/item_notice_0", com.eltelix.partybuildingredcloud.R.layout.item_notice);
      sKeys.put("layout/item_notice_0", com.eltelix.partybuildingredcloud.R.layout.item_notice);
      sKeys.put("layout-w1080dp/item_post_0", com.eltelix.partybuildingredcloud.R.layout.item_post);
      sKeys.put("layout/item_post_0", com.eltelix.partybuildingredcloud.R.layout.item_post);
      sKeys.put("layout-w1080dp/item_read_confirm_0", com.eltelix.partybuildingredcloud.R.layout.item_read_confirm);
      sKeys.put("layout/item_read_confirm_0", com.eltelix.partybuildingredcloud.R.layout.item_read_confirm);
      sKeys.put("layout/item_recipients_0", com.eltelix.partybuildingredcloud.R.layout.item_recipients);
      sKeys.put("layout-w1080dp/item_recipients_0", com.eltelix.partybuildingredcloud.R.layout.item_recipients);
      sKeys.put("layout-w1080dp/item_rule_0", com.eltelix.partybuildingredcloud.R.layout.item_rule);
      sKeys.put("layout/item_rule_0", com.eltelix.partybuildingredcloud.R.layout.item_rule);
      sKeys.put("layout-w1080dp/item_search_friend_0", com.eltelix.partybuildingredcloud.R.layout.item_search_friend);
      sKeys.put("layout/item_search_friend_0", com.eltelix.partybuildingredcloud.R.layout.item_search_friend);
      sKeys.put("layout-w1080dp/item_search_invite_0", com.eltelix.partybuildingredcloud.R.layout.item_search_invite);
      sKeys.put("layout/item_search_invite_0", com.eltelix.partybuildingredcloud.R.layout.item_search_invite);
      sKeys.put("layout/item_self_task_0", com.eltelix.partybuildingredcloud.R.layout.item_self_task);
      sKeys.put("layout-w1080dp/item_self_task_0", com.eltelix.partybuildingredcloud.R.layout.item_self_task);
      sKeys.put("layout/item_string_0", com.eltelix.partybuildingredcloud.R.layout.item_string);
      sKeys.put("layout-w1080dp/item_string_0", com.eltelix.partybuildingredcloud.R.layout.item_string);
      sKeys.put("layout/item_task_comment_0", com.eltelix.partybuildingredcloud.R.layout.item_task_comment);
      sKeys.put("layout-w1080dp/item_task_comment_0", com.eltelix.partybuildingredcloud.R.layout.item_task_comment);
      sKeys.put("layout-w1080dp/item_task_ding_0", com.eltelix.partybuildingredcloud.R.layout.item_task_ding);
      sKeys.put("layout/item_task_ding_0", com.eltelix.partybuildingredcloud.R.layout.item_task_ding);
      sKeys.put("layout/item_task_situa_0", com.eltelix.partybuildingredcloud.R.layout.item_task_situa);
      sKeys.put("layout-w1080dp/item_task_situa_0", com.eltelix.partybuildingredcloud.R.layout.item_task_situa);
      sKeys.put("layout/item_task_situa_img_0", com.eltelix.partybuildingredcloud.R.layout.item_task_situa_img);
      sKeys.put("layout-w1080dp/item_task_situa_img_0", com.eltelix.partybuildingredcloud.R.layout.item_task_situa_img);
      sKeys.put("layout-w1080dp/item_team_notice_comment_0", com.eltelix.partybuildingredcloud.R.layout.item_team_notice_comment);
      // Last entry; any tag string not listed in this block yields 0 from getLayoutId.
      sKeys.put("layout/item_team_notice_comment_0", com.eltelix.partybuildingredcloud.R.layout.item_team_notice_comment);
    }
  }
}
