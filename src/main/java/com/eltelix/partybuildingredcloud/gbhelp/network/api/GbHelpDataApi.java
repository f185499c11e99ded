/*
 * Declares the Retrofit endpoints of the help module, one method per server call, grouped by the
 * path segment after rest/fp: group, poverty, notice, task, ding, message and friend. Each method
 * returns an Observable that performs its POST only when subscribed, and again on every new
 * subscription. AddHelpTaskPresenter calls repository methods with the same names and result types
 * and chooses the threads there with subscribeOn and observeOn. The type argument of
 * BaseResponseReturnValue is what returnValue is read as, so it must agree with the shape the
 * server returns, and HTTP success alone is not taken as success: the presenter also requires
 * envelope code 200.
 */
package com.eltelix.partybuildingredcloud.gbhelp.network.api;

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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The help module's server calls. Each one posts its request bean as JSON (token and authToken
 * included) to HOST + "rest/fp/<part>/<method>" and gets the {code, error, returnValue} envelope.
 */
public interface GbHelpDataApi {

    /**
     * The answer is a plain List<TeamGroupBean> inside the envelope; any paging lives in the
     * request bean, not in the path.
     */
    @POST("rest/fp/group/findMyAssistGroupPage")
    Observable<BaseResponseReturnValue<List<TeamGroupBean>>> findMyAssistGroupPage(@Body TeamGroupRequestBean requestBean);

    /**
     * GroupingRequestBean is also the body of findGroupMemberByPersonId and saveFlockDynamicInfo,
     * so a field added to it is sent by all three calls.
     */
    @POST("rest/fp/group/findGroupingInfo")
    Observable<BaseResponseReturnValue<GroupingBean>> findGroupingInfo(@Body GroupingRequestBean requestBean);

    /**
     * The path string, not the Java method name, is what reaches the server, so
     * findGroupMemberByGroupIngId must stay exactly as written, case included.
     */
    @POST("rest/fp/group/findGroupMemberByGroupIngId")
    Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(@Body MembyGroupRequestBean requestBean);

    /**
     * Write calls such as this one carry only a String in returnValue; whether they succeeded is
     * read from the envelope code.
     */
    @POST("rest/fp/group/saveGroupingInfo")
    Observable<BaseResponseReturnValue<String>> saveGroupingInfo(@Body AddGroupingRequestBean requestBean);

    /**
     * IdRequestBean is the body here and also for deleteGroupingInfo, deleteGroupNotice,
     * saveTaskInfoRead, saveTaskSituaRead, findDingInfoById and updateTaskMessage.
     */
    @POST("rest/fp/group/delGroupMember")
    Observable<BaseResponseReturnValue<String>> delGroupMember(@Body IdRequestBean requestBean);

    /**
     * AddGroupMemRequestBean is used by no other call.
     */
    @POST("rest/fp/group/addGroupMember")
    Observable<BaseResponseReturnValue<String>> addGroupMember(@Body AddGroupMemRequestBean requestBean);

    /**
     * Changes an existing grouping with EditGroupingRequestBean; creating one goes through
     * saveGroupingInfo with AddGroupingRequestBean.
     */
    @POST("rest/fp/group/updateGroupingInfo")
    Observable<BaseResponseReturnValue<String>> updateGroupingInfo(@Body EditGroupingRequestBean requestBean);

    /**
     * Takes the same bean as findGroupingInfo but answers a single GroupIdentifyBean instead of a
     * GroupingBean.
     */
    @POST("rest/fp/group/findGroupMemberByPersonId")
    Observable<BaseResponseReturnValue<GroupIdentifyBean>> findGroupMemberByPersonId(@Body GroupingRequestBean requestBean);

    @POST("rest/fp/group/deleteGroupingInfo")
    Observable<BaseResponseReturnValue<String>> deleteGroupingInfo(@Body IdRequestBean requestBean);

    /**
     * QueryGroupmemberRequestBean also drives findNoticePage and findDingInfoGroupMember; the
     * presenter fills it with groupId, pageno and pagesize, all as strings.
     */
    @POST("rest/fp/group/queryGroupMemberByGroupId")
    Observable<BaseResponseReturnValue<List<GroupMemberBean>>> queryGroupMemberByGroupId(@Body QueryGroupmemberRequestBean requestBean);

