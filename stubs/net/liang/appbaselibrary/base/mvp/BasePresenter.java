// Stand-in for appbaselibrary's BasePresenter: keeps the presenter's Rx subscriptions in
// disposables and disposes them on unsubscribe.
package net.liang.appbaselibrary.base.mvp;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter implements MvpPresenter {

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
