/*
 * Serves the GbHelpDataApi contract by handing each request bean, unchanged, to the same-named
 * method of the injected remote data source and returning that source's Observable as is. The
 * constructor receives a local and a remote data source through Dagger, told apart by the @Local
 * and @Remote qualifiers, and stores both in final fields, so the sources never change after
 * construction. No method adds caching, threading, retries, validation or error mapping, so
 * whatever the remote Observable emits or signals reaches the subscriber unaltered. The methods
 * share no mutable state and need no particular call order.
 */
package com.eltelix.partybuildingredcloud.gbhelp.data;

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
import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Local;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.Remote;
import com.eltelix.partybuildingredcloud.gbhelp.data.local.GbHelpLocalDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.data.remote.GbHelpRemoteDataSource;
import com.eltelix.partybuildingredcloud.gbhelp.network.api.GbHelpDataApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Body;

/**
 * Implementing GbHelpDataApi lets this class stand wherever that interface is expected; any method
 * added to the interface must also be added here, or this concrete class fails to compile.
 */
public class GbHelpRepository  implements GbHelpDataApi{
    private final GbHelpLocalDataSource mLocalDataSource;
    /**
     * Receives every call, and each method returns its Observable directly, so a change in this
     * source's behaviour changes what every caller gets.
     */
    private final GbHelpRemoteDataSource mRemoteDataSource;

    @Inject
    public GbHelpRepository(@Local GbHelpLocalDataSource mLocalDataSource,
                            @Remote GbHelpRemoteDataSource mRemoteDataSource) {
        this.mLocalDataSource=mLocalDataSource;
        this.mRemoteDataSource=mRemoteDataSource;
    }

    /**
     * The bean's fields go through untouched and are never read here, so any defaulting must
     * happen before the call.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TeamGroupBean>>> findMyAssistGroupPage(TeamGroupRequestBean bean) {
        return mRemoteDataSource.findMyAssistGroupPage(bean);
    }

    /**
     * GroupingRequestBean is also the input of findGroupMemberByPersonId and saveFlockDynamicInfo,
     * so a change to that bean reaches all three calls.
     */
    @Override
    public Observable<BaseResponseReturnValue<GroupingBean>> findGroupingInfo(@Body GroupingRequestBean bean) {
        return mRemoteDataSource.findGroupingInfo(bean);
    }

