/*
 * Forwards every GbHelpDataApi call to the object returned by NetWork.getGbHelpDataApi(), passing
 * the caller's request bean through unchanged and handing back that object's Observable as is. The
 * class has no fields and shares no state between calls, so it imposes no order in which its
 * methods must be called. No subscribing, scheduling, retrying or mapping happens here. Each
 * result arrives wrapped in BaseResponseReturnValue, and threading and error handling are left to
 * whoever subscribes to the returned Observable.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data.remote;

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
import com.eltelix.partybuildingredcloud.gbhelp.network.NetWork;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.GbHelpDataApi;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

/**
 * Implements GbHelpDataApi purely by one-line delegation, so callers can depend on the interface
 * type alone. Any abstract method added to GbHelpDataApi needs a matching forward here, or this
 * class no longer compiles.
 */
public class GbHelpRemoteDataSource implements GbHelpDataApi {


    @Override
    public Observable<BaseResponseReturnValue<List<TeamGroupBean>>> findMyAssistGroupPage(TeamGroupRequestBean requestBean) {
        // The API object is fetched through NetWork on every call rather than kept in a field,
        // which leaves this class nothing to initialise or reset. The Observable is returned with
        // no operators added.
        return NetWork.getGbHelpDataApi().findMyAssistGroupPage(requestBean);
    }

    /**
     * Takes a GroupingRequestBean, the same request type that findGroupMemberByPersonId and
     * saveFlockDynamicInfo forward. It yields a single GroupingBean, not a list.
     */
    @Override
    public Observable<BaseResponseReturnValue<GroupingBean>> findGroupingInfo(@Body GroupingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findGroupingInfo(requestBean);
    }

    /**
     * Adds no handling of its own for an empty member list or a failed call. Both reach the
     * subscriber exactly as the delegate reports them inside the wrapper.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(@Body MembyGroupRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findGroupMemberByGroupIngId(requestBean);
    }

    /**
     * Write calls like this one return only a String payload inside the wrapper. A caller that
     * needs the stored grouping afterwards can read it back through findGroupingInfo.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupingInfo(@Body AddGroupingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveGroupingInfo(requestBean);
    }

    /**
     * Takes only an IdRequestBean, shared with deleteGroupingInfo, deleteGroupNotice,
     * findDingInfoById, saveTaskInfoRead, saveTaskSituaRead and updateTaskMessage. Which record
     * the id refers to is decided solely by which of these methods is called.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> delGroupMember(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().delGroupMember(requestBean);
    }

    /**
     * Adds members from an AddGroupMemRequestBean. Removal goes through delGroupMember or
     * deleteGroupMember, which take different request types.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> addGroupMember(@Body AddGroupMemRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().addGroupMember(requestBean);
    }

    /**
     * Edits use EditGroupingRequestBean, a separate type from the AddGroupingRequestBean that
     * saveGroupingInfo sends.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupingInfo(@Body EditGroupingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().updateGroupingInfo(requestBean);
    }

    /**
     * Shares GroupingRequestBean with findGroupingInfo but returns a single GroupIdentifyBean. The
     * same filled bean can therefore feed both calls.
     */
    @Override
    public Observable<BaseResponseReturnValue<GroupIdentifyBean>> findGroupMemberByPersonId(@Body GroupingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findGroupMemberByPersonId(requestBean);
    }

