/*
 * Connects each help screen, meaning every activity and fragment listed in the inject methods, to
 * a presenter. It does so by building, per screen, a chain that runs from a repository provider to
 * a presenter members injector, then to a presenter factory, then to the screen's own members
 * injector. The inject methods run only the last link of a chain. The constructor assembles all
 * chains once, calling initialize and then initialize2, from the two inputs the Builder requires:
 * a PresenterModule and a RepositoryComponent. Repositories are requested from the
 * RepositoryComponent on each provider get(). The single MvpView from the module is cached by
 * DoubleCheck and shared by every factory that takes a view. Several screens reuse another
 * screen's presenter provider.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepository;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepository;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.ChooseTaskActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.ChooseTaskActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InviteActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InviteActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InvitePresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InvitePresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InvitePresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticeActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticeActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticePresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticePresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticePresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail.TeamNoticeDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail.TeamNoticeDetailActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.ShareActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.ShareActivity_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.SharePresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.SharePresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.SharePresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessageListFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessageListFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessagePresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessagePresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessagePresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.NoticeListFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.message.NoticeListFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendListFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendListFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendListPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendListPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendListPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.SearchFriendListFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.SearchFriendListFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskListFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskListFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskListPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskListPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskListPresenter_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment_MembersInjector;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickPresenter;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickPresenter_Factory;
import com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.liang.appbaselibrary.base.mvp.MvpView;

/**
 * Implements ViewComponent with one field per link of each screen's chain. The fields are assigned
 * only inside initialize and initialize2, which run from the constructor, so after construction
 * they are fixed and every inject call reuses the same chain. Each component instance owns its own
 * DoubleCheck-wrapped view provider. Two components built by two build calls therefore do not
 * share a cached MvpView.
 */
public final class DaggerViewComponent implements ViewComponent {
  /**
   * Repository source for every presenter members injector here except the image picker's. It is a
   * GbHelpRepositoryProvider, so each get() calls getGbHelpRepository on the RepositoryComponent
   * again instead of keeping the first result.
   */
  private Provider<GbHelpRepository> getGbHelpRepositoryProvider;
  
  /**
   * Fills the GbHelpPresenter's injected members from the GbHelp repository provider. It is handed
   * to the presenter factory together with the shared view provider.
   */
  private MembersInjector<GbHelpPresenter> gbHelpPresenterMembersInjector;
  
  /**
   * The one view source passed to the presenter factories that take a view. Because it is wrapped
   * in DoubleCheck, the module's view factory is asked at most once per component, and later get()
   * calls return that same MvpView object.
   */
  private Provider<MvpView> provideTasksContractViewProvider;
  
  /**
   * Presenter factory for the main screen, built from its members injector and the shared view
   * provider. It is not wrapped in DoubleCheck, so no caching is added at this level.
   */
  private Provider<GbHelpPresenter> gbHelpPresenterProvider;
  
  /**
   * Used only by inject(GbHelpActivity) to write a presenter drawn from gbHelpPresenterProvider
   * into the activity.
   */
  private MembersInjector<GbHelpActivity> gbHelpActivityMembersInjector;
  
  private MembersInjector<HelpGroupPresenter> helpGroupPresenterMembersInjector;
  
  /**
   * Help group presenter source, consumed only by the help group fragment's members injector.
   */
  private Provider<HelpGroupPresenter> helpGroupPresenterProvider;
  
  private MembersInjector<HelpGroupFragment> helpGroupFragmentMembersInjector;
  
  private MembersInjector<GroupInfoPresenter> groupInfoPresenterMembersInjector;
  
  /**
   * Group info presenter source. Besides GroupInfoActivity it also feeds ManagerTeamActivity's
   * injector, so both screens draw presenters of the same type from this one provider.
   */
  private Provider<GroupInfoPresenter> groupInfoPresenterProvider;
  
  private MembersInjector<GroupInfoActivity> groupInfoActivityMembersInjector;
  
  private MembersInjector<OtherMemDetailPresenter> otherMemDetailPresenterMembersInjector;
  
  /**
   * Source for the other-member detail presenter, built from its members injector and the shared
   * view provider.
   */
  private Provider<OtherMemDetailPresenter> otherMemDetailPresenterProvider;
  
  private MembersInjector<OtherMemDetailActivity> otherMemDetailActivityMembersInjector;
  
  private MembersInjector<PoorMemDetailPresenter> poorMemDetailPresenterMembersInjector;
  
  /**
   * Source for the poor-member detail presenter, paired with the poor-member detail activity
   * injector below.
   */
  private Provider<PoorMemDetailPresenter> poorMemDetailPresenterProvider;
  
  private MembersInjector<PoorMemDetailActivity> poorMemDetailActivityMembersInjector;
  
  private MembersInjector<SelfTaskPresenter> selfTaskPresenterMembersInjector;
  
  /**
   * Self task presenter factory created from its members injector alone, with no view provider. It
   * is shared by SelfTaskFragment and ChooseTaskActivity.
   */
  private Provider<SelfTaskPresenter> selfTaskPresenterProvider;
  