    /**
     * Takes the plain BaseRequestBean, as do hydrule, findDing, noReadCount and messagerefuselist,
     * so these calls carry nothing beyond what that bean holds.
     */
    @POST("rest/fp/group/findAreas")
    Observable<BaseResponseReturnValue<List<AreaBean>>> findAreas(@Body BaseRequestBean requestBean);

    /**
     * SearchGMRequestBean appears only here, and the answer is a String acknowledgement.
     */
    @POST("rest/fp/group/seavGroupMember")
    Observable<BaseResponseReturnValue<String>> seavGroupMember(@Body SearchGMRequestBean requestBean);

    /**
     * FindPerRequestBean drives the search; results come back as PersonBean, a different type from
     * the member beans of the other group calls.
     */
    @POST("rest/fp/group/findPersonByLike")
    Observable<BaseResponseReturnValue<List<PersonBean>>> findPersonByLike(@Body FindPerRequestBean requestBean);

    /**
     * UseTypeRequestBean is used only here and yields a List<UseTypeBean>.
     */
    @POST("rest/fp/group/usertype")
    Observable<BaseResponseReturnValue<List<UseTypeBean>>> usertype(@Body UseTypeRequestBean requestBean);

    @POST("rest/fp/group/findCommunityByAreasId")
    Observable<BaseResponseReturnValue<List<CommunityBean>>> findCommunityByAreasId(@Body CommunityRequestBean requestBean);

    /**
     * Returns one MemberBean rather than a list.
     */
    @POST("rest/fp/group/queryGroupMemberById")
    Observable<BaseResponseReturnValue<MemberBean>> queryGroupMemberById(@Body QueryMemberRequestBean requestBean);

    /**
     * Members have two delete calls: this one with DelGMRequestBean and delGroupMember with
     * IdRequestBean; they post to different server methods.
     */
    @POST("rest/fp/group/deleteGroupMember")
    Observable<BaseResponseReturnValue<String>> deleteGroupMember(@Body DelGMRequestBean requestBean);

    /**
     * EditRemarkRequestBean is used only here.
     */
    @POST("rest/fp/group/updateGroupMemberByRemark")
    Observable<BaseResponseReturnValue<String>> updateGroupMemberByRemark(@Body EditRemarkRequestBean requestBean);

    /**
     * Returns List<RuleBean> from the base bean alone.
     */
    @POST("rest/fp/group/hydrule")
    Observable<BaseResponseReturnValue<List<RuleBean>>> hydrule(@Body BaseRequestBean requestBean);

    @POST("rest/fp/group/saveFlockDynamicInfo")
    Observable<BaseResponseReturnValue<String>> saveFlockDynamicInfo(@Body GroupingRequestBean requestBean);

    /**
     * QueryMPRequestBean selects one MemberPoorBean; edits to that record are posted through
     * updatePovertyDetailById with EditPerInfoRequestBean.
     */
    @POST("rest/fp/poverty/queryPovertyDetailById")
    Observable<BaseResponseReturnValue<MemberPoorBean>> queryPovertyDetailById(@Body QueryMPRequestBean requestBean);

    /**
     * This call and findPovertyMemberByPovertyNo both take PoorImageRequestBean, so one bean
     * instance can request the image list and the family list.
     */
    @POST("rest/fp/poverty/queryPovertyImageInfoByPovertyNo")
    Observable<BaseResponseReturnValue<List<PoorImageBean>>> queryPovertyImageInfoByPovertyNo(@Body PoorImageRequestBean requestBean);

    @POST("rest/fp/poverty/findPovertyMemberByPovertyNo")
    Observable<BaseResponseReturnValue<List<FamilyBean>>> findPovertyMemberByPovertyNo(@Body PoorImageRequestBean requestBean);

    /**
     * The body is a bean rather than multipart parts, so only what AddpoorImgRequestBean holds
     * reaches the server.
     */
    @POST("rest/fp/poverty/savePovertyImageInfo")
    Observable<BaseResponseReturnValue<String>> savePovertyImageInfo(@Body AddpoorImgRequestBean requestBean);

    @POST("rest/fp/poverty/updatePovertyDetailById")
    Observable<BaseResponseReturnValue<String>> updatePovertyDetailById(@Body EditPerInfoRequestBean requestBean);

