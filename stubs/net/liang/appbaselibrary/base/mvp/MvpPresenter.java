// Stand-in for appbaselibrary's MvpPresenter: a presenter whose subscriptions the view's base class
// ends with unsubscribe when the view is destroyed.
package net.liang.appbaselibrary.base.mvp;

public interface MvpPresenter {
    void unsubscribe();
}
