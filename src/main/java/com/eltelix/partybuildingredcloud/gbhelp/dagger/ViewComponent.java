/*
 * Activity-scoped graph that fills the injectable members of help-group, message, ding, friend,
 * task and image-pick screens. Repositories come through its dependency on RepositoryComponent, so
 * that component has to exist first and be passed in when this one is built. The MvpView comes
 * from a PresenterModule built around the screen being injected. A component built for one screen
 * holds that screen's view, so reusing it for another screen would hand that screen the first
 * one's view.
 */
package com.eltelix.partybuildingredcloud.gbhelp.dagger;

import com.eltelix.partybuildingredcloud.gbhelp.dagger.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = { RepositoryComponent.class },
        modules = { PresenterModule.class }
)
public interface ViewComponent {

    // Only the members declared on GbHelpActivity and its supertypes are set. Passing a subclass
    // instance leaves the subclass's own injectable fields untouched.
    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity target);

    // The overload is chosen by the argument's static type. A reference typed only as a shared
    // base class matches none of these methods and will not compile.
    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask.AddHelpTaskActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.AddDingActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.ChooseTaskActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.addding.recipents.RecipentsActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.invite.InviteActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.ManagerTeamActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.addteam.AddTeamActivity target);

    // Fragments use the same component type as activities, so each fragment needs a component
    // whose PresenterModule wraps that fragment's own view.
    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.manager.managerteampeo.ManagerTeamPeoFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.TeamNoticeActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.comment.TeamNoticeCommentActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.detail.TeamNoticeDetailActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.teamnotice.sub.TeamNoticeUploadActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.SelfTaskFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.addtask.AddTaskSituaActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.comment.TaskCommentActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist.CheckImgActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.DingFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.DingDetailActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.detail.chooseper.ChoosePersonActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.dingdynamic.DingDynamicActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding.readconfirm.ReadConfirmFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share.ShareActivity target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.tasksitua.TaskSituaFragment target);

    // Each list fragment is its own target type. Adding a new screen that needs injection means
    // declaring another inject method here.
    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.message.MessageListFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.message.NoticeListFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.myding.MyDingListFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.MyFriendListFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.myfriend.SearchFriendListFragment target);

    void inject(com.eltelix.partybuildingredcloud.gbhelp.mvp.mytask.MyTaskListFragment target);

    // Although it sits in the widget package, this fragment draws on the same repositories and
    // scoped view as the screens above.
    void inject(com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick.ImagePickFragment target);


}