    /**
     * Notices share QueryGroupmemberRequestBean with the member queries, so the same group id and
     * paging fields apply.
     */
    @POST("rest/fp/notice/findNoticePage")
    Observable<BaseResponseReturnValue<List<NoticeBean>>> findNoticePage(@Body QueryGroupmemberRequestBean requestBean);

    @POST("rest/fp/notice/deleteGroupNotice")
    Observable<BaseResponseReturnValue<String>> deleteGroupNotice(@Body IdRequestBean requestBean);

    /**
     * Edits go through TNUpdateRequestBean, while new notices use TNsubRequestBean on
     * saveGroupNotice.
     */
    @POST("rest/fp/notice/updateGroupNotice")
    Observable<BaseResponseReturnValue<String>> updateGroupNotice(@Body TNUpdateRequestBean requestBean);

    /**
     * Comments posted here are read back through findNoticeCommentPage, which returns
     * TeamNoticeBean items.
     */
    @POST("rest/fp/notice/saveNoticeComment")
    Observable<BaseResponseReturnValue<String>> saveNoticeComment(@Body TNCommSubRequestBean requestBean);

    @POST("rest/fp/notice/findNoticeCommentPage")
    Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> findNoticeCommentPage(@Body TNCommListRequestBean requestBean);

    @POST("rest/fp/notice/saveOrDeleteNoticePriase")
    Observable<BaseResponseReturnValue<String>> saveOrDeleteNoticePriase(@Body TNPriaseRequestBean requestBean);

    @POST("rest/fp/notice/saveGroupNotice")
    Observable<BaseResponseReturnValue<String>> saveGroupNotice(@Body TNsubRequestBean requestBean);

    /**
     * The group's tasks come back as TaskInfoBean items for a QueryTaskInfoRequestBean.
     */
    @POST("rest/fp/task/queryAssistTaskInfoByGroupId")
    Observable<BaseResponseReturnValue<List<TaskInfoBean>>> queryAssistTaskInfoByGroupId(@Body QueryTaskInfoRequestBean requestBean);

    /**
     * Target of AddHelpTaskPresenter.saveGroupTaskInfo, which sends the bean only after its checks
     * pass, with taskImgUrls set to comma-joined paths or an empty string.
     */
    @POST("rest/fp/task/saveGroupTaskInfo")
    Observable<BaseResponseReturnValue<String>> saveGroupTaskInfo(@Body SaveGroupTaskRequestBean requestBean);

    /**
     * AddHelpTaskPresenter calls this with enumTypeCode "taskType" and an upperId, once per level;
     * an empty list means there are no types below that id.
     */
    @POST("rest/fp/task/findEnum")
    Observable<BaseResponseReturnValue<List<TaskTypeBean>>> findEnum(@Body EnumRequestBean requestBean);

    /**
     * TaskDetailRequestBean also drives findTaskSituaNoReadCount, so one bean built for a task
     * serves both its detail and its unread count.
     */
    @POST("rest/fp/task/queryAssistTaskInfoById")
    Observable<BaseResponseReturnValue<TaskDetailBean>> queryAssistTaskInfoById(@Body TaskDetailRequestBean requestBean);

    /**
     * TaskLikeRequestBean is used only here; the answer is a String acknowledgement.
     */
    @POST("rest/fp/task/saveTaskSituaLike")
    Observable<BaseResponseReturnValue<String>> saveTaskSituaLike(@Body TaskLikeRequestBean requestBean);

    /**
     * Comments are added with TaskCommentRequestBean and listed by findTaskSituaCommentPage with
     * TaskCommListRequestBean as TaskCommentBean items.
     */
    @POST("rest/fp/task/addTaskSituaComment")
    Observable<BaseResponseReturnValue<String>> addTaskSituaComment(@Body TaskCommentRequestBean requestBean);

    @POST("rest/fp/task/findTaskSituaCommentPage")
    Observable<BaseResponseReturnValue<List<TaskCommentBean>>> findTaskSituaCommentPage(@Body TaskCommListRequestBean requestBean);

    /**
     * TaskSituRequestBean lists TaskSituaBean entries; saveTaskSitua adds one with
     * SaveTaskRequestBean.
     */
    @POST("rest/fp/task/queryTaskSituaByTaskId")
    Observable<BaseResponseReturnValue<List<TaskSituaBean>>> queryTaskSituaByTaskId(@Body TaskSituRequestBean requestBean);