    /**
     * Like delGroupMember, carries nothing but an IdRequestBean, so the id's meaning comes from
     * the endpoint alone.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupingInfo(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().deleteGroupingInfo(requestBean);
    }

    /**
     * QueryGroupmemberRequestBean is also forwarded by findNoticePage and findDingInfoGroupMember.
     * Each of the three yields a different element type: GroupMemberBean here, NoticeBean and
     * DingMemBean there.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemberBean>>> queryGroupMemberByGroupId(@Body QueryGroupmemberRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryGroupMemberByGroupId(requestBean);
    }

    /**
     * Returns a list of TaskInfoBean. A single task's detail comes from queryAssistTaskInfoById,
     * which takes a TaskDetailRequestBean instead.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskInfoBean>>> queryAssistTaskInfoByGroupId(@Body QueryTaskInfoRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryAssistTaskInfoByGroupId(requestBean);
    }

    /**
     * Needs only a BaseRequestBean, the same minimal request used by findDing, noReadCount,
     * hydrule and messagerefuselist.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<AreaBean>>> findAreas(@Body BaseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findAreas(requestBean);
    }

    /**
     * Forwards a SearchGMRequestBean. Despite any search wording, the payload type is String
     * rather than a list of members.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> seavGroupMember(@Body SearchGMRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().seavGroupMember(requestBean);
    }

    /**
     * Returns a list of PersonBean for the FindPerRequestBean given. No filtering or trimming of
     * the query happens before forwarding.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<PersonBean>>> findPersonByLike(@Body FindPerRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findPersonByLike(requestBean);
    }

    /**
     * usertype returns a list of UseTypeBean built from a UseTypeRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<UseTypeBean>>> usertype(@Body UseTypeRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().usertype(requestBean);
    }

    /**
     * Takes its own CommunityRequestBean rather than an AreaBean. Any AreaBean obtained from
     * findAreas is never passed here directly.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<CommunityBean>>> findCommunityByAreasId(@Body CommunityRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findCommunityByAreasId(requestBean);
    }

    /**
     * Returns one MemberBean. Compare queryGroupMemberByGroupId, which returns a list of
     * GroupMemberBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<MemberBean>> queryGroupMemberById(@Body QueryMemberRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryGroupMemberById(requestBean);
    }

    /**
     * Returns a single MemberPoorBean. Edits to the same record go through updatePovertyDetailById
     * with an EditPerInfoRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<MemberPoorBean>> queryPovertyDetailById(@Body QueryMPRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryPovertyDetailById(requestBean);
    }

    /**
     * Uses PoorImageRequestBean, which findPovertyMemberByPovertyNo also forwards. Here the result
     * is a list of PoorImageBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<PoorImageBean>>> queryPovertyImageInfoByPovertyNo(@Body PoorImageRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryPovertyImageInfoByPovertyNo(requestBean);
    }

    /**
     * Same request type as queryPovertyImageInfoByPovertyNo, but the payload is a list of
     * FamilyBean. One request bean can therefore serve both calls.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FamilyBean>>> findPovertyMemberByPovertyNo(@Body PoorImageRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findPovertyMemberByPovertyNo(requestBean);
    }

    /**
     * Not interchangeable with delGroupMember. This one sends a DelGMRequestBean, while
     * delGroupMember sends a bare IdRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupMember(@Body DelGMRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().deleteGroupMember(requestBean);
    }

    /**
     * Adds images from an AddpoorImgRequestBean and reports only a String. The caller re-reads the
     * image list through queryPovertyImageInfoByPovertyNo to see the outcome.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePovertyImageInfo(@Body AddpoorImgRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().savePovertyImageInfo(requestBean);
    }

    /**
     * Sends an EditRemarkRequestBean and reports only a String payload.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupMemberByRemark(@Body EditRemarkRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().updateGroupMemberByRemark(requestBean);
    }

    /**
     * Pairs with queryPovertyDetailById. The edit goes out as an EditPerInfoRequestBean, and the
     * reply carries only a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updatePovertyDetailById(@Body EditPerInfoRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().updatePovertyDetailById(requestBean);
    }

    /**
     * Creates a group task from a SaveGroupTaskRequestBean. Task lists are read back through
     * queryAssistTaskInfoByGroupId.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupTaskInfo(@Body SaveGroupTaskRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveGroupTaskInfo(requestBean);
    }

    /**
     * findEnum yields a list typed as TaskTypeBean, whatever the EnumRequestBean asks for.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskTypeBean>>> findEnum(@Body EnumRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findEnum(requestBean);
    }

    /**
     * Reads the notice list through the same QueryGroupmemberRequestBean used for group-member
     * queries. The notice write calls below each take a dedicated TN request type instead.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<NoticeBean>>> findNoticePage(@Body QueryGroupmemberRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findNoticePage(requestBean);
    }

    /**
     * Notice deletion shares IdRequestBean with the other id-only calls, so nothing in the bean
     * type ties the id to a notice.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupNotice(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().deleteGroupNotice(requestBean);
    }

    /**
     * Notice updates send a TNUpdateRequestBean, separate from the TNsubRequestBean that
     * saveGroupNotice uses to create one.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupNotice(@Body TNUpdateRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().updateGroupNotice(requestBean);
    }

    /**
     * Comments are posted with TNCommSubRequestBean and listed through findNoticeCommentPage with
     * TNCommListRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveNoticeComment(@Body TNCommSubRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveNoticeComment(requestBean);
    }

    /**
     * Returns notice comments as TeamNoticeBean items, not NoticeBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> findNoticeCommentPage(@Body TNCommListRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findNoticeCommentPage(requestBean);
    }

    /**
     * One method covers both saving and deleting a priase. Which one applies is not chosen here:
     * the TNPriaseRequestBean is forwarded untouched.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveOrDeleteNoticePriase(@Body TNPriaseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveOrDeleteNoticePriase(requestBean);
    }

    /**
     * Creates a notice from a TNsubRequestBean. Only a String comes back.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupNotice(@Body TNsubRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveGroupNotice(requestBean);
    }

    /**
     * TaskDetailRequestBean is also what findTaskSituaNoReadCount forwards. The same bean can
     * fetch a task's detail here and its unread count there.
     */
    @Override
    public Observable<BaseResponseReturnValue<TaskDetailBean>> queryAssistTaskInfoById(@Body TaskDetailRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryAssistTaskInfoById(requestBean);
    }

