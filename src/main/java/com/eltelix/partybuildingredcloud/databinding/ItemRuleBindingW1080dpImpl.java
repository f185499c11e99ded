package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout-w1080dp/item_rule: the same views and bindings as the default layout.
 */
public class ItemRuleBindingW1080dpImpl extends ItemRuleBindingImpl {

    public ItemRuleBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