    /**
     * An empty or null GroupingMemBean list arrives exactly as the remote source delivers it, with
     * no substitution here.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupingMemBean>>> findGroupMemberByGroupIngId(@Body MembyGroupRequestBean bean) {
        return mRemoteDataSource.findGroupMemberByGroupIngId(bean);
    }

    /**
     * Writes like this one carry only a String payload in the wrapper, so any checking of the
     * result is left to the subscriber.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupingInfo(@Body AddGroupingRequestBean bean) {
        return mRemoteDataSource.saveGroupingInfo(bean);
    }

    /**
     * IdRequestBean is the shared input of several deletes and read markers below; the method
     * picked, not the bean, decides which remote call runs.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> delGroupMember(@Body IdRequestBean bean) {
        return mRemoteDataSource.delGroupMember(bean);
    }

    /**
     * No duplicate check runs here, so adding the same member twice sends two identical requests
     * to the remote source.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> addGroupMember(@Body AddGroupMemRequestBean bean) {
        return mRemoteDataSource.addGroupMember(bean);
    }

    /**
     * The caller's EditGroupingRequestBean reference is passed on itself, not a copy.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupingInfo(@Body EditGroupingRequestBean bean) {
        return mRemoteDataSource.updateGroupingInfo(bean);
    }

    /**
     * Shares GroupingRequestBean with findGroupingInfo but yields a single GroupIdentifyBean
     * rather than a GroupingBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<GroupIdentifyBean>> findGroupMemberByPersonId(@Body GroupingRequestBean bean) {
        return mRemoteDataSource.findGroupMemberByPersonId(bean);
    }

    /**
     * Same IdRequestBean input as delGroupMember; the two differ only in which remote method
     * receives it.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupingInfo(@Body IdRequestBean bean) {
        return mRemoteDataSource.deleteGroupingInfo(bean);
    }

    /**
     * QueryGroupmemberRequestBean also feeds findNoticePage and findDingInfoGroupMember, and each
     * of the three returns a different list type.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemberBean>>> queryGroupMemberByGroupId(@Body QueryGroupmemberRequestBean bean) {
        return mRemoteDataSource.queryGroupMemberByGroupId(bean);
    }

    /**
     * The TaskInfoBean list is built entirely by the remote source from the
     * QueryTaskInfoRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskInfoBean>>> queryAssistTaskInfoByGroupId(@Body QueryTaskInfoRequestBean bean) {
        return mRemoteDataSource.queryAssistTaskInfoByGroupId(bean);
    }

    /**
     * Like findDing, noReadCount, hydrule and messagerefuselist, this takes the plain
     * BaseRequestBean; only the parameter name differs.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<AreaBean>>> findAreas(@Body BaseRequestBean areaBeanBaseRequestBean) {
        return mRemoteDataSource.findAreas(areaBeanBaseRequestBean);
    }

    /**
     * The String result comes back unparsed from the remote method of the same name.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> seavGroupMember(@Body SearchGMRequestBean bean) {
        return mRemoteDataSource.seavGroupMember(bean);
    }

    /**
     * Matching on the FindPerRequestBean values is left wholly to the remote source; nothing is
     * filtered or trimmed here.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<PersonBean>>> findPersonByLike(@Body FindPerRequestBean bean) {
        return mRemoteDataSource.findPersonByLike(bean);
    }

    /**
     * With no caching, each call asks the remote source again for the UseTypeBean list.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<UseTypeBean>>> usertype(@Body UseTypeRequestBean bean) {
        return mRemoteDataSource.usertype(bean);
    }

    /**
     * The CommunityRequestBean is not checked before it is sent.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<CommunityBean>>> findCommunityByAreasId(@Body CommunityRequestBean bean) {
        return mRemoteDataSource.findCommunityByAreasId(bean);
    }

    /**
     * An error emitted by the remote source reaches the subscriber with no fallback to the local
     * source.
     */
    @Override
    public Observable<BaseResponseReturnValue<MemberBean>> queryGroupMemberById(@Body QueryMemberRequestBean bean) {
        return mRemoteDataSource.queryGroupMemberById(bean);
    }

    /**
     * The MemberPoorBean comes straight from the remote Observable, with no mapping step in
     * between.
     */
    @Override
    public Observable<BaseResponseReturnValue<MemberPoorBean>> queryPovertyDetailById(@Body QueryMPRequestBean bean) {
        return mRemoteDataSource.queryPovertyDetailById(bean);
    }