  private MembersInjector<SelfTaskFragment> selfTaskFragmentMembersInjector;
  
  private MembersInjector<SelfTaskDetailPresenter> selfTaskDetailPresenterMembersInjector;
  
  /**
   * Self task detail presenter source, which does take the shared view provider, unlike the self
   * task presenter above it.
   */
  private Provider<SelfTaskDetailPresenter> selfTaskDetailPresenterProvider;
  
  private MembersInjector<SelfTaskDetailActivity> selfTaskDetailActivityMembersInjector;
  
  private MembersInjector<TaskSituaPresenter> taskSituaPresenterMembersInjector;
  
  /**
   * Task situation presenter source, used by the task situation fragment injector.
   */
  private Provider<TaskSituaPresenter> taskSituaPresenterProvider;
  
  private MembersInjector<TaskSituaFragment> taskSituaFragmentMembersInjector;
  
  private MembersInjector<TaskCommentPresenter> taskCommentPresenterMembersInjector;
  
  private Provider<TaskCommentPresenter> taskCommentPresenterProvider;
  
  private MembersInjector<TaskCommentActivity> taskCommentActivityMembersInjector;
  
  private MembersInjector<DingPresenter> dingPresenterMembersInjector;
  
  /**
   * Presenter source for the Ding fragment, built with the GbHelp repository members injector and
   * the shared view.
   */
  private Provider<DingPresenter> dingPresenterProvider;
  
  private MembersInjector<DingFragment> dingFragmentMembersInjector;
  
  private MembersInjector<ReadConfirmPresenter> readConfirmPresenterMembersInjector;
  
  /**
   * Read confirm presenter factory built without the view provider, one of four such factories in
   * this component.
   */
  private Provider<ReadConfirmPresenter> readConfirmPresenterProvider;
  
  private MembersInjector<ReadConfirmFragment> readConfirmFragmentMembersInjector;
  
  private MembersInjector<DingDetailPresenter> dingDetailPresenterMembersInjector;
  
  private Provider<DingDetailPresenter> dingDetailPresenterProvider;
  
  private MembersInjector<DingDetailActivity> dingDetailActivityMembersInjector;
  
  private MembersInjector<CheckImgPresenter> checkImgPresenterMembersInjector;
  
  /**
   * Check image presenter factory, also created without the view provider.
   */
  private Provider<CheckImgPresenter> checkImgPresenterProvider;
  
  private MembersInjector<CheckImgActivity> checkImgActivityMembersInjector;
  
  /**
   * Second repository source, used only by the image picker chain. Like the GbHelp provider, it
   * wraps the RepositoryComponent and fetches on each get() without caching.
   */
  private Provider<FileRepository> getFileRepositoryProvider;
  
  private MembersInjector<ImagePickPresenter> imagePickPresenterMembersInjector;
  
  /**
   * Image picker presenter source. Its members injector is fed by the file repository provider,
   * not the GbHelp one.
   */
  private Provider<ImagePickPresenter> imagePickPresenterProvider;
  
  private MembersInjector<ImagePickFragment> imagePickFragmentMembersInjector;
  
  private MembersInjector<AddTaskSituaPresenter> addTaskSituaPresenterMembersInjector;
  
  private Provider<AddTaskSituaPresenter> addTaskSituaPresenterProvider;
  
  private MembersInjector<AddTaskSituaActivity> addTaskSituaActivityMembersInjector;
  
  private MembersInjector<AddHelpTaskPresenter> addHelpTaskPresenterMembersInjector;
  
  private Provider<AddHelpTaskPresenter> addHelpTaskPresenterProvider;
  
  private MembersInjector<AddHelpTaskActivity> addHelpTaskActivityMembersInjector;
  
  private MembersInjector<DingDynamicPresenter> dingDynamicPresenterMembersInjector;
  
  private Provider<DingDynamicPresenter> dingDynamicPresenterProvider;
  
  private MembersInjector<DingDynamicActivity> dingDynamicActivityMembersInjector;
  
  private MembersInjector<InvitePresenter> invitePresenterMembersInjector;
  
  private Provider<InvitePresenter> invitePresenterProvider;
  
  private MembersInjector<InviteActivity> inviteActivityMembersInjector;
  
  private MembersInjector<AddDingPresenter> addDingPresenterMembersInjector;
  
  private Provider<AddDingPresenter> addDingPresenterProvider;
  
  private MembersInjector<AddDingActivity> addDingActivityMembersInjector;
  
  /**
   * ChooseTaskActivity has no presenter provider of its own. Its injector is built on
   * selfTaskPresenterProvider.
   */
  private MembersInjector<ChooseTaskActivity> chooseTaskActivityMembersInjector;
  
  private MembersInjector<MyTaskListPresenter> myTaskListPresenterMembersInjector;
  
  /**
   * My task list presenter factory, created without the view provider.
   */
  private Provider<MyTaskListPresenter> myTaskListPresenterProvider;
  
  private MembersInjector<MyTaskListFragment> myTaskListFragmentMembersInjector;
  