    /**
     * Likes are sent with a TaskLikeRequestBean, and the reply carries only a String payload.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSituaLike(@Body TaskLikeRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveTaskSituaLike(requestBean);
    }

    /**
     * Adds a comment from a TaskCommentRequestBean. The comment list is read through
     * findTaskSituaCommentPage with a separate TaskCommListRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> addTaskSituaComment(@Body TaskCommentRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().addTaskSituaComment(requestBean);
    }

    /**
     * Returns a list of TaskCommentBean for the TaskCommListRequestBean, forwarded as is.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskCommentBean>>> findTaskSituaCommentPage(@Body TaskCommListRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findTaskSituaCommentPage(requestBean);
    }

    /**
     * Returns a list of TaskSituaBean. New entries are written through saveTaskSitua with a
     * SaveTaskRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskSituaBean>>> queryTaskSituaByTaskId(@Body TaskSituRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().queryTaskSituaByTaskId(requestBean);
    }

    /**
     * Yields a single TaskPoorDetailBean, not a list.
     */
    @Override
    public Observable<BaseResponseReturnValue<TaskPoorDetailBean>> findTaskPovertyDetailByGroupId(@Body TaskPoorDetRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findTaskPovertyDetailByGroupId(requestBean);
    }

    /**
     * Only a String comes back. The saved situa is not returned, so the caller re-queries with
     * queryTaskSituaByTaskId.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSitua(@Body SaveTaskRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveTaskSitua(requestBean);
    }

    /**
     * Returns a list of MyTaskBean for the MyTaskListRequestBean given.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<MyTaskBean>>> findMyTaskInfoPage(@Body MyTaskListRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findMyTaskInfoPage(requestBean);
    }

    /**
     * Marks a task read using only an IdRequestBean. saveTaskSituaRead has the identical request
     * and reply types.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskInfoRead(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveTaskInfoRead(requestBean);
    }

    /**
     * The payload is a boxed Integer. If the wrapper carries none, unboxing it on the caller side
     * throws NullPointerException.
     */
    @Override
    public Observable<BaseResponseReturnValue<Integer>> findTaskSituaNoReadCount(@Body TaskDetailRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findTaskSituaNoReadCount(requestBean);
    }

    /**
     * Same IdRequestBean-in, String-out shape as saveTaskInfoRead. Only the endpoint differs.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSituaRead(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveTaskSituaRead(requestBean);
    }

    /**
     * savePersonMoudle forwards a SavePMRequestBean and reports a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePersonMoudle(@Body SavePMRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().savePersonMoudle(requestBean);
    }

    /**
     * Returns DingItemBean items, the same element type findDingInfo yields. The two lists can
     * share one adapter even though their request types differ.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfoByRelevanceId(@Body DingRelRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingInfoByRelevanceId(requestBean);
    }

    /**
     * Returns the single DingDetailBean for an id, whereas the list calls return only DingItemBean
     * items.
     */
    @Override
    public Observable<BaseResponseReturnValue<DingDetailBean>> findDingInfoById(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingInfoById(requestBean);
    }