    /**
     * PoorImageRequestBean also drives findPovertyMemberByPovertyNo, so one bean can serve both
     * calls, which return PoorImageBean and FamilyBean lists.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<PoorImageBean>>> queryPovertyImageInfoByPovertyNo(@Body PoorImageRequestBean bean) {
        return mRemoteDataSource.queryPovertyImageInfoByPovertyNo(bean);
    }

    /**
     * Second user of PoorImageRequestBean; it yields FamilyBean entries instead of image entries.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FamilyBean>>> findPovertyMemberByPovertyNo(@Body PoorImageRequestBean bean) {
        return mRemoteDataSource.findPovertyMemberByPovertyNo(bean);
    }

    /**
     * Takes DelGMRequestBean, unlike delGroupMember, which takes an IdRequestBean; the two reach
     * separate remote methods.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupMember(@Body DelGMRequestBean bean) {
        return mRemoteDataSource.deleteGroupMember(bean);
    }

    /**
     * The AddpoorImgRequestBean travels as the caller built it; no size or format check happens
     * here.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePovertyImageInfo(@Body AddpoorImgRequestBean bean) {
        return mRemoteDataSource.savePovertyImageInfo(bean);
    }

    /**
     * An empty remark reaches the remote source as is, because nothing here inspects the
     * EditRemarkRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupMemberByRemark(@Body EditRemarkRequestBean bean) {
        return mRemoteDataSource.updateGroupMemberByRemark(bean);
    }

    /**
     * Only a String payload returns, so a refreshed MemberPoorBean needs another
     * queryPovertyDetailById call.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updatePovertyDetailById(@Body EditPerInfoRequestBean bean) {
        return mRemoteDataSource.updatePovertyDetailById(bean);
    }

    /**
     * Calling twice sends two requests, since nothing here guards against resubmission.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupTaskInfo(@Body SaveGroupTaskRequestBean bean) {
        return mRemoteDataSource.saveGroupTaskInfo(bean);
    }

    /**
     * The result is typed as a list of TaskTypeBean, so callers read each entry through that class
     * whatever the EnumRequestBean asks for.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskTypeBean>>> findEnum(@Body EnumRequestBean bean) {
        return mRemoteDataSource.findEnum(bean);
    }

    /**
     * One of three methods sharing QueryGroupmemberRequestBean; this one yields NoticeBean
     * entries.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<NoticeBean>>> findNoticePage(@Body QueryGroupmemberRequestBean bean) {
        return mRemoteDataSource.findNoticePage(bean);
    }

    /**
     * The id inside the IdRequestBean is forwarded without any check that it is set.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deleteGroupNotice(@Body IdRequestBean bean) {
        return mRemoteDataSource.deleteGroupNotice(bean);
    }

    /**
     * The updated notice is not returned, only a String payload.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateGroupNotice(@Body TNUpdateRequestBean bean) {
        return mRemoteDataSource.updateGroupNotice(bean);
    }

    /**
     * Writes go through TNCommSubRequestBean, while findNoticeCommentPage reads with
     * TNCommListRequestBean, so the two sides build different beans.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveNoticeComment(@Body TNCommSubRequestBean bean) {
        return mRemoteDataSource.saveNoticeComment(bean);
    }

    /**
     * The repository keeps no copy between calls, so each request for TeamNoticeBean entries goes
     * to the remote source afresh.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TeamNoticeBean>>> findNoticeCommentPage(@Body TNCommListRequestBean bean) {
        return mRemoteDataSource.findNoticeCommentPage(bean);
    }

    /**
     * Whether the remote side saves or deletes is not decided here; the TNPriaseRequestBean is
     * forwarded without being read.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveOrDeleteNoticePriase(@Body TNPriaseRequestBean bean) {
        return mRemoteDataSource.saveOrDeleteNoticePriase(bean);
    }

    /**
     * A String payload is all that comes back for the TNsubRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveGroupNotice(@Body TNsubRequestBean bean) {
        return mRemoteDataSource.saveGroupNotice(bean);
    }

    /**
     * TaskDetailRequestBean also serves findTaskSituaNoReadCount; here it yields a full
     * TaskDetailBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<TaskDetailBean>> queryAssistTaskInfoById(@Body TaskDetailRequestBean bean) {
        return mRemoteDataSource.queryAssistTaskInfoById(bean);
    }

    /**
     * No local count is kept or adjusted when the TaskLikeRequestBean is sent.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSituaLike(@Body TaskLikeRequestBean bean) {
        return mRemoteDataSource.saveTaskSituaLike(bean);
    }

    /**
     * The matching read is findTaskSituaCommentPage, which takes TaskCommListRequestBean instead.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> addTaskSituaComment(@Body TaskCommentRequestBean bean) {
        return mRemoteDataSource.addTaskSituaComment(bean);
    }

    /**
     * TaskCommentBean entries are produced by the remote source alone.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskCommentBean>>> findTaskSituaCommentPage(@Body TaskCommListRequestBean bean) {
        return mRemoteDataSource.findTaskSituaCommentPage(bean);
    }

    /**
     * The order of the TaskSituaBean list is whatever the remote source gives; nothing is sorted
     * here.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<TaskSituaBean>>> queryTaskSituaByTaskId(@Body TaskSituRequestBean bean) {
        return mRemoteDataSource.queryTaskSituaByTaskId(bean);
    }

    /**
     * Yields one TaskPoorDetailBean, not a list.
     */
    @Override
    public Observable<BaseResponseReturnValue<TaskPoorDetailBean>> findTaskPovertyDetailByGroupId(@Body TaskPoorDetRequestBean bean) {
        return mRemoteDataSource.findTaskPovertyDetailByGroupId(bean);
    }