  private MembersInjector<MyDingListPresenter> myDingListPresenterMembersInjector;
  
  private Provider<MyDingListPresenter> myDingListPresenterProvider;
  
  private MembersInjector<MyDingListFragment> myDingListFragmentMembersInjector;
  
  private MembersInjector<MyFriendListPresenter> myFriendListPresenterMembersInjector;
  
  /**
   * Friend list presenter source, shared by MyFriendListFragment and SearchFriendListFragment.
   */
  private Provider<MyFriendListPresenter> myFriendListPresenterProvider;
  
  private MembersInjector<MyFriendListFragment> myFriendListFragmentMembersInjector;
  
  /**
   * SearchFriendListFragment has no presenter chain of its own and is served by
   * myFriendListPresenterProvider.
   */
  private MembersInjector<SearchFriendListFragment> searchFriendListFragmentMembersInjector;
  
  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  
  /**
   * Message presenter source, shared by MessageListFragment and NoticeListFragment.
   */
  private Provider<MessagePresenter> messagePresenterProvider;
  
  private MembersInjector<MessageListFragment> messageListFragmentMembersInjector;
  
  /**
   * NoticeListFragment reuses messagePresenterProvider rather than a dedicated presenter.
   */
  private MembersInjector<NoticeListFragment> noticeListFragmentMembersInjector;
  
  private MembersInjector<UploadImgPresenter> uploadImgPresenterMembersInjector;
  
  private Provider<UploadImgPresenter> uploadImgPresenterProvider;
  
  private MembersInjector<UploadImgActivity> uploadImgActivityMembersInjector;
  
  private MembersInjector<SharePresenter> sharePresenterMembersInjector;
  
  private Provider<SharePresenter> sharePresenterProvider;
  
  private MembersInjector<ShareActivity> shareActivityMembersInjector;
  
  private MembersInjector<TeamNoticePresenter> teamNoticePresenterMembersInjector;
  
  /**
   * Team notice presenter source. It is read by TeamNoticeActivity's injector in initialize and
   * again by TeamNoticeDetailActivity's injector in initialize2.
   */
  private Provider<TeamNoticePresenter> teamNoticePresenterProvider;
  
  private MembersInjector<TeamNoticeActivity> teamNoticeActivityMembersInjector;
  
  private MembersInjector<TeamNoticeCommentPresenter> teamNoticeCommentPresenterMembersInjector;
  
  private Provider<TeamNoticeCommentPresenter> teamNoticeCommentPresenterProvider;
  
  private MembersInjector<TeamNoticeCommentActivity> teamNoticeCommentActivityMembersInjector;
  
  private MembersInjector<TeamNoticeUploadPresenter> teamNoticeUploadPresenterMembersInjector;
  
  private Provider<TeamNoticeUploadPresenter> teamNoticeUploadPresenterProvider;
  
  private MembersInjector<TeamNoticeUploadActivity> teamNoticeUploadActivityMembersInjector;
  
  private MembersInjector<ChoosePersonPresenter> choosePersonPresenterMembersInjector;
  
  private Provider<ChoosePersonPresenter> choosePersonPresenterProvider;
  
  private MembersInjector<ChoosePersonActivity> choosePersonActivityMembersInjector;
  
  /**
   * ManagerTeamActivity is built on groupInfoPresenterProvider. It has no presenter fields of its
   * own in this class.
   */
  private MembersInjector<ManagerTeamActivity> managerTeamActivityMembersInjector;
  
  private MembersInjector<AddTeamPresenter> addTeamPresenterMembersInjector;
  
  private Provider<AddTeamPresenter> addTeamPresenterProvider;
  
  private MembersInjector<AddTeamActivity> addTeamActivityMembersInjector;
  
  private MembersInjector<ManagerTeamPeoPresenter> managerTeamPeoPresenterMembersInjector;
  
  private Provider<ManagerTeamPeoPresenter> managerTeamPeoPresenterProvider;
  
  private MembersInjector<ManagerTeamPeoFragment> managerTeamPeoFragmentMembersInjector;
  
  /**
   * TeamNoticeDetailActivity reuses teamNoticePresenterProvider. This field is assigned in
   * initialize2, not initialize.
   */
  private MembersInjector<TeamNoticeDetailActivity> teamNoticeDetailActivityMembersInjector;
  
  private MembersInjector<RecipentsPresenter> recipentsPresenterMembersInjector;
  
  private Provider<RecipentsPresenter> recipentsPresenterProvider;
  
  /**
   * Last chain in the component. This field and the two above it are assigned in initialize2.
   */
  private MembersInjector<RecipentsActivity> recipentsActivityMembersInjector;
  
