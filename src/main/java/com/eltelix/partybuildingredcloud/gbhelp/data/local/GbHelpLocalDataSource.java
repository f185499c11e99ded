/*
 * Satisfies the GbHelpDataApi contract with a class whose methods do no work: each one ignores its
 * request bean and returns null instead of an Observable, so nothing is read, cached or written
 * here. The class has no fields, so the methods share no state and need no call order. Queries
 * declare list, single-bean or Integer payloads inside BaseResponseReturnValue, while save, update
 * and delete calls mostly declare a String payload; these types come from the interface and no
 * instance of them is ever built here. A caller must null-check every result before subscribing or
 * chaining operators on it.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data.local;

import com.eltelix.partybuildingredcloud.gbhelp.bean.AreaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.CommunityBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingItemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecipStateBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.DingRecordBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FriendMiniBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupIdentifyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupMemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemberPoorBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MyTaskBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.NoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PersonBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.PoorImageBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RefuseBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskCommentBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskInfoBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskPoorDetailBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskSituaBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TaskTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamGroupBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.TeamNoticeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReadCountBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReanDingBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UseTypeBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddGroupMemRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddGroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.AddpoorImgRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.BaseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.ComListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.CommunityRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DelFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DelGMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DingRecipStateRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.DingRelRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditGroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditPerInfoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EditRemarkRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.EnumRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindFriendRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.FindPerRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.GroupingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdLimitRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.IdRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MembyGroupRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MessageRefuseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MessageRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MyDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.MyTaskListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.NoticDbRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.PoorImageRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryGroupmemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryMPRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryMemberRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QueryTaskInfoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.QuitDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingCoRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveGroupTaskRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SavePMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SaveTaskRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.SearchGMRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNCommListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNCommSubRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNPriaseRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNUpdateRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TNsubRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskCommListRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskCommentRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskDetailRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskLikeRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskPoorDetRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TaskSituRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TeamGroupRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.TurnDingRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.UpdateDStateRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.request.UseTypeRequestBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.BaseResponseReturnValue;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.GbHelpDataApi;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

/**
 * Because every override returns null and never touches its argument, a null request bean gives
 * the same result as a filled one.
 */
public class GbHelpLocalDataSource implements GbHelpDataApi {
    /**
     * Takes only the generic BaseRequestBean, so no query fields reach this method, and the
     * declared list of UnReanDingBean is never produced.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<UnReanDingBean>>> findDing(@Body BaseRequestBean requestBean) {
        return null;
    }

    /**
     * Shares its DingItemBean list result with findDingInfoByRelevanceId further down; both return
     * null whatever the MyDingRequestBean holds.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfo(@Body MyDingRequestBean requestBean) {
        return null;
    }

    /**
     * Single-bean lookup by IdRequestBean; with no Observable returned there is no DingDetailBean
     * and no error signal for an unknown id.
     */
    @Override
    public Observable<BaseResponseReturnValue<DingDetailBean>> findDingInfoById(@Body IdRequestBean requestBean) {
        return null;
    }

    /**
     * IdLimitRequestBean is also the argument of findGroupMemberByIds; in neither method is any id
     * or limit field read.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecordBean>>> findDingInfoRecord(@Body IdLimitRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingMemBean>>> findDingInfoGroupMember(@Body QueryGroupmemberRequestBean requestBean) {
        return null;
    }

    /**
     * findDingRecipientByRead and findDingRecipientByState take the same request type and declare
     * the same result, and both return null without reading it.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByRead(@Body DingRecipStateRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByState(@Body DingRecipStateRequestBean requestBean) {
        return null;
    }

    /**
     * Declares one TaskPoorDetailBean rather than a list; the group id carried by the request is
     * not consulted.
     */
    @Override
    public Observable<BaseResponseReturnValue<TaskPoorDetailBean>> findTaskPovertyDetailByGroupId(@Body TaskPoorDetRequestBean requestBean) {
        return null;
    }