    /**
     * Fields of the SaveTaskRequestBean are not validated before forwarding.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSitua(@Body SaveTaskRequestBean bean) {
        return mRemoteDataSource.saveTaskSitua(bean);
    }

    /**
     * No caching between calls, so each request for MyTaskBean entries reaches the remote source.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<MyTaskBean>>> findMyTaskInfoPage(@Body MyTaskListRequestBean bean) {
        return mRemoteDataSource.findMyTaskInfoPage(bean);
    }

    /**
     * saveTaskSituaRead has the same shape but reaches a different remote method, so the two must
     * not be swapped.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskInfoRead(@Body IdRequestBean bean) {
        return mRemoteDataSource.saveTaskInfoRead(bean);
    }

    /**
     * The payload is a boxed Integer, so unboxing it into an int fails with a NullPointerException
     * when it is null.
     */
    @Override
    public Observable<BaseResponseReturnValue<Integer>> findTaskSituaNoReadCount(@Body TaskDetailRequestBean bean) {
        return mRemoteDataSource.findTaskSituaNoReadCount(bean);
    }

    /**
     * Same IdRequestBean input and String result as saveTaskInfoRead; only the remote target
     * differs.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveTaskSituaRead(@Body IdRequestBean bean) {
        return mRemoteDataSource.saveTaskSituaRead(bean);
    }

    /**
     * The SavePMRequestBean and the String result both pass through unchanged.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePersonMoudle(@Body SavePMRequestBean bean) {
        return mRemoteDataSource.savePersonMoudle(bean);
    }

    /**
     * DingItemBean is also the element type findDingInfo returns, so both lists can share one
     * display path.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfoByRelevanceId(@Body DingRelRequestBean bean) {
        return mRemoteDataSource.findDingInfoByRelevanceId(bean);
    }

    /**
     * Here the IdRequestBean yields a DingDetailBean, so the same request type serves reads as
     * well as writes.
     */
    @Override
    public Observable<BaseResponseReturnValue<DingDetailBean>> findDingInfoById(@Body IdRequestBean bean) {
        return mRemoteDataSource.findDingInfoById(bean);
    }