    /**
     * Creates a ding from a SaveDingRequestBean and reports only a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveDingInfo(@Body SaveDingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveDingInfo(requestBean);
    }

    /**
     * Shares both request and result types with findDingRecipientByRead. The two differ only in
     * which delegate method is called.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByState(@Body DingRecipStateRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingRecipientByState(requestBean);
    }

    /**
     * Identical signature to findDingRecipientByState, so passing the wrong one compiles without
     * complaint.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByRead(@Body DingRecipStateRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingRecipientByRead(requestBean);
    }

    /**
     * Sends an UpdateDStateRequestBean. The read lists above are refreshed only when queried
     * again.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateDingInfoIsRead(@Body UpdateDStateRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().updateDingInfoIsRead(requestBean);
    }

    /**
     * Posts a ding comment from a SaveDingCoRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveDingInfoComment(@Body SaveDingCoRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveDingInfoComment(requestBean);
    }

    /**
     * Uses a MyDingRequestBean and yields the same DingItemBean element type as
     * findDingInfoByRelevanceId.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfo(@Body MyDingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingInfo(requestBean);
    }

    /**
     * Needs only a BaseRequestBean and returns a list of UnReanDingBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<UnReanDingBean>>> findDing(@Body BaseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDing(requestBean);
    }

    /**
     * IdLimitRequestBean is shared with findDingInfoRecord. Here it yields a list of GroupMemBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemBean>>> findGroupMemberByIds(@Body IdLimitRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findGroupMemberByIds(requestBean);
    }

    /**
     * turnDoDingInfo and coordinateDoDingInfo take the same TurnDingRequestBean, so one filled
     * bean fits either call.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> turnDoDingInfo(@Body TurnDingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().turnDoDingInfo(requestBean);
    }

    /**
     * Same request and reply types as turnDoDingInfo. Only the delegate method differs.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> coordinateDoDingInfo(@Body TurnDingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().coordinateDoDingInfo(requestBean);
    }

    /**
     * Leaving uses its own QuitDingRequestBean and reports a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> quitDoDingInfo(@Body QuitDingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().quitDoDingInfo(requestBean);
    }

    /**
     * Same IdLimitRequestBean as findGroupMemberByIds, but the payload is a list of
     * DingRecordBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecordBean>>> findDingInfoRecord(@Body IdLimitRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingInfoRecord(requestBean);
    }

    /**
     * The third user of QueryGroupmemberRequestBean. Here it yields a list of DingMemBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingMemBean>>> findDingInfoGroupMember(@Body QueryGroupmemberRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findDingInfoGroupMember(requestBean);
    }

    /**
     * Adds a relation from an AddFriendRequestBean. Removal goes through deletePersonRelation with
     * a DelFriendRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePersonRelation(@Body AddFriendRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().savePersonRelation(requestBean);
    }

    /**
     * Sends a DelFriendRequestBean and reports a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deletePersonRelation(@Body DelFriendRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().deletePersonRelation(requestBean);
    }

    /**
     * Returns full FriendBean items. findPersonRelationBykey returns the smaller FriendMiniBean
     * type instead.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FriendBean>>> findPersonRelation(@Body ComListRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findPersonRelation(requestBean);
    }

    /**
     * Returns FriendMiniBean items, a different type from findPersonRelation's FriendBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FriendMiniBean>>> findPersonRelationBykey(@Body FindFriendRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findPersonRelationBykey(requestBean);
    }

    /**
     * Returns a list of MessageBean for the MessageRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<MessageBean>>> findTaskMessageByPersonId(@Body MessageRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().findTaskMessageByPersonId(requestBean);
    }

    /**
     * The only method typed with an Object payload, so callers must cast anything they read from
     * it.
     */
    @Override
    public Observable<BaseResponseReturnValue<Object>> updateTaskMessage(@Body IdRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().updateTaskMessage(requestBean);
    }

    /**
     * Unread totals arrive as one UnReadCountBean, built from just a BaseRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<UnReadCountBean>> noReadCount(@Body BaseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().noReadCount(requestBean);
    }

    /**
     * hydrule needs only a BaseRequestBean and returns a list of RuleBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<RuleBean>>> hydrule(@Body BaseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().hydrule(requestBean);
    }

    /**
     * A write that reuses GroupingRequestBean, the read-side request of findGroupingInfo. It
     * reports a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveFlockDynamicInfo(@Body GroupingRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().saveFlockDynamicInfo(requestBean);
    }

    /**
     * messagerefuselist returns a list of RefuseBean from a BaseRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<RefuseBean>>> messagerefuselist(@Body BaseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().messagerefuselist(requestBean);
    }

    /**
     * Forwards a NoticDbRequestBean and reports a String.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> superviseDingInfo(@Body NoticDbRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().superviseDingInfo(requestBean);
    }

    /**
     * The answer comes as a String payload rather than a Boolean, so callers interpret its content
     * themselves.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> isGroupTaskInfo(@Body MessageRefuseRequestBean requestBean) {
        return NetWork.getGbHelpDataApi().isGroupTaskInfo(requestBean);
    }
}