    /**
     * Paged query bean ignored: no page of MyTaskBean items is produced for any page number.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<MyTaskBean>>> findMyTaskInfoPage(@Body MyTaskListRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskInfoBean>>> queryAssistTaskInfoByGroupId(@Body QueryTaskInfoRequestBean requestBean) {
        return null;
    }

    /**
     * TaskDetailRequestBean is reused by findTaskSituaNoReadCount below; neither method reads it.
     */
    @Override
    public Observable<BaseResponseReturnValue<TaskDetailBean>> queryAssistTaskInfoById(@Body TaskDetailRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<MessageBean>>> findTaskMessageByPersonId(@Body MessageRequestBean requestBean) {
        return null;
    }

    /**
     * The search key in FindFriendRequestBean is not read, so an empty key and a real one both
     * give null.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FriendMiniBean>>> findPersonRelationBykey(@Body FindFriendRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemBean>>> findGroupMemberByIds(@Body IdLimitRequestBean requestBean) {
        return null;
    }

    /**
     * The argument is named type but is an EnumRequestBean; the declared TaskTypeBean list is
     * never built.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskTypeBean>>> findEnum(@Body EnumRequestBean type) {
        return null;
    }

    /**
     * PoorImageRequestBean is shared with queryPovertyImageInfoByPovertyNo; neither method reads
     * its fields.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FamilyBean>>> findPovertyMemberByPovertyNo(@Body PoorImageRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<PersonBean>>> findPersonByLike(@Body FindPerRequestBean requestBean) {
        return null;
    }

    /**
     * ComListRequestBean is ignored; no FriendBean list is assembled.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FriendBean>>> findPersonRelation(@Body ComListRequestBean requestBean) {
        return null;
    }
    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(@Body MembyGroupRequestBean requestBean) {
        return null;
    }

    /**
     * findGroupMemberByPersonId and findGroupingInfo take the same GroupingRequestBean but declare
     * different single-bean payloads; both return null.
     */
    @Override
    public Observable<BaseResponseReturnValue<GroupIdentifyBean>> findGroupMemberByPersonId(@Body GroupingRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<GroupingBean>> findGroupingInfo(@Body GroupingRequestBean requestBean) {
        return null;
    }

    /**
     * Paged comment query; no TeamNoticeBean page is produced.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> findNoticeCommentPage(@Body TNCommListRequestBean requestBean) {
        return null;
    }

    /**
     * QueryGroupmemberRequestBean is the argument here, in findDingInfoGroupMember and in
     * queryGroupMemberByGroupId; none of the three reads it.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<NoticeBean>>> findNoticePage(@Body QueryGroupmemberRequestBean requestBean) {
        return null;
    }

    /**
     * Declares an UnReadCountBean payload; since null comes back there is no count, not even zero.
     */
    @Override
    public Observable<BaseResponseReturnValue<UnReadCountBean>> noReadCount(@Body BaseRequestBean requestBean) {
        return null;
    }

    /**
     * The Integer payload is never created, so a caller cannot unbox a count from this result.
     */
    @Override
    public Observable<BaseResponseReturnValue<Integer>> findTaskSituaNoReadCount(@Body TaskDetailRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TaskCommentBean>>> findTaskSituaCommentPage(@Body TaskCommListRequestBean requestBean) {
        return null;
    }

    /**
     * TaskSituRequestBean is not read, so no task id filter applies.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskSituaBean>>> queryTaskSituaByTaskId(@Body TaskSituRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<TeamGroupBean>>> findMyAssistGroupPage(TeamGroupRequestBean requestBean) {
        return null;
    }

    /**
     * CommunityRequestBean is ignored; no CommunityBean list is returned for any area.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<CommunityBean>>> findCommunityByAreasId(@Body CommunityRequestBean requestBean) {
        return null;
    }

    /**
     * Single MemberPoorBean lookup; the QueryMPRequestBean fields are never read.
     */
    @Override
    public Observable<BaseResponseReturnValue<MemberPoorBean>> queryPovertyDetailById(@Body QueryMPRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<PoorImageBean>>> queryPovertyImageInfoByPovertyNo(@Body PoorImageRequestBean requestBean) {
        return null;
    }

    /**
     * Returns null for every UseTypeRequestBean, including one with no fields set.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<UseTypeBean>>> usertype(@Body UseTypeRequestBean requestBean) {
        return null;
    }

    /**
     * hydrule, findAreas and messagerefuselist all take the generic BaseRequestBean and return
     * null.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<RuleBean>>> hydrule(@Body BaseRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<AreaBean>>> findAreas(@Body BaseRequestBean requestBean) {
        return null;
    }

    /**
     * Declares a GroupMemberBean list, distinct from the GroupingMemBean list of
     * findGroupMemberByGroupIngId.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemberBean>>> queryGroupMemberByGroupId(@Body QueryGroupmemberRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<List<RefuseBean>>> messagerefuselist(@Body BaseRequestBean requestBean) {
        return null;
    }

    /**
     * Single MemberBean payload; QueryMemberRequestBean is not read.
     */
    @Override
    public Observable<BaseResponseReturnValue<MemberBean>> queryGroupMemberById(@Body QueryMemberRequestBean requestBean) {
        return null;
    }

    /**
     * First of the write calls declaring a String payload; no record is stored and no confirmation
     * string is returned.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveFlockDynamicInfo(@Body GroupingRequestBean requestBean) {
        return null;
    }

    /**
     * saveGroupingInfo, updateGroupingInfo and deleteGroupingInfo change nothing; the result is
     * null for each.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupingInfo(@Body AddGroupingRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupingInfo(@Body IdRequestBean requestBean) {
        return null;
    }

    /**
     * addGroupMember stores nothing, so a later group-member query here still returns null.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> addGroupMember(@Body AddGroupMemRequestBean requestBean) {
        return null;
    }

    /**
     * delGroupMember takes an IdRequestBean while deleteGroupMember takes a DelGMRequestBean; both
     * return null.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> delGroupMember(@Body IdRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupingInfo(@Body EditGroupingRequestBean requestBean) {
        return null;
    }

    /**
     * The remark in EditRemarkRequestBean is not applied anywhere.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupMemberByRemark(@Body EditRemarkRequestBean requestBean) {
        return null;
    }

    /**
     * Declares a String result like the save calls; SearchGMRequestBean is ignored.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> seavGroupMember(@Body SearchGMRequestBean requestBean) {
        return null;
    }

    /**
     * No like is recorded, so repeated calls have no cumulative effect.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSituaLike(@Body TaskLikeRequestBean requestBean) {
        return null;
    }

    /**
     * saveTaskSituaRead and saveTaskInfoRead both take an IdRequestBean and mark nothing as read.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSituaRead(@Body IdRequestBean requestBean) {
        return null;
    }

    /**
     * savePersonRelation and deletePersonRelation leave no relation to find, matching the null
     * from findPersonRelation.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePersonRelation(@Body AddFriendRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupTaskInfo(@Body SaveGroupTaskRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> deletePersonRelation(@Body DelFriendRequestBean requestBean) {
        return null;
    }

    /**
     * turnDoDingInfo and coordinateDoDingInfo share TurnDingRequestBean; neither reads it.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> turnDoDingInfo(@Body TurnDingRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupMember(@Body DelGMRequestBean requestBean) {
        return null;
    }

    /**
     * The comment text in TNCommSubRequestBean is discarded.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveNoticeComment(@Body TNCommSubRequestBean requestBean) {
        return null;
    }
    /**
     * One method covers both save and delete of a like; with the request unread, neither branch
     * exists here.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveOrDeleteNoticePriase(@Body TNPriaseRequestBean requestBean) {
        return null;
    }

    /**
     * Despite the is prefix, the declared payload is a String, not a Boolean; null is returned.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> isGroupTaskInfo(@Body MessageRefuseRequestBean requestBean) {
        return null;
    }

    /**
     * saveDingInfo and saveDingInfoComment store nothing, so findDingInfoById has no saved detail
     * to return.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveDingInfo(@Body SaveDingRequestBean requestBean) {
        return null;
    }

    /**
     * NoticDbRequestBean is ignored; nothing is sent.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> superviseDingInfo(@Body NoticDbRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> saveDingInfoComment(@Body SaveDingCoRequestBean requestBean) {
        return null;
    }

    /**
     * SavePMRequestBean fields are not read or kept.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePersonMoudle(@Body SavePMRequestBean requestBean) {
        return null;
    }

    /**
     * saveTaskSitua and addTaskSituaComment leave queryTaskSituaByTaskId and
     * findTaskSituaCommentPage returning null.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSitua(@Body SaveTaskRequestBean requestBean) {
        return null;
    }

    /**
     * Image data in AddpoorImgRequestBean is not stored; queryPovertyImageInfoByPovertyNo still
     * returns null.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePovertyImageInfo(@Body AddpoorImgRequestBean requestBean) {
        return null;
    }

    /**
     * QuitDingRequestBean is ignored; no state changes.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> quitDoDingInfo(@Body QuitDingRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> coordinateDoDingInfo(@Body TurnDingRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskInfoRead(@Body IdRequestBean requestBean) {
        return null;
    }

    /**
     * saveGroupNotice, updateGroupNotice and deleteGroupNotice share this no-op pattern;
     * findNoticePage reflects none of them.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupNotice(@Body TNsubRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> addTaskSituaComment(@Body TaskCommentRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupNotice(@Body IdRequestBean requestBean) {
        return null;
    }

    /**
     * UpdateDStateRequestBean is not read, so no read state changes.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateDingInfoIsRead(@Body UpdateDStateRequestBean requestBean) {
        return null;
    }

    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupNotice(@Body TNUpdateRequestBean requestBean) {
        return null;
    }

    /**
     * Same DingItemBean list type as findDingInfo but filtered by DingRelRequestBean; returns
     * null.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfoByRelevanceId(@Body DingRelRequestBean requestBean) {
        return null;
    }

    /**
     * EditPerInfoRequestBean edits are discarded; queryPovertyDetailById still returns null.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updatePovertyDetailById(@Body EditPerInfoRequestBean requestBean) {
        return null;
    }

    /**
     * Only method declaring an Object payload; any non-null payload type would fit, but null is
     * returned.
     */
    @Override
    public Observable<BaseResponseReturnValue<Object>> updateTaskMessage(@Body IdRequestBean requestBean) {
        return null;
    }
}
