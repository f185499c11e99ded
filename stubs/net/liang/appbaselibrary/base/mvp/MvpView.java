// Stand-in for appbaselibrary's MvpView: what every MVP view offers its presenter.
package net.liang.appbaselibrary.base.mvp;

public interface MvpView {
    void showToast(String msg);
}