    /**
     * Returns one TaskPoorDetailBean rather than a list.
     */
    @POST("rest/fp/task/findTaskPovertyDetailByGroupId")
    Observable<BaseResponseReturnValue<TaskPoorDetailBean>> findTaskPovertyDetailByGroupId(@Body TaskPoorDetRequestBean requestBean);

    @POST("rest/fp/task/saveTaskSitua")
    Observable<BaseResponseReturnValue<String>> saveTaskSitua(@Body SaveTaskRequestBean requestBean);

    /**
     * MyTaskListRequestBean selects the MyTaskBean items returned here.
     */
    @POST("rest/fp/task/findMyTaskInfoPage")
    Observable<BaseResponseReturnValue<List<MyTaskBean>>> findMyTaskInfoPage(@Body MyTaskListRequestBean requestBean);

    /**
     * Marks a task read with IdRequestBean; saveTaskSituaRead does the same with the same bean
     * type.
     */
    @POST("rest/fp/task/saveTaskInfoRead")
    Observable<BaseResponseReturnValue<String>> saveTaskInfoRead(@Body IdRequestBean requestBean);

    /**
     * returnValue is typed Integer; being boxed, it can be null, so unboxing it to int without a
     * check can throw.
     */
    @POST("rest/fp/task/findTaskSituaNoReadCount")
    Observable<BaseResponseReturnValue<Integer>> findTaskSituaNoReadCount(@Body TaskDetailRequestBean requestBean);

    @POST("rest/fp/task/saveTaskSituaRead")
    Observable<BaseResponseReturnValue<String>> saveTaskSituaRead(@Body IdRequestBean requestBean);

    /**
     * SavePMRequestBean is used only here.
     */
    @POST("rest/fp/task/savePersonMoudle")
    Observable<BaseResponseReturnValue<String>> savePersonMoudle(@Body SavePMRequestBean requestBean);

    /**
     * Returns DingItemBean items, the same type that findDingInfo returns, so both lists share one
     * item type.
     */
    @POST("rest/fp/ding/findDingInfoByRelevanceId")
    Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfoByRelevanceId(@Body DingRelRequestBean requestBean);

    /**
     * Detail of one item by IdRequestBean, returned as a single DingDetailBean.
     */
    @POST("rest/fp/ding/findDingInfoById")
    Observable<BaseResponseReturnValue<DingDetailBean>> findDingInfoById(@Body IdRequestBean requestBean);

    @POST("rest/fp/ding/saveDingInfo")
    Observable<BaseResponseReturnValue<String>> saveDingInfo(@Body SaveDingRequestBean requestBean);

    /**
     * findDingRecipientByState and findDingRecipientByRead share both request and result types;
     * only the path differs, so switching between them changes only the method called.
     */
    @POST("rest/fp/ding/findDingRecipientByState")
    Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByState(@Body DingRecipStateRequestBean requestBean);

    @POST("rest/fp/ding/findDingRecipientByRead")
    Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByRead(@Body DingRecipStateRequestBean requestBean);

    /**
     * UpdateDStateRequestBean is used only here.
     */
    @POST("rest/fp/ding/updateDingInfoIsRead")
    Observable<BaseResponseReturnValue<String>> updateDingInfoIsRead(@Body UpdateDStateRequestBean requestBean);

    /**
     * SaveDingCoRequestBean is used only here, and the answer is a String acknowledgement.
     */
    @POST("rest/fp/ding/saveDingInfoComment")
    Observable<BaseResponseReturnValue<String>> saveDingInfoComment(@Body SaveDingCoRequestBean requestBean);

    @POST("rest/fp/ding/findDingInfo")
    Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfo(@Body MyDingRequestBean requestBean);

    /**
     * Returns UnReanDingBean items from the base bean alone.
     */
    @POST("rest/fp/ding/findDing")
    Observable<BaseResponseReturnValue<List<UnReanDingBean>>> findDing(@Body BaseRequestBean requestBean);