  /**
   * Reached only through Builder.build, which has already checked that both inputs are set.
   * initialize must run before initialize2, because the second half reads
   * teamNoticePresenterProvider, getGbHelpRepositoryProvider and provideTasksContractViewProvider,
   * which only the first half assigns. If the order were reversed, those reads would see null, and
   * the injectors built from them would hold null providers.
   */
  private DaggerViewComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }
  
  /**
   * The only way to obtain a Builder, since its constructor is private. Set presenterModule and
   * repositoryComponent on it, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Builds the chains in dependency order, and each statement reads only fields assigned by
   * earlier statements. Moving a line above the one that sets its input would capture a null
   * provider inside a factory or injector. Each screen follows three steps: a presenter members
   * injector from a repository provider, then a presenter factory from that injector (plus the
   * view provider for most screens), then the screen's members injector from the presenter
   * factory.
   */
  private void initialize(final Builder builder) {
    // Wraps the RepositoryComponent without fetching anything. getGbHelpRepository is called each
    // time this provider's get() runs.
    this.getGbHelpRepositoryProvider = new GbHelpRepositoryProvider(builder.repositoryComponent);
    this.gbHelpPresenterMembersInjector = GbHelpPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // The module's view factory is wrapped once in DoubleCheck, and this same cached provider is
    // passed to every factory that takes a view. For example, a view requested while injecting
    // GbHelpActivity and again while injecting HelpGroupFragment from the same component comes
    // from one call to the module factory, not two.
    this.provideTasksContractViewProvider = DoubleCheck.provider(PresenterModule_ProvideTasksContractViewFactory.create(builder.presenterModule));
    // This line must come after both of its inputs, the members injector and the cached view
    // provider assigned just above.
    this.gbHelpPresenterProvider = GbHelpPresenter_Factory.create(this.gbHelpPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.gbHelpActivityMembersInjector = GbHelpActivity_MembersInjector.create(this.gbHelpPresenterProvider);
    this.helpGroupPresenterMembersInjector = HelpGroupPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.helpGroupPresenterProvider = HelpGroupPresenter_Factory.create(this.helpGroupPresenterMembersInjector, this.provideTasksContractViewProvider);
    // Completes the help group chain. It reads helpGroupPresenterProvider, so it must stay below
    // the line that sets it.
    this.helpGroupFragmentMembersInjector = HelpGroupFragment_MembersInjector.create(this.helpGroupPresenterProvider);
    this.groupInfoPresenterMembersInjector = GroupInfoPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.groupInfoPresenterProvider = GroupInfoPresenter_Factory.create(this.groupInfoPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.groupInfoActivityMembersInjector = GroupInfoActivity_MembersInjector.create(this.groupInfoPresenterProvider);
    this.otherMemDetailPresenterMembersInjector = OtherMemDetailPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.otherMemDetailPresenterProvider = OtherMemDetailPresenter_Factory.create(this.otherMemDetailPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.otherMemDetailActivityMembersInjector = OtherMemDetailActivity_MembersInjector.create(this.otherMemDetailPresenterProvider);
    this.poorMemDetailPresenterMembersInjector = PoorMemDetailPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.poorMemDetailPresenterProvider = PoorMemDetailPresenter_Factory.create(this.poorMemDetailPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.poorMemDetailActivityMembersInjector = PoorMemDetailActivity_MembersInjector.create(this.poorMemDetailPresenterProvider);
    this.selfTaskPresenterMembersInjector = SelfTaskPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // No view provider is passed here, unlike the neighbouring factories. This same provider is
    // reused further down for ChooseTaskActivity.
    this.selfTaskPresenterProvider = SelfTaskPresenter_Factory.create(this.selfTaskPresenterMembersInjector);
    this.selfTaskFragmentMembersInjector = SelfTaskFragment_MembersInjector.create(this.selfTaskPresenterProvider);
    this.selfTaskDetailPresenterMembersInjector = SelfTaskDetailPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // Back to the usual two-argument factory, which includes the shared view provider.
    this.selfTaskDetailPresenterProvider = SelfTaskDetailPresenter_Factory.create(this.selfTaskDetailPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.selfTaskDetailActivityMembersInjector = SelfTaskDetailActivity_MembersInjector.create(this.selfTaskDetailPresenterProvider);
    this.taskSituaPresenterMembersInjector = TaskSituaPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.taskSituaPresenterProvider = TaskSituaPresenter_Factory.create(this.taskSituaPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.taskSituaFragmentMembersInjector = TaskSituaFragment_MembersInjector.create(this.taskSituaPresenterProvider);
    this.taskCommentPresenterMembersInjector = TaskCommentPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.taskCommentPresenterProvider = TaskCommentPresenter_Factory.create(this.taskCommentPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.taskCommentActivityMembersInjector = TaskCommentActivity_MembersInjector.create(this.taskCommentPresenterProvider);
    this.dingPresenterMembersInjector = DingPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.dingPresenterProvider = DingPresenter_Factory.create(this.dingPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.dingFragmentMembersInjector = DingFragment_MembersInjector.create(this.dingPresenterProvider);
    this.readConfirmPresenterMembersInjector = ReadConfirmPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // Another factory created from the members injector alone, with no view provider.
    this.readConfirmPresenterProvider = ReadConfirmPresenter_Factory.create(this.readConfirmPresenterMembersInjector);
    this.readConfirmFragmentMembersInjector = ReadConfirmFragment_MembersInjector.create(this.readConfirmPresenterProvider);
    this.dingDetailPresenterMembersInjector = DingDetailPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.dingDetailPresenterProvider = DingDetailPresenter_Factory.create(this.dingDetailPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.dingDetailActivityMembersInjector = DingDetailActivity_MembersInjector.create(this.dingDetailPresenterProvider);
    this.checkImgPresenterMembersInjector = CheckImgPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // The check image factory also omits the view provider.
    this.checkImgPresenterProvider = CheckImgPresenter_Factory.create(this.checkImgPresenterMembersInjector);
    this.checkImgActivityMembersInjector = CheckImgActivity_MembersInjector.create(this.checkImgPresenterProvider);
    // The file repository provider is assigned here, just before its only use in the image picker
    // chain. It wraps the same RepositoryComponent as the GbHelp provider.
    this.getFileRepositoryProvider = new FileRepositoryProvider(builder.repositoryComponent);
    // The image picker presenter is the only presenter whose members injector takes the file
    // repository instead of the GbHelp repository.
    this.imagePickPresenterMembersInjector = ImagePickPresenter_MembersInjector.create(this.getFileRepositoryProvider);
    // The image picker factory still takes the shared view provider, so it sees the same cached
    // MvpView as the other view-taking factories.
    this.imagePickPresenterProvider = ImagePickPresenter_Factory.create(this.imagePickPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.imagePickFragmentMembersInjector = ImagePickFragment_MembersInjector.create(this.imagePickPresenterProvider);
    this.addTaskSituaPresenterMembersInjector = AddTaskSituaPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.addTaskSituaPresenterProvider = AddTaskSituaPresenter_Factory.create(this.addTaskSituaPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.addTaskSituaActivityMembersInjector = AddTaskSituaActivity_MembersInjector.create(this.addTaskSituaPresenterProvider);
    this.addHelpTaskPresenterMembersInjector = AddHelpTaskPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.addHelpTaskPresenterProvider = AddHelpTaskPresenter_Factory.create(this.addHelpTaskPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.addHelpTaskActivityMembersInjector = AddHelpTaskActivity_MembersInjector.create(this.addHelpTaskPresenterProvider);
    this.dingDynamicPresenterMembersInjector = DingDynamicPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.dingDynamicPresenterProvider = DingDynamicPresenter_Factory.create(this.dingDynamicPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.dingDynamicActivityMembersInjector = DingDynamicActivity_MembersInjector.create(this.dingDynamicPresenterProvider);
    this.invitePresenterMembersInjector = InvitePresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.invitePresenterProvider = InvitePresenter_Factory.create(this.invitePresenterMembersInjector, this.provideTasksContractViewProvider);
    this.inviteActivityMembersInjector = InviteActivity_MembersInjector.create(this.invitePresenterProvider);
    this.addDingPresenterMembersInjector = AddDingPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.addDingPresenterProvider = AddDingPresenter_Factory.create(this.addDingPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.addDingActivityMembersInjector = AddDingActivity_MembersInjector.create(this.addDingPresenterProvider);
    // ChooseTaskActivity reuses selfTaskPresenterProvider, assigned earlier in this method, so
    // this line must stay below that assignment.
    this.chooseTaskActivityMembersInjector = ChooseTaskActivity_MembersInjector.create(this.selfTaskPresenterProvider);
    this.myTaskListPresenterMembersInjector = MyTaskListPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // The my task list factory is created without the view provider.
    this.myTaskListPresenterProvider = MyTaskListPresenter_Factory.create(this.myTaskListPresenterMembersInjector);
    this.myTaskListFragmentMembersInjector = MyTaskListFragment_MembersInjector.create(this.myTaskListPresenterProvider);
    this.myDingListPresenterMembersInjector = MyDingListPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.myDingListPresenterProvider = MyDingListPresenter_Factory.create(this.myDingListPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.myDingListFragmentMembersInjector = MyDingListFragment_MembersInjector.create(this.myDingListPresenterProvider);
    this.myFriendListPresenterMembersInjector = MyFriendListPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.myFriendListPresenterProvider = MyFriendListPresenter_Factory.create(this.myFriendListPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.myFriendListFragmentMembersInjector = MyFriendListFragment_MembersInjector.create(this.myFriendListPresenterProvider);
    // SearchFriendListFragment reuses the friend list presenter provider, so both fragments
    // receive presenters of the MyFriendListPresenter type.
    this.searchFriendListFragmentMembersInjector = SearchFriendListFragment_MembersInjector.create(this.myFriendListPresenterProvider);
    this.messagePresenterMembersInjector = MessagePresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.messagePresenterProvider = MessagePresenter_Factory.create(this.messagePresenterMembersInjector, this.provideTasksContractViewProvider);
    this.messageListFragmentMembersInjector = MessageListFragment_MembersInjector.create(this.messagePresenterProvider);
    // NoticeListFragment is built on the message presenter provider from the line above.
    this.noticeListFragmentMembersInjector = NoticeListFragment_MembersInjector.create(this.messagePresenterProvider);
    this.uploadImgPresenterMembersInjector = UploadImgPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.uploadImgPresenterProvider = UploadImgPresenter_Factory.create(this.uploadImgPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.uploadImgActivityMembersInjector = UploadImgActivity_MembersInjector.create(this.uploadImgPresenterProvider);
    this.sharePresenterMembersInjector = SharePresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.sharePresenterProvider = SharePresenter_Factory.create(this.sharePresenterMembersInjector, this.provideTasksContractViewProvider);
    this.shareActivityMembersInjector = ShareActivity_MembersInjector.create(this.sharePresenterProvider);
    this.teamNoticePresenterMembersInjector = TeamNoticePresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.teamNoticePresenterProvider = TeamNoticePresenter_Factory.create(this.teamNoticePresenterMembersInjector, this.provideTasksContractViewProvider);
    this.teamNoticeActivityMembersInjector = TeamNoticeActivity_MembersInjector.create(this.teamNoticePresenterProvider);
    this.teamNoticeCommentPresenterMembersInjector = TeamNoticeCommentPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.teamNoticeCommentPresenterProvider = TeamNoticeCommentPresenter_Factory.create(this.teamNoticeCommentPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.teamNoticeCommentActivityMembersInjector = TeamNoticeCommentActivity_MembersInjector.create(this.teamNoticeCommentPresenterProvider);
    this.teamNoticeUploadPresenterMembersInjector = TeamNoticeUploadPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.teamNoticeUploadPresenterProvider = TeamNoticeUploadPresenter_Factory.create(this.teamNoticeUploadPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.teamNoticeUploadActivityMembersInjector = TeamNoticeUploadActivity_MembersInjector.create(this.teamNoticeUploadPresenterProvider);
    this.choosePersonPresenterMembersInjector = ChoosePersonPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.choosePersonPresenterProvider = ChoosePersonPresenter_Factory.create(this.choosePersonPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.choosePersonActivityMembersInjector = ChoosePersonActivity_MembersInjector.create(this.choosePersonPresenterProvider);
    // ManagerTeamActivity reuses groupInfoPresenterProvider, which was assigned near the top of
    // this method.
    this.managerTeamActivityMembersInjector = ManagerTeamActivity_MembersInjector.create(this.groupInfoPresenterProvider);
    this.addTeamPresenterMembersInjector = AddTeamPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.addTeamPresenterProvider = AddTeamPresenter_Factory.create(this.addTeamPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.addTeamActivityMembersInjector = AddTeamActivity_MembersInjector.create(this.addTeamPresenterProvider);
    this.managerTeamPeoPresenterMembersInjector = ManagerTeamPeoPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    this.managerTeamPeoPresenterProvider = ManagerTeamPeoPresenter_Factory.create(this.managerTeamPeoPresenterMembersInjector, this.provideTasksContractViewProvider);
    // Last assignment of the first half. The remaining chains are set in initialize2.
    this.managerTeamPeoFragmentMembersInjector = ManagerTeamPeoFragment_MembersInjector.create(this.managerTeamPeoPresenterProvider);
  }
  
  /**
   * Second half of the wiring, run by the constructor right after initialize. It reads
   * teamNoticePresenterProvider, getGbHelpRepositoryProvider and provideTasksContractViewProvider,
   * all set by initialize, so it is correct only after that method has run.
   */
  private void initialize2(final Builder builder) {
    // TeamNoticeDetailActivity shares the team notice presenter provider with TeamNoticeActivity.
    this.teamNoticeDetailActivityMembersInjector = TeamNoticeDetailActivity_MembersInjector.create(this.teamNoticePresenterProvider);
    this.recipentsPresenterMembersInjector = RecipentsPresenter_MembersInjector.create(this.getGbHelpRepositoryProvider);
    // The recipients presenter factory takes the shared view provider like most others.
    this.recipentsPresenterProvider = RecipentsPresenter_Factory.create(this.recipentsPresenterMembersInjector, this.provideTasksContractViewProvider);
    this.recipentsActivityMembersInjector = RecipentsActivity_MembersInjector.create(this.recipentsPresenterProvider);
  }
  
  /**
   * Each inject method runs the prepared members injector for one screen type on the instance
   * passed in. It sets that instance's injected members from the chain built at construction.
   * Calling inject again on the same instance runs the injector again.
   */
  @Override
  public void inject(GbHelpActivity gbHelpActivity) {
    this.gbHelpActivityMembersInjector.injectMembers(gbHelpActivity);
  }
  
  /**
   * Fills a HelpGroupFragment from the help group chain.
   */
  @Override
  public void inject(HelpGroupFragment mHelpGroupFragment) {
    this.helpGroupFragmentMembersInjector.injectMembers(mHelpGroupFragment);
  }
  
  /**
   * Fills a GroupInfoActivity. Its presenter provider is the same one ManagerTeamActivity uses.
   */
  @Override
  public void inject(GroupInfoActivity mGroupInfoActivity) {
    this.groupInfoActivityMembersInjector.injectMembers(mGroupInfoActivity);
  }
  
  @Override
  public void inject(OtherMemDetailActivity mOtherMemDetailActivity) {
    this.otherMemDetailActivityMembersInjector.injectMembers(mOtherMemDetailActivity);
  }
  
  @Override
  public void inject(PoorMemDetailActivity mPoorMemDetailActivity) {
    this.poorMemDetailActivityMembersInjector.injectMembers(mPoorMemDetailActivity);
  }
  
  /**
   * Fills a SelfTaskFragment from the self task presenter provider, whose factory takes no view.
   */
  @Override
  public void inject(SelfTaskFragment selfTaskFragment) {
    this.selfTaskFragmentMembersInjector.injectMembers(selfTaskFragment);
  }
  
  @Override
  public void inject(SelfTaskDetailActivity selfTaskDetailActivity) {
    this.selfTaskDetailActivityMembersInjector.injectMembers(selfTaskDetailActivity);
  }
  
  @Override
  public void inject(TaskSituaFragment taskSituaFragment) {
    this.taskSituaFragmentMembersInjector.injectMembers(taskSituaFragment);
  }
  
  @Override
  public void inject(TaskCommentActivity taskCommentActivity) {
    this.taskCommentActivityMembersInjector.injectMembers(taskCommentActivity);
  }
  
  @Override
  public void inject(DingFragment dingFragment) {
    this.dingFragmentMembersInjector.injectMembers(dingFragment);
  }
  
  /**
   * Fills a ReadConfirmFragment. Its presenter factory was built without the shared view provider.
   */
  @Override
  public void inject(ReadConfirmFragment readConfirmFragment) {
    this.readConfirmFragmentMembersInjector.injectMembers(readConfirmFragment);
  }
  
  @Override
  public void inject(DingDetailActivity dingDetailActivity) {
    this.dingDetailActivityMembersInjector.injectMembers(dingDetailActivity);
  }
  
  /**
   * Fills a CheckImgActivity. Its presenter factory likewise has no view provider.
   */
  @Override
  public void inject(CheckImgActivity checkImgActivity) {
    this.checkImgActivityMembersInjector.injectMembers(checkImgActivity);
  }
  
  /**
   * Fills an ImagePickFragment, the one screen whose presenter members come from the file
   * repository.
   */
  @Override
  public void inject(ImagePickFragment imagePickFragment) {
    this.imagePickFragmentMembersInjector.injectMembers(imagePickFragment);
  }
  
  @Override
  public void inject(AddTaskSituaActivity addTaskSituaActivity) {
    this.addTaskSituaActivityMembersInjector.injectMembers(addTaskSituaActivity);
  }
  
  @Override
  public void inject(AddHelpTaskActivity addHelpTaskActivity) {
    this.addHelpTaskActivityMembersInjector.injectMembers(addHelpTaskActivity);
  }
  
  @Override
  public void inject(DingDynamicActivity dingDynamicActivity) {
    this.dingDynamicActivityMembersInjector.injectMembers(dingDynamicActivity);
  }
  
  @Override
  public void inject(InviteActivity inviteActivity) {
    this.inviteActivityMembersInjector.injectMembers(inviteActivity);
  }
  
  @Override
  public void inject(AddDingActivity addDingActivity) {
    this.addDingActivityMembersInjector.injectMembers(addDingActivity);
  }
  
  /**
   * Fills a ChooseTaskActivity with a presenter drawn from selfTaskPresenterProvider, the same
   * provider SelfTaskFragment uses.
   */
  @Override
  public void inject(ChooseTaskActivity chooseTaskActivity) {
    this.chooseTaskActivityMembersInjector.injectMembers(chooseTaskActivity);
  }
  
  /**
   * Fills a MyTaskListFragment, whose presenter factory takes no view provider.
   */
  @Override
  public void inject(MyTaskListFragment myTaskListFragment) {
    this.myTaskListFragmentMembersInjector.injectMembers(myTaskListFragment);
  }
  
  @Override
  public void inject(MyDingListFragment myDingListFragment) {
    this.myDingListFragmentMembersInjector.injectMembers(myDingListFragment);
  }
  
  @Override
  public void inject(MyFriendListFragment myFriendListFragment) {
    this.myFriendListFragmentMembersInjector.injectMembers(myFriendListFragment);
  }
  
  /**
   * Fills a SearchFriendListFragment with a presenter from the friend list provider shared with
   * MyFriendListFragment.
   */
  @Override
  public void inject(SearchFriendListFragment searchFriendListFragment) {
    this.searchFriendListFragmentMembersInjector.injectMembers(searchFriendListFragment);
  }
  
  @Override
  public void inject(MessageListFragment messageListFragment) {
    this.messageListFragmentMembersInjector.injectMembers(messageListFragment);
  }
  
  /**
   * Fills a NoticeListFragment with a presenter from the message provider shared with
   * MessageListFragment.
   */
  @Override
  public void inject(NoticeListFragment noticeListFragment) {
    this.noticeListFragmentMembersInjector.injectMembers(noticeListFragment);
  }
  
  @Override
  public void inject(UploadImgActivity uploadImgActivity) {
    this.uploadImgActivityMembersInjector.injectMembers(uploadImgActivity);
  }
  
  @Override
  public void inject(ShareActivity shareActivity) {
    this.shareActivityMembersInjector.injectMembers(shareActivity);
  }
  
  @Override
  public void inject(TeamNoticeActivity teamNoticeActivity) {
    this.teamNoticeActivityMembersInjector.injectMembers(teamNoticeActivity);
  }
  
  @Override
  public void inject(TeamNoticeCommentActivity teamNoticeCommentActivity) {
    this.teamNoticeCommentActivityMembersInjector.injectMembers(teamNoticeCommentActivity);
  }
  
  @Override
  public void inject(TeamNoticeUploadActivity teamNoticeUploadActivity) {
    this.teamNoticeUploadActivityMembersInjector.injectMembers(teamNoticeUploadActivity);
  }
  
  @Override
  public void inject(ChoosePersonActivity choosePersonActivity) {
    this.choosePersonActivityMembersInjector.injectMembers(choosePersonActivity);
  }
  
  /**
   * Fills a ManagerTeamActivity from groupInfoPresenterProvider.
   */
  @Override
  public void inject(ManagerTeamActivity managerTeamActivity) {
    this.managerTeamActivityMembersInjector.injectMembers(managerTeamActivity);
  }
  
  @Override
  public void inject(AddTeamActivity addTeamActivity) {
    this.addTeamActivityMembersInjector.injectMembers(addTeamActivity);
  }
  
  /**
   * Fills a ManagerTeamPeoFragment from its own presenter chain.
   */
  @Override
  public void inject(ManagerTeamPeoFragment managerTeamPeoFragment) {
    this.managerTeamPeoFragmentMembersInjector.injectMembers(managerTeamPeoFragment);
  }
  
  /**
   * Fills a TeamNoticeDetailActivity from the team notice provider. Its injector is the first
   * field set in initialize2.
   */
  @Override
  public void inject(TeamNoticeDetailActivity teamNoticeDetailActivity) {
    this.teamNoticeDetailActivityMembersInjector.injectMembers(teamNoticeDetailActivity);
  }
  
  /**
   * Fills a RecipentsActivity from the chain built at the end of initialize2.
   */
  @Override
  public void inject(RecipentsActivity recipentsActivity) {
    this.recipentsActivityMembersInjector.injectMembers(recipentsActivity);
  }
  
  /**
   * Collects the two inputs the component needs. Both are required, and each setter rejects null
   * on the spot, so a missing value is reported when the component is built rather than later
   * inside a provider.
   */
  public static final class Builder {
    /**
     * Source of the view factory that becomes the DoubleCheck-cached MvpView provider.
     */
    private PresenterModule presenterModule;
    
    /**
     * Supplies both the GbHelp and file repositories through the two provider classes below.
     */
    private RepositoryComponent repositoryComponent;
    
    private Builder() {}
    
    /**
     * Checks that both inputs are present, then constructs the component, which performs all
     * wiring at once. For example, calling build after setting only presenterModule throws
     * IllegalStateException with RepositoryComponent's canonical class name followed by " must be
     * set". Each call creates a new component with its own cached view, even from the same
     * Builder.
     */
    public ViewComponent build() {
      if (this.presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (this.repositoryComponent == null) {
        throw new IllegalStateException(RepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewComponent(this);
    }
    
    /**
     * Passing null throws NullPointerException here. Calling this again replaces the earlier
     * module, and the last value set is the one build uses.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.<PresenterModule>checkNotNull(presenterModule);
      return this;
    }
    
    /**
     * Same rule as presenterModule: null is rejected at once, and a later call replaces the
     * earlier component.
     */
    public Builder repositoryComponent(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = Preconditions.<RepositoryComponent>checkNotNull(repositoryComponent);
      return this;
    }
  }
  
  /**
   * Adapts RepositoryComponent.getFileRepository to a Provider. Nothing is cached, so each get()
   * calls the component method again.
   */
  private static class FileRepositoryProvider implements Provider<FileRepository> {
    private final RepositoryComponent repositoryComponent;
    
    FileRepositoryProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }
    
    @Override
    public FileRepository get() {
      // A null result from the component becomes a NullPointerException with this message rather
      // than being handed on to the image picker presenter.
      return Preconditions.<FileRepository>checkNotNull(this.repositoryComponent.getFileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Adapts RepositoryComponent.getGbHelpRepository to a Provider, with no caching. It feeds every
   * presenter members injector except the image picker's.
   */
  private static class GbHelpRepositoryProvider implements Provider<GbHelpRepository> {
    private final RepositoryComponent repositoryComponent;
    
    GbHelpRepositoryProvider(RepositoryComponent repositoryComponent) {
      this.repositoryComponent = repositoryComponent;
    }
    
    @Override
    public GbHelpRepository get() {
      // A null result here fails with a NullPointerException and the given message, so a presenter
      // is not given a null repository.
      return Preconditions.<GbHelpRepository>checkNotNull(this.repositoryComponent.getGbHelpRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
