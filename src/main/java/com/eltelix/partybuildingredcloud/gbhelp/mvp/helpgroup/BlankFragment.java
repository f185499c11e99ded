/*
 * Placeholder screen with no behaviour of its own: it inflates the blank fragment layout and, by
 * returning no presenter, runs without an MVP presenter.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import com.eltelix.partybuildingredcloud.R;

import net.liang.appbaselibrary.base.BaseFragment;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;

public class BlankFragment extends BaseFragment {
    @Override
    public void init() {
        super.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    protected MvpPresenter getPresenter() {
        return null;
    }
}