    /**
     * IdLimitRequestBean is shared with findDingInfoRecord.
     */
    @POST("rest/fp/ding/findGroupMemberByIds")
    Observable<BaseResponseReturnValue<List<GroupMemBean>>> findGroupMemberByIds(@Body IdLimitRequestBean requestBean);

    /**
     * turnDoDingInfo and coordinateDoDingInfo take the same TurnDingRequestBean; only the path
     * tells them apart.
     */
    @POST("rest/fp/ding/turnDoDingInfo")
    Observable<BaseResponseReturnValue<String>> turnDoDingInfo(@Body TurnDingRequestBean requestBean);

    @POST("rest/fp/ding/coordinateDoDingInfo")
    Observable<BaseResponseReturnValue<String>> coordinateDoDingInfo(@Body TurnDingRequestBean requestBean);

    /**
     * QuitDingRequestBean is used only here.
     */
    @POST("rest/fp/ding/quitDoDingInfo")
    Observable<BaseResponseReturnValue<String>> quitDoDingInfo(@Body QuitDingRequestBean requestBean);

    @POST("rest/fp/ding/findDingInfoRecord")
    Observable<BaseResponseReturnValue<List<DingRecordBean>>> findDingInfoRecord(@Body IdLimitRequestBean requestBean);

    /**
     * AddHelpTaskPresenter lists people in charge through this call, sending pageno "1" and
     * pagesize "1000", and hands the list on to the view even when it is null or empty.
     */
    @POST("rest/fp/ding/findDingInfoGroupMember")
    Observable<BaseResponseReturnValue<List<DingMemBean>>> findDingInfoGroupMember(@Body QueryGroupmemberRequestBean requestBean);

    /**
     * MessageRequestBean selects the MessageBean items returned here.
     */
    @POST("rest/fp/message/findTaskMessageByPersonId")
    Observable<BaseResponseReturnValue<List<MessageBean>>> findTaskMessageByPersonId(@Body MessageRequestBean requestBean);

    /**
     * The only call here whose returnValue is typed Object, so its content is bound to no bean and
     * callers can rely only on the envelope code.
     */
    @POST("rest/fp/message/updateTaskMessage")
    Observable<BaseResponseReturnValue<Object>> updateTaskMessage(@Body IdRequestBean requestBean);

    /**
     * Counts come back as one UnReadCountBean object, unlike the bare Integer of
     * findTaskSituaNoReadCount.
     */
    @POST("rest/fp/message/noReadCount")
    Observable<BaseResponseReturnValue<UnReadCountBean>> noReadCount(@Body BaseRequestBean requestBean);

    @POST("rest/fp/message/messagerefuselist")
    Observable<BaseResponseReturnValue<List<RefuseBean>>> messagerefuselist(@Body BaseRequestBean requestBean);

    /**
     * NoticDbRequestBean is used only here.
     */
    @POST("rest/fp/message/superviseDingInfo")
    Observable<BaseResponseReturnValue<String>> superviseDingInfo(@Body NoticDbRequestBean requestBean);

    /**
     * MessageRefuseRequestBean is used only here; the answer is a String.
     */
    @POST("rest/fp/message/isGroupTaskInfo")
    Observable<BaseResponseReturnValue<String>> isGroupTaskInfo(@Body MessageRefuseRequestBean requestBean);

    /**
     * Relations are added with AddFriendRequestBean and removed by deletePersonRelation with
     * DelFriendRequestBean; both answer a String.
     */
    @POST("rest/fp/friend/savePersonRelation")
    Observable<BaseResponseReturnValue<String>> savePersonRelation(@Body AddFriendRequestBean requestBean);

    @POST("rest/fp/friend/deletePersonRelation")
    Observable<BaseResponseReturnValue<String>> deletePersonRelation(@Body DelFriendRequestBean requestBean);

    /**
     * ComListRequestBean lists FriendBean items, while findPersonRelationBykey takes
     * FindFriendRequestBean and returns FriendMiniBean instead.
     */
    @POST("rest/fp/friend/findPersonRelation")
    Observable<BaseResponseReturnValue<List<FriendBean>>> findPersonRelation(@Body ComListRequestBean requestBean);

    @POST("rest/fp/friend/findPersonRelationBykey")
    Observable<BaseResponseReturnValue<List<FriendMiniBean>>> findPersonRelationBykey(@Body FindFriendRequestBean requestBean);
}
