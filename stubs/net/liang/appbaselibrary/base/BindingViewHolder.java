// Stand-in for appbaselibrary's BindingViewHolder: a BaseViewHolder that also holds the data binding
// of its row (bound when the row was inflated from a data-binding layout, else null).
package net.liang.appbaselibrary.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class BindingViewHolder extends BaseViewHolder {

    private final ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        Object tag = view.getTag();
        if (existing == null && tag instanceof String && ((String) tag).startsWith("layout")) {
            existing = DataBindingUtil.bind(view);
        }
        binding = existing;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