    /**
     * The SaveDingRequestBean contents reach the remote source unchecked.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveDingInfo(@Body SaveDingRequestBean bean) {
        return mRemoteDataSource.saveDingInfo(bean);
    }

    /**
     * Shares both DingRecipStateRequestBean and its result type with findDingRecipientByRead; only
     * the remote method called differs.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByState(@Body DingRecipStateRequestBean bean) {
        return mRemoteDataSource.findDingRecipientByState(bean);
    }

    /**
     * Swapping this with the method above would still compile yet run the other remote query, so
     * the names must stay matched.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecipStateBean>>> findDingRecipientByRead(@Body DingRecipStateRequestBean bean) {
        return mRemoteDataSource.findDingRecipientByRead(bean);
    }

    /**
     * Takes UpdateDStateRequestBean rather than the IdRequestBean the other read markers use.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> updateDingInfoIsRead(@Body UpdateDStateRequestBean bean) {
        return mRemoteDataSource.updateDingInfoIsRead(bean);
    }

    /**
     * The SaveDingCoRequestBean and the String result pass through unchanged.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveDingInfoComment(@Body SaveDingCoRequestBean bean) {
        return mRemoteDataSource.saveDingInfoComment(bean);
    }

    /**
     * Yields DingItemBean entries for a MyDingRequestBean, the same element type as
     * findDingInfoByRelevanceId.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingItemBean>>> findDingInfo(@Body MyDingRequestBean bean) {
        return mRemoteDataSource.findDingInfo(bean);
    }

    /**
     * Only a BaseRequestBean is sent; the result is a list of UnReanDingBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<UnReanDingBean>>> findDing(@Body BaseRequestBean bean) {
        return mRemoteDataSource.findDing(bean);
    }

    /**
     * IdLimitRequestBean also feeds findDingInfoRecord; here it returns GroupMemBean entries.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<GroupMemBean>>> findGroupMemberByIds(@Body IdLimitRequestBean bean) {
        return mRemoteDataSource.findGroupMemberByIds(bean);
    }

    /**
     * Shares TurnDingRequestBean and the String result with coordinateDoDingInfo; here the only
     * difference is which remote method receives the bean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> turnDoDingInfo(@Body TurnDingRequestBean bean) {
        return mRemoteDataSource.turnDoDingInfo(bean);
    }

    /**
     * Same request type as turnDoDingInfo, sent to the remote method of this name.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> coordinateDoDingInfo(@Body TurnDingRequestBean bean) {
        return mRemoteDataSource.coordinateDoDingInfo(bean);
    }

    /**
     * The QuitDingRequestBean goes on and the remote Observable comes back unchanged.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> quitDoDingInfo(@Body QuitDingRequestBean bean) {
        return  mRemoteDataSource.quitDoDingInfo(bean);
        }

    /**
     * Second user of IdLimitRequestBean, yielding DingRecordBean entries.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingRecordBean>>> findDingInfoRecord(@Body IdLimitRequestBean bean) {
        return mRemoteDataSource.findDingInfoRecord(bean);
    }

    /**
     * Third user of QueryGroupmemberRequestBean, yielding DingMemBean entries.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<DingMemBean>>> findDingInfoGroupMember(@Body QueryGroupmemberRequestBean bean) {
        return mRemoteDataSource.findDingInfoGroupMember(bean);
    }

    /**
     * Duplicates are not screened here, so any guard against re-adding lives outside this class.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> savePersonRelation(@Body AddFriendRequestBean bean) {
        return mRemoteDataSource.savePersonRelation(bean);
    }

    /**
     * DelFriendRequestBean differs from the add request type, so each side builds its own bean.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> deletePersonRelation(@Body DelFriendRequestBean bean) {
        return mRemoteDataSource.deletePersonRelation(bean);
    }

    /**
     * Yields FriendBean entries, while findPersonRelationBykey returns FriendMiniBean entries.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FriendBean>>> findPersonRelation(@Body ComListRequestBean bean) {
        return mRemoteDataSource.findPersonRelation(bean);
    }

    /**
     * The key search runs remotely; the FriendMiniBean list is not filtered here.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<FriendMiniBean>>> findPersonRelationBykey(@Body FindFriendRequestBean bean) {
        return mRemoteDataSource.findPersonRelationBykey(bean);
    }

    /**
     * MessageBean entries are returned exactly as the remote source emits them.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<MessageBean>>> findTaskMessageByPersonId(@Body MessageRequestBean bean) {
        return mRemoteDataSource.findTaskMessageByPersonId(bean);
    }

    /**
     * Typed Object rather than String, so a subscriber must cast or ignore the payload; nothing
     * here narrows it.
     */
    @Override
    public Observable<BaseResponseReturnValue<Object>> updateTaskMessage(@Body IdRequestBean bean) {
        return mRemoteDataSource.updateTaskMessage(bean);
    }

    /**
     * Sends only a BaseRequestBean and yields a single UnReadCountBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<UnReadCountBean>> noReadCount(@Body BaseRequestBean bean) {
        return mRemoteDataSource.noReadCount(bean);
    }

    /**
     * RuleBean entries come back as the remote source emits them.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<RuleBean>>> hydrule(@Body BaseRequestBean bean) {
        return mRemoteDataSource.hydrule(bean);
    }

    /**
     * A write that reuses GroupingRequestBean, the read input of findGroupingInfo; the remote
     * method, not the bean type, makes it a save.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> saveFlockDynamicInfo(@Body GroupingRequestBean bean) {
        return mRemoteDataSource.saveFlockDynamicInfo(bean);
    }

    /**
     * Yields RefuseBean entries for a plain BaseRequestBean.
     */
    @Override
    public Observable<BaseResponseReturnValue<List<RefuseBean>>> messagerefuselist(@Body BaseRequestBean bean) {
        return mRemoteDataSource.messagerefuselist(bean);
    }

    /**
     * The String result of the NoticDbRequestBean call is returned unread.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> superviseDingInfo(@Body NoticDbRequestBean bean) {
        return mRemoteDataSource.superviseDingInfo(bean);
    }

    /**
     * Returns a String payload rather than a boolean, so reading a yes or no from it is up to the
     * caller.
     */
    @Override
    public Observable<BaseResponseReturnValue<String>> isGroupTaskInfo(@Body MessageRefuseRequestBean bean) {
        return mRemoteDataSource.isGroupTaskInfo(bean);
    }

}
